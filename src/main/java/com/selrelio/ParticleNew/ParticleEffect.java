/*
 * Particle effect that keeps a libGDX effect subclass whose emitters are this package's Held
 * emitters, plus a list of public wrappers over them. Every load or copy rebuilds that list with
 * wrapEmitters, because the libGDX effect replaces its emitters. It remembers the absolute scale,
 * since libGDX only scales relative to the current values. It also hands a parent alpha to the
 * emitters for the length of one draw.
 */
package com.selrelio.ParticleNew;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.collision.BoundingBox;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;

/**
 * A particle effect read from a particle-editor (.px) file. It holds a libGDX effect and hands the
 * calls on to it, adding an absolute scaleEffect(x, y) and a draw that fades by the parent alpha.
 */
public class ParticleEffect implements Disposable {
	private final Held effect;
	/**
	 * Wrappers in the same order as effect.getEmitters(); the list is stale after a load until
	 * wrapEmitters runs.
	 */
	private final Array<ParticleEmitter> emitters = new Array<ParticleEmitter>();
	/** The scale scaleEffect last set, relative to the file's values. */
	private float xScale = 1, yScale = 1;

	public ParticleEffect() {
		effect = new Held();
	}

	/**
	 * A copy for one pooled instance: own emitters and particles, sharing the sprites (and their
	 * textures) with the original, which keeps owning them.
	 */
	public ParticleEffect(ParticleEffect effect) {
		this.effect = new Held(effect.effect);
		// The libGDX copy carries the emitters' already scaled values, so the scale record is
		// copied to match.
		xScale = effect.xScale;
		yScale = effect.yScale;
		wrapEmitters();
	}

	private void wrapEmitters() {
		emitters.clear();
		// The cast holds because Held.newEmitter only ever creates ParticleEmitter.Held.
		for (com.badlogic.gdx.graphics.g2d.ParticleEmitter emitter : effect.getEmitters())
			emitters.add(new ParticleEmitter((ParticleEmitter.Held) emitter));
	}

	/** Reads the emitters and takes their images from the atlas (region = image name without extension). */
	void load(FileHandle effectFile, TextureAtlas atlas) {
		effect.load(effectFile, atlas);
		wrapEmitters();
	}

	/** Reads the emitters and loads their images from files in imagesDir; the effect owns those textures. */
	void load(FileHandle effectFile, FileHandle imagesDir) {
		effect.load(effectFile, imagesDir);
		wrapEmitters();
	}

	/**
	 * Reads the emitters and takes their images from the first of the atlases that has a region of
	 * that name. If some image is in none of them, all images are loaded from files in imagesDir.
	 */
	void load(FileHandle effectFile, Array<TextureAtlas> atlases, FileHandle imagesDir) {
		// Reads the emitter settings without images, so the sprites can be chosen here.
		effect.loadEmitters(effectFile);
		Array<Array<Sprite>> found = new Array<Array<Sprite>>();
		for (com.badlogic.gdx.graphics.g2d.ParticleEmitter emitter : effect.getEmitters()) {
			Array<Sprite> sprites = new Array<Sprite>();
			for (String imagePath : emitter.getImagePaths()) {
				Sprite sprite = findSprite(atlases, imagePath);
				if (sprite == null) {
					// One missing image drops the atlas route for every emitter, even those
					// already matched. With fire in an atlas and smoke in none, both load from
					// imagesDir.
					effect.loadEmitterImages(imagesDir);
					wrapEmitters();
					return;
				}
				sprites.add(sprite);
			}
			found.add(sprites);
		}
		for (int i = 0; i < found.size; i++) {
			// An emitter with no image paths gets an empty list and is left without sprites.
			if (found.get(i).size > 0)
				effect.getEmitters().get(i).setSprites(found.get(i));
		}
		wrapEmitters();
	}

	private static Sprite findSprite(Array<TextureAtlas> atlases, String imagePath) {
		// Backslashes become slashes before the name is taken, so "particles\fire.png" and
		// "particles/fire.png" both look up region "fire". The first atlas in array order that has
		// it wins.
		String imageName = new File(imagePath.replace('\\', '/')).getName();
		int dot = imageName.lastIndexOf('.');
		if (dot != -1)
			imageName = imageName.substring(0, dot);
		for (TextureAtlas atlas : atlases) {
			if (atlas.findRegion(imageName) != null)
				return atlas.createSprite(imageName);
		}
		return null;
	}

	public Array<ParticleEmitter> getEmitters() {
		return emitters;
	}

	public void setPosition(float x, float y) {
		effect.setPosition(x, y);
	}

	/** Disposes the textures only if this effect loaded them from files itself. */
	public void dispose() {
		effect.dispose();
	}

	/** The box around the live particles. */
	public BoundingBox getBoundingBox() {
		return effect.getBoundingBox();
	}

	/** True when no emitter runs or has live particles; a continuous emitter never completes. */
	public boolean isComplete() {
		return effect.isComplete();
	}

	/**
	 * Advances the effect by delta and draws it, each particle's alpha multiplied by parentAlpha.
	 * A delta of 0 only draws.
	 */
	public void draw(Batch batch, float delta, float parentAlpha) {
		Array<ParticleEmitter> emitters = this.emitters;
		// parentAlpha is set on every emitter for this one draw and put back to 1 afterwards, so a
		// later draw of the same emitters is not faded by a stale value.
		for (int i = 0; i < emitters.size; i++)
			emitters.get(i).getHeld().parentAlpha = parentAlpha;
		effect.draw(batch, delta);
		for (int i = 0; i < emitters.size; i++)
			emitters.get(i).getHeld().parentAlpha = 1;
	}

	/** Restarts every emitter from the beginning, keeping the scale scaleEffect set. */
	public void reset() {
		effect.reset(false);
	}

	/**
	 * Sets the effect's scale relative to the file's values (not to the current scale), so
	 * scaleEffect(1, 1) puts it back. Particle sizes scale by xScale and yScale; motion (speed,
	 * gravity, wind, spawn area, offsets) by xScale.
	 */
	public void scaleEffect(float xScale, float yScale) {
		// libGDX scaleEffect multiplies the current values, so the ratio to the old scale is
		// passed: going from 2 to 3 gives 1.5, and going back to 1 gives 0.5.
		if (xScale == this.xScale && yScale == this.yScale)
			return;
		float xFactor = xScale / this.xScale;
		effect.scaleEffect(xFactor, yScale / this.yScale, xFactor);
		this.xScale = xScale;
		this.yScale = yScale;
	}

	/** The libGDX effect held here; its emitters are {@link ParticleEmitter.Held}. */
	private static class Held extends com.badlogic.gdx.graphics.g2d.ParticleEffect {
		Held() {
		}

		Held(Held effect) {
			super(effect);
		}

		@Override
		protected com.badlogic.gdx.graphics.g2d.ParticleEmitter newEmitter(BufferedReader reader) throws IOException {
			return new ParticleEmitter.Held(reader);
		}

		@Override
		protected com.badlogic.gdx.graphics.g2d.ParticleEmitter newEmitter(com.badlogic.gdx.graphics.g2d.ParticleEmitter emitter) {
			return new ParticleEmitter.Held((ParticleEmitter.Held) emitter);
		}
	}
}
