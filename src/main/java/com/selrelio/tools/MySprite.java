/*
 * Wraps a libGDX Sprite and records the source's width and height, taken from the texture or
 * region or passed in.
 */
package com.selrelio.tools;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class MySprite {
	private Sprite sprite;
	private int OriginalW;
	private int OriginalH;

	public MySprite(Texture texture) {
		sprite = new Sprite(texture);
		OriginalW = texture.getWidth();
		OriginalH = texture.getHeight();
	}

	/**
	 * Lets callers state a size other than the texture's, returned by the getOriginal methods.
	 */
	public MySprite(Texture texture, int OriginalW, int OriginalH) {
		sprite = new Sprite(texture);
		this.OriginalW = OriginalW;
		this.OriginalH = OriginalH;
	}

	public MySprite(TextureAtlas.AtlasRegion ar) {
		sprite = new Sprite(ar);
		OriginalW = ar.getRegionWidth();
		OriginalH = ar.getRegionHeight();
	}

	public MySprite(MySprite a, int x, int y, int w, int h) {
		// This constructor leaves OriginalW and OriginalH at 0.
		sprite = new Sprite(a.getSprite(), x, y, w, h);
	}

	public float getHeight() {
		return sprite.getHeight();
	}

	public int getOriginalHeight() {
		return OriginalH;
	}

	public int getOriginalWidth() {
		return OriginalW;
	}

	public Sprite getSprite() {
		return sprite;
	}

	public TextureRegion getTextureRegion() {
		// The region spans the whole texture, not the sprite's area, and is flipped vertically.
		TextureRegion r = new TextureRegion(sprite.getTexture());
		r.flip(false, true);
		return r;
	}

	public float getWidth() {
		return sprite.getWidth();
	}
}
