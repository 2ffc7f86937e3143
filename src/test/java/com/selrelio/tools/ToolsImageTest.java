/*
 * Checks how Tools.getImage maps PAK_ASSETS image indices to regions held by the shared
 * GAssetsManager. A loose file becomes a region of its own texture, and a packed one an
 * AtlasRegion of its pack's page; both are flipped for the y-down stage. It also checks that after
 * a pack is unloaded, asking for one of its images loads the pack again instead of returning a
 * region of the released page.
 */
package com.selrelio.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.norsatia.pak.PAK_ASSETS;
import com.selrelio.AssetManger.GAssetsManager;

import testsupport.GdxTestSupport;

public class ToolsImageTest {

	@BeforeClass
	public static void startGdx() {
		GdxTestSupport.init();
	}

	@Test
	public void looseAndPackedIndicesResolveToTheirNamedRegions() {
		// 32 is a loose file (jiazai05.jpg), 231 the first image of the "load" pack (jiazai02).
		TextureRegion loose = Tools.getImage(PAK_ASSETS.IMG_JIAZAI05);
		assertNotNull(loose);
		// getAssetKey maps the texture back to the file name it was loaded under, which tells a
		// loose image from a packed one.
		assertEquals("imageAll/jiazai05.jpg", GAssetsManager.getAssetKey(loose.getTexture()));
		assertTrue("loose image flipped for the y-down stage", loose.isFlipY());

		TextureRegion packed = Tools.getImage(PAK_ASSETS.IMG_JIAZAI02);
		assertTrue(packed instanceof TextureAtlas.AtlasRegion);
		assertEquals("jiazai02", ((TextureAtlas.AtlasRegion) packed).name);
		assertEquals("imageAll/load.png", GAssetsManager.getAssetKey(packed.getTexture()));
		assertTrue("pack image flipped for the y-down stage", packed.isFlipY());
	}

	@Test
	public void unloadedPackIsLoadedAgainOnNextUse() {
		Tools.loadPackTextureRegion(PAK_ASSETS.PACK_CANREN);
		// loadPackTextureRegion only queues the pack; finishLoading blocks until it is loaded, so
		// the first getImage is served from it.
		GAssetsManager.finishLoading();
		TextureRegion before = Tools.getImage(PAK_ASSETS.IMG_CANREN01);
		Tools.unloadPackTextureRegion(PAK_ASSETS.PACK_CANREN);

		TextureRegion after = Tools.getImage(PAK_ASSETS.IMG_CANREN01);
		assertNotNull(after);
		// The comparison is by identity: the unload releases the old texture, so a new load must
		// give a different object, and the manager must hold it again.
		assertTrue("region must not point at the disposed page", after.getTexture() != before.getTexture());
		assertTrue(GAssetsManager.containsAsset(after.getTexture()));
	}
}
