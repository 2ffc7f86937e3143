/*
 * Image actor used as a press button. One input listener tracks whether the pointer is held down
 * and whether it is over the actor. While both are true, draw tints the region gray. A release
 * over the actor goes to a CheckUpListener, and its up method is called only after its check
 * method approves the event.
 */
package com.norsatia.gameLogic.button;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.norsatia.gameLogic.listener.CheckUpListener;

public class AttackButton extends Actor {
	private boolean isDown;
	private boolean over;
	private CheckUpListener checkuplistener;
	private TextureRegion region;

	/**
	 * Because scene2d sends enter and exit while a pointer is dragged, over tells touchUp whether
	 * the release happened on the button; dragging off and releasing fires nothing.
	 */
	private InputListener handleListener = new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					isDown = true;
					return true;
				}

				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					isDown = false;
					if (over&&checkuplistener!=null&&checkuplistener.check(
							event, x, y, pointer, button)) {
						checkuplistener.up(event, x, y, pointer, button);
					}
				}

				@Override
				public void enter(InputEvent event, float x, float y,
						int pointer, Actor fromActor) {
					over = true;
				}

				@Override
				public void exit(InputEvent event, float x, float y,
						int pointer, Actor toActor) {
					over = false;
				}

			};

	public AttackButton() {
		addListener(handleListener);
	}


	public AttackButton(TextureRegion region) {
		this();
		this.region=region;
		// Sizes the actor to the region so the hit area matches the drawn image.
		setSize();
	}

	private void setSize() {
		if (region != null) {
			float rw = region.getRegionWidth();
			float rh = region.getRegionHeight();
			setSize(rw, rh);
		}
	}
	
	public void setCheckuplistener(CheckUpListener checkuplistener) {
		this.checkuplistener = checkuplistener;
	}


	public void setRegion(TextureRegion region) {
		this.region=region;
		setSize();
	}




	@Override
	public void draw(Batch batch, float parentAlpha) {
		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		float x = getX();
		float y = getY();
		// Gray replaces the whole batch color, so the actor's own tint and alpha are not applied
		// while pressed.
		if (isGray()) {
			batch.setColor(Color.GRAY);
		}
		if (region != null) {
			batch.draw(region, x, y);
		}
	}

	private boolean isGray() {
		return isDown && over;
	}
	
	/**
	 * Clears both flags, which ends the gray state; a later release does not reach the listener
	 * until the pointer enters again.
	 */
	public void cancel(){
		isDown=false;
		over=false;
	}
}
