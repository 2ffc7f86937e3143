/*
 * Pools GameParticle instances for one particle effect id and keeps each constructed system in a
 * static table keyed by that id. create obtains a particle, records it in buff and can add it to a
 * group. A stage update service calls update on every registered system, which frees finished
 * particles or restarts them when looping. clear and freeAll return live particles, while dispose
 * also disposes them and the sample effect.
 */
package com.selrelio.Particle;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.Pool;
import com.selrelio.AssetManger.GAssetsManager;
import com.selrelio.ParticleNew.ParticleEffect;
import com.selrelio.ParticleNew.ParticleEmitter;
import com.norsatia.core.util.GameLayer;
import com.norsatia.core.util.GameStage;
import com.norsatia.pak.GameConstant;

public class GParticleSystem extends Pool<GameParticle> implements Disposable,GameConstant {
	static {
		registerParticleSystemUpdate();// 在实例对象被初始化之前执行
		registerParticleSystemUpdate();
	}
	public static ObjectMap<Integer, GParticleSystem> particleManagerTable = new ObjectMap<Integer, GParticleSystem>();

	private static void registerParticleSystemUpdate() {
		GameStage.registerUpdateService("particleSystemUpdate",
				new GameStage.GUpdateService() {
					@Override
					public boolean update(float delta) {
						for (GParticleSystem ps : particleManagerTable.values())
							ps.update();
						return false;
					}
				});
	}

	public static void disposeAll() {
		// Keys are copied first because each dispose removes its own entry from the table.
		for (Integer particleName : particleManagerTable.keys().toArray())
			particleManagerTable.get(particleName).dispose();
		particleManagerTable.clear();
	}

	public static void freeAll() {
		for (GParticleSystem GParticleSystem : particleManagerTable.values()) {
			// Only systems that still have autoFree on lose their live particles here.
			if (GParticleSystem.autoFree)
				GParticleSystem.clear();
		}
	}

	public static GParticleSystem getGParticleSystem(int particleName) {
		return particleManagerTable.get(particleName);
	}

	private int particleName;
	private ParticleEffect effectSample;

	private Array<GameParticle> buff = new Array<GameParticle>();

	private Group defaultGroup = GameLayer.ui.getGroup();

	private boolean isLoop = false;
	private boolean autoFree = true;
	private boolean isAdditiveGroup = false;

	int freeMin;

	public GParticleSystem(int particleName) {
		// Sets a pool capacity of 1; init then pre-creates max particles, so this form starts with
		// one.
		super(1, 1);

		// Loads the effect asset the first time this id is used.
		if (!GAssetsManager.isLoaded("dataPartical/"+DATAPARTICAL_NAME[particleName])) {
			System.err.println("GParticleSystem:" + DATAPARTICAL_NAME[particleName]);
			GAssetsManager.initParticle(GAssetsManager
					.getParticleEffect(particleName));
		}
		init(particleName, max);
	}


	public GParticleSystem(int particleName, int initFree, int max) {
		super(initFree, max);
		if (!GAssetsManager.isLoaded("dataPartical/"+DATAPARTICAL_NAME[particleName])) {
			System.err.println("GParticleSystem:" + DATAPARTICAL_NAME[particleName]);
			GAssetsManager.initParticle(GAssetsManager
					.getParticleEffect(particleName));
		}
		init(particleName, max);
	}

	/**
	 * Registers this system under its id, replacing any earlier system with that id, and pre-fills
	 * the pool: with max 10, ten particles are built from the sample and freed. freeMin then
	 * tracks the lowest free count that obtain has seen.
	 */
	private void init(int particleName, int freeMin) {
		this.particleName = particleName;
		effectSample = GAssetsManager.getParticleEffect(this.particleName);
		particleManagerTable.put(this.particleName, this);
		this.freeMin = freeMin;
		for (int i = 0; i < freeMin; i++)
			free(newObject());
	}
	public GameParticle create() {
		return create(null, 0, 0);
	}

