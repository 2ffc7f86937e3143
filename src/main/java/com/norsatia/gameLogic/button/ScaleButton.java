/*
 * A Group that acts as a pressable button: while touched it dims to alpha 0.8 and shrinks to scale
 * 0.9 around its centre, and on release it returns to alpha 1 and scale 1. Util.autoScale is
 * applied at construction and on release, and Util.autoScaleStop while pressed.
 */
package com.norsatia.gameLogic.button;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.norsatia.tools.Util;

public class ScaleButton extends Group {

	@Override
	protected void sizeChanged() {
		super.sizeChanged();
		// Keeps the origin at the centre whenever the size changes, so the press scaling shrinks
		// toward the middle rather than the corner.
		setOrigin(getWidth()/2, getHeight()/2);
	}
	
	public ScaleButton() {
		Util.autoScale(this);
		addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				ScaleButton.this.getColor().a = 0.8f;
				Util.autoScaleStop(ScaleButton.this);
				ScaleButton.this.setScale(0.9f);
				// Returning true claims the touch so this listener also receives the matching
				// touchUp.
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				ScaleButton.this.getColor().a = 1.0f;
				ScaleButton.this.setScale(1);
				Util.autoScale(ScaleButton.this);
			}
			
		});
	}
	
	/**
	 * Sets the child's position in this group's coordinates before adding it.
	 */
	public void addActor(Actor actor, float x, float y) {
		actor.setPosition(x, y);
		addActor(actor);
	}
}
