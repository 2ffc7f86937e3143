/*
 * Loads an interstitial for one position ID by trying its configured ad positions in turn until a
 * platform loads. loadInterstitial wraps the caller's listener in a new
 * MainThreadInterstitialListener and starts at currentIndex. loadPosition gets a platform adapter
 * from InterstitialApiFactory; when the adapter is missing or its load fails, it counts the
 * failure and calls next. Failure is reported only after positionCount failures in a row. The
 * adapter created last is kept in api for show and onDestroy.
 */
package com.elvatix.adunion.interstitial;

import android.app.Activity;

import com.elvatix.adunion.base.PositionStrategy;
import com.elvatix.adunion.core.model.AdPosition;
import com.elvatix.adunion.core.model.AdPositionMeta;
import com.elvatix.adunion.exception.AdExceptions;
import com.elvatix.adunion.interstitial.api.InterstitialApi;
import com.elvatix.adunion.interstitial.platform.MainThreadInterstitialListener;
import com.elvatix.adunion.listener.OnAuInterstitialAdListener;
import com.elvatix.library.util.AdLogUtils;

import java.lang.ref.WeakReference;

/**
 * Strategy for Interstitial, not only save current load configurations with the loaded AdPosition,
 * but also manage the AdPlatform to complete ads loading or showing.
 */


public class InterstitialStrategy extends PositionStrategy {

    private final static String TAG = InterstitialStrategy.class.getSimpleName();
    /**
     * Replaced on each attempt, so after a fallback, show and onDestroy act on the platform tried
     * last.
     */
    InterstitialApi api;
    private MainThreadInterstitialListener listenerProxy;
    /**
     * Weak, so a strategy kept by the manager does not keep the activity alive.
     */
    private WeakReference<Activity> activityRef;

    public InterstitialStrategy(AdPositionMeta positionMeta) {
        super(positionMeta);
    }

    @Override
    protected void loadPosition(final AdPosition position) {

        // Tags later callbacks with this position; loadInterstitial must have run first, otherwise
        // listenerProxy is null.
        listenerProxy.setAdPosition(position);
        api = InterstitialApiFactory.getInstance().createApi(position);
        if (api == null) {

            // Counts as a failed position and moves on to the next one.
            failedCount++;
            // Example: with 3 positions and no adapter for any of them, the first two misses call
            // next, and the third reports failure and resets the count, leaving currentIndex on
            // the last position tried.
            if (failedCount >= positionCount) {
                listenerProxy.onInterstitialLoadFailed(AdExceptions.getNoPlatformFound(position.platformName));
                failedCount = 0;
            } else {
                next();
            }

        } else {

            Activity activity = null;
            if (activityRef != null) activity = activityRef.get();

            // The activity may have been reclaimed. This ends the attempt without trying other
            // positions.
            if (activity == null) {
                listenerProxy.onInterstitialLoadFailed("The parameter cannot be null");
            } else {
                api.loadInterstitial(activity, position, new OnAuInterstitialAdListener() {
                    @Override
                    public void onInterstitialClicked() {
                        listenerProxy.onInterstitialClicked();
                    }

                    @Override
                    public void onInterstitialClosed() {
                        listenerProxy.onInterstitialClosed();
                    }

                    @Override
                    public void onInterstitialLoadFailed(String errorMsg) {

                        // Missing adapters and adapter load failures share this one counter, so a
                        // mix of both still stops after positionCount failures.
                        failedCount++;
                        AdLogUtils.failedLog(TAG, failedCount, currentIndex, position, errorMsg);

                        if (failedCount >= positionCount) {
                            //all platform loading failed
                            listenerProxy.onInterstitialLoadFailed(errorMsg);
                            // Reset so the next loadInterstitial gets a full round; currentIndex
                            // is kept, so that round starts at the last position tried.
                            failedCount = 0;
                        } else {
                            next();
                        }
                    }

                    @Override
                    public void onInterstitialLoaded() {
                        listenerProxy.onInterstitialLoaded();
                        // A success clears earlier failures; currentIndex stays on this position,
                        // so the next preload starts with the platform that last succeeded.
                        failedCount = 0;

                        AdLogUtils.successLog(TAG, position);
                    }

                });
            }
        }

    }

    /**
     * Must run before show, because it sets the activity and listenerProxy that loadPosition and
     * show use.
     */
    public void loadInterstitial(Activity activity, OnAuInterstitialAdListener listener) {
        activityRef = new WeakReference<>(activity);

        listenerProxy = new MainThreadInterstitialListener();
        listenerProxy.setListener(listener);

        // All outcomes here go through the proxy, so the caller's listener is called on the main
        // thread.
        if (meta == null) {
            listenerProxy.onInterstitialLoadFailed("Can not load ad,please check the posId is correct");

        } else if (hasPositions()) {
            tryPosition(currentIndex);
        } else {
            listenerProxy.onInterstitialLoadFailed("Not found the target ad platform");
        }
    }

    public void onDestroy() {
        if (api != null) api.onDestroy();
    }

    public void show() {
        if (api != null) {
            api.show();
        } else {
            // Reached when no adapter has been created since this strategy was built;
            // listenerProxy exists only after loadInterstitial.
            listenerProxy.onInterstitialLoadFailed("AD not ready now!");
        }
    }
}
