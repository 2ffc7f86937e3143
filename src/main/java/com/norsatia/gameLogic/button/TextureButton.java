/*
 * An Actor that draws one texture region and reacts to touch: pressing sets its alpha to the alpha
 * field and, if scaleButton is set, scales it to scaleValue, and releasing restores alpha 1 and
 * scale 1. Drawing applies scale and rotation around an origin placed at the region's centre by
 * setRegion. The no-argument constructor leaves region null, so nothing is drawn until setRegion
 * is called.
 */
package com.norsatia.gameLogic.button;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

public class TextureButton extends Actor {
	
	protected TextureRegion region;
	
	protected boolean scaleButton = true;
	
	/**
	 * Alpha used while pressed; the default 1 means pressing changes nothing visible until
	 * setAlpha is called.
	 */
	protected float alpha = 1;
	
	protected int imgw,imgh;
	
	/**
	 * Scale used while pressed, 0.9 unless a constructor passes another value.
	 */
	protected float scaleValue = 0.9f;
	
	public TextureButton() {
		addListener();
	}
	
	/**
	 * Keeps scaleButton at its default true, so the given scale value is used when pressed.
	 */
	public TextureButton(TextureRegion region, float small) {
		setRegion(region);
		this.scaleValue = small;
		addListener();
	}
	
	public TextureButton(TextureRegion region, boolean scale) {
		setRegion(region);
		this.scaleButton = scale;
		addListener();
	}
	
	public TextureButton(TextureRegion region, boolean scale, float small) {
		setRegion(region);
		this.scaleButton = scale;
		this.scaleValue = small;
		addListener();
	}

	public TextureButton(TextureRegion region) {
		this(region,true);
	}
	
	private void addListener() {
		addListener(new InputListener(){
			@Override
			public boolean touchDown(
					InputEvent event,
					float x,
					float y,
					int pointer,
					int button) {
				buttonDown();
				// Returning true claims the touch so this listener also receives the matching
				// touchUp.
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				buttonUp();
			}
			
		});
	}

	public void setRegion(TextureRegion region) {
		// A null region is ignored, keeping the previous region and size.
		if(region != null) {
			this.region = region;
			imgw = region.getRegionWidth();
			imgh = region.getRegionHeight();
			// Integer division: a width of 45 puts the origin at 22, not 22.5.
			setOrigin(imgw/2, imgh/2);
			setSize(imgw, imgh);
		}
	}
	
	private void buttonDown() {
		getColor().a = alpha;
		if(scaleButton) setScale(scaleValue);
	}
	
	private void buttonUp() {
		getColor().a = 1;
		setScale(1);
	}
	
	public void setScaleButton(boolean scaleButton) {
		this.scaleButton = scaleButton;
	}
	
	public void setAlpha(float alpha) {
		this.alpha = alpha;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if(region!= null) {
			Color color = getColor();
			batch.setColor(color.r, color.g, color.b, color.a*parentAlpha);
			// Draws at the region's own pixel size, not at getWidth/getHeight, so only setRegion
			// changes the drawn size.
			batch.draw(region, getX(), getY(), getOriginX(), getOriginY(), imgw, imgh, getScaleX(), getScaleY(), getRotation());
		}
	}

}
