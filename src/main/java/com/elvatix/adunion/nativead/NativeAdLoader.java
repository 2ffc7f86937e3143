/*
 * Tries the ad positions configured for one native placement in turn until one platform delivers
 * an ad. loadNativeAd stores the size, keeps the activity weakly, wraps the caller's listener in a
 * new NativeListenerProxy and starts at currentIndex through the inherited tryPosition.
 * loadPosition then builds a platform API for the position and preloads it. A missing API or an
 * error callback each add one to failedCount. Once failedCount reaches positionCount, the error
 * goes to the caller and the count resets; before that, next() moves on. A successful load also
 * resets the count.
 */
package com.elvatix.adunion.nativead;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.elvatix.adunion.base.PositionStrategy;
import com.elvatix.adunion.ads.nativead.api.NativeAdApi;
import com.elvatix.adunion.nativead.gdt.NativeListenerProxy;
import com.elvatix.adunion.core.model.AdPosition;
import com.elvatix.adunion.core.model.AdPositionMeta;
import com.elvatix.adunion.exception.AdExceptions;
import com.elvatix.adunion.listener.AuNativeAdListener;
import com.elvatix.adunion.model.NativeAdSize;
import com.elvatix.library.utils.AdLogUtils;

import java.lang.ref.WeakReference;

/**
 * Title: NativeAdLoader.java
 * 描述：原生广告加载器
 */
public class NativeAdLoader extends PositionStrategy {

    private static final String TAG = NativeAdLoader.class.getSimpleName();

    /**
     * 广告回调分发对象.
     */
    private NativeListenerProxy dispatcher;

    private NativeAdSize size;

    /**
     * Held weakly because the loader is cached by NativeAdManager and would otherwise keep the
     * activity alive.
     */
    private WeakReference<Activity> activityRef;

    public NativeAdLoader(AdPositionMeta meta) {
        super(meta);
    }

    @Override
    protected void loadPosition(final AdPosition position) {
        // set ad position  to listener
        dispatcher.setAdPosition(position);
        NativeAdApi api = NativeApiFactory.getInstance().createApi(position);
        Log.i(TAG, "load ad className =" + position + ", api =" + api);
        // A missing platform API counts toward failedCount and moves on to another position like
        // a failed load.
        if (api == null) {
            failedCount++;
            // With positionCount 3 and every API missing, the third call reaches 3 >= 3, reports
            // the error and resets failedCount to 0.
            if (failedCount >= positionCount) {
                dispatcher.onNativeAdError(AdExceptions.getNoPlatformFound(position.platformName));
                failedCount = 0;
            } else {
                next();
            }
        } else {
            // If the activity has been collected, the error is reported at once without counting a
            // failure or trying another position.
            if (activityRef != null && activityRef.get() != null) {

                api.preload(activityRef.get(), position, size, new AuNativeAdListener() {
                    @Override
                    public void onNativeAdClicked() {
                        dispatcher.onNativeAdClicked();
                    }

                    @Override
                    public void onNativeAdClosed() {
                        dispatcher.onNativeAdClosed();
                    }

                    @Override
                    public void onNativeAdError(String msg) {
                        // Same budget as a missing API: for example, with two positions, the first
                        // failure calls next() and the second reports msg to the caller.
                        failedCount++;

                        AdLogUtils.failedLog(TAG, failedCount, currentIndex, position, msg);

                        if (failedCount >= positionCount) {
                            dispatcher.onNativeAdError(msg);
                            failedCount = 0;
                        } else {
                            next();
                        }
                    }

                    @Override
                    public void onNativeAdExposure() {
                        dispatcher.onNativeAdExposure();
                    }

                    @Override
                    public void onNativeAdLoaded(View view) {
                        dispatcher.onNativeAdLoaded(view);
                        // Resetting here gives the next request the full retry budget.
                        failedCount = 0;
                        AdLogUtils.successLog(TAG, position);
                    }
                });
            } else {
                dispatcher.onNativeAdError("The parameter cannot be null");
            }
        }
    }


    /**
     * Load native ad.
     *
     * @param activity 广告展示activity
     * @param listener 原生广告回调接口
     */
    public void loadNativeAd(Activity activity, NativeAdSize size, AuNativeAdListener listener) {
        this.size = size;
        activityRef = new WeakReference<>(activity);

        dispatcher = new NativeListenerProxy();
        dispatcher.setListener(listener);

        if (meta == null) {
            dispatcher.onNativeAdError("Can not load ad,please check the posId is correct");
        } else if (hasPositions()) {
            // currentIndex is not reset here, so a repeated load on the same loader starts from
            // wherever the inherited index was left.
            tryPosition(currentIndex);
        } else {
            dispatcher.onNativeAdError("Not found the target ad platform");
        }
    }
}
