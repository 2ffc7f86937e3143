/*
 * Asset loader that builds a ParticleEffect in one synchronous step and picks the image source
 * from the parameter. getDependencies tells the manager to load the named atlas first, which is
 * what lets load fetch it with am.get.
 */
package com.selrelio.ParticleNew;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.assets.loaders.SynchronousAssetLoader;
import com.badlogic.gdx.assets.loaders.TextureAtlasLoader;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;

/**
 * Loads a {@link ParticleEffect} from a particle-editor (.px) file for the AssetManager.
 * <ul>
 * <li>with {@link ParticleEffectParameter#atlasFile}: the images are regions of that atlas, which is
 * loaded first as a dependency;</li>
 * <li>with {@link ParticleEffectParameter#imagesDir}: the images are files in that folder;</li>
 * <li>without parameters (as the game loads its effects): the images are regions of the atlases the
 * manager already holds (the particle packs, which the screens queue before the effects), or,
 * failing that, files beside the .px. The effect holds no reference on those atlases, so they must
 * stay loaded while it is in use.</li>
 * </ul>
 */
public class ParticleEffectLoader extends SynchronousAssetLoader<ParticleEffect, ParticleEffectLoader.ParticleEffectParameter> {
	public ParticleEffectLoader(FileHandleResolver resolver) {
		super(resolver);
	}

	@Override
	public ParticleEffect load(AssetManager am, String fileName, FileHandle file, ParticleEffectParameter param) {
		// A new effect for each load; the manager holds it as a Disposable asset and disposes it
		// on unload.
		ParticleEffect effect = new ParticleEffect();
		// atlasFile wins when both fields are set. Without either, getAll takes only the atlases
		// loaded at this moment, so an atlas still queued behind the effect is not searched, and
		// missing images fall back to the .px file's own folder.
		if (param != null && param.atlasFile != null)
			effect.load(file, am.get(param.atlasFile, TextureAtlas.class));
		else if (param != null && param.imagesDir != null)
			effect.load(file, param.imagesDir);
		else
			effect.load(file, am.getAll(TextureAtlas.class, new Array<TextureAtlas>()), file.parent());
		return effect;
	}

	@Override
	public Array<AssetDescriptor> getDependencies(String fileName, FileHandle file, ParticleEffectParameter param) {
		// Null means no dependencies, which is the case without an atlasFile.
		Array<AssetDescriptor> deps = null;
		if (param != null && param.atlasFile != null) {
			deps = new Array<AssetDescriptor>();
			// Flipped like every atlas the game loads (GAssetManagerImpl.loadTextureAtlas), so the
			// sprites suit the y-down stage.
			deps.add(new AssetDescriptor<TextureAtlas>(param.atlasFile, TextureAtlas.class,
					new TextureAtlasLoader.TextureAtlasParameter(true)));
		}
		return deps;
	}

	public static class ParticleEffectParameter extends AssetLoaderParameters<ParticleEffect> {
		/** The atlas holding the images, loaded as a dependency. */
		public String atlasFile;
		/** The folder holding the image files. */
		public FileHandle imagesDir;
	}
}
