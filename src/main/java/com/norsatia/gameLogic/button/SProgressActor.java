/*
 * Draws a horizontal bar: a background region at full size, then a foreground region cut to the
 * fraction value/valueMax of its width, offset by offX/offY. value is kept within 0..valueMax by
 * the setters and addValue, and the actor's size comes from the background region only. The
 * foreground region is changed in place during draw and put back afterwards, so the same region
 * object can be shared.
 */
package com.norsatia.gameLogic.button;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class SProgressActor extends Actor {

	protected float value,valueMax;
	private TextureRegion bgRegion,fgRegion;
	private int bgWidth,fgWidth,bgHeight, fgHeight;
	//--- foreground progress offset
	protected float offX,offY;
	public SProgressActor(TextureRegion bgRegion, TextureRegion fgRegion) {
		super();
		setBgAndFg(bgRegion, fgRegion);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		final float x = getX();
		final float y = getY();
		final float originX = getOriginX();
		final float originY = getOriginY();
		final float scaleX = getScaleX();
		final float scaleY = getScaleY();
		//--- draw HpBg
		if(bgRegion != null)
		batch.draw(bgRegion, x, y, originX, originY, bgWidth, bgHeight, scaleX, scaleY, 0);
		//---- draw HpFg
		// value<0 fgW=0,value>hpMax fgW=fgWidth
		if(fgRegion != null) {
			float aim = value/valueMax;
			// Example: value 30, valueMax 120, fgWidth 200 gives aim 0.25 and w 50; min caps w at
			// fgWidth, and with valueMax 0 the ratio is NaN, which casts to 0.
			int w = (int)Math.min(fgWidth, fgWidth*aim);
			// Saved before the region is changed below so the exact texture coordinates can be
			// restored after drawing.
			final float u = fgRegion.getU(), v = fgRegion.getV();
			final float u2 = fgRegion.getU2(), v2 = fgRegion.getV2();
			//--- backstitch picture
			fgRegion.flip(false, true);
			int fx = fgRegion.getRegionX(), fy = fgRegion.getRegionY();
			// Rebuilds the region in pixel terms with the cut width w and the original height,
			// keeping its x and y; the flips around it leave the region in its original vertical
			// orientation.
			fgRegion.setRegion(fx, fy, w, fgHeight);
			fgRegion.flip(false, true);
			batch.draw(fgRegion, x+offX, y+offY, originX, originY, w, fgRegion.getRegionHeight(), scaleX, scaleY, 0);
			//----- set Region to original texture
			fgRegion.setRegion(u, v, u2, v2);
		}
	}
	
	public void setBgAndFg(TextureRegion bgRegion, TextureRegion fgRegion) {
		setHpBg(bgRegion);
		setHpFg(fgRegion);
	}
	
	public void setHpBg(TextureRegion bgRegion) {
		this.bgRegion = bgRegion;
		if(bgRegion != null) {
			bgWidth = bgRegion.getRegionWidth();
			bgHeight = bgRegion.getRegionHeight();
			// Only the background sets the actor size; without a background the size stays
			// unchanged.
			setSize(bgWidth, bgHeight);
		}
	}
	
	public void setHpFg(TextureRegion fgRegion) {
		this.fgRegion = fgRegion;
		if(fgRegion != null) {
			fgWidth = fgRegion.getRegionWidth();
			fgHeight = fgRegion.getRegionHeight();
		}
	}
	
	public float getValue() {
		return value;
	}
	
	public void setValue( float value, float valueMax){
		// The max must be set first, otherwise the new value would be clamped against the old max.
		setValueMax(valueMax);
		setValue(value);
	}
	
	public void setValue(float value) {
		// Changing valueMax later does not re-clamp an existing value.
		this.value = MathUtils.clamp(value, 0, valueMax);
	}
	
	public void addValue(float add) {
		value += add;
		// Example: value 100, valueMax 120, add 50 gives 150, clamped to 120; adding -200 gives 0.
		value = MathUtils.clamp(value, 0, valueMax);
	}
	
	public float getHpMax() {
		return valueMax;
	}
	
	public void setValueMax(float valueMax) {
		this.valueMax = valueMax;
	}
	
	public void setOffXY(float offx, float offy) {
		setOffX(offx);
		setOffY(offy);
	}
	
	public void setOffX(float offX) {
		this.offX = offX;
	}
	
	public void setOffY(float offY) {
		this.offY = offY;
	}
	
	public void reset() {
		
	}

}
