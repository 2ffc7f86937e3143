/*
 * Gives the whole game one shared asset manager through static methods, nearly all of which
 * forward to a single GAssetManagerImpl instance. That instance is built with a resolver that
 * looks for bundled internal files first and local files second. Integer-id overloads index a
 * PAK_ASSETS name table and then call the string overload, so a bad id throws
 * ArrayIndexOutOfBoundsException before the impl is reached. Load methods return whatever string
 * the impl gives back. The unload helpers rebuild file keys with the folder prefixes from GRes, or
 * with literal prefixes, before unloading by name or by object.
 */
package com.selrelio.AssetManger;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.selrelio.ParticleNew.ParticleEffect;
import com.selrelio.tools.Tools;
import com.norsatia.core.spine.SpineData;
import com.norsatia.core.xml.ActMap;
import com.norsatia.pak.PAK_ASSETS;

public class GAssetsManager {

	/**
	 * Returns the internal handle when that file exists and otherwise a local handle for the same
	 * path. The result is never null, but the local file may not exist either. GRes.openFileHandle
	 * uses this resolver too, so direct loads and managed loads find files the same way.
	 */
	public static FileHandleResolver reolver = new FileHandleResolver() {
		@Override
		public FileHandle resolve(String path) {
			FileHandle fileHandle = Gdx.files.internal(path);
			if (!fileHandle.exists()) {
				fileHandle = Gdx.files.local(path);
			}
			return fileHandle;
		}
	};

	/**
	 * Created once when the class is initialised. Every instance-level call below goes through
	 * this object, so loaded assets and reference counts are shared across the whole program.
	 */
	private static GAssetManagerImpl assetManager = new GAssetManagerImpl(reolver);

	public static void addToLog(String str) {
		GAssetManagerImpl.addToLog(str);
	}

	public static void clear() {
		assetManager.clear();
	}

	public static void clearTempResLog() {
		GAssetManagerImpl.clearTempResLog();
	}

	public static <T> boolean containsAsset(T asset) {
		return assetManager.containsAsset(asset);
	}

	public static void dispose() {
		assetManager.dispose();
	}

	public static void finishLoading() {
		assetManager.finishLoading();
	}

	public static ActMap getActMap(int mapNameId) {
		String name = PAK_ASSETS.TMX_NAME[mapNameId];
		return assetManager.getActMap(name);
	}

	public static ActMap getActMap(String name) {
		return assetManager.getActMap(name);
	}

	public static <T> String getAssetKey(T asset) {
		return assetManager.getAssetKey(asset);
	}

	public static AssetManager getAssetManager() {
		return assetManager.getAssetManager();
	}

	public static Array<String> getAssetNameList() {
		return assetManager.getAssetNameList();
	}

	public static TextureAtlas.AtlasRegion getAtlasRegion2(int packNameId) {
		// Builds the atlas file name as pack path + pack name + ".atlas", from the same packNameId
		// used to index imageNameStr.
		String packName = Tools.getPackPath() + Tools.getPackName(packNameId) + ".atlas";

		// Drops the last four characters to strip the extension, e.g. "hero.png" (length 8)
		// becomes substring(0, 4) = "hero". A name shorter than four characters throws
		// StringIndexOutOfBoundsException.
		String image_name = PAK_ASSETS.imageNameStr[packNameId].substring(0,
				PAK_ASSETS.imageNameStr[packNameId].length() - 4);
		return assetManager.getAtlasRegion_kbz(packName, image_name);
	}

	public static BitmapFont getBitmapFont(String bitmapFontName) {
		return assetManager.getBitmapFont(bitmapFontName);
	}

	public static Object getCustomData(String fileName, GAssetManagerImpl.GDataAssetLoad dataAssetLoad) {
		return assetManager.getCustomData(fileName, dataAssetLoad);
	}

	public static Music getMusic(int musicNameID) {
		return assetManager.getMusic(musicNameID);
	}

	public static Music getMusic(String fileName) {
		return assetManager.getMusic(fileName);
	}

	public static ParticleEffect getParticleEffect(int particleEffectID) {
		return assetManager.getParticleEffect(particleEffectID);
	}

	public static Pixmap getPixmap(String fileName) {
		return assetManager.getPixmap(fileName);
	}

	public static float getProgress() {
		return assetManager.getProgress();
	}

	public static <T> int getReferenceCount(T asset) {
		// Maps the asset object to its key first and then counts references under that key, the
		// same lookup the String overload uses.
		return assetManager.getReferenceCount(getAssetKey(asset));
	}

