/*
 * Walks a banner slot's ad positions, asking each position's platform for a banner until one loads
 * or every position has failed. loadBanner stores the activity weakly, wraps the caller's listener
 * in a LoggingBannerListener and starts at currentIndex. loadPosition then looks up the platform
 * API and forwards its events. Each failure raises the shared failedCount and either moves on or,
 * once failedCount reaches positionCount, reports the error and resets the count.
 */
package com.elvatix.adunion.banner;

import android.app.Activity;
import android.view.View;

import com.elvatix.adunion.ads.banner.api.BannerPlatform;
import com.elvatix.adunion.base.PositionStrategy;
import com.elvatix.adunion.core.model.AdPosition;
import com.elvatix.adunion.core.model.AdPositionMeta;
import com.elvatix.adunion.exception.AdExceptions;
import com.elvatix.adunion.listener.OnAuBannerAdListener;
import com.elvatix.library.util.AdLogUtils;

import java.lang.ref.WeakReference;

class BannerPositionLoader extends PositionStrategy {
    private static final String LOG_TAG = BannerPositionLoader.class.getSimpleName();
    private LoggingBannerListener listener;
    private WeakReference<Activity> activityRef;

    public BannerPositionLoader(AdPositionMeta positionMeta) {
        super(positionMeta);
    }

    @Override
    protected void loadPosition(final AdPosition position) {
        BannerPlatform api = AdPlatformRegistry.getInstance().createApi(position);
        // With no API for the platform, this counts as a failed position and the load moves to
        // the next position.
        if (null == api) {
            failedCount++;
            if (failedCount >= positionCount) {
                listener.onBannerFailed(AdExceptions.getNoPlatformFound(position.platformName));
                failedCount = 0;
            } else {
                next();
            }
            return;
        }
        // If the activity has been garbage-collected, the attempt ends here and the listener gets
        // no callback.
        if (activityRef == null || activityRef.get() == null) {
            return;
        }
        // These callbacks read the listener field when they fire, so a later loadBanner that
        // replaces it redirects them.
        api.loadBanner(activityRef.get(), position, new OnAuBannerAdListener() {
            @Override
            public void onBannerClicked() {
                listener.onBannerClicked();
            }

            @Override
            public void onBannerClosed() {
                listener.onBannerClosed();
            }

            @Override
            public void onBannerFailed(String error) {
                failedCount++;
                AdLogUtils.failedLog(LOG_TAG, failedCount, currentIndex, position, error);

                // With three positions, the third consecutive failure makes failedCount 3, so only
                // that error reaches the caller; the earlier two just advance.
                if (failedCount >= positionCount) {
                    listener.onBannerFailed(error);
                    failedCount = 0;
                } else {
                    next();
                }
            }

            @Override
            public void onBannerLoaded(View bannerView) {
                listener.onBannerLoaded(bannerView);
                // A success resets the counter, so the next load gets the full positionCount tries
                // again.
                failedCount = 0;
                AdLogUtils.successLog(LOG_TAG, position);
            }
        });

    }


    public void loadBanner(Activity activity, OnAuBannerAdListener listener) {
        activityRef = new WeakReference<>(activity);
        this.listener = new LoggingBannerListener(listener);
        if (null == meta) {
            this.listener.onBannerFailed("Can not load ad,please check the posId is correct");
            return;
        }
        if (hasPositions()) {
            // Starts from the loader's current index, not from a fixed first position.
            tryPosition(currentIndex);
        } else {
            this.listener.onBannerFailed("Not found the target ad platform");
        }
    }
}
