/*
 * Scene2d actor that draws its region with the batch's transformed draw, so origin, scale and
 * rotation all apply. The region sets the size only when it is set, so a later setSize stretches
 * the drawing.
 */
package com.norsatia.gameLogic.button;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Actor that draws one TextureRegion with its colour, origin, scale and rotation. Setting the
 * region also sets the size to the region's size. A null region draws nothing.
 */
public class TextureActor extends Actor {

	private TextureRegion region;

	public TextureActor() {
	}

	public TextureActor(TextureRegion region) {
		setRegion(region);
	}

	public void setRegion(TextureRegion region) {
		this.region = region;
		// A null region keeps the old size, so the actor keeps its bounds and still takes hits
		// while drawing nothing.
		if (region != null) {
			setSize(region.getRegionWidth(), region.getRegionHeight());
		}
	}

	/** The live region: a flip on it shows on this actor. */
	public TextureRegion getRegion() {
		return region;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (region == null) {
			return;
		}
		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		batch.draw(region, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(),
				getScaleX(), getScaleY(), getRotation());
	}
}
