/*
 * Loads a splash ad for one position by trying its configured platforms in turn, through the
 * strategy base class's tryPosition, next, currentIndex, failedCount and positionCount. loadSplash
 * stores the activity and container as weak references, wraps the caller's listener in
 * LogSplashListener, then starts at currentIndex. loadPosition resolves an adapter for each
 * platform and, on failure, advances until every platform has failed; then it reports the failure
 * once and resets failedCount. The listener is only assigned in loadSplash, and loadPosition calls
 * it without a null check.
 */
package com.elvatix.adunion.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.elvatix.adunion.base.PositionStrategy;
import com.elvatix.adunion.ads.splash.api.SplashApi;
import com.elvatix.adunion.core.model.AdPosition;
import com.elvatix.adunion.core.model.AdPositionMeta;
import com.elvatix.adunion.exception.AdExceptions;
import com.elvatix.adunion.listener.OnAuSplashAdListener;
import com.elvatix.library.util.AdLogUtils;

import java.lang.ref.WeakReference;

public class SplashLoader extends PositionStrategy {
    private static final String TAG = SplashLoader.class.getSimpleName();

    private LogSplashListener listener;
    /**
     * Weak references keep the loader, which SplashManager holds in its map, from keeping the
     * activity or container alive. Either one may be cleared by the time a platform is tried.
     */
    private WeakReference<Activity> activityRef;
    private WeakReference<ViewGroup> groupRef;

    public SplashLoader(AdPositionMeta meta) {
        super(meta);
    }

    @Override
    protected void loadPosition(final AdPosition position) {
        SplashApi api = PlatformFactory.getInstance().createApi(position);
        if (api == null) {
            // A missing adapter counts toward failedCount and moves on to the next platform.
            failedCount++;
            // Example: with positionCount 3, a missing adapter on the third try makes failedCount
            // 3 and ends the chain with the no-platform message.
            if (failedCount >= positionCount) {
                listener.onSplashLoadFailed(AdExceptions.getNoPlatformFound(position.platformName));
                failedCount = 0;
            } else {
                next();
            }
            return;
        }

        Activity activity = null;
        if (activityRef != null) {
            activity = activityRef.get();
        }

        ViewGroup parent = null;
        if (groupRef != null) {
            parent = groupRef.get();
        }

        // If either reference was cleared, the whole load fails at once. This does not count
        // toward failedCount and no other platform is tried.
        if (activity != null && parent != null) {
            api.loadSplash(activity, parent, position, new OnAuSplashAdListener() {
                @Override
                public void onSplashLoadFailed(String errorMsg) {
                    failedCount++;
                    AdLogUtils.failedLog(TAG, failedCount, currentIndex, position, errorMsg);
                    // report the failure only after every platform of the position has failed
                    if (failedCount >= positionCount) {
                        listener.onSplashLoadFailed(errorMsg);
                        failedCount = 0;
                    } else {
                        next();
                    }
                }

                @Override
                public void onSplashExposure() {
                    listener.onSplashExposure();
                    // Resetting on exposure lets a later loadSplash on the same loader start
                    // counting failures from zero.
                    failedCount = 0;
                    AdLogUtils.successLog(TAG, position);
                }

                @Override
                public void onSplashClicked() {
                    listener.onSplashClicked();
                }

                @Override
                public void onSplashDismissed() {
                    listener.onSplashDismissed();
                }
            });
        } else {
            listener.onSplashLoadFailed("The parameter cannot be null");
        }
    }

    public void loadSplash(Activity activity, ViewGroup parent, OnAuSplashAdListener listener) {
        activityRef = new WeakReference<>(activity);
        groupRef = new WeakReference<>(parent);
        this.listener = new LogSplashListener(listener);
        if (meta == null) {
            // Every early failure goes through the wrapped listener, so it is logged before it
            // reaches the caller.
            this.listener.onSplashLoadFailed("Can not load ad,please check the posId is correct");
        } else {
            if (hasPositions()) {
                // currentIndex is not reset here, so a repeated call on the same loader starts
                // from whatever index the base class holds.
                tryPosition(currentIndex);
            } else {
                this.listener.onSplashLoadFailed("Not found the target ad platform");
            }
        }
    }


}
