/*
 * Plugs Spine data into the asset manager, loading a JSON file synchronously into a SpineData at
 * every scale in the loader's list. The atlas named in the parameters is declared as a dependency
 * so the asset manager loads it first and load can fetch it. The scale list belongs to the loader,
 * so every file it loads gets the same scales.
 */
package com.norsatia.core.spine;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.assets.loaders.SynchronousAssetLoader;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;

@SuppressWarnings({"rawtypes", "unchecked"})
public class SpineDataLoader extends SynchronousAssetLoader<SpineData, SpineDataLoader.SpineDataLoaderParameter> {

    // Shared by every load this loader performs; setScaleArray changes the scales for loads made
    // afterwards.
    private Array<Float> scaleArray = new Array<Float>(3);
    private final float defatltValue = 1f;

    public static class SpineDataLoaderParameter extends AssetLoaderParameters<SpineData> {

        /**
         * Path of the atlas asset; it is both declared as a dependency and read back in load.
         */
        public String atlasFile;
    };

    public SpineDataLoader() {
        super(new InternalFileHandleResolver());
        setScaleArray(defatltValue);
    }

    public SpineDataLoader(FileHandleResolver resolver) {
        super(resolver);
        setScaleArray(defatltValue);
    }

    public SpineDataLoader(FileHandleResolver resolver, Float... scaleArray) {
        super(resolver);
        setScaleArray(scaleArray);
    }

    public SpineDataLoader(Float... scaleArray) {
        super(new InternalFileHandleResolver());
        setScaleArray(scaleArray);
    }

    /**
     * 设置缩放比例， 如果为空or长度为0,就默认为defatltValue 1.0
     *
     * @param scaleArray
     */
    public void setScaleArray(Float... scaleArray) {
        // Cleared first so a new call replaces the scales instead of adding to them.
        this.scaleArray.clear();
        if (scaleArray != null && scaleArray.length != 0) {
            this.scaleArray.addAll(scaleArray);
        } else {
            // A null or empty argument leaves just the single scale 1.0.
            this.scaleArray.add(defatltValue);
        }
    }

    @Override
    public SpineData load(AssetManager assetManager, String fileName, FileHandle file, SpineDataLoaderParameter parameter) {
        SpineData data = new SpineData();
        // The atlas is fetched from the asset manager, which has already loaded it as the declared
        // dependency.
        data.load(file, assetManager.get(parameter.atlasFile, TextureAtlas.class), scaleArray);
        return data;
    }

    @Override
    public Array<AssetDescriptor> getDependencies(String fileName, FileHandle file, SpineDataLoaderParameter parameter) {
        // Without a named atlas this returns null, which the asset manager treats as no
        // dependencies.
        Array<AssetDescriptor> deps = null;
        if (parameter != null && parameter.atlasFile != null) {
            deps = new Array<AssetDescriptor>();
            deps.add(new AssetDescriptor<TextureAtlas>(parameter.atlasFile, TextureAtlas.class));
        }
        return deps;
    }
}
