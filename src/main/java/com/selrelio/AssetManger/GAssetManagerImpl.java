/*
 * Wraps a libGDX AssetManager so game code can fetch textures, atlases, fonts, sounds, music,
 * pixmaps, particle effects, Spine data, ActMap maps and custom data by name. The loadX methods
 * only queue a file under the key that the matching getX method later looks up; update advances
 * the queue one step per frame and finishLoading drains it at once. Each getX first asks for an
 * already loaded asset. If it is absent, it queues it, blocks in finishLoading, looks again and
 * records the name in the static tempResLog. The static isFinished flag is shared by every
 * instance and reflects the last update, finishLoading or clear call.
 */
package com.selrelio.AssetManger;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.AsynchronousAssetLoader;
import com.badlogic.gdx.assets.loaders.BitmapFontLoader;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.assets.loaders.TextureAtlasLoader;
import com.badlogic.gdx.assets.loaders.TextureLoader;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.selrelio.ParticleNew.ParticleEffect;
import com.selrelio.ParticleNew.ParticleEffectLoader;
import com.selrelio.ParticleNew.ParticleEmitter;
import com.selrelio.tools.Tools;
import com.norsatia.core.spine.SpineData;
import com.norsatia.core.spine.SpineDataLoader;
import com.norsatia.core.xml.ActMap;
import com.norsatia.core.xml.ActXmlLoader;
import com.norsatia.pak.GameConstant;

/**
 * 资源管理
 *
 */
public class GAssetManagerImpl implements GameConstant {

    /**
     * Names of assets that a getX method had to load on demand because they were not loaded yet.
     * The list is static, so it gathers entries from every instance until clearTempResLog is
     * called.
     */
    public static Array<String> tempResLog = new Array<String>();

    /**
     * Prints the name and appends it to tempResLog; duplicates are kept, so an asset that is
     * unloaded and fetched again appears twice.
     */
    public static void addToLog(String str) {

        System.out.println("temporarily loaded : " + str);

        tempResLog.add(str);
    }

    /**
     * Empties the shared log, for every instance at once.
     */
    public static void clearTempResLog() {

        tempResLog.clear();
    }

    /**
     * Returns the live list, not a copy, so later additions and clearTempResLog show through to
     * the caller.
     */
    public static Array<String> getTempResLoadLog() {

        return tempResLog;
    }

    // 粒子
    public static void initParticle(ParticleEffect particle) {

        // A null effect is reported on stderr and otherwise ignored.
        if (particle == null) {
            System.err.println("GAssetManagerImpl initParticle null");
            return;
        }
        // Each emitter's sprite texture gets GRes filtering. The sprite is flipped vertically only
        // when it is not flipped yet, so calling this twice on the same effect leaves sprites
        // flipped once rather than toggling them back.
        for (ParticleEmitter emitter : particle.getEmitters()) {
            Sprite sprite = emitter.getSprite();
            GRes.setTextureFilter(sprite.getTexture());
            if (!sprite.isFlipY()) {
                sprite.flip(false, true);
            }
        }
    }

    /**
     * Shared by all instances: true after finishLoading, false after clear, and otherwise the
     * result of the last update.
     */
    private static boolean isFinished;

    public static boolean isFinished() {

        return isFinished;
    }

    /**
     * Owns every asset loaded through this class; clear, unload and dispose all act through it.
     */
    private AssetManager assetManager; // 系统管理项

    /**
     * Registers the custom loaders on a new manager, all with the same resolver. The Object.class
     * registration is what lets loadCustomData route arbitrary data through GDataLoader; other
     * types use libGDX's default loaders.
     */
    public GAssetManagerImpl(FileHandleResolver resolver) {

        assetManager = new AssetManager(resolver);

        assetManager.setLoader(Object.class, new GDataLoader(resolver));

        assetManager.setLoader(SpineData.class, new SpineDataLoader(resolver));
        assetManager.setLoader(ActMap.class, new ActXmlLoader(resolver));
        
        assetManager.setLoader(ParticleEffect.class, new ParticleEffectLoader(resolver));
    }
    
