/*
 * Vertical fill variant of ProgressCircle: it draws its texture cropped to a height derived from a
 * 0-100 percentage, with top and botton pixel margins excluded from the fillable span hight.
 */
package com.norsatia.gameLogic.button;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class HelioProgressActor extends ProgressCircle {
	private int hight;
	private int top;
	private int botton;
	private float percent;

	public HelioProgressActor(TextureRegion texture){
		super(texture);
	}

	@Override
	protected void init(TextureRegion texture, PolygonSpriteBatch polyBatch) {
		setTexture(texture);
	}

	@Override
	public void setTexture(TextureRegion texture) {
		this.texture = texture;
		setSize(texture.getRegionWidth(), texture.getRegionHeight());
		// hight is recomputed here and in setTB, so the texture and the margins can be set in
		// either order.
		hight = (int) (getHeight() - top - botton);
	}

	public void setTB(int top, int botton) {
		this.top = top;
		this.botton = botton;
		hight = (int) (getHeight() - top - botton);
	}

	@Override
	public void setPercentage(float percent) {
		this.percent = percent / 100f;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		float u = texture.getU();
		float v = texture.getV();
		float u2 = texture.getU2();
		float v2 = texture.getV2();
		texture.flip(false, true);
		// With a 60 pixel texture and margins 2 and 12, hight is 46; at 50 percent h is 0.5 * 46 +
		// 2 = 25, and the drawn region is 2 + 25 = 27 pixels tall.
		int h = (int) (percent * hight + top);
		texture.setRegion(texture.getRegionX(), texture.getRegionY(),
				texture.getRegionWidth(), top + h);
		texture.flip(false, true);
		batch.draw(texture, getX(), getY());
		texture.setRegion(u, v, u2, v2);
		setColor(color);
	}
}
