/*
 * Builds asset paths and creates textures, regions, pixmaps and text directly, without going
 * through the asset manager. Path getters put fixed folders in front of music, sound, spine and
 * tmx names and return every other name unchanged. Loaders open files through GAssetsManager's
 * resolver, apply the shared min/mag filters to each texture they create, and flip regions on the
 * y axis to match the flipped atlas and default font.
 */
package com.selrelio.AssetManger;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.StreamUtils;
import com.selrelio.tools.Tools;
import com.norsatia.pak.GameConstant;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FilenameFilter;

public abstract class GRes implements GameConstant {

	private static final String FILE_PATH_MUSIC = "music/";
	private static final String FILE_PATH_SOUND = "sound/";
	private static final String FILE_PATH_SPINE = "spine/";
	private static final String FILE_PATH_TMX = "tmx/";
	// ******************* 静态属性 ******************************
	public static Texture.TextureFilter minFilter = Texture.TextureFilter.Linear;
	/**
	 * Both filters are read each time setTextureFilter runs, so changing them affects only
	 * textures filtered afterwards.
	 */
	public static Texture.TextureFilter magFilter = Texture.TextureFilter.Linear;
	/**
	 * Created on the first loadDefaultFont call and returned on every later call.
	 */
	private static BitmapFont defaultFont = null;

	/** 从一个TextureAtlas.AtlasRegion中得到另一个 */
	public static TextureAtlas.AtlasRegion createRegionFromAtlasRegion(TextureAtlas.AtlasRegion atlasRegion, int x,
			int y, int width, int height) {
		// The source is taken as y-flipped, so getRegionY reports its bottom edge and subtracting
		// the extent gives the top. For example, a region whose top is 100 and height is 40
		// reports 140, and 140 − 40 = 100. Rotated regions use the width as that extent.
		int src_y = atlasRegion.rotate ? atlasRegion.getRegionWidth() : atlasRegion.getRegionHeight();
		int src_x = atlasRegion.getRegionX();
		src_y = atlasRegion.getRegionY() - src_y;

		// A rotated region holds its content sideways in the texture, so the requested width and
		// height are swapped.
		int _width = atlasRegion.rotate ? height : width;
		int _height = atlasRegion.rotate ? width : height;

		TextureAtlas.AtlasRegion newRegion = new TextureAtlas.AtlasRegion(atlasRegion.getTexture(), src_x + x,
				src_y + y, _width, _height);
		newRegion.rotate = atlasRegion.rotate;
		// The new region keeps the source's rotate flag and is flipped to match a flipped source.
		// Offsets x and y are measured from the source's top-left.
		newRegion.flip(false, true);
		return newRegion;
	}

	/** 从一个TextureRegion中得到另一个 */
	public static TextureRegion createRegionFromTextureRegion(TextureRegion region, int x, int y, int width, int height) {
		int src_x = region.getRegionX();
		int src_y = region.getRegionHeight();
		// Applies the same correction without rotation: a flipped region with Y 140 and height 40
		// gives a top of 100, to which x and y are added.
		src_y = region.getRegionY() - src_y;
		TextureRegion texRegion = new TextureRegion(region.getTexture(), src_x + x, src_y + y, width, height);
		texRegion.flip(false, true);
		return texRegion;
	}

	public static String getActionPath(String file) {
		return file;
	}

	public static String getAnimationPath(String file) {
		return file;
	}

	public static String getDataPath(String file) {
		return file;
	}

	public static String getFontPath(String file) {
		return file;
	}

	public static String getMusicPath(String file) {
		return FILE_PATH_MUSIC + file;
	}

	public static String getParticlePath(String file) {
		return file;
	}

	public static String getScriptPath(String file) {
		return file;
	}

	public static String getShaderPath(String file) {
		return file;
	}

	public static String getSoundPath(String file) {
		return FILE_PATH_SOUND + file;
	}

	public static String getSpinePath(String file) {
		return FILE_PATH_SPINE + file;
	}

	public static String getStringPath(String file) {
		return file;
	}

	public static String getTaskPath(String file) {
		return file;
	}

	public static String getTextureAtlasPath(String file) {
		return file;
	}

	public static String getTexturePath(String file) {
		return file;
	}

	public static String getTmxPath(String file) {
		return FILE_PATH_TMX + file;
	}

	public static void initTextureAtlas(TextureAtlas atlas) {
		// Each page texture of the atlas gets the current filters.
		for (Texture texture : atlas.getTextures()) {
			setTextureFilter(texture);
		}
	}

