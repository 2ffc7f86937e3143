/*
 * Process-wide singleton that maps each placement id to one cached NativeAdLoader and to the
 * listener most recently given for it. loadNativeAd looks up the placement config and reports a
 * wrong id straight to the listener. Otherwise it reuses or creates the loader and runs it with
 * the stored listener. onDestroy drops both entries for an id.
 */
package com.elvatix.adunion.nativead;

import android.app.Activity;

import com.elvatix.adunion.base.AdLoaderBase;
import com.elvatix.adunion.core.config.AdConfig;
import com.elvatix.adunion.core.model.AdPositionMeta;
import com.elvatix.adunion.listener.AuNativeAdListener;
import com.elvatix.adunion.model.NativeAdSize;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Title: NativeAdManager.java
 * 描述：信息流（原生广告）加载管理类
 */
public class NativeAdManager extends AdLoaderBase {

    /**
     * Holder idiom: the instance is created by class initialisation on the first getInstance call,
     * which the JVM performs once.
     */
    private static class InstanceHolder {
        private static final NativeAdManager INSTANCE = new NativeAdManager();
    }

    /**
     * 广告位与加载器对象的映射关系.
     */
    private Map<String, NativeAdLoader> loaders = new ConcurrentHashMap<>();

    private Map<String, AuNativeAdListener> listeners = new HashMap<>();

    public static NativeAdManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * 加载原生广告.
     *
     * @param activity .
     * @param posId    广告位
     * @param listener 监听
     */
    public void loadNativeAd(Activity activity, String posId, NativeAdSize osize, AuNativeAdListener listener) {

        // Stored before the config check and replacing any earlier listener for the same id; the
        // value read back at the load call is this same listener.
        listeners.put(posId, listener);

        AdPositionMeta meta = AdConfig.getAdPositionMeta("4", posId);

        if (meta == null) {
            listener.onNativeAdError("Can not load ad,please check the posId is correct");
        } else {
            NativeAdLoader loader = loaders.get(posId);

            // A reused loader keeps its inherited failure count and position index between calls
            // for the same id.
            if (loader == null) {
                loader = new NativeAdLoader(meta);
                loaders.put(posId, loader);
            }

            if (loader != null) {
                loader.loadNativeAd(activity, osize, listeners.get(posId));
            }
        }
    }

    @Override
    public void onDestroy(String posId) {

        if (posId != null) {

            if (loaders != null) {
                // Removing the entry makes the next load create a fresh loader; the removed loader
                // itself is not asked to release anything.
                loaders.remove(posId);
            }

            if (listeners != null) {
                listeners.remove(posId);
            }
        }
    }
}
