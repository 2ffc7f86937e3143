/*
 * The contract each platform's interstitial adapter fulfils: loadInterstitial takes the activity,
 * the ad position and the listener, and show comes after the listener has reported a load.
 */
package com.elvatix.adunion.interstitial.api;

import android.app.Activity;

import com.elvatix.adunion.core.model.AdPosition;
import com.elvatix.adunion.listener.OnAuInterstitialAdListener;

/**
 * A platform's interstitial adapter: load reports loaded or failed, show displays the loaded ad.
 */
public interface InterstitialApi {
    void loadInterstitial(Activity activity, AdPosition position, OnAuInterstitialAdListener listener);

    void show();

    void onDestroy();
}
