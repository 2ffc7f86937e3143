/*
 * Shows a splash ad through the Mobgi SDK and forwards its callbacks to an OnAuSplashAdListener on
 * the main thread. After checking that the SDK's splash class is present, loadSplash constructs a
 * MobgiSplashAd with the activity, container and position id. The listener passed in is captured
 * by the callbacks, and the adapter keeps no state of its own. Each forwarding callback posts a
 * Runnable through ThreadUtils.runOnMainThread before touching the listener or recording stats.
 */
package com.elvatix.adunion.splash.platform;

import android.app.Activity;
import android.view.ViewGroup;

import com.elvatix.adunion.ads.splash.api.SplashApi;
import com.elvatix.adunion.core.model.AdPosition;
import com.elvatix.adunion.core.stat.AdStat;
import com.elvatix.adunion.exception.AdExceptions;
import com.elvatix.adunion.listener.OnAuSplashAdListener;
import com.elvatix.library.util.ClassUtils;
import com.elvatix.library.util.ObjectUtils;
import com.elvatix.library.util.ThreadUtils;
import com.mobgi.IMobgiAdsListener;
import com.mobgi.MobgiAds;
import com.mobgi.MobgiAdsError;
import com.mobgi.MobgiSplashAd;

public class MobgiSplashAdapter implements SplashApi {
    private static final String MOBGI_SPLASH_CLASS = "com.mobgi.MobgiSplashAd";

    /**
     * The lifecycle hooks are no-ops, since the adapter holds nothing to pause or release.
     */
    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onRestart() {

    }

    @Override
    public void loadSplash(Activity activity, ViewGroup parent, final AdPosition position, final OnAuSplashAdListener listener) {
        // The presence check is by class name. When the class is missing, this reports a load
        // failure and returns without constructing the ad.
        if (ClassUtils.isClassNotExists(MOBGI_SPLASH_CLASS)) {
            if (listener != null) {
                listener.onSplashLoadFailed(AdExceptions.getAdLoadFailedMessage(
                        "Splash",
                        AdExceptions.getPlatformNoAd(MOBGI_SPLASH_CLASS)));
            }
            return;
        }

        // The ad object is created and not stored, so its listener is the only link to later
        // events.
        new MobgiSplashAd(activity, parent, position.positionId, new IMobgiAdsListener() {
            @Override
            public void onAdsDismissed(String s, MobgiAds.FinishState finishState) {
                // The dismissal reason in finishState is ignored, so any finish becomes a plain
                // dismissal.
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (ObjectUtils.checkObjectNotNull(listener)) {
                            listener.onSplashDismissed();
                        }
                    }
                });
            }

            @Override
            public void onAdsFailure(String positionId, MobgiAdsError adsError, final String errorMsg) {
                // errorMsg is final so the Runnable can read it. adsError and positionId do not
                // reach the listener.
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (ObjectUtils.checkObjectNotNull(listener)) {
                            listener.onSplashLoadFailed(
                                    AdExceptions.getAdLoadFailedMessage(
                                    "Splash",
                                            errorMsg));
                        }
                    }
                });
            }

            @Override
            public void onAdsReady(String positionId) {
                //不做任何处理
            }

            @Override
            public void onAdsPresent(String s) {
                // Presentation, not readiness, is reported as exposure and counted as a show under
                // splash type "2".
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (ObjectUtils.checkObjectNotNull(listener)) {
                            listener.onSplashExposure();
                            AdStat.statAdShowEvent(position, "2");
                        }
                    }
                });
            }

            @Override
            public void onAdsClick(String s) {
                // The click stat is recorded only when a listener is present, the same as the show
                // stat.
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (ObjectUtils.checkObjectNotNull(listener)) {
                            listener.onSplashClicked();
                            AdStat.statAdClickEvent(position, "2");
                        }
                    }
                });
            }
        });
    }
}
