/*
 * Keeps one PositionAdLoader and one listener per ad position id in a process-wide singleton, so
 * that preload and show calls for the same id reach the same loader. preload stores the listener
 * and looks up the position meta in AdConfig. It then creates the loader on first use and starts
 * loading. show forwards to that loader, or reports failure to the stored listener. onDestroy
 * drops both entries for an id. preload has to run before show for an id; otherwise show can only
 * report "AD not ready now!".
 */
package com.elvatix.adunion.video;

import android.app.Activity;

import com.elvatix.adunion.base.AdLoaderBase;
import com.elvatix.adunion.core.config.AdConfig;
import com.elvatix.adunion.core.model.AdPositionMeta;
import com.elvatix.adunion.listener.OnAuVideoAdListener;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 視頻廣告管理类
 */

public class VideoAdManager extends AdLoaderBase {
    /**
     * Loaders are reused, so a second preload for the same posId restarts loading on the existing
     * loader instead of building a new one.
     */
    private Map<String, PositionAdLoader> loaders = new ConcurrentHashMap<>();
    private Map<String, OnAuVideoAdListener> listeners = new HashMap<>();

    private VideoAdManager() {
    }

    public static VideoAdManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 加載視頻廣告
     *
     * @param activity 當前activity
     * @param posId    廣告位id
     * @param listener 視頻廣告回調
     */
    public void preload(Activity activity, String posId, OnAuVideoAdListener listener) {
        // The listener is stored before the meta check, so a later show for a posId whose meta was
        // missing still reaches it with "AD not ready now!". A null listener throws at the failure
        // call below.
        listeners.put(posId, listener);
        AdPositionMeta meta = AdConfig.getAdPositionMeta("5", posId);
        if (meta == null) {
            listener.onVideoAdFailed("Can not load ad,please check the posId is correct");
            return;
        }

        //create a loader for video
        PositionAdLoader loader = loaders.get(posId);
        if (loader == null) {
            loader = new PositionAdLoader(meta);
            loaders.put(posId, loader);
        }
        if (loader != null) {
            loader.loadVideo(activity, listeners.get(posId));
        }
    }

    public void show(Activity activity, String posId) {
        PositionAdLoader loader = loaders.get(posId);
        if (loader != null) {
            loader.show(activity);
        } else {
            OnAuVideoAdListener listener = listeners.get(posId);
            if (listener != null) {
                listener.onVideoAdFailed("AD not ready now!");
            }
        }
    }

    @Override
    public void onDestroy(String posId) {
        // The guard matters because ConcurrentHashMap rejects null keys, and loaders.remove(null)
        // would throw.
        if (null != posId) {
            if (null != loaders) {
                loaders.remove(posId);
            }
            if (null != listeners) {
                listeners.remove(posId);
                loaders.remove(posId);
            }
            if (null != listeners) {
                listeners.remove(posId);
            }
        }
    }

    /**
     * 單例持有类
     */
    private static class SingletonHolder {
        /**
         * The holder class is initialized on the first getInstance call, and JVM class
         * initialization creates the instance exactly once.
         */
        private static final VideoAdManager INSTANCE = new VideoAdManager();
    }
}
