/*
 * Draws one TextureRegion as a scene2d actor with its own position, scale, rotation and flip
 * flags. One constructor takes a pixel position, and the other reads gid, position, size and
 * rotation from Tiled object properties. Both constructors add the actor to the given Group.
 */
package com.selrelio.MapData;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.maps.MapProperties;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

public class ActorTileMap extends Actor {
	/**
	 * High bits of a Tiled gid that mark horizontal, vertical and diagonal flips; MASK_CLEAR is
	 * the three bits combined.
	 */
	protected static final int FLAG_FLIP_HORIZONTALLY = 0x80000000;
	protected static final int FLAG_FLIP_VERTICALLY = 0x40000000;
	protected static final int FLAG_FLIP_DIAGONALLY = 0x20000000;
	protected static final int MASK_CLEAR = 0xE0000000;
	protected TextureRegion img;
	int anchor;
	boolean isFlipX, isFlipY;

	public ActorTileMap(TextureRegion img, int x, int y, Group g) {
		this.img = img;
		setSize(img.getRegionWidth(), img.getRegionHeight());
		setPosition(x, y);
		g.addActor(this);
	}

	public ActorTileMap(TextureRegion img, MapProperties mp, Group g) {
		int gid = (Integer) mp.get("gid");
		int x = ((Float) mp.get("x")).intValue();
		int y = ((Float) mp.get("y")).intValue();
		float w = ((Float) mp.get("width")).intValue();
		float h = ((Float) mp.get("height")).intValue();

		boolean flipX = (gid & FLAG_FLIP_HORIZONTALLY) != 0;
		boolean flipY = (gid & FLAG_FLIP_VERTICALLY) != 0;
		float rotation = mp.containsKey("rotation") ? ((Float) mp.get("rotation"))
				.intValue() : 0;
		this.img = img;
		setSize(this.img.getRegionWidth(), this.img.getRegionHeight());
		// With the origin at the region's top-left, scale and rotation pivot on the property point
		// (x, y). For example, a 32x32 region with a width property of 64 gives sx = 2.
		setPosition(x, y - this.img.getRegionHeight());
		float sx = w / this.img.getRegionWidth();
		float sy = h / this.img.getRegionHeight();
		setOrigin(0, this.img.getRegionHeight());
		setScale(sx, sy);
		setRotation(rotation);
		// The vertical flag is stored negated, so an object without the vertical-flip bit is drawn
		// flipped on Y.
		setFlip(flipX, !flipY);
		g.addActor(this);
	}

	public void clean() {
		img.getTexture().dispose();
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		Color c = getColor();
		batch.setColor(c.r, c.g, c.b, c.a * parentAlpha);
		// flip toggles the region, so repeating the same call after drawing restores it.
		img.flip(isFlipX, isFlipY);
		batch.draw(img, getX(), getY(), getOriginX(), getOriginY(), getWidth(),
				getHeight(), getScaleX(), getScaleY(), getRotation());
		img.flip(isFlipX, isFlipY);
		setColor(c);
	}

	public void setFlip(boolean x, boolean y) {
		isFlipX = x;
		isFlipY = y;
	}

	public void setFlipX(boolean isFlipX) {
		this.isFlipX = isFlipX;
	}

	public void setFlipY(boolean isFlipY) {
		this.isFlipY = isFlipY;
	}
}
