/*
 * Singleton entry point for interstitial ads. preload stores the caller's listener, then creates
 * or reuses an InterstitialStrategy per position ID and asks it to load. show forwards to that
 * strategy, and onDestroy tears it down and drops the listener. Position configuration is read
 * through AdConfig under key "3". Both maps are keyed by position ID; the strategy map is
 * concurrent, while the listener map is a plain WeakHashMap.
 */
package com.elvatix.adunion.interstitial;

import android.app.Activity;

import com.elvatix.adunion.base.AdLoaderBase;
import com.elvatix.adunion.core.config.AdConfig;
import com.elvatix.adunion.core.model.AdPositionMeta;
import com.elvatix.adunion.listener.OnAuInterstitialAdListener;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

public class InterstitialManager extends AdLoaderBase {

    private Map<String, InterstitialStrategy> strategies = new ConcurrentHashMap<>();
    /**
     * Holds the latest listener per position ID; each preload overwrites it, and this stored
     * listener is the one the strategy receives.
     */
    private WeakHashMap<String, OnAuInterstitialAdListener> listeners = new WeakHashMap<>();

    public static InterstitialManager getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public void onDestroy(String positionID) {
        if (positionID != null) {
            if (strategies != null && strategies.get(positionID) != null) {
                strategies.get(positionID).onDestroy();
                strategies.remove(positionID);
            }
            if (listeners != null) {
                listeners.remove(positionID);
            }
        }
    }

    public void preload(final Activity activity, final String positionID,
                        final OnAuInterstitialAdListener adListener) {

        // Stored before the config check, so show can still report failure through this listener
        // when no strategy was created.
        listeners.put(positionID, adListener);

        AdPositionMeta positionMeta = AdConfig.getAdPositionMeta("3", positionID);

        if (positionMeta == null) {
            // Called directly on the caller's thread, not through the main-thread proxy;
            // adListener must be non-null.
            adListener.onInterstitialLoadFailed("Can not load ad,please check the posId is correct");
        } else {

            InterstitialStrategy strategy = strategies.get(positionID);

            // An existing strategy is reused, so its current index and failure count carry over
            // between preloads.
            if (strategy == null) {
                strategy = new InterstitialStrategy(positionMeta);
                strategies.put(positionID, strategy);
            }
            //Update the realtime listener
            if (strategy != null) {
                // Every preload starts a new load on the strategy, even when an ad has already
                // loaded.
                strategy.loadInterstitial(activity, listeners.get(positionID));
            }
        }
    }


    public void show(String positionID) {

        InterstitialStrategy strategy = strategies.get(positionID);
        if (strategy != null) {
            strategy.show();
        } else {
            // Without a strategy, the only way to report the failure is the stored listener; if
            // none is stored, nothing is reported.
            OnAuInterstitialAdListener listener = listeners.get(positionID);
            if (listener != null) {
                listener.onInterstitialLoadFailed("AD not ready now!");
            }
        }
    }


    private static class Holder {
        private static final InterstitialManager INSTANCE = new InterstitialManager();
    }
}
