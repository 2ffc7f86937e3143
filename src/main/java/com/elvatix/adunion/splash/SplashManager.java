/*
 * Single shared entry point that maps each position id to one reusable SplashLoader and remembers
 * the latest caller listener for that id. loadSplashAd looks up the position's metadata under the
 * type key "2", creates the loader once and delegates to it. onDestroy drops both entries, so the
 * next load for that id builds a fresh loader.
 */
package com.elvatix.adunion.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.elvatix.adunion.base.AdLoaderBase;
import com.elvatix.adunion.core.config.AdConfig;
import com.elvatix.adunion.core.model.AdPositionMeta;
import com.elvatix.adunion.listener.OnAuSplashAdListener;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SplashManager extends AdLoaderBase {
    private Map<String, SplashLoader> loaders = new ConcurrentHashMap<>();
    /**
     * A later load for the same id replaces the stored listener.
     */
    private Map<String, OnAuSplashAdListener> listeners = new HashMap<>();

    private SplashManager() {
    }

    public static SplashManager getInstance() {
        return SingletonHolder.instance;
    }

    @Override
    public void onDestroy(String posId) {
        if (posId != null) {
            if (loaders != null) {
                loaders.remove(posId);
            }

            if (listeners != null) {
                listeners.remove(posId);
            }
        }
    }

    public void loadSplashAd(Activity activity, ViewGroup parent, String posId, OnAuSplashAdListener listener) {
        listeners.put(posId, listener);
        AdPositionMeta meta = AdConfig.getAdPositionMeta("2", posId);
        if (meta == null) {
            // The listener stays stored in listeners even when the metadata lookup fails.
            listener.onSplashLoadFailed("Can not load ad,please check the posId is correct");
        } else {
            SplashLoader loader = loaders.get(posId);
            // Reusing the loader keeps its base-class index and failure count across calls for the
            // same id.
            if (loader == null) {
                loader = new SplashLoader(meta);
                loaders.put(posId, loader);
            }
            if (loader != null) {
                loader.loadSplash(activity, parent, listeners.get(posId));
            }
        }
    }

    /**
     * Holder idiom: the instance is created when the holder class is first loaded, which happens
     * on the first getInstance call.
     */
    private static class SingletonHolder {
        private static final SplashManager instance = new SplashManager();
    }

}
