/*
 * Walks every table in PAK_ASSETS and loads each entry through Tools and GAssetsManager once the
 * headless backend is up: images by index, both fonts, every sound and music file, every particle
 * effect and every skeleton. Images need a positive size, fonts must hold a known glyph, and audio
 * is opened again from disk and decoded. Particle effects are checked for the textures they draw
 * with and for ending by themselves, and skeletons need at least one animation.
 */
package com.selrelio.AssetManger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;

import javazoom.jl.decoder.Bitstream;

import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.backends.lwjgl3.audio.OggInputStream;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.StreamUtils;
import com.norsatia.core.spine.SpineData;
import com.norsatia.pak.PAK_ASSETS;
import com.selrelio.ParticleNew.ParticleEffect;
import com.selrelio.ParticleNew.ParticleEmitter;
import com.selrelio.tools.Tools;

import testsupport.GdxTestSupport;

/**
 * Every file PAK_ASSETS names loads through the game's own asset code (Tools and GAssetsManager)
 * from assets/.
 */
public class PakAssetsLoadTest {

	@BeforeClass
	public static void start() {
		GdxTestSupport.init();
	}

	@Test
	public void everyImageLooseOrPackedLoadsWithASize() {
		for (int i = 0; i < PAK_ASSETS.imageNameStr.length; i++) {
			TextureRegion region = Tools.getImage(i);
			assertNotNull(PAK_ASSETS.imageNameStr[i], region);
			assertTrue(PAK_ASSETS.imageNameStr[i], region.getRegionWidth() > 0 && region.getRegionHeight() > 0);
		}
	}

	@Test
	public void bothFontsLoad() {
		// Both fonts are queued first and loading is finished before either is read.
		GAssetsManager.loadBitmapFont("font/font1.fnt");
		GAssetsManager.loadBitmapFont("font/info.fnt");
		GAssetsManager.finishLoading();
		BitmapFont font = GAssetsManager.getBitmapFont("font/font1.fnt");
		assertNotNull(font.getData().getGlyph('7'));
		assertNotNull(GAssetsManager.getBitmapFont("font/info.fnt").getData().getGlyph('A'));
	}

	/** The headless audio accepts any file, so each one is also decoded the way the desktop backend does. */
	@Test
	public void everySoundAndMusicLoadsAndDecodes() throws Exception {
		for (int i = 0; i < PAK_ASSETS.SOUND_NAME.length; i++) {
			assertNotNull(GAssetsManager.getSound(i));
			assertDecodes(GRes.openFileHandle(GRes.getSoundPath(PAK_ASSETS.SOUND_NAME[i])));
		}
		for (int i = 0; i < PAK_ASSETS.MUSIC_NAME.length; i++) {
			assertNotNull(GAssetsManager.getMusic(i));
			assertDecodes(GRes.openFileHandle(GRes.getMusicPath(PAK_ASSETS.MUSIC_NAME[i])));
		}
	}

	private static void assertDecodes(FileHandle file) throws Exception {
		assertTrue(file.path(), file.exists());
		InputStream in = file.read();
		try {
			// Ogg files must yield bytes from their first 512-byte read; any other file must be an
			// mp3 whose first frame can be read, so a file with a third extension fails on the mp3
			// check.
			if (file.extension().equals("ogg")) {
				OggInputStream ogg = new OggInputStream(in);
				assertTrue(file.path(), ogg.read(new byte[512]) > 0);
			} else {
				assertEquals(file.path(), "mp3", file.extension());
				assertNotNull(file.path(), new Bitstream(in).readFrame());
			}
		} finally {
			// The stream is closed even when an assertion above fails.
			StreamUtils.closeQuietly(in);
		}
	}

	/** Effects take their images from the two particle packs, which the screens queue first, and end by themselves. */
	@Test
	public void everyParticleEffectTakesItsImagesFromTheParticlePacksAndEnds() {
		Tools.loadPackTextureRegion(PAK_ASSETS.PACK_IMAGEAPARTICLE);
		Tools.loadPackTextureRegion(PAK_ASSETS.PACK_IMAGEPARTICLE);
		for (int i = 0; i < PAK_ASSETS.DATAPARTICAL_NAME.length; i++) {
			Tools.loadParticleEffect(i);
		}
		GAssetsManager.finishLoading();
		// The first image id listed for each pack names a region on that pack's texture, so its
		// texture stands for the whole pack; emitters are compared with it by identity.
		Texture packA = Tools.getImage(Integer.parseInt(PAK_ASSETS.packNameStr[PAK_ASSETS.PACK_IMAGEAPARTICLE][0])).getTexture();
		Texture packB = Tools.getImage(Integer.parseInt(PAK_ASSETS.packNameStr[PAK_ASSETS.PACK_IMAGEPARTICLE][0])).getTexture();
		SpriteBatch batch = new SpriteBatch();
		batch.begin();
		for (int i = 0; i < PAK_ASSETS.DATAPARTICAL_NAME.length; i++) {
			String name = PAK_ASSETS.DATAPARTICAL_NAME[i];
			ParticleEffect effect = GAssetsManager.getParticleEffect(i);
			assertTrue(name, effect.getEmitters().size > 0);
			for (ParticleEmitter emitter : effect.getEmitters()) {
				Texture texture = emitter.getSprite().getTexture();
				assertTrue(name, texture == packA || texture == packB);
			}
			// Each effect is copied so the stored one is never run; the first 0.1 s draw must
			// leave it alive, and 30 more bring it to 3.1 s, by which point it must have ended.
			ParticleEffect copy = new ParticleEffect(effect);
			copy.reset();
			copy.draw(batch, 0.1f, 1);
			assertFalse(name, copy.isComplete());
			for (int frame = 0; frame < 30; frame++) {
				copy.draw(batch, 0.1f, 1);
			}
			assertTrue(name, copy.isComplete());
		}
		// One batch spans all effects and is disposed once they are all drawn.
		batch.end();
		batch.dispose();
	}

	@Test
	public void everySkeletonLoadsWithItsAtlas() {
		for (int i = 0; i < PAK_ASSETS.SPINE_NAME.length; i++) {
			SpineData data = GAssetsManager.getSpineData(i);
			assertNotNull(PAK_ASSETS.SPINE_NAME[i], data);
			assertTrue(PAK_ASSETS.SPINE_NAME[i], data.getDefaultSkeletonData().getAnimations().size > 0);
		}
	}
}