    /**
     * Raw-typed wrappers around AssetManager.load, used by the font, sound, music, pixmap, atlas
     * and map loaders; passing null parameters lets the loader use its defaults.
     */
    private void load(String assetName, Class assetName2){
        assetManager.load(assetName, assetName2);

    }
    
    private void load(String assetName, Class assetName2, AssetLoaderParameters p){
        assetManager.load(assetName, assetName2, p);
        
    }

    /** 清除所有由AssetManager缓存的资源。 */
    public void clear() {

        // Drops all loaded and queued assets; isFinished is reset so callers polling it wait for
        // the next load.
        assetManager.clear();
        isFinished = false;

    }

    /** 如果给定的资产被AssetManager管理，则返回true。 */
    public <T> boolean containsAsset(T asset) {

        return assetManager.containsAsset(asset);
    }

    /** 清空AssetManager中的所有资源并释放相应的对象及其依赖项。 */
    public void dispose() {

        assetManager.dispose();
    }

    /** 阻塞，直到所有资源加载完成。 */
    public void finishLoading() {

        // Blocks until the whole queue is done, not just the latest request, so any assets queued
        // earlier are loaded here too.
        assetManager.finishLoading();
        isFinished = true;
    }

    public ActMap getActMap(String tmxName) {

        // The key is the GRes tmx path, the same one loadTmx queues under, so a map queued earlier
        // is found here once loaded.
        String assertName = GRes.getTmxPath(tmxName);
        ActMap tileMap = getRes(assertName, ActMap.class);
        if (tileMap == null) {
            loadTmx(tmxName);
            finishLoading();
            tileMap = getRes(assertName, ActMap.class);

            if (tileMap == null) {
                System.out.println("GAssetManagerImpl.getActMap() can't load  : " + assertName);
                return null;
            } else {
                // Logs the bare map name, not the resolved path used as the key.
                addToLog(tmxName + "---------ActMap.class");
            }
        }
        return tileMap;
    }

    /** 返回加载的资源的键; */
    public <T> String getAssetKey(T asset) {

        // Yields null when the manager does not manage the object; unload(T) relies on that.
        return assetManager.getAssetFileName(asset);
    }

    /** 返回此AssetManager使用的内部AssetManager */
    public AssetManager getAssetManager() {

        return assetManager;
    }

    public Array<String> getAssetNameList() {

        return assetManager.getAssetNames();
    }

    /**
     * Loads the atlas on demand through getTextureAtlas, then looks up the named region. The
     * result is null when the atlas cannot be loaded or has no region of that name.
     */
    public TextureAtlas.AtlasRegion getAtlasRegion_kbz(String atlases, String atlaseName) {

        TextureAtlas.AtlasRegion texture = null;

        TextureAtlas getpractice = getTextureAtlas(atlases);
        if (getpractice == null) {
            System.out.println("can't load (getTextureRegionFromAtlas) : " + atlases);
            return texture;
        }

        texture = getpractice.findRegion(atlaseName);

        return texture;
    }

    public BitmapFont getBitmapFont(String bitFontName) {

        String assertName = GRes.getFontPath(bitFontName);

        // Same lazy pattern as getActMap: a missing font is queued with the flipped, GRes-filtered
        // parameters of loadBitmapFont and loaded at once.
        BitmapFont font = getRes(assertName, BitmapFont.class);

        if (font == null) {
            loadBitmapFont(bitFontName);
            finishLoading();
            font = getRes(assertName, BitmapFont.class);

            if (font == null) {
                System.out.println("can't load (getBitmapFont) : " + assertName);
                return null;
            } else {
                addToLog(assertName + "---------BitmapFont.class");
            }
        }

        return font;
    }

