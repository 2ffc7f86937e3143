/*
 * Another wrapper of one ParticleEffect in a Group, built like GameParticle: the inner actor
 * stores the frame delta in act and passes it to the effect's draw. It differs by keeping the
 * Group's default transform, so draw copies the actor position into the effect only after
 * setTransform(false). It also exposes the inner actor through getParticle.
 */
package com.selrelio.Particle;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.collision.BoundingBox;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.Pool;
import com.selrelio.AssetManger.GAssetsManager;
import com.selrelio.ParticleNew.ParticleEffect;
import com.selrelio.ParticleNew.ParticleEmitter;

public class Gparticle extends Group implements Pool.Poolable, Disposable {
	public static boolean isDebug = false;
	/**
	 * Counts the Gparticle instances built by either constructor.
	 */
	public static int count = 0;
	private GParticleSystem pool;

	private GParticle particle;

	public Gparticle(ParticleEffect effect) {
		// Builds a separate effect from the given one.
		this.particle = new GParticle(effect);
		addActor(particle);
		count++;
	}

	public Gparticle(int particleName) {
		// Uses the asset manager's effect for this id instead of building a new one.
		particle = new GParticle(particleName);
		addActor(particle);
		count++;
	}

	@Override
	public void dispose() {
		particle.dispose();
	}

	public void free() {

	}

	public BoundingBox getBoundingBox() {
		return particle.getBoundingBox();
	}

	public ParticleEffect getEffect() {
		return particle.getEffect();
	}

	public GParticle getParticle() {
		return particle;
	}

	public boolean isActive() {
		// True only while setPool has been given a system.
		return pool != null;
	}

	public boolean isComplete() {
		return particle.isComplete();
	}

	@Override
	public void reset() {
		particle.reset();
	}

	public void scaleEffect(float scaleX, float scaleY) {
		particle.scaleEffect(scaleX, scaleY);
	}

	public void setAdditive(boolean additive) {
		for (ParticleEmitter pe : particle.getEffect().getEmitters()) {
			pe.setAdditive(additive);
		}
	}

	public void setAttached(boolean attached) {
		for (ParticleEmitter pe : particle.getEffect().getEmitters()) {
			pe.setAttached(attached);
		}
	}

	public void setEmittersPosition(float effectX, float effectY) {
		particle.setEmittersPosition(effectX, effectY);
	}

	public void setLoop(boolean loop) {
		for (ParticleEmitter pe : particle.getEffect().getEmitters()) {
			pe.setContinuous(loop);
		}
	}

	public void setPool(GParticleSystem pool) {
		this.pool = pool;
	}

	@Override
	public void setScale(float scale) {
		particle.setScale(scale);
	}

	public class GParticle extends Actor implements Pool.Poolable, Disposable {
		private ParticleEffect effect;
		float delta;

		private GParticle(ParticleEffect effect) {
			this.effect = new ParticleEffect(effect);
		}

		private GParticle(int particleName) {
			this.effect = GAssetsManager.getParticleEffect(particleName);
		}

		private BoundingBox getBoundingBox() {
			return effect.getBoundingBox();
		}

		private boolean isComplete() {
			return effect.isComplete();
		}

		@Override
		public void act(float delta) {
			this.delta = delta;
		}

		@Override
		public void dispose() {
			effect.dispose();
			// Besides disposing the effect, this also removes it from GAssetsManager.
			GAssetsManager.unload(effect);
		}

		@Override
		public void draw(Batch batch, float parentAlpha) {
			// pool is the field of the enclosing Gparticle; in an additive system, emitter
			// additive blending is turned off.
			if (pool != null && pool.isAdditiveGroup()) {
				setAdditive(false);
			}
			// isTransform belongs to the enclosing group, so the effect follows this actor only
			// when that group's transform is off.
			if (!isTransform())
				effect.setPosition(this.getX(), this.getY());
			effect.draw((SpriteBatch) batch, delta, parentAlpha);
			// Cleared so that each stored delta reaches the effect only once.
			delta = 0;
		}

		public ParticleEffect getEffect() {
			return effect;
		}

		@Override
		public void reset() {
			effect.reset();
		}

		public void scaleEffect(float scaleX, float scaleY) {
			effect.scaleEffect(scaleX, scaleY);
		}

		public void setEmittersPosition(float effectX, float effectY) {
			// Sets the effect position directly, without using the actor position.
			effect.setPosition(effectX, effectY);
		}
	}
}
