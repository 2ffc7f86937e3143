/*
 * Callbacks of one banner ad; onBannerLoaded passes the view the caller attaches.
 */
package com.elvatix.adunion.listener;

import android.view.View;

public interface OnAuBannerAdListener {
    void onBannerClicked();

    void onBannerClosed();

    void onBannerFailed(String error);

    void onBannerLoaded(View bannerView);
}
