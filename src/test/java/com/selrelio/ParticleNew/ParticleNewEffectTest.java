/*
 * Checks the game's particle effects end to end on headless libGDX. Each test builds its own
 * GAssetManagerImpl over classpath files under "particle-test/", loads the atlas and effect 0
 * through loadSample, and disposes the manager at its end. The effect is then either inspected
 * directly or wrapped in GameParticle, reset, and driven frame by frame by run. run acts and draws
 * into RecordingBatch, so the drawn sprite count and the highest alpha can be asserted.
 * GameParticle copies made from one sample are checked for separate run state, and for scaling
 * that does not build up across reuse.
 */
package com.selrelio.ParticleNew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.assets.loaders.resolvers.ClasspathFileHandleResolver;
import com.badlogic.gdx.assets.loaders.resolvers.PrefixFileHandleResolver;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.selrelio.AssetManger.GAssetManagerImpl;
import com.selrelio.Particle.GameParticle;

import testsupport.GdxTestSupport;

/**
 * The game's particle effects: loaded by GAssetManagerImpl from a .px (particle 0) whose images are
 * regions of an atlas loaded before it, and drawn through GameParticle, which is what GParticleSystem
 * pools.
 */
public class ParticleNewEffectTest {
	private static final String ATLAS = "pack/particles.atlas";

	@BeforeClass
	public static void startGdx() {
		// Headless libGDX is started once for the class, before any texture is created.
		GdxTestSupport.init();
	}

	private static GAssetManagerImpl newAssets() {
		// The prefix resolver turns "pack/particles.atlas" into the classpath path
		// "particle-test/pack/particles.atlas", so these tests read only their own fixture files.
		return new GAssetManagerImpl(new PrefixFileHandleResolver(new ClasspathFileHandleResolver(), "particle-test/"));
	}

	private static ParticleEffect loadSample(GAssetManagerImpl assets) {
		// As the screens do: the pack is queued before the effect, which names its images only.
		assets.loadTextureAtlas(ATLAS);
		ParticleEffect effect = assets.getParticleEffect(0);
		GAssetManagerImpl.initParticle(effect);
		return effect;
	}

	@Test
	public void effectTakesEmitterSpritesFromLoadedAtlas() {
		GAssetManagerImpl assets = newAssets();
		ParticleEffect effect = loadSample(assets);
		TextureAtlas atlas = assets.getTextureAtlas(ATLAS);

		// The names are in emitter order: emitter 0 must draw from region "star" and emitter 1
		// from "ring", and the size check fails if the effect has any other number of emitters.
		String[] regions = { "star", "ring" };
		assertEquals(regions.length, effect.getEmitters().size);
		for (int i = 0; i < regions.length; i++) {
			Sprite sprite = effect.getEmitters().get(i).getSprite();
			TextureAtlas.AtlasRegion region = atlas.findRegion(regions[i]);
			// The same texture object, not just equal pixels, shows the sprite shares the atlas
			// page; U and U2 within 1e-6 place it on the region's horizontal span.
			assertSame(region.getTexture(), sprite.getTexture());
			assertEquals(region.getU(), sprite.getU(), 1e-6f);
			assertEquals(region.getU2(), sprite.getU2(), 1e-6f);
			// The pack is loaded flipped for the y-down stage, and initParticle leaves it so.
			assertTrue(sprite.isFlipY());
		}
		assets.dispose();
	}

	@Test
	public void drawingWithParentAlphaRunsEffectToCompletion() {
		GAssetManagerImpl assets = newAssets();
		GameParticle particle = new GameParticle(loadSample(assets));
		particle.reset();
		Group parent = new Group();
		// Group.drawChildren multiplies the parentAlpha it passes on by the group's own alpha, so
		// with draw called at 1f the particle is drawn at 0.5, and its highest vertex alpha must
		// come out near 0.5 (within 0.02), not 1.
		parent.getColor().a = 0.5f;
		parent.addActor(particle);

		RecordingBatch batch = new RecordingBatch();
		int frames = run(parent, particle, batch);

		assertTrue(particle.isComplete());
		// More than 5 frames shows the effect really ran rather than being complete at the first
		// check; the 120-frame cap in run stops an effect that never ends, and then isComplete
		// fails instead.
		assertTrue(frames > 5);
		assertTrue(batch.drawn > 0);
		assertEquals(0.5f, batch.maxAlpha, 0.02f);
		batch.dispose();
		assets.dispose();
	}