    public Object getCustomData(String fileName, GDataAssetLoad gameDatdload) {

        Object dat = null;
        // Custom data is stored under the raw file name with type Object. The callback is needed
        // only the first time; once the data is loaded, later calls may pass null and still get
        // the cached object.
        Object getDat = getRes(fileName, Object.class);

        if (getDat == null) {

            // Without a callback GDataLoader has no way to parse the file, so nothing is queued.
            if (gameDatdload == null) {
                System.out.println("GDataAssetLoad Is Null : " + fileName);
                return null;
            }

            loadCustomData(fileName, gameDatdload);
            finishLoading();
            getDat = getRes(fileName, Object.class);

            if (getDat == null) {
                System.out.println("can't load getGameData) : " + fileName);
                return null;
            } else {

                addToLog(fileName + "---------BitmapFont.class");
            }

        }

        dat = getDat;

        return dat;
    }

    public Music getMusic(int i) {

        // The index selects a name from the MUSIC_NAME table of GameConstant; an index outside it
        // throws ArrayIndexOutOfBoundsException.
        return getMusic(MUSIC_NAME[i]);
    }

    public Music getMusic(String soundName) {

        String assertName = GRes.getMusicPath(soundName);
        Music sd = getRes(assertName, Music.class);

        if (sd == null) {
            loadMusic(soundName);
            finishLoading();
            sd = getRes(assertName, Music.class);
            if (sd == null) {
                System.out.println("can't load (getMusic) : " + assertName);
                return null;
            } else {
                addToLog(assertName + "---------Music.class");
            }
        }
        return sd;
    }

    public ParticleEffect getParticleEffect(int index) {

        // Keys built from the DATAPARTICAL_NAME table use the dataPartical/ prefix directly,
        // matching loadParticleEffect(int), rather than a GRes path.
        String assertName = "dataPartical/" + DATAPARTICAL_NAME[index];
        ParticleEffect particle = getRes(assertName, ParticleEffect.class);
        if (particle == null) {
            loadParticleEffect(assertName);
            finishLoading();
            particle = getRes(assertName, ParticleEffect.class);
            if (particle == null) {
                System.out.println("GAssetManagerImpl.getParticleEffect() can't load  : " + assertName);
                return null;
            } else {
                addToLog(assertName + "---------ParticleEffect.class");
            }
        }
        return particle;
    }

    /** 获取Pixmap */
    public Pixmap getPixmap(String pixmapName) {

        String assertName = GRes.getTexturePath(pixmapName);
        Pixmap pixmap = getRes(assertName, Pixmap.class);
        if (pixmap == null) {
            loadPixmap(pixmapName);
            finishLoading();
            pixmap = getRes(assertName, Pixmap.class);

            if (pixmap == null) {
                System.out.println("can't load (getPixmap) : " + assertName);
                return null;
            } else {
                addToLog(assertName + "---------Pixmap.class");
            }
        }

        return pixmap;
    }

    /** 返回0 - 100之间的完成百分比。 */
    public float getProgress() {
        // Scales the manager's 0 to 1 fraction to a percentage, e.g. 0.25 becomes 25.
        return assetManager.getProgress() * 100f;

    }

    /** 返回参考计数，给出加载资源的键。 如果资源没有被管理，则返回0。 */
    public <T> int getReferenceCount(T asset) {
        // Resolves the object to its key first and counts by that name.
        return assetManager.getReferenceCount(getAssetKey(asset));
    }

    /** 返回参考计数，给定资源名称。 如果资源没有被管理，则返回0。 */
    public int getReferenceCount(String resName) {
        return assetManager.getReferenceCount(resName);
    }

    /** 按文件名获取已加载的资源 */
    public <T> T getRes(String resName) {
        // Unlike the typed overload below, this does not check isLoaded first, so the call fails
        // inside AssetManager when the name is not loaded.
        return assetManager.get(resName);
    }

    /** 按文件名和类型获取资源，未加载时返回null */
    public <T> T getRes(String fileName, Class<T> type) {
        // Checking isLoaded first turns an unloaded asset into null instead of the exception
        // AssetManager.get raises. Every getX method uses this null to decide whether to load.
        return !assetManager.isLoaded(fileName, type) ? null : assetManager.get(fileName, type);
    }

    /** 获取音效 */
    public Sound getSound(int i) {

        // The index selects a name from the SOUND_NAME table of GameConstant.
        return getSound(SOUND_NAME[i]);
    }

