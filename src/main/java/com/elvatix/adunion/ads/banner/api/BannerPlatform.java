/*
 * Contract for a platform's banner adapter: load a banner for a position in an activity and report
 * through the listener.
 */
package com.elvatix.adunion.ads.banner.api;

import android.app.Activity;

import com.elvatix.adunion.core.model.AdPosition;
import com.elvatix.adunion.listener.OnAuBannerAdListener;

/**
 * A platform's banner adapter.
 */
public interface BannerPlatform {
    void loadBanner(Activity activity, AdPosition position, OnAuBannerAdListener listener);
}
