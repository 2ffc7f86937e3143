/*
 * Group whose pause flag only skips act: draw and hit are not overridden, so a paused layer is
 * still drawn and still takes input.
 */
package com.norsatia.tools;

import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * One stage layer (see GameLayer). While paused its children stop acting, so their actions,
 * animations and logic freeze, but they are still drawn.
 */
public class GameLayerGroup extends Group {

	private boolean isPause;

	public void setPause(boolean isPause) {
		this.isPause = isPause;
	}

	@Override
	public void act(float delta) {
		if (isPause) {
			return;
		}
		super.act(delta);
	}
}
