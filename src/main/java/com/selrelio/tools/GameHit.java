/*
 * Axis-aligned overlap tests on integer boxes, int arrays and actors; all edges are inclusive, so
 * boxes that only touch count as hitting.
 */
package com.selrelio.tools;

import com.selrelio.ActorsExtra.ActorInterface;

public class GameHit {

	/**
	 * 两物碰撞
	 */
	public static boolean hit(int x, int y, int x1, int y1, int w1, int h1) {
		// The point is treated as a 1x1 box: x=10 against x1=0, w1=10 still hits, since 10 > 10 is
		// false.
		return !(x > x1 + w1 || x1 > x + 1 || y > y1 + h1 || y1 > y + 1);
	}

	public static boolean hit(int x, int y, int w, int h, int x1, int y1, int w1, int h1) {
		return !(x > x1 + w1 || x1 > x + w || y > y1 + h1 || y1 > y + h);
	}

	public static boolean hit(int x, int y, int[] hitRect) {
		// hitRect holds {x, y, w, h}.
		return !(x > hitRect[0] + hitRect[2] || hitRect[0] > x + 1 || y > hitRect[1] + hitRect[3] || hitRect[1] > y + 1);
	}

	public static boolean hit(ActorInterface actor1, ActorInterface actor2) {
		float data = 1.0f;
		float x = actor1.getX();
		float y = actor1.getY();
		float w = actor1.getWidth() * data;
		float h = actor1.getHeight() * data;
		float x1 = actor2.getX();
		float y1 = actor2.getY();
		float w1 = actor2.getWidth() * data;
		float h1 = actor2.getHeight() * data;
		return !(x > x1 + w1 || x1 > x + w || y > y1 + h1 || y1 > y + h);
	}

}