	public static int getReferenceCount(String fileName) {
		return assetManager.getReferenceCount(fileName);
	}

	public static <T> T getRes(final String file) {
		return assetManager.getRes(file);
	}

	public static <T> T getRes(final String file, Class<T> type) {
		return assetManager.getRes(file, type);
	}

	public static Sound getSound(int soundNameID) {
		return assetManager.getSound(soundNameID);
	}

	public static Sound getSound(String fileName) {
		return assetManager.getSound(fileName);
	}

	public static SpineData getSpineData(int spineNameID) {
		return getSpineData(PAK_ASSETS.SPINE_NAME[spineNameID]);
	}

	public static SpineData getSpineData(String spineName) {
		return assetManager.getSpineData(spineName);
	}

	public static Array<String> getTempResLoadLog() {
		return GAssetManagerImpl.getTempResLoadLog();
	}

	public static TextureAtlas getTextureAtlas(String fileName) {
		return assetManager.getTextureAtlas(fileName);
	}

	public static TextureRegion getTextureRegion(int index) {
		return assetManager.getTextureRegion(index);
	}

	public static void initParticle(ParticleEffect e) {
		GAssetManagerImpl.initParticle(e);
	}

	public static boolean isFinished() {
		// Calls a static method of the impl, unlike getProgress and isLoaded, which go through the
		// instance.
		return GAssetManagerImpl.isFinished();
	}

	public static boolean isLoaded(String fileName) {
		return assetManager.isLoaded(fileName);
	}

	public static void loadActMap(int mapNameId) {
		// The id is turned into a bare map name here, and the String overload passes it on
		// unchanged.
		loadActMap(PAK_ASSETS.TMX_NAME[mapNameId]);
	}

	public static void loadActMap(final String tmxName) {
		// Prints every requested map name to standard error before it is handed to loadTmx.
		System.err.println("tmxName==" + tmxName);
		assetManager.loadTmx(tmxName);
	}

	public static String loadBitmapFont(String fileName) {
		return assetManager.loadBitmapFont(fileName);
	}

	public static String loadCustomData(String fileName, GAssetManagerImpl.GDataAssetLoad dataAssetLoad) {
		return assetManager.loadCustomData(fileName, dataAssetLoad);
	}

	public static String loadMusic(int musicNameID) {
		return loadMusic(PAK_ASSETS.MUSIC_NAME[musicNameID]);
	}

	public static String loadMusic(String fileName) {
		return assetManager.loadMusic(fileName);
	}

	public static void loadParticleEffect(int mProLevelIn) {
		assetManager.loadParticleEffect(mProLevelIn);
	}

	public static String loadParticleEffectAsImageDir(String file, FileHandle imageDir) {
		return assetManager.loadParticleEffectAsImageDir(file, imageDir);
	}

	public static String loadParticleEffectAsTextureAtlas(String file) {
		return assetManager.loadParticleEffectAsTextureAtlas(file);
	}

	public static String loadParticleEffectAsTextureAtlas(String file, String atlasFile) {
		return assetManager.loadParticleEffectAsTextureAtlas(file, atlasFile);
	}

	public static String loadParticleTexture(String fileName) {
		return assetManager.loadParticleTexture(fileName);
	}

	public static String loadPixmap(String fileName) {
		return assetManager.loadPixmap(fileName);
	}

	public static String loadSound(int soundID) {
		return loadSound(PAK_ASSETS.SOUND_NAME[soundID]);
	}

	public static String loadSound(final String fileName) {
		return assetManager.loadSound(fileName);
	}

	public static void loadSpine(int spineNameID) {
		loadSpine(PAK_ASSETS.SPINE_NAME[spineNameID]);
	}

	public static void loadSpine(final String spineName) {
		assetManager.loadSpine(spineName);
	}

	public static String loadTexture(String fileName) {
		return assetManager.loadTexture(fileName);
	}

	public static String loadTextureAtlas(String fileName) {
		return assetManager.loadTextureAtlas(fileName);
	}

	public static String loadTextureAtlas(String fileName, boolean clearRes) {
		return assetManager.loadTextureAtlas(fileName, clearRes);
	}

	public static void paintAssetReferenceList() {
		assetManager.paintAssetReferenceList();
	}

	/**
	 * 卸载指定的资源对象
	 */
	public static <T> void unload(T asset) {
		// When getAssetKey gives null for this object, nothing is unloaded.
		String fileName = getAssetKey(asset);
		if (fileName != null) {
			unload(fileName);
		}
	}

