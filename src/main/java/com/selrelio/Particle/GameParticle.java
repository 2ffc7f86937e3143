/*
 * A Group that wraps one inner actor owning a ParticleEffect. act on the inner actor only stores
 * the frame delta; draw passes that delta to the effect's draw and then zeroes it.
 * GParticleSystem.create sets the pool field and release clears it. That field drives isActive,
 * free and the additive check in draw. Most methods forward to the inner actor or loop over the
 * effect's emitters.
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
import com.norsatia.core.animation.Releasable;

public class GameParticle extends Group implements Pool.Poolable, Disposable,Releasable {
	public static boolean isDebug = false;
	/**
	 * Counts the GameParticle instances built by either constructor.
	 */
	public static int count = 0;

	private GParticleSystem pool;
	private GParticle particle;

	public GameParticle(ParticleEffect effect) {
		// With transform off, scene2d draws children offset by this group's position, and the
		// inner draw copies that position into the effect.
		setTransform(false);
		// Each particle gets its own effect, built from the sample.
		this.particle = new GParticle(effect);
		addActor(particle);
		count++;
	}
	/**
	 * This constructor loads the particle's effect from the asset manager by its particle id.
	 */
	public GameParticle(int particleName) {
		setTransform(false);
		System.err.println("this  11111");
		this.particle = new GParticle(particleName);
		addActor(particle);
		count++;
	}
	@Override
	public void act(float delta) {
		super.act(delta);
	}
	@Override
	public void dispose() {
		particle.dispose();
	}
	@Override
	public void free() {
		// A pooled particle goes back through its system's free; a particle with no pool is only
		// detached.
		if (pool != null)
			pool.free(this);
		else
			remove();
	}
	public BoundingBox getBoundingBox() {
		return particle.getBoundingBox();
	}
	public ParticleEffect getEffect() {
		return particle.getEffect();
	}
	public boolean isActive() {
		// True from GParticleSystem.create until the particle is freed, because freeing clears
		// pool.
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
	public void setEffectXY(float effectX, float effectY) {
		// Moves the inner actor, whose position becomes the effect position in draw while
		// transform is off. setEmittersPosition instead sets the effect position directly.
		particle.setPosition(effectX, effectY);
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
	public void setPremultipliedAlpha(boolean premultipliedAlpha) {
		for (ParticleEmitter pe : particle.getEffect().getEmitters()) {
			pe.setPremultipliedAlpha(premultipliedAlpha);
		}
	}
	@Override
	public void setScale(float scale) {
		// Scales only the inner actor, not this group.
		particle.setScale(scale);
	}
	private class GParticle extends Actor implements Pool.Poolable, Disposable {
		private ParticleEffect effect;
		float delta;
		private GParticle(ParticleEffect effect) {
			this.effect = new ParticleEffect(effect);
		}
		private GParticle(int particleName) {
			this.effect = GAssetsManager.getParticleEffect(particleName);
		}
		@Override
		public void act(float delta) {
			this.delta = delta;
		}
		@Override
		public void dispose() {
			effect.dispose();
			GAssetsManager.unload(effect);
		}
		@Override
		public void draw(Batch batch, float parentAlpha) {
			if(!isVisible())return;
			// When the owning system is marked additive, emitter additive blending is turned off
			// and the effect is placed at this actor's position.
			if (pool != null && pool.isAdditiveGroup()) {
				setAdditive(false);
				effect.setPosition(this.getX(), this.getY());
				
			}
			
			// isTransform here refers to the enclosing GameParticle, because Actor has no such
			// method.
			if (!isTransform())
				effect.setPosition(this.getX(), this.getY());
			
			effect.draw((SpriteBatch) batch, delta,parentAlpha);
			// Zeroing delta means the time of a frame is passed to the effect at most once.
			delta = 0;
		}
		private BoundingBox getBoundingBox() {
			return effect.getBoundingBox();
		}
		private ParticleEffect getEffect() {
			return effect;
		}
		private boolean isComplete() {
			return effect.isComplete();
		}
		@Override
		public void reset() {
			effect.reset();
		}
		public void scaleEffect(float scaleX, float scaleY) {
			effect.scaleEffect(scaleX, scaleY);
		}
		public void setEmittersPosition(float effectX, float effectY) {
			effect.setPosition(effectX, effectY);
		}
	}
}