    /** 获取音效 */
    public Sound getSound(String soundName) {

        String assertName = GRes.getSoundPath(soundName);
        Sound sd = getRes(assertName, Sound.class);

        if (sd == null) {
            loadSound(soundName);
            finishLoading();
            sd = getRes(assertName, Sound.class);
            if (sd == null) {
                System.out.println("can't load (getSound) : " + assertName);
                return null;
            } else {
                addToLog(assertName + "---------Sound.class");
            }
        }
        return sd;
    }

    public SpineData getSpineData(String spineFile) {

        String assertName = GRes.getSpinePath(spineFile);
        // Spine data is keyed by the GRes spine path plus .json, the same key loadSpine queues
        // under.
        SpineData spine = getRes(assertName + ".json", SpineData.class);

        if (spine == null) {
            loadSpine(spineFile);
            finishLoading();
            spine = getRes(assertName + ".json", SpineData.class);

            if (spine == null) {
                System.out.println("GAssetManagerImpl.getSpineData() can't load : " + assertName);
                return null;
            } else {

                addToLog(spineFile + "---------SpineData.class");
            }

        }

        return spine;
    }

    /** 获取TextureAtlas */
    public TextureAtlas getTextureAtlas(String textureAtlasStr) {

        // The atlas name is used as the key as given, with no GRes path applied.
        TextureAtlas textureAtlas = getRes(textureAtlasStr, TextureAtlas.class);

        if (textureAtlas == null) {
            loadTextureAtlas(textureAtlasStr);
            finishLoading();
            textureAtlas = getRes(textureAtlasStr, TextureAtlas.class);
            if (textureAtlas == null) {
                System.out.println("无法加载纹理图集(getTextureAtlas) : " + textureAtlasStr);
                return null;
            } else {
                // GRes.initTextureAtlas runs only on a load that this call triggered. An atlas
                // queued by loadTextureAtlas and loaded through update or finishLoading elsewhere
                // is returned without it.
                GRes.initTextureAtlas(textureAtlas);
                addToLog(textureAtlasStr + "---------TextureAtlas.class");
            }
        }

        return textureAtlas;
    }

    /**
     * 获取纹理
     */
    public TextureRegion getTextureRegion(int indexImage) {

        // Tools.getImagePath maps the image index to the key, which is then passed unchanged to
        // loadTexture.
        String assertName = Tools.getImagePath(indexImage);
        Texture texture = getRes(assertName, Texture.class);
        TextureRegion ttextureRegion;

        if (texture == null) {
            loadTexture(assertName);
            finishLoading();
            texture = getRes(assertName, Texture.class);
            if (texture == null) {
                System.out.println("can't load (getTexture) : " + assertName);
                return null;

            } else {
                addToLog(assertName + "---------Texture.class");
            }
        }

        // A new region is made on each call, so flipping it affects only this caller's copy while
        // the texture stays shared. The vertical flip matches the flip = true used for fonts and
        // atlases.
        ttextureRegion = new TextureRegion(texture);
        ttextureRegion.flip(false, true);

        return ttextureRegion;
    }

    /** 如果资产加载和GL对象实例化，则返回true。 */
    public boolean isLoaded(String resName) {

        // Unlike getRes with a type, this checks the name only.
        return assetManager.isLoaded(resName);
    }

    /**
     * 为给定的BitmapFont加载一个资产。
     * 
     */
    public String loadBitmapFont(String bitmapfonrFileName) {

        final String assertName = GRes.getFontPath(bitmapfonrFileName);


        BitmapFontLoader.BitmapFontParameter paxmarater = new BitmapFontLoader.BitmapFontParameter();

        // Fonts are loaded flipped vertically, like atlases from loadTextureAtlas, and filtered
        // with the GRes min and mag filters.
        paxmarater.flip = true;
        paxmarater.minFilter = GRes.minFilter;
        paxmarater.magFilter = GRes.magFilter;

        load(assertName, BitmapFont.class, paxmarater);

        return assertName;
    }

