/*
 * Angle helpers between points or actors, in degrees except getRad, which returns radians.
 */
package com.selrelio.tools;

import com.selrelio.ActorsExtra.ActorInterface;

public class GameMath {

	/**
	 * 计算两点间X轴角度
	 * 
	 */
	public static final float calcNormalAngle(float o_x, float o_y, float e_x, float e_y) {
		float r = 0;
		// Example: o=(0,0), e=(10,10) gives a=45, then the o_x<e_x branch yields 270+45=315.
		float a = (float) (Math.atan(Math.abs(o_x - e_x) / Math.abs(o_y - e_y)) * 180 / Math.PI);
		if (o_x > e_x) {
			r = (o_y > e_y ? 90 + a : 270 - a);
		} else if (o_x < e_x) {
			r = (o_y > e_y ? 90 - a : 270 + a);
		} else if (o_x == e_x) {
			r = (o_y < e_y ? 270 : 90);
		} else if (o_y == e_y) {
			r = (o_x < e_x ? 0 : 180);
		}
		return r;
	}

	/**
	 * Returns degrees truncated to int in 0..359; a negative o_y adds 360, so getA(-1, 1) gives
	 * -45+360=315, and o_y=0 gives 0 or 180 by the sign of x.
	 */
	static int getA(int o_y, int x) {
		int a = 0;
		if (o_y == 0) {
			a = x > 0 ? 0 : 180;
		} else {
			a = (int) (Math.atan2(o_y, x) * 180 / Math.PI);
			// a二象限范围是0~180 三四象限范围是-180~0 需要做处理
			if (o_y > 0 && x >= 0) {
				a = a;
			} else if (o_y > 0 && x < 0) {
				a = a;
			} else if (o_y < 0 && x >= 0) {
				a = a + 360;
			} else {
				a = a + 360;
			}
		}
		return a;
	}

	public static int getAngel(int x1, int y1, int x2, int y2) {
		return getA(y1 - y2, -(x1 - x2));
	}

	/*
	 * 求得两角色角度 --目标1 --目标2
	 */
	public final static float getR(ActorInterface a, ActorInterface a1) {
		float tx = a.getX();
		float ty = a.getY();
		float tx1 = a1.getX();
		float ty1 = a1.getY();
		// Measures from a's centre, using its w and h fields, to a1's unadjusted position.
		return GameMath.calcNormalAngle(tx + a.w / 2, ty + a.h / 2, tx1, ty1);
	}

	public static float getRad(float x1, float y1, float tx1, float y2) {
		float angle = 0f;
		float b = tx1 - x1;
		angle = (float) Math.acos(b / (float) (Math.sqrt(Math.pow(b, 2) + Math.pow(y1 - y2, 2))));
		// acos gives 0..π from the x offset and the sign comes from y, so (0,0) to (0,-5) gives
		// -π/2.
		angle = y2 < y1 ? -angle : angle;
		return angle;
	}
}
