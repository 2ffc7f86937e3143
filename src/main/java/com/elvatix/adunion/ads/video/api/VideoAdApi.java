/*
 * Contract for a platform's rewarded-video adapter, used in two steps: preload, then show for the
 * same position.
 */
package com.elvatix.adunion.ads.video.api;

import android.app.Activity;

import com.elvatix.adunion.core.model.AdPosition;
import com.elvatix.adunion.listener.OnAuVideoAdListener;

/**
 * A platform's rewarded-video adapter: preload reports loaded or failed, show plays the loaded
 * video and reports show, complete and close.
 */
public interface VideoAdApi {
    void preloadVideoAd(Activity activity, AdPosition adPosition, OnAuVideoAdListener listener);

    /**
     * Gives no return value; results go to the listener given to preload.
     */
    void show(Activity activity, AdPosition adPosition);
}