	@Test
	public void pooledCopiesRunIndependently() {
		GAssetManagerImpl assets = newAssets();
		ParticleEffect sample = loadSample(assets);
		GameParticle first = new GameParticle(sample);
		GameParticle second = new GameParticle(sample);
		first.reset();
		second.reset();

		RecordingBatch batch = new RecordingBatch();
		// The first particle is acted and drawn alone; the second, built from the same sample,
		// must stay incomplete, which fails if the two copies shared emitter state.
		run(first, first, batch);
		assertTrue(first.isComplete());
		assertFalse(second.isComplete());

		// Zeroed so the count below covers only the second particle's frames.
		batch.drawn = 0;
		int frames = run(second, second, batch);
		assertTrue(second.isComplete());
		assertTrue(frames > 5);
		assertTrue(batch.drawn > 0);
		batch.dispose();
		assets.dispose();
	}

	@Test
	public void reusedPooledParticleIsNotScaledByItsLastUser() {
		GAssetManagerImpl assets = newAssets();
		ParticleEffect sample = loadSample(assets);
		GameParticle particle = new GameParticle(sample);
		// One user shrinks it; GParticleSystem.free then scales it back with (1, 1); the next
		// create resets it and the next user shrinks it again.
		particle.scaleEffect(0.22f, 0.22f);
		particle.scaleEffect(1, 1);
		particle.reset();
		particle.scaleEffect(0.22f, 0.22f);

		// If the scales built up, the size would be 0.22 × 0.22 = 0.0484 of the sample's rather
		// than 0.22. Comparing against the sample also requires the sample to be left unchanged by
		// scaling its copy.
		assertEquals(0.22f * sizeOf(sample), sizeOf(particle.getEffect()), 1e-4f);
		assets.dispose();
	}

	private static float sizeOf(ParticleEffect effect) {
		// The high max of the X scale held by the first emitter (getHeld) is the one number taken
		// as the effect's size.
		return effect.getEmitters().first().getHeld().getXScale().getHighMax();
	}

	/** Acts and draws group at 60 frames a second until particle completes (at most 2 s); returns the frames. */
	private static int run(Group group, GameParticle particle, RecordingBatch batch) {
		// 120 frames at 1/60 s is 2 s of effect time; the loop returns sooner once the particle
		// completes.
		int frames = 0;
		// One begin/end pair spans every frame, so the batch stays open across the whole run.
		batch.begin();
		while (frames < 120 && !particle.isComplete()) {
			group.act(1 / 60f);
			group.draw(batch, 1f);
			frames++;
		}
		batch.end();
		return frames;
	}

	/** Counts the sprites drawn and keeps the highest vertex alpha. */
	private static class RecordingBatch extends SpriteBatch {
		int drawn;
		float maxAlpha;
		private final Color color = new Color();

		@Override
		public void draw(Texture texture, float[] vertices, int offset, int count) {
			drawn++;
			// Batch.C1 is the offset of the first vertex's packed colour. abgr8888ToColor unpacks
			// it into the reused Color. A sprite gives all four vertices the same colour, so the
			// first one stands for the sprite.
			Color.abgr8888ToColor(color, vertices[offset + Batch.C1]);
			maxAlpha = Math.max(maxAlpha, color.a);
			// Counting happens first, then the draw is passed on, so rendering still goes through
			// SpriteBatch as usual.
			super.draw(texture, vertices, offset, count);
		}
	}
}