    /** 异步加载自定义数据 */
    public String loadCustomData(String fileName, GDataAssetLoad gameDataLoad) {

        // The callback travels in the parameters to GDataLoader.loadAsync. A null gameDataLoad is
        // not checked here and fails only when the loader calls it.
        CustomDataParameter param = new CustomDataParameter();
        param.dataLoad = gameDataLoad;

        assetManager.load(fileName, Object.class, param);

        return fileName;
    }

    /** 加载音乐 */
    public String loadMusic(String musiceFileName) {

        final String assertName = GRes.getMusicPath(musiceFileName);

        load(assertName, Music.class, null);

        return assertName;
    }

    /**
     * 按编号加载粒子特效
     * 
     * @param i
     *            粒子名称的编号
     */

    public void loadParticleEffect(int i) {

        // Builds the same dataPartical/ key as getParticleEffect(int), so an effect queued here is
        // found there once loaded.
        final String particleName = DATAPARTICAL_NAME[i];
        final String assertName = "dataPartical/" + particleName;

        assetManager.load(assertName, ParticleEffect.class);

    }
    
    /**
     * 加载粒子特效
     * 
     * @param assertName
     *            粒子加载的文件
     */

    public void loadParticleEffect(String assertName) {
        // The name is used as given, with no path prefix added.
        assetManager.load(assertName, ParticleEffect.class);
    }

    /**
     * 加载粒子特效
     * 
     * @param fileName
     *            粒子加载的文件
     * @param imagesDir
     *            粒子加载的文件路径
     */
    public String loadParticleEffectAsImageDir(String fileName, FileHandle imagesDir) {

        // The effect's images are read from imagesDir instead of the effect file's own folder.
        final String assertName = GRes.getParticlePath(fileName);

        // 存储各个参数
        ParticleEffectLoader.ParticleEffectParameter param = new ParticleEffectLoader.ParticleEffectParameter();
        // 纹理图片所在目录
        param.imagesDir = imagesDir;
        // 将数据和参数进行封装并加入到加载队列中
        assetManager.load(assertName, ParticleEffect.class, param);

        return assertName;
    }

    /**
     * 加载粒子特效. 特效的纹理将从同名的.pack纹理集文件中加载
     * 
     * @param fileName
     *            粒子特效资源的路径
     * @return
     */
    public String loadParticleEffectAsTextureAtlas(String fileName) {

        final String particlePath = GRes.getParticlePath(fileName);

        ParticleEffectLoader.ParticleEffectParameter param = new ParticleEffectLoader.ParticleEffectParameter();

        // Swaps the extension after the last dot for .pack, e.g. a path ending in fire.p becomes
        // fire.pack. A path with no dot makes lastIndexOf return -1, and substring throws.
        param.atlasFile = particlePath.substring(0, particlePath.lastIndexOf(".")) + ".pack";

        assetManager.load(particlePath, ParticleEffect.class, param);

        return particlePath;

    }

    /**
     * 加载粒子特效. 特效的纹理将会被当做的纹理集文件当中被加载与使用
     * 
     * @param fileName
     *            粒子特效资源的路径
     * @param textureAtlasFile
     *            纹理图集的路径
     * @return
     */

    public String loadParticleEffectAsTextureAtlas(String fileName, String textureAtlasFile) {

        final String particlePath = GRes.getParticlePath(fileName);

        ParticleEffectLoader.ParticleEffectParameter param = new ParticleEffectLoader.ParticleEffectParameter();

        // Here the atlas path comes from GRes.getTextureAtlasPath instead of being derived from
        // the effect path.
        param.atlasFile = GRes.getTextureAtlasPath(textureAtlasFile);

        assetManager.load(particlePath, ParticleEffect.class, param);

        return particlePath;

    }

    /**
     * 加载单张粒子图片
     */
    public String loadParticleTexture(String fileName) {

        // Queued as a plain Texture under the particle path with GRes filtering, not as a
        // ParticleEffect.
        final String particlePath = GRes.getParticlePath(fileName);

        TextureLoader.TextureParameter param = new TextureLoader.TextureParameter();
        param.minFilter = GRes.minFilter;
        param.magFilter = GRes.magFilter;

        assetManager.load(particlePath, Texture.class, param);

        return particlePath;

    }

