/*
 * Callbacks of one native ad, from the load that hands over the view to place, through exposure
 * and click, to close or error.
 */
package com.elvatix.adunion.listener;

import android.view.View;

public interface AuNativeAdListener {
    void onNativeAdClicked();

    void onNativeAdClosed();

    void onNativeAdError(String msg);

    void onNativeAdExposure();

    void onNativeAdLoaded(View view);
}
