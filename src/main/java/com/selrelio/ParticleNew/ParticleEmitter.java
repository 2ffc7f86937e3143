/*
 * Thin wrapper over a libGDX emitter that fades its particles by a parent alpha. Held makes every
 * new particle a FadingParticle, and each one reads its owner's parentAlpha when it draws.
 */
package com.selrelio.ParticleNew;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.utils.Array;

import java.io.BufferedReader;
import java.io.IOException;

/**
 * One emitter of a {@link ParticleEffect}. It holds a libGDX emitter and hands the calls on to it;
 * the game uses a single sprite per emitter.
 */
public class ParticleEmitter {
	private final Held emitter;

	ParticleEmitter(Held emitter) {
		this.emitter = emitter;
	}

	Held getHeld() {
		return emitter;
	}

	public void setContinuous(boolean continuous) {
		emitter.setContinuous(continuous);
	}

	public void setAdditive(boolean additive) {
		emitter.setAdditive(additive);
	}

	public void setAttached(boolean attached) {
		emitter.setAttached(attached);
	}

	public void setPremultipliedAlpha(boolean premultipliedAlpha) {
		emitter.setPremultipliedAlpha(premultipliedAlpha);
	}

	/**
	 * The emitter's first (in the game's files its only) sprite, or null before images are loaded.
	 */
	public Sprite getSprite() {
		Array<Sprite> sprites = emitter.getSprites();
		// Null for an empty sprite list, rather than the exception first() would throw.
		return sprites.size == 0 ? null : sprites.first();
	}

	/**
	 * The libGDX emitter held here. Its particles draw with their alpha multiplied by parentAlpha,
	 * which ParticleEffect.draw sets for the time of one draw.
	 */
	static class Held extends com.badlogic.gdx.graphics.g2d.ParticleEmitter {
		/**
		 * 1 leaves particles as they are, so a draw outside ParticleEffect.draw is never faded.
		 */
		float parentAlpha = 1;

		Held(BufferedReader reader) throws IOException {
			super(reader);
		}

		Held(Held emitter) {
			super(emitter);
		}

		@Override
		protected Particle newParticle(Sprite sprite) {
			return new FadingParticle(sprite, this);
		}
	}

	private static class FadingParticle extends com.badlogic.gdx.graphics.g2d.ParticleEmitter.Particle {
		/**
		 * The emitter whose parentAlpha this particle reads at draw time.
		 */
		private final Held owner;

		FadingParticle(Sprite sprite, Held owner) {
			super(sprite);
			this.owner = owner;
		}

		@Override
		public void draw(Batch batch) {
			float parentAlpha = owner.parentAlpha;
			// At full parent alpha the particle draws unchanged, with no colour work.
			if (parentAlpha >= 1) {
				super.draw(batch);
				return;
			}
			// The emitter sets the particle's colour on each update, so the own alpha is put back
			// after drawing; a second draw without an update then does not fade it twice.
			float alpha = getColor().a;
			// Example: an own alpha of 0.8 under parentAlpha 0.5 draws at 0.4, and then 0.8 is
			// restored.
			setAlpha(alpha * parentAlpha);
			super.draw(batch);
			setAlpha(alpha);
		}
	}
}