    /** 加载Pixmap */
    public String loadPixmap(String pixmapFileName) {

        // Pixmaps use the GRes texture path, the same function unloadTexture and unloadPixmap use,
        // so both resolve to one key for the same name.
        final String assertName = GRes.getTexturePath(pixmapFileName);
        load(assertName, Pixmap.class, null);

        return assertName;
    }

    /** 加载音效 */
    public String loadSound(String soundFileName) {

        final String assertName = GRes.getSoundPath(soundFileName);

        load(assertName, Sound.class, null);

        return assertName;
    }

    /**
     * 加载骨骼资源
     * 
     * @param spineFileName
     *            骨骼文件名称，对应.json与.atlas文件
     */
    public void loadSpine(String spineFileName) {

        String assertName = GRes.getSpinePath(spineFileName);
        SpineDataLoader.SpineDataLoaderParameter param = new SpineDataLoader.SpineDataLoaderParameter();

        // The .json and .atlas files share one base path, so a spine name needs both files side by
        // side.
        param.atlasFile = assertName + ".atlas";

        assetManager.load(assertName + ".json", SpineData.class, param);

    }

    /**
     * 以GRes中的过滤方式加载纹理图片
     * 
     * @param imageFileName
     * @return
     */
    public String loadTexture(String imageFileName) {

        // Unlike loadPixmap, the file name is used as the key unchanged, so the caller supplies
        // the complete key.
        TextureLoader.TextureParameter param = new TextureLoader.TextureParameter();
        param.minFilter = GRes.minFilter;
        param.magFilter = GRes.magFilter;

        assetManager.load(imageFileName, Texture.class, param);

        return imageFileName;
    }

    /** 异步加载，使用它自己的参数 */
    public String loadTextureAtlas(String atlasFileName) {

        TextureAtlasLoader.TextureAtlasParameter param = new TextureAtlasLoader.TextureAtlasParameter();
        // Atlas pages are flipped vertically to match fonts and the regions made by
        // getTextureRegion.
        param.flip = true;

        load(atlasFileName, TextureAtlas.class, param);

        return atlasFileName;
    }

    /**
     * 为给定的TextureAtlas加载一个资产。 加载器将从纹理图集中解析页面并加载纹理。
     */
    public String loadTextureAtlas(String atlasFileName, boolean textureAtlasFlip) {

        // Lets the caller choose the flip. An unflipped atlas still has the same key, so
        // getTextureAtlas returns it as is.
        load(atlasFileName, TextureAtlas.class, new TextureAtlasLoader.TextureAtlasParameter(textureAtlasFlip));

        return atlasFileName;
    }

    /** 命令AssetManager加载指定的资源。 */
    public String loadTmx(String tmxFileName) {

        final String assertName = GRes.getTmxPath(tmxFileName);

        // Queued under the GRes tmx path that getActMap reads.
        load(assertName, ActMap.class);

        return assertName;
    }

    /**
     * Prints each managed name with its reference count to stderr.
     */
    public void paintAssetReferenceList() {
        for (String name : assetManager.getAssetNames()) {
            System.err.println(name + " ____ : " + getReferenceCount(name));
        }
    }

    /** 释放给定的资源。 这也会释放所有的子依赖项。 */
    public <T> void unload(T asset) {

        // Objects the manager does not know give a null key and are skipped.
        String path = getAssetKey(asset);

        if (path != null)
            unload(path);
    }

    /**
     * 命令AssetManager处理指定的资源。
     * 
     * @param name
     *            卸载资产名称
     */
    public void unload(String name) {

        // Each call drops one reference; the asset is disposed only when its count reaches zero,
        // so an asset loaded twice needs two unloads.
        assetManager.unload(name);
    }

    /**
     * 卸载字体类路径文件类型
     * 
     * @param baseName
     *            字体文件名称
     */
    public void unloadFont(String baseName) {

        // Builds the key with GRes.getFontPath, the same function loadBitmapFont uses.
        unload(GRes.getFontPath(baseName));
    }

