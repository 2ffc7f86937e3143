/*
 * Interstitial adapter for the Tencent ad SDK. loadInterstitial replaces the activity reference
 * and the InterstitialAD, sets a listener that forwards clicks, closes, receipts and no-ad results
 * to listenerProxy, and starts a load. show runs only while adLoaded is set, then clears it.
 * Request statistics are recorded for the first load and for each reload after a close.
 */
package com.elvatix.adunion.interstitial.platform;

import android.app.Activity;

import com.elvatix.adunion.core.config.AdConfig;
import com.elvatix.adunion.core.model.AdPosition;
import com.elvatix.adunion.core.model.PlatformData;
import com.elvatix.adunion.core.stat.AdStat;
import com.elvatix.adunion.exception.AdExceptions;
import com.elvatix.adunion.listener.OnAuInterstitialAdListener;
import com.elvatix.library.util.ClassUtils;
import com.elvatix.library.util.ThreadUtils;
import com.qq.e.ads.interstitial.AbstractInterstitialADListener;
import com.qq.e.ads.interstitial.InterstitialAD;
import com.qq.e.comm.util.AdError;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Keeps one InterstitialAD at a time, built anew on each load, and reloads it after each close, so
 * another show() can be served.
 */
public class TencentInterstitial extends InterstitialAdapter {

    private static final String CLASS_NAME = "com.qq.e.ads.interstitial.InterstitialAD";
    private WeakReference<Activity> activityRef;
    private InterstitialAD interstitialAd;
    /**
     * Set when an ad is received, cleared on each load, on no-ad and after each show. show()
     * requires it.
     */
    private AtomicBoolean adLoaded = new AtomicBoolean(false);

    @Override
    public void loadInterstitial(Activity activity, final AdPosition position,
                                 OnAuInterstitialAdListener listener) {
        if (activityRef != null) {
            // Clears the old weak reference before replacing it.
            activityRef.clear();
        }
        activityRef = new WeakReference<>(activity);
        listenerProxy.setListener(listener);
        listenerProxy.setAdPosition(position);
        if (ClassUtils.isClassNotExists(CLASS_NAME)) {
            listenerProxy.onInterstitialLoadFailed(AdExceptions.getAdLoadFailedMessage("Interstitial",
                    AdExceptions.getPlatformNoAd(CLASS_NAME)));
            return;
        }
        // The appId comes from the platform config looked up by the position's platform name; that
        // entry must exist, since appId is read without a check.
        PlatformData platformData = AdConfig.getPlatformData(position.platformName);
        // Rebuilt on every load so that it uses this call's activity and position ID.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        adLoaded.set(false);
        // activityRef was set from the argument just above, so this builds the ad with the
        // activity passed to this call.
        interstitialAd = new InterstitialAD(activityRef.get(), platformData.appId,
                position.positionId);
        interstitialAd.setADListener(new AbstractInterstitialADListener() {

            @Override
            public void onADClicked() {
                listenerProxy.onInterstitialClicked();
            }

            @Override
            public void onADClosed() {
                super.onADClosed();
                listenerProxy.onInterstitialClosed();

                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // interstitialAd is read when the task runs, so after a later load the
                        // reload targets the newest ad.
                        if (interstitialAd != null) {
                            interstitialAd.loadAD();
                            AdStat.statAdRequestEvent(position, "3");
                        }
                    }
                });
            }

            @Override
            public void onADReceive() {
                // Every receipt is reported, including one after a reload, unlike the Mintegral
                // adapter.
                listenerProxy.onInterstitialLoaded();

                adLoaded.set(true);
            }

            @Override
            public void onNoAD(AdError e) {
                // A null error is not reported, but the flag is still cleared.
                if (e != null) {
                    listenerProxy.onInterstitialLoadFailed(AdExceptions.getAdLoadFailedMessage("Interstitial",
                            e.getErrorCode(), e.getErrorMsg()));
                }

                adLoaded.set(false);
            }
        });
        interstitialAd.loadAD();
        AdStat.statAdRequestEvent(position, "3");
    }

    @Override
    public void onDestroy() {
        // Only the current ad is destroyed; the activity reference and listener proxy are left in
        // place.
        if (interstitialAd != null) interstitialAd.destroy();
    }

    @Override
    public void show() {
        if (ClassUtils.isClassNotExists(CLASS_NAME)) {
            listenerProxy.onInterstitialLoadFailed(AdExceptions.getAdLoadFailedMessage("Interstitial",
                    AdExceptions.getPlatformNoAd(CLASS_NAME)));
        } else if (interstitialAd != null && adLoaded.get()) {
            interstitialAd.show();

            // Example: the first show succeeds and clears the flag, so a second show fails as not
            // ready until the reload after a close calls onADReceive again.
            adLoaded.set(false);

        } else {
            listenerProxy.onInterstitialLoadFailed(AdExceptions.getAdLoadFailedMessage("Interstitial",
                    "AD not ready now!"));
        }
    }
}
