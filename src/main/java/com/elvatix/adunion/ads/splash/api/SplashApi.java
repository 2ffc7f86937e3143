/*
 * Contract for a platform's splash adapter, which is loaded into a given container and told of the
 * host activity's lifecycle.
 */
package com.elvatix.adunion.ads.splash.api;

import android.app.Activity;
import android.view.ViewGroup;

import com.elvatix.adunion.core.model.AdPosition;
import com.elvatix.adunion.listener.OnAuSplashAdListener;

/**
 * A platform's splash adapter: loads and shows the splash in parent; the lifecycle calls follow
 * the splash activity.
 */
public interface SplashApi {
    /**
     * Gives no return value; the outcome goes to the listener.
     */
    void loadSplash(Activity activity, ViewGroup parent, AdPosition position, OnAuSplashAdListener listener);

    void onResume();

    void onPause();

    void onDestroy();

    void onStop();

    void onRestart();
}