    /**
     * 卸载音乐类型资源
     * 
     * @param audioName
     *            音乐文件名称
     */
    public void unloadMusic(String audioName) {

        // Keyed by GRes.getMusicPath, as in loadMusic and getMusic.
        unload(GRes.getMusicPath(audioName));
    }

    /**
     * 卸载粒子类路径文件类型
     * 
     * @param baseName
     *            粒子文件地址
     */
    public void unloadParticleEffect(String baseName) {

        // Keyed by GRes.getParticlePath, as in loadParticleEffectAsImageDir and both
        // loadParticleEffectAsTextureAtlas methods.
        unload(GRes.getParticlePath(baseName));
    }

    /**
     * 卸载像素类路径文件类型
     * 
     * @param pixmapName
     *            像素文件名称
     */
    public void unloadPixmap(String pixmapName) {

        unload(GRes.getTexturePath(pixmapName));
    }

    /**
     * 卸载音效类型资源
     * 
     * @param audioName
     *            音效文件名称
     */
    public void unloadSound(String audioName) {

        // Keyed by GRes.getSoundPath, as in loadSound and getSound.
        unload(GRes.getSoundPath(audioName));
    }

    /**
     * 卸载纹理类路径文件类型
     * 
     * @param textureName
     *            纹理文件名称
     */
    public void unloadTexture(String textureName) {

        // Keyed by GRes.getTexturePath, the same path loadPixmap uses.
        unload(GRes.getTexturePath(textureName));
    }

    /**
     * 卸载图集类路径文件类型
     * 
     * @param atlasName
     *            图集文件名称
     */
    public void unloadTextureAtlas(String atlasName) {

        // Keyed by GRes.getTextureAtlasPath, the function the two-argument
        // loadParticleEffectAsTextureAtlas uses for its atlas file.
        unload(GRes.getTextureAtlasPath(atlasName));
    }

    /**
     * 必须在渲染线程中调用，以便执行任何GL命令。
     * 加载全部完成时isFinished为true。
     */
    public void update() {
        // AssetManager.update does one step of work and returns true only when the queue is empty,
        // so callers poll isFinished each frame until it becomes true.
        isFinished = assetManager.update();
        getProgress();
    }

    // 资源加载器
    public static class GDataLoader extends AsynchronousAssetLoader<Object, CustomDataParameter> {

        /**
         * Loads custom data by handing the file to the GDataAssetLoad in its parameters; the
         * constructor only passes the resolver on.
         */
        public GDataLoader(FileHandleResolver resolver) {
            super(resolver);
        }

        @Override
        public Array<AssetDescriptor> getDependencies(String fileName, FileHandle file, CustomDataParameter parameter) {
            // Custom data declares no dependencies, so nothing else is queued before it.
            return null;
        }

        /**
         * Carries the object from loadAsync to the loadSync call for the same file. One loader
         * instance serves every custom data load of its manager.
         */
        private Object dat;

        @Override
        public void loadAsync(AssetManager manager, String fileName, FileHandle file, CustomDataParameter parameter) {
            // libGDX runs loadAsync off the render thread, so the callback should not issue GL
            // calls. The parameter must be non-null, which loadCustomData always provides.
            dat = parameter.dataLoad.load(fileName, file);
        }

        @Override
        public Object loadSync(AssetManager manager, String fileName, FileHandle file, CustomDataParameter parameter) {
            // Runs on the render thread after loadAsync and hands the stored object to the
            // manager, which caches it under the file name.
            return dat;
        }
    }

    /**
     * Typed for Object so it fits the Object.class loader registered in the constructor.
     */
    private static class CustomDataParameter extends AssetLoaderParameters<Object> {

        GDataAssetLoad dataLoad;

    }

    /**
     * Callback that turns a file into any object; the returned value is what getCustomData hands
     * back once loading finishes.
     */
    public interface GDataAssetLoad {

        public Object load(String fileName, FileHandle file);

    }

}