	public static BitmapFont loadDefaultFont() {
		if (defaultFont == null) {
			// Passing true creates the built-in font flipped, which matches the flipped regions
			// made elsewhere here.
			defaultFont = new BitmapFont(true);
			setTextureFilter(defaultFont.getRegion().getTexture());
		}
		return defaultFont;
	}

	/** 加载Image,非OpenGL处理, */
	public static Pixmap loadPixmap(int imageIndex) {
		// A Pixmap stays in CPU memory, so no texture filter applies to it.
		return new Pixmap(openFileHandle(Tools.getImagePath(imageIndex)));
	}

	public static Texture loadTexture(int imageIndex) {
		Texture texture = new Texture(openFileHandle(Tools.getImagePath(imageIndex)));
		setTextureFilter(texture);
		return texture;
	}

	public static TextureAtlas loadTextureAtlas(int packIndex) {
		// The second argument flips every region in the atlas, and each page texture is then
		// filtered.
		TextureAtlas atlas = new TextureAtlas(openFileHandle(Tools.getImagePath(packIndex)), true);
		initTextureAtlas(atlas);
		return atlas;
	}

	public static TextureRegion loadTextureRegion(int imageIndex) {
		TextureRegion region = new TextureRegion(loadTexture(imageIndex));
		region.flip(false, true);
		setTextureFilter(region.getTexture());
		return region;
	}

	public static TextureRegion loadTextureRegion(int imageIndex, int x, int y, int width, int height) {
		// x, y, width and height are pixel coordinates in the texture, and the region is flipped
		// afterwards.
		TextureRegion region = new TextureRegion(loadTexture(imageIndex), x, y, width, height);
		region.flip(false, true);
		setTextureFilter(region.getTexture());
		return region;
	}

	/**
	 * Prints the file list of the given folder; the filter accepts no file.
	 * 
	 * @param regionFolder -
	 *            the target folder
	 * @param extension -
	 *            when not null, the listing is filtered
	 * @return always null
	 */
	public static TextureRegion[] loadTextureRegions(String regionFolder, String[] extension) {
		File dir = new File(regionFolder);
		System.out.println(dir.list(extension != null ? new FilenameFilter() {
			@Override
			public boolean accept(File dir, String name) {
				return false;
			}

		} : null));
		return null;
	}

	public static FileHandle openFileHandle(String fileName) {
		return GAssetsManager.reolver.resolve(fileName);
	}

	public static DataInputStream openInputStream(String fileName) {
		FileHandle fileHandle = openFileHandle(fileName);
		// The caller owns the returned stream and has to close it.
		return new DataInputStream(fileHandle.read());
	}

	/**
	 * Loads all the text contained in the file.
	 */
	public static String readTextFile(FileHandle file) {
		// Each line is followed by '\n', so "a\nb" becomes "a\nb\n". Any exception prints the file
		// and its trace and returns null, and the reader is closed on both paths.
		StringBuffer sb = new StringBuffer();
		BufferedReader isr = null;
		try {
			isr = new BufferedReader(file.reader("UTF-8"));
			String content = "";
			// readLine strips line terminators, so a newline is appended after each line.
			while (null != (content = isr.readLine())) {
				sb.append(content).append('\n');
			}
			return sb.toString();
		} catch (Exception e) {
			System.out.println("readTextFile Error : " + file);
			e.printStackTrace();
		} finally {
			StreamUtils.closeQuietly(isr);
		}
		return null;
	}

	/**
	 * Loads all the text contained in the file.
	 */
	public static String readTextFile(String file) {
		return readTextFile(openFileHandle(file));
	}

	public static void setTextureFilter(Texture t) {
		t.setFilter(minFilter, magFilter);
	}

	/**
	 * Splits a texture into parts {@link TextureRegion} Parts can be
	 * referenced using [row][column] Texture will be flipped on the y axis by
	 * default
	 */
	public static TextureRegion[][] textureSplit(Texture tex, int tileWidth, int tileHeight) {
		setTextureFilter(tex);
		// Tiles are indexed [row][column] from the top-left. Partial tiles at the right and bottom
		// edges are dropped, e.g. a 100×64 texture with 32×32 tiles gives 2 rows of 3.
		TextureRegion[][] temp = TextureRegion.split(tex, tileWidth, tileHeight);
		for (int j = 0; j < temp.length; j++) {
			for (int i = 0; i < temp[j].length; i++) {
				// Each tile is flipped on its own.
				temp[j][i].flip(false, true);
			}
		}
		return temp;
	}

}
