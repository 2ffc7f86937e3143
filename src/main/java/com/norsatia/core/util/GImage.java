/*
 * Wraps one texture region as a scene2d image actor; the constructor only passes the region on.
 */
package com.norsatia.core.util;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * An image of one region, sized to it, drawn with the actor's colour and alpha.
 */
public class GImage extends Image {

	public GImage(TextureRegion region) {
		super(region);
	}
}
