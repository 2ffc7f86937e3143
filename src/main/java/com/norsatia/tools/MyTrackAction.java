/*
 * Scene2d action that moves its actor toward a target actor at speed units per second. It can also
 * limit how far the heading turns each frame. absorb builds a pooled instance through
 * Actions.action.
 */
package com.norsatia.tools;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * 吸收动作：向目标追踪移动
 **/
public class MyTrackAction extends Action {
	private Actor target;
	private float speed;
	private float maxDegree = -1;
	private float curDegree;

	@Override
	public boolean act(float delta) {
		float x1 = actor.getX();
		float y1 = actor.getY();
		float x2 = target.getX();
		float y2 = target.getY();

		float lenght = (float) Math
				.sqrt((x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2));
		if (lenght == 0) {
			return true;
		}

		float cos = (x2 - x1) / lenght;
		// acos gives 0 to 180; a target with greater y is mapped to 360 minus that, and the
		// negated sine below turns it into upward motion.
		float degree = (float) (Math.acos(cos) * MathUtils.radiansToDegrees);

		if (y2 > y1) {
			degree = 360 - degree;
		} 
		if (maxDegree != -1) {
			// Clamps the turn per frame: starting from curDegree 0 with maxDegree 15, a target at
			// 90 gives a heading of 15.
			float tempDegree = degree - curDegree;
			if (Math.abs(tempDegree) > maxDegree) {
				if (tempDegree > 0) {
					tempDegree = maxDegree;
				} else {
					tempDegree = -maxDegree;
				}
			} 
			degree = curDegree + tempDegree;
			curDegree = degree;
		} 

		float tempX = speed * MathUtils.cosDeg(degree) * delta;
		float tempY = -speed * MathUtils.sinDeg(degree) * delta;
		actor.moveBy(tempX, tempY);

		// Uses the positions from before this step's move.
		if (Math.abs(x1 - x2) <= 10 && Math.abs(y1 - y2) <= 10) {
			return true;
		} 
		return false;
	}
	
	/**
	 * 最大转角无限制
	 */
	public static MyTrackAction absorb(Actor target, float speed) {
		MyTrackAction action = Actions.action(MyTrackAction.class);
		action.target = target;
		action.speed = speed;
		action.maxDegree = -1;
		return action;
	}

	public static MyTrackAction absorb(Actor target, float speed,float startDegree,float maxDegree) {
		MyTrackAction action = Actions.action(MyTrackAction.class);
		action.target = target;
		action.speed = speed;
		action.curDegree = startDegree;
		action.maxDegree = maxDegree;
		return action;
	}
}
