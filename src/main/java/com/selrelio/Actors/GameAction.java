/*
 * Builds libGDX scene2d action chains in static state shared by every caller, then attaches them
 * to an actor. Step helpers such as alpha, moveBy, delay or playSound each wrap one Actions
 * factory call and store it under the next integer key, counting from 0. setAction picks stored
 * steps by those keys, combines them into a sequence or parallel group, optionally repeated, and
 * appends the group to a second list. startAction wraps the groups, or the raw steps when there
 * are none, into one repeated action on the actor and then calls clean, so the usual order is
 * steps, groups, start.
 */
package com.selrelio.Actors;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Array;
import com.selrelio.Sound.GameSound;

import java.util.HashMap;

public class GameAction {

	/**
	 * Groups built by setAction, in call order; startAction reads this list, and an empty list
	 * sends it to the raw-step path.
	 */
	static Array<Action> actions_2 = new Array<Action>();
	static Array<Integer> actions_2_repeatNum = new Array<Integer>();

	/**
	 * Steps keyed 0, 1, 2 and so on in the order they were added since the last clean;
	 * startAction_2 relies on these keys having no gaps.
	 */
	private static HashMap<Integer, Action> actions = new HashMap<Integer, Action>();
	private static int index = 0;

	public static void addAction(Action action) {
		actions.put(index, action);
		index++;
	}

	/**
	 * 把该动作放入actions_2中，重复次数记为1
	 * 
	 * @param action
	 */
	public static void addAction_2(Action action) {
		actions_2.add(action);
		actions_2_repeatNum.add(1);
	}

	/**
	 * 把该动作放入actions_2中，并记录重复次数
	 * 
	 * @param action
	 * @param repeatNum
	 */
	public static void addAction_2(Action action, int repeatNum) {
		actions_2.add(action);
		actions_2_repeatNum.add(repeatNum);
	}

	public static final void alpha(float a) {
		addAction(Actions.alpha(a));
	}

	public static final void alpha(float a, float duration) {
		addAction(Actions.alpha(a, duration));
	}

	public static final void alpha(float a, float duration, Interpolation interpolation) {
		addAction(Actions.alpha(a, duration, interpolation));
	}

	public static final void clean() {
		index = 0;
		actions = new HashMap<Integer, Action>();
		actions_2 = new Array<Action>();
		actions_2_repeatNum = new Array<Integer>();
	}

	public static final void delay(float duration) {
		addAction(Actions.delay(duration));
	}

	public static final void moveBy(float x, float y, float duration) {
		addAction(Actions.moveBy(x, y, duration));
	}

	public static final void moveBy(float x, float y, float duration, Interpolation interpolation) {
		addAction(Actions.moveBy(x, y, duration, interpolation));
	}

	public static final void moveTo(float x, float y, float duration) {
		addAction(Actions.moveTo(x, y, duration));
	}

	public static final void moveTo(float x, float y, float duration, Interpolation interpolation) {
		addAction(Actions.moveTo(x, y, duration, interpolation));
	}

	public static void playMusic(final int id) {
		// The sound call is wrapped in a run action, so it happens when the chain reaches this
		// step rather than when the chain is built.
		addAction(Actions.run(new Runnable() {

			@Override
			public void run() {
				GameSound.playMusic(id);
			}

		}));
	}

	public static void playSound(final int id) {
		addAction(Actions.run(new Runnable() {

			@Override
			public void run() {
				GameSound.playSound(id);
			}

		}));
	}

	public static final void rotateBy(float rotationAmount, float duration) {
		addAction(Actions.rotateBy(rotationAmount, duration));
	}

	public static final void rotateBy(float rotationAmount, float duration, Interpolation interpolation) {
		addAction(Actions.rotateBy(rotationAmount, duration, interpolation));
	}

	public static final void rotateTo(float rotation, float duration) {
		addAction(Actions.rotateTo(rotation, duration));
	}

	public static final void rotateTo(float rotation, float duration, Interpolation interpolation) {
		addAction(Actions.rotateTo(rotation, duration, interpolation));
	}

