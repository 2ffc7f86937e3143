/*
 * Builds and draws nine-patches for the game's y-down camera. creatNinePatch cuts a flipped region
 * into nine slices in the slot order NinePatch expects, and slice works out each slice's texture
 * coordinates. draw stretches the patch over the actor with the actor's transform and tint.
 */
package com.norsatia.core.util;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Draws a NinePatch stretched over the actor's bounds, with the actor's colour and alpha.
 */
public class NinePatchActor extends Actor {

	private final NinePatch ninePatch;

	public NinePatchActor(NinePatch ninePatch, float x, float y, float width, float height) {
		this.ninePatch = ninePatch;
		setBounds(x, y, width, height);
	}

	/**
	 * A NinePatch of region with the given border sizes in pixels, top and bottom as the image
	 * shows them. The game's regions are flipped for its y-down camera, where the patch's first
	 * row (NinePatch's "bottom") is drawn at the visual top, so for a flipped region the rows
	 * are cut here and the image's top row goes there.
	 */
	public static NinePatch creatNinePatch(TextureRegion region, int left, int right, int top,
			int bottom) {
		// An unflipped region can use NinePatch's own splitting unchanged.
		if (!region.isFlipY()) {
			return new NinePatch(region, left, right, top, bottom);
		}
		int width = region.getRegionWidth();
		int height = region.getRegionHeight();
		// Column and row edges in region pixels. Example: a 30x30 region with every border 8 gives
		// {0, 8, 22, 30} for both xs and ys.
		float[] xs = { 0, left, width - right, width };
		// Rows from the lowest y, which a y-down camera shows at the top.
		float[] ys = { 0, top, height - bottom, height };
		TextureRegion[] patches = new TextureRegion[9];
		// Row 0 is the image's top strip; (2 - row) sends it to slots 6..8, which NinePatch draws
		// at the lowest y, the visual top under this camera.
		for (int row = 0; row < 3; row++) {
			for (int col = 0; col < 3; col++) {
				// A zero border gives an empty strip, and its slot in patches stays null.
				if (xs[col + 1] <= xs[col] || ys[row + 1] <= ys[row]) {
					continue;
				}
				// NinePatch puts BOTTOM_* (6..8) at the lowest y, TOP_* (0..2) at the highest.
				patches[(2 - row) * 3 + col] = slice(region, xs[col] / width, xs[col + 1] / width,
						ys[row] / height, ys[row + 1] / height);
			}
		}
		return new NinePatch(patches);
	}

	/**
	 * The part of region between the given fractions, where a y fraction counts from the side
	 * that a batch draws at the lowest y (the region's v2).
	 */
	private static TextureRegion slice(TextureRegion region, float x1, float x2, float y1,
			float y2) {
		// v2 is the side a batch draws at the lowest y; for a flipped region it holds the image's
		// top, and dv runs from there toward v, so a y fraction grows down the image.
		float u = region.getU();
		float du = region.getU2() - u;
		float v2 = region.getV2();
		float dv = region.getV() - v2;
		TextureRegion slice = new TextureRegion(region.getTexture());
		// The y1 side is kept in the slice's v2, so the slice is drawn the same way round as the
		// region. Example: y1 0 and y2 8/30 on a flipped 30-pixel region give the image's top 8
		// rows.
		slice.setRegion(u + du * x1, v2 + dv * y2, u + du * x2, v2 + dv * y1);
		return slice;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		Color color = getColor();
		// The parent's alpha is multiplied in, so the patch fades along with its group.
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		ninePatch.draw(batch, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(),
				getScaleX(), getScaleY(), getRotation());
	}
}
