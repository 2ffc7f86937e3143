/*
 * Keeps one shared registry of banner slots, keyed by the caller's position id, holding a
 * BannerPositionLoader and the caller's listener for each. Callers register a slot with
 * createBannerInstance, call loadBanner as often as needed, and call onDestroy to drop both
 * entries. loadBanner on an id that was never registered, or was destroyed, finds no loader and
 * does nothing. An id that AdConfig does not know is reported to the listener as a failure.
 */
package com.elvatix.adunion.banner;

import android.app.Activity;

import com.elvatix.adunion.base.AdLoaderBase;
import com.elvatix.adunion.core.config.AdConfig;
import com.elvatix.adunion.core.model.AdPositionMeta;
import com.elvatix.adunion.listener.OnAuBannerAdListener;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdBannerManager extends AdLoaderBase {
    private Map<String, BannerPositionLoader> positionLoaders;
    private Map<String, OnAuBannerAdListener> listeners;

    private AdBannerManager() {
        positionLoaders = new ConcurrentHashMap<>();
        listeners = new HashMap<>();
    }

    /**
     * Holder idiom: INSTANCE is built once, when getInstance first touches this nested class.
     */
    private static class SingletonHolder {
        private static final AdBannerManager INSTANCE = new AdBannerManager();
    }

    public static AdBannerManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void createBannerInstance(String auSdkPositionId, final OnAuBannerAdListener listener) {
        // The listener is stored before validation, so a later loadBanner on the same id can still
        // report the unknown-id failure.
        listeners.put(auSdkPositionId, listener);
        AdPositionMeta positionMeta = AdConfig.getAdPositionMeta("1",
                auSdkPositionId);
        if (null == positionMeta) {
            listener.onBannerFailed("Can not load ad,please check the posId is correct");
            return;
        }
        BannerPositionLoader loader = positionLoaders.get(auSdkPositionId);
        // An existing loader is kept, so repeating this call keeps the loader built from the first
        // metadata.
        if (null == loader) {
            loader = new BannerPositionLoader(positionMeta);
            positionLoaders.put(auSdkPositionId, loader);
        }
    }

    public void loadBanner(Activity activity, String auSdkPositionId) {
        AdPositionMeta positionMeta = AdConfig.getAdPositionMeta("1",
                auSdkPositionId);
        OnAuBannerAdListener listener = listeners.get(auSdkPositionId);
        if (null == positionMeta) {
            if (listener != null) {
                listener.onBannerFailed("Can not load ad,please check the posId is correct");
            }
            return;
        }
        BannerPositionLoader loader = positionLoaders.get(auSdkPositionId);
        if (null != loader) {
            loader.loadBanner(activity, listener);
        }
    }

    @Override
    public void onDestroy(String auPositionId) {
        if (auPositionId == null) return;

        if (positionLoaders != null && positionLoaders.containsKey(auPositionId)) {
            positionLoaders.remove(auPositionId);
        }
        if (listeners != null && listeners.containsKey(auPositionId)) {
            listeners.remove(auPositionId);
        }
    }
}