	public static final void scaleBy(float x, float y, float duration) {
		addAction(Actions.scaleBy(x, y, duration));
	}

	public static final void scaleBy(float x, float y, float duration, Interpolation interpolation) {
		addAction(Actions.scaleBy(x, y, duration, interpolation));
	}

	public static final void scaleTo(float x, float y, float duration) {
		addAction(Actions.scaleTo(x, y, duration));
	}

	public static final void scaleTo(float x, float y, float duration, Interpolation interpolation) {
		addAction(Actions.scaleTo(x, y, duration, interpolation));
	}

	public static final Action setAction(int[] ints, boolean isQueue) {
		Action[] a = new Action[ints.length];
		for (int i = 0; i < ints.length; i++) {
			// Keys are step positions in addAction order; for example, after alpha, moveBy and
			// delay, {0, 2} selects the alpha and delay steps. A key never added yields null from
			// the map.
			a[i] = actions.get(ints[i]);
		}

		Action action;
		if (isQueue) {
			action = Actions.sequence(a);// 顺序执行
		} else {
			action = Actions.parallel(a);// 同时执行
		}

		// Recording the group here is what makes startAction use groups instead of the raw steps.
		addAction_2(action);

		return action;
	}

	public static final Action setAction(int ints[], boolean isQueue, int times) {
		Action[] a = new Action[ints.length];
		for (int i = 0; i < ints.length; i++)
			a[i] = actions.get(ints[i]);

		// The local name hides the static map for the rest of this method. The repeat wraps the
		// group itself, so with times 3 the chosen steps play three times as one group, before
		// startAction applies its own repeat on top.
		Action actions;
		if (isQueue)
			actions = Actions.repeat(times, Actions.sequence(a));
		else
			actions = Actions.repeat(times, Actions.parallel(a));

		// 将动作放入一个数组保存
		addAction_2(actions);

		// 返回该动作
		return actions;
	}

	/**
	 * Moves the actor at once instead of adding a step, so it takes effect before any queued
	 * action runs.
	 */
	public static final void setPos(float x, float y, Actor actor) {
		actor.setPosition(x, y);
	}

	public static final void setPos(Actor actor, float x, float y) {
		actor.setPosition(x, y);
	}

	/**
	 * 设置是否显示
	 * 
	 * @param actor
	 * @param isshow
	 */
	public static final void setShow(Actor actor, final boolean isshow) {
		// Visibility changes when the chain reaches this step, not at call time.
		addAction(Actions.run(new Runnable() {
			@Override
			public void run() {
				actor.setVisible(isshow);
			}
		}));
	}

	/**
	 * 执行动作
	 * 
	 * @param actor
	 */
	public static final void startAction(Actor actor, boolean forever, int times) {
		// actions_2为空时直接执行addAction加入的动作
		if (actions_2.size < 1) {
			// With no setAction groups, the raw addAction steps run instead; this path also
			// calls clean(), so those steps are not kept for the next build.
			startAction_2(actor, forever, times);
			clean();
		} else {
			// Here forever chooses how the groups combine: true plays them one after another,
			// false starts them together. For example, two groups with forever false and times 2
			// give repeat(2, parallel(g0, g1)).
			Action[] as = new Action[actions_2.size];
			for (int i = 0; i < as.length; i++)
				as[i] = actions_2.get(i);

			actor.addAction(Actions.repeat(times, forever ? Actions.sequence(as) : Actions.parallel(as)));
			clean();
		}
	}

	/**
	 * 执行动作
	 * 
	 * @param actor
	 */
	private static final void startAction_2(Actor actor, boolean forever, int times) {
		Action[] as = new Action[actions.size()];
		// Reads keys 0 to size minus 1, which match the stored keys because addAction numbers them
		// without gaps and clean resets map and counter together.
		for (int i = 0; i < actions.size(); i++)
			as[i] = actions.get(i);

		actor.addAction(Actions.repeat(times, forever ? Actions.sequence(as) : Actions.parallel(as)));
	}

}
