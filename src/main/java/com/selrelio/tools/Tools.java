/*
 * Static lookup between image indices and asset files, using the tables of GameConstant. The pack
 * ranges are parsed once when the class loads, and every image call first asks which range holds
 * the index. In debug mode all images, pack images included, are treated as loose files. Loading
 * is queued through GAssetsManager and finishes there.
 */
package com.selrelio.tools;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.norsatia.core.util.GameStage;
import com.norsatia.pak.GameConstant;
import com.selrelio.AssetManger.GAssetsManager;
import com.selrelio.AssetManger.GRes;

/**
 * Turns the asset indices of PAK_ASSETS into files and loaded assets, and holds the camera
 * offset. Images 0..56 are loose files; the rest sit in the packs of packNameStr, one atlas and
 * one page image per pack, each region named after its image file without the extension. All
 * images and packs live in imageAll/.
 */
public class Tools implements GameConstant {

	private static final String IMAGE_PATH = "imageAll/";

	/** Folder of the pack atlases and their page images. */
	public static String packPath = IMAGE_PATH;

	/**
	 * Current camera offset in world units: the world position of the top-left corner of the
	 * screen. GameStage.translate and setOffXY keep it in step with the camera.
	 */
	public static float setOffX, setOffY;

	/** First image index and end index (exclusive) of each row of packNameStr. */
	private static final int[] packStart = new int[packNameStr.length];
	private static final int[] packEnd = new int[packNameStr.length];

	static {
		for (int i = 0; i < packNameStr.length; i++) {
			// Columns 0 and 1 of each row are numbers, and a non-numeric entry throws while the
			// class initialises. Column 2 is the pack's name.
			packStart[i] = Integer.parseInt(packNameStr[i][0]);
			packEnd[i] = Integer.parseInt(packNameStr[i][1]);
		}
	}

	/**
	 * @return the pack row holding the image, or -1 for a loose image
	 */
	private static int getPackIndex(int imageIndex) {
		for (int i = 0; i < packStart.length; i++) {
			// Start is inclusive, end is exclusive, and the first matching row wins: a row "57",
			// "80" holds 57 to 79.
			if (imageIndex >= packStart[i] && imageIndex < packEnd[i]) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * The region of an image, flipped for the y-down stage. A pack is loaded on first use and a
	 * pack image is the atlas's own region, shared by every caller; a loose image gets a new
	 * region over its texture. Either way the file is loaded at once if it is not loaded yet.
	 *
	 * @return null if the file or the region is missing
	 */
	public static TextureRegion getImage(int imageIndex) {
		TextureRegion region;
		// In debug mode a pack image is read as its own file, matching the debug branch of
		// loadPackTextureRegion.
		if (!isDebugMode && getPackIndex(imageIndex) >= 0) {
			region = GAssetsManager.getAtlasRegion2(imageIndex);
		} else {
			region = GAssetsManager.getTextureRegion(imageIndex);
		}
		if (region == null) {
			// A miss is only reported on standard error, so callers must handle the null.
			System.err.println("Tools.getImage() no region for image " + imageIndex + " : " + imageNameStr[imageIndex]);
		}
		return region;
	}

	public static String getImagePath(int imageIndex) {
		// Always under imageAll/, whatever packPath holds; only the pack atlases follow packPath.
		return IMAGE_PATH + imageNameStr[imageIndex];
	}

	public static String getPackPath() {
		return packPath;
	}

	/**
	 * @return the pack folder name of the pack holding the image, or null for a loose image
	 */
	public static String getPackName(int imageIndex) {
		int pack = getPackIndex(imageIndex);
		// Column 2 of the row, the same name getPackAtlasPath puts before .atlas.
		return pack < 0 ? null : packNameStr[pack][2];
	}

	private static String getPackAtlasPath(int packIndex) {
		return packPath + packNameStr[packIndex][2] + ".atlas";
	}

	/** Queues a loose image; GAssetsManager.update or finishLoading loads it. */
	public static void loadTextureRegion(int imageIndex) {
		GAssetsManager.loadTexture(getImagePath(imageIndex));
	}

	/** Releases one load of a loose image; an image that is not loaded or queued is skipped. */
	public static void unloadTextureRegion(int imageIndex) {
		String path = getImagePath(imageIndex);
		// The contains check keeps a path the manager never saw away from its unload.
		if (GAssetsManager.getAssetManager().contains(path)) {
			GAssetsManager.unloadTexture(path);
		}
	}

	/** Queues a whole pack (each of its images in debug mode, where packs are loose files). */
	public static void loadPackTextureRegion(int packIndex) {
		if (isDebugMode) {
			// Queues each index from the row's start up to, but not including, its end.
			for (int i = packStart[packIndex]; i < packEnd[packIndex]; i++) {
				loadTextureRegion(i);
			}
		} else {
			GAssetsManager.loadTextureAtlas(getPackAtlasPath(packIndex));
		}
	}

	/**
	 * Releases one load of a pack. The atlas is unloaded, not only its page image: the page is a
	 * dependency of the atlas, and unloading it alone would leave a loaded atlas whose regions
	 * point at a disposed texture.
	 */
	public static void unloadPackTextureRegion(int packIndex) {
		if (isDebugMode) {
			GAssetsManager.unloadPackImage(packIndex);
			return;
		}
		String path = getPackAtlasPath(packIndex);
		if (GAssetsManager.getAssetManager().contains(path)) {
			GAssetsManager.unloadTextureAtlas(path);
		}
	}

	/** Queues the particle effect DATAPARTICAL_NAME[index] from dataPartical/. */
	public static void loadParticleEffect(int index) {
		GAssetsManager.loadParticleEffect(index);
	}

	/** The JSON file DATAUI_NAME[id] in dataUI/. */
	public static FileHandle getFileToDataUI(int id) {
		return GRes.openFileHandle(DATAUI_PATH + DATAUI_NAME[id]);
	}

	/** Puts the camera, and with it the offset, at (x, y). */
	public static void setOffXY(float x, float y) {
		// Moves by the difference from the current offset: going from (100, 0) to (160, 20)
		// translates by (60, 20), and translate then updates the offset.
		GameStage.translate(x - setOffX, y - setOffY);
	}
}
