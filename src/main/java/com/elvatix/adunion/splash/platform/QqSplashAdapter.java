/*
 * Shows a splash ad through the com.qq.e splash SDK and forwards its callbacks to an
 * OnAuSplashAdListener. loadSplash checks that the SplashAD class exists, reads the platform's app
 * id from AdConfig, and constructs a SplashAD with the activity, container, app id and position
 * id. The callbacks capture the listener, so the adapter keeps no fields.
 */
package com.elvatix.adunion.splash.platform;

import android.app.Activity;
import android.view.ViewGroup;

import com.elvatix.adunion.ads.splash.api.SplashApi;
import com.elvatix.adunion.core.config.AdConfig;
import com.elvatix.adunion.core.model.AdPosition;
import com.elvatix.adunion.core.model.PlatformData;
import com.elvatix.adunion.core.stat.AdStat;
import com.elvatix.adunion.exception.AdExceptions;
import com.elvatix.adunion.listener.OnAuSplashAdListener;
import com.elvatix.library.util.ClassUtils;
import com.elvatix.library.util.ObjectUtils;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

public class QqSplashAdapter implements SplashApi {
    private static final String QQ_SPLASH_CLASS = "com.qq.e.ads.splash.SplashAD";

    /**
     * The lifecycle hooks are no-ops for this platform.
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
        if (ClassUtils.isClassNotExists(QQ_SPLASH_CLASS)) {
            if (listener != null) {
                listener.onSplashLoadFailed(
                        AdExceptions.getAdLoadFailedMessage(
                                "Splash",
                                AdExceptions.getPlatformNoAd(QQ_SPLASH_CLASS)));
            }
            return;
        }

        // The app id comes from the platform-level config keyed by platformName, while the
        // position id comes from the position itself.
        PlatformData data = AdConfig.getPlatformData(position.platformName);
        new SplashAD(activity, parent, data.appId, position.positionId, new SplashADListener() {
            @Override
            public void onADDismissed() {
                if (ObjectUtils.checkObjectNotNull(listener)) {
                    listener.onSplashDismissed();
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                // The SDK error code and message both go into the failure text. SplashLoader
                // counts that failure and moves on to the next platform.
                if (ObjectUtils.checkObjectNotNull(listener)) {
                    listener.onSplashLoadFailed(
                            AdExceptions.getAdLoadFailedMessage(
                                    "Splash",
                                    adError.getErrorCode(),
                                    adError.getErrorMsg()));
                }
            }

            @Override
            public void onADPresent() {
                // Exposure is reported on onADPresent. onADExposure below is empty, so a show is
                // recorded once for each present event.
                if (ObjectUtils.checkObjectNotNull(listener)) {
                    listener.onSplashExposure();
                    AdStat.statAdShowEvent(position, "2");
                }
            }

            @Override
            public void onADClicked() {
                if (ObjectUtils.checkObjectNotNull(listener)) {
                    listener.onSplashClicked();
                    AdStat.statAdClickEvent(position, "2");
                }
            }

            // Countdown ticks are ignored; the end of the splash arrives as onADDismissed.
            @Override
            public void onADTick(long millisUntilFinished) {

            }

            @Override
            public void onADExposure() {

            }
        });
    }
}
