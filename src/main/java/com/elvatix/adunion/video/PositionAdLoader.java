package com.elvatix.adunion.video;

import android.app.Activity;

import com.elvatix.adunion.base.PositionStrategy;
import com.elvatix.adunion.ads.video.api.VideoAdApi;
import com.elvatix.adunion.video2.AuVideoAdDispatcher;
import com.elvatix.adunion.core.model.AdPosition;
import com.elvatix.adunion.core.model.AdPositionMeta;
import com.elvatix.adunion.exception.AdExceptions;
import com.elvatix.adunion.listener.OnAuVideoAdListener;
import com.elvatix.library.util.LogUtils;

import java.lang.ref.WeakReference;

/**
 * Platform ad loader, one position meta for one loader
 */
public class PositionAdLoader extends PositionStrategy {
    private static final String TAG = PositionAdLoader.class.getSimpleName();
    protected VideoAdApi platformApi;
    private AuVideoAdDispatcher dispatcher;
    /**
     * The activity is held weakly; if it has been collected before loadPosition runs, loading
     * fails instead of keeping it alive.
     */
    private WeakReference<Activity> activityRef;
    //adPosition current used now
    private AdPosition adPosition;

    public PositionAdLoader(AdPositionMeta meta) {
        super(meta);
    }

    /**
     * Load video ad,one source maybe configured more than one key position
     *
     * @param activity activity
     * @param listener OnAuVideoAdListener
     */
    public void loadVideo(Activity activity, OnAuVideoAdListener listener) {
        //keep only a weak reference to the activity
        this.activityRef = new WeakReference<>(activity);
        // A new dispatcher replaces the old one on every call. The platform callbacks read the
        // field, so results from an earlier load reach the newest listener.
        dispatcher = new AuVideoAdDispatcher();
        dispatcher.setListener(listener);

        if (null == meta) {
            dispatcher.onVideoAdFailed("Can not load ad,please check the posId is correct");
            return;
        }

        if (hasPositions()) {
            tryPosition(currentIndex);
        } else {
            dispatcher.onVideoAdFailed("Not found the target ad platform");
        }
    }

    public void show(Activity activity) {
        if (platformApi != null) {
            platformApi.show(activity, adPosition);
        } else {
            dispatcher.onVideoAdFailed("AD not ready now!");
        }
    }

    @Override
    protected void loadPosition(final AdPosition adPosition) {
        // The dispatcher is tagged with the position before any failure below, so those failures
        // carry this position.
        dispatcher.setAdPosition(adPosition);
        this.adPosition = adPosition;
        // Replaced for each position tried, so show() always uses the last position attempted.
        platformApi = AdPlatformFactory.getInstance().createApi(adPosition);
        if (platformApi == null) {
            //no platform matching this position was found, count it and try the next position
            String errorMsg = AdExceptions.getNoPlatformFound(adPosition.platformName);
            failedCount++;
            LogUtils.failedLog(TAG, failedCount, currentIndex, adPosition, errorMsg);
            if (failedCount >= positionCount) {
                dispatcher.onVideoAdFailed(errorMsg);
                failedCount = 0;
            } else {
                next();
            }
            return;
        }

        // This failure goes straight to the dispatcher. It doesn't count toward
        // failedCount and doesn't move on to another position.
        if (null == activityRef || null == activityRef.get()) {
            dispatcher.onVideoAdFailed("The parameter cannot be null");
            return;
        }

        Activity activity = activityRef.get();
        platformApi.preloadVideoAd(activity, adPosition, new OnAuVideoAdListener() {
            @Override
            public void onVideoAdLoaded() {
                dispatcher.onVideoAdLoaded();
                //if success, reset the failedCount to 0
                failedCount = 0;
                LogUtils.successLog(TAG, adPosition);
            }

            @Override
            public void onVideoAdFailed(String errorMsg) {
                failedCount++;
                LogUtils.failedLog(TAG, failedCount, currentIndex, adPosition, errorMsg);

                //if all positions have failed, notify the result, otherwise try the next position
                if (failedCount >= positionCount) {
                    dispatcher.onVideoAdFailed(errorMsg);
                    failedCount = 0;
                } else {
                    next();
                }
            }

            @Override
            public void onVideoAdClosed() {
                dispatcher.onVideoAdClosed();
            }

            @Override
            public void onVideoAdShow() {
                dispatcher.onVideoAdShow();
            }

            @Override
            public void onVideoAdClicked() {
                dispatcher.onVideoAdClicked();
            }

            @Override
            public void onVideoAdComplete() {
                dispatcher.onVideoAdComplete();
            }
        });
    }
}