	public GameParticle create(float x, float y) {
		return create(null, x, y);
	}

	public GameParticle create(float x, float y, float effectX, float effectY) {
		return create(null, x, y, effectX, effectY);
	}

	public GameParticle create(Group g, float x, float y) {
		GameParticle particle = obtain();
		particle.setPool(this);
		buff.add(particle);
		particle.setPosition(x, y);
		// reset restarts the effect, since a pooled particle may still hold a finished run.
		particle.reset();
		if (g != null)
			g.addActor(particle);
		return particle;
	}

	public GameParticle create(Group g, float x, float y, float effectX,
			float effectY) {
		GameParticle particle = create(g, x, y);
		particle.setEffectXY(effectX, effectY);
		return particle;
	}

	@Override
	public void clear() {
		// Walks backwards because free also removes the particle from buff. super.clear then
		// empties the pool's free list, so the freed particles are dropped rather than kept for
		// reuse.
		for (int i = buff.size - 1; i >= 0; i--) {
			GameParticle particle = buff.get(i);
			particle.remove();
			free(particle);
		}
		buff.clear();
		super.clear();
	}

	@Override
	public void dispose() {
		particleManagerTable.remove(particleName);
		// 释放活动对象内存
		for (int i = buff.size - 1; i >= 0; i--) {
			GameParticle particle = buff.get(i);
			particle.remove();
			free(particle);
			particle.dispose();
		}
		buff.clear();
		// 释放样例对象
		effectSample.dispose();
		effectSample = null;
	}

	@Override
	public void free(GameParticle particleGroup) {
		// Puts every per-use setting back to its default so the next create starts from a plain
		// actor. removeValue compares by identity.
		if (particleGroup != null) {
			particleGroup.setName(null);
			particleGroup.remove();
			particleGroup.setScale(1, 1);
			particleGroup.setRotation(0);
			particleGroup.setPosition(0, 0);
			particleGroup.setEmittersPosition(0, 0);
			particleGroup.setTransform(true);
			particleGroup.clearActions();
			particleGroup.clearListeners();
			particleGroup.scaleEffect(1, 1);
			buff.removeValue(particleGroup, true);
			particleGroup.setPool(null);// 释放后该对象的pool为空，表示可以重新使用
			super.free(particleGroup);
		}
	}
	public Array<GameParticle> getBuff() {
		return buff;
	}

	public Group getDefaultGroup() {
		return defaultGroup;
	}

	public GameParticle getNewObject() {
		GameParticle particleGroup = newObject();
		particleGroup.reset();
		return particleGroup;
	}
	public int getParticleName() {
		return particleName;
	}

	public boolean isAdditiveGroup() {
		return isAdditiveGroup;
	}

	@Override
	protected GameParticle newObject() {
		return new GameParticle(effectSample);
	}

	@Override
	public GameParticle obtain() {
		// Records the free count before taking one: with 7 free and freeMin 10, freeMin becomes 7.
		freeMin = Math.min(getFree(), freeMin);
		return super.obtain();
	}

	public void setAutoFree(boolean autoFree) {
		this.autoFree = autoFree;
	}

	public void setDefaultGroup(Group defaultGroup) {
		this.defaultGroup = defaultGroup;
	}
	public void setLoop(boolean loop) {
		this.isLoop = loop;
		// Changes the emitters of the sample effect, which newObject uses to build later
		// particles.
		for (ParticleEmitter pe : effectSample.getEmitters()) {
			pe.setContinuous(loop);
		}
	}

	public void setToAdditiveGroup(boolean isAdditiveGroup) {
		this.isAdditiveGroup = isAdditiveGroup;
	}

	public void update() {
		for (GameParticle particle : buff) {
			// A finished particle restarts when looping is on. Otherwise free returns it to the
			// pool, which detaches it and removes it from buff.
			if (particle.isComplete()) {
				if (isLoop)
					particle.reset();
				else{
					free(particle);
				}
			}
		}
	}
}
