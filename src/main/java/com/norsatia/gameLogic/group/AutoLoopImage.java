package com.norsatia.gameLogic.group;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * 自动循环的图片
 *
 */
public class AutoLoopImage extends ManageGroup {

	protected float speed = 60;
	private Image bg;
	private TextureRegion region;
	
	public AutoLoopImage(TextureRegion region) {
		this.region = region;
		initImg();
	}
	
	public void setSpeed(float speed) {
		this.speed = speed;
	}
	
	private void initImg() {
		bg = new Image(region) {
			@Override
			public void draw(Batch batch, float parentAlpha) {

				// Draws a second copy one width to the left when x is above 0, else to the right,
				// so the two cover 0 to the width, then restores x so the stored position is
				// unchanged.
				float x = getX();
				float w = getWidth();
				super.draw(batch, parentAlpha);
				setX(x > 0 ? x - w : x + w);
				super.draw(batch, parentAlpha);
				setX(x);
			}
		};
		addActor(bg);
	}
	
	
	@Override
	public void act(float delta) {
		// The modulo keeps x within one image width of 0, so the scroll loops without drifting.
		bg.setX((bg.getX() + speed * delta) % bg.getWidth());

		super.act(delta);
	}
	
}
