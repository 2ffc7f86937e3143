/*
 * Click listener that counts taps itself, timing each accepted press with System.nanoTime, and
 * makes every press of the pressed pointer end in clicked().
 */
package com.norsatia.gameLogic.listener;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * ClickListener that also reports every accepted press through tap(), with the running tap
 * count: 1, then 2, 3, ... while each press follows the previous one within the tap interval.
 */
public class TouchListener extends ClickListener {

	/** Same as ClickListener's default tap count interval, 0.4 s. */
	private static final long TAP_INTERVAL = 400000000L;

	private int tapCount;
	private long lastTapTime;

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		// A press that ClickListener refuses, such as a second pointer while one is down, is
		// neither counted nor reported.
		if (!super.touchDown(event, x, y, pointer, button)) {
			return false;
		}
		long time = System.nanoTime();
		// The gap is measured from the previous press, not the first: presses 0.3 s apart give 1,
		// 2, 3, and a 0.5 s gap restarts at 1.
		if (time - lastTapTime > TAP_INTERVAL) {
			tapCount = 0;
		}
		tapCount++;
		lastTapTime = time;
		tap(event, x, y, tapCount, pointer, button);
		return true;
	}

	/**
	 * Every press of the pressed pointer ends with clicked(): a release off the actor too, and a touchUp
	 * without an event (MoveButton.cancel).
	 */
	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		if (event != null) {
			// Read before super.touchUp, which clears the pressed pointer and would make isPressed
			// false.
			boolean releasedOff = isPressed() && pointer == getPressedPointer()
					&& !isOver(event.getListenerActor(), x, y);
			super.touchUp(event, x, y, pointer, button);
			if (releasedOff) {
				clicked(event, x, y);
			}
		} else if (isPressed()) {
			// cancel() drops the press, so a later touchUp for that pointer finds nothing pressed.
			cancel();
			clicked(null, x, y);
		}
	}

	/** Called on each accepted press. */
	public void tap(InputEvent event, float x, float y, int count, int pointer, int button) {
	}
}