	public static void unload(String fileName) {
		assetManager.unload(fileName);
	}

	public static void unloadActMap(int mapNameId) {
		unloadActMap(PAK_ASSETS.TMX_NAME[mapNameId]);
	}

	public static void unloadActMap(String mapNameId) {
		// Unloads under the name prefixed by GRes.getTmxPath, e.g. "level1.tmx" becomes
		// "tmx/level1.tmx", while loadActMap passes the bare name to loadTmx.
		unload(GRes.getTmxPath(mapNameId));
	}

	public static void unloadFont(String fileName) {
		unload(GRes.getFontPath(fileName));
	}

	public static void unloadMusic(int musicNameID) {
		// The id is turned into a name, and "music/" is prepended, e.g. "bgm.ogg" becomes
		// "music/bgm.ogg".
		unload(GRes.getMusicPath(PAK_ASSETS.MUSIC_NAME[musicNameID]));
	}

	public static void unloadMusic(String musicName) {
		unload(GRes.getMusicPath(musicName));
	}

	/**
	 * 卸载拼图资源
	 */
	public static void unloadPackImage(int packNameIndex) {
		// Debug mode treats the pack as loose images. Columns 0 and 1 of the packNameStr row give
		// a start and an exclusive end index into imageNameStr, e.g. {"3","6",…} unloads images 3,
		// 4 and 5 from "imageAll/". Otherwise column 2 names one packed png under Tools.packPath.
		if (Tools.isDebugMode) {
			// 卸载零散的图片
			for (int imgIndex = Integer.parseInt(PAK_ASSETS.packNameStr[packNameIndex][0]); imgIndex < Integer
					.parseInt(PAK_ASSETS.packNameStr[packNameIndex][1]); imgIndex++) {
				String imageName = "imageAll/" + PAK_ASSETS.imageNameStr[imgIndex];
				// Only a texture that getRes returns as non-null is unloaded, and it is unloaded
				// by object rather than by name.
				Texture ss = getRes(imageName, Texture.class);
				if (ss != null) {
					System.err.println("unloadPackImage :" + imageName);
					assetManager.unload(ss);
				}
			}
		} else {
			// A single pack texture is built as packPath + name + ".png" and unloaded through the
			// same object-based call as in debug mode.
			String sPackName = Tools.packPath + PAK_ASSETS.packNameStr[packNameIndex][2] + ".png";
			Texture ss = getRes(sPackName, Texture.class);
			if (ss != null) {
				System.err.println("unloadPackImage :" + sPackName);
				assetManager.unload(ss);
			}
		}
	}

	public static void unloadParticleEffect(int paricalID) {
		// Particle files sit under the "dataPartical/" prefix, with the name taken from
		// DATAPARTICAL_NAME.
		String particleName = "dataPartical/" + PAK_ASSETS.DATAPARTICAL_NAME[paricalID];
		// The result type is inferred from the ParticleEffect variable, and nothing is unloaded
		// when it is null.
		ParticleEffect ss = getRes(particleName);
		if (ss != null) {
			System.err.println("unload particleEffect :" + particleName);
			assetManager.unload(ss);
		}
	}

	public static void unloadPixmap(String name) {
		unload(GRes.getTexturePath(name));
	}

	public static void unloadSound(int soundID) {
		unload(GRes.getSoundPath(PAK_ASSETS.SOUND_NAME[soundID]));
	}

	public static void unloadSound(String fileName) {
		unload(GRes.getSoundPath(fileName));
	}

	public static void unloadSpine(int spineNameID) {
		// Builds "spine/<name>.json" directly, e.g. "boss" gives "spine/boss.json", which is the
		// same key the String overload builds through GRes.getSpinePath.
		String spineJsonName = "spine/" + PAK_ASSETS.SPINE_NAME[spineNameID] + ".json";
		assetManager.unload(spineJsonName);
	}

	public static void unloadSpine(final String spineJsonNameStr) {
		// Appends ".json" after the "spine/" prefix, so the caller passes the name without an
		// extension.
		String spineJsonName = GRes.getSpinePath(spineJsonNameStr) + ".json";
		assetManager.unload(spineJsonName);
	}

	public static void unloadTexture(String name) {
		unload(GRes.getTexturePath(name));
	}

	public static void unloadTextureAtlas(String name) {
		unload(GRes.getTextureAtlasPath(name));
	}

	public static void update() {
		assetManager.update();
	}

}
