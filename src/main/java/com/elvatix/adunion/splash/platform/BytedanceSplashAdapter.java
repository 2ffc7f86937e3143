/*
 * Loads and shows a splash ad through the Bytedance open ad SDK and turns its callbacks into
 * OnAuSplashAdListener calls. loadSplash first checks through ClassUtils that both SDK classes are
 * present, reporting a load failure otherwise. It then creates the native ad object for the
 * activity and hands off to requestSplashAd. requestSplashAd builds the ad slot, puts the loaded
 * splash view into the container and records show and click stats. The listener and native ad are
 * kept as fields, so a second loadSplash on the same instance replaces the listener that callbacks
 * still pending from the first will call.
 */
package com.elvatix.adunion.splash.platform;

import android.app.Activity;
import android.support.annotation.MainThread;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.elvatix.adunion.ads.splash.api.SplashApi;
import com.elvatix.adunion.core.model.AdPosition;
import com.elvatix.adunion.core.stat.AdStat;
import com.elvatix.adunion.exception.AdExceptions;
import com.elvatix.adunion.listener.OnAuSplashAdListener;
import com.elvatix.library.util.ClassUtils;
import com.elvatix.library.util.ObjectUtils;

public class BytedanceSplashAdapter implements SplashApi {

    private static final String TT_AD_MANAGER_CLASS = "com.bytedance.sdk.openadsdk.TTAdManager";
    private static final String TT_AD_NATIVE_CLASS = "com.bytedance.sdk.openadsdk.TTAdNative";

    private OnAuSplashAdListener listener;
    private TTAdNative adNative= null;

    /**
     * The lifecycle hooks here are no-ops for this platform.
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
    public void loadSplash(Activity activity, final ViewGroup parent, final AdPosition position, OnAuSplashAdListener listener) {
        this.listener = listener;

        // Each check returns early, so adNative stays unset and no request is made when the SDK is
        // absent.
        if (ClassUtils.isClassNotExists(TT_AD_MANAGER_CLASS)) {
            if (ObjectUtils.checkObjectNotNull(listener)) {
                listener.onSplashLoadFailed(
                        AdExceptions.getAdLoadFailedMessage(
                                "Splash",
                                AdExceptions.getPlatformNoAd(TT_AD_MANAGER_CLASS)));
            }
            return;
        }

        if (ClassUtils.isClassNotExists(TT_AD_NATIVE_CLASS)) {
            if (ObjectUtils.checkObjectNotNull(listener)) {
                listener.onSplashLoadFailed(
                        AdExceptions.getAdLoadFailedMessage(
                                "Splash",
                                AdExceptions.getPlatformNoAd(TT_AD_NATIVE_CLASS)));
            }
            return;
        }

        // adNative must be set before requestSplashAd, which uses it without a null check.
        adNative = TTAdSdk.getAdManager().createAdNative(activity);

        requestSplashAd(parent, position);
    }


    private void requestSplashAd(final ViewGroup parent, final AdPosition position) {
        // Asks for a 1080x1920 portrait image with deep links allowed. The code id is the
        // position's id on this platform.
        AdSlot slot = new AdSlot.Builder().setCodeId(position.positionId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build();
        adNative.loadSplashAd(slot, new TTAdNative.SplashAdListener() {
            @Override
            @MainThread
            public void onError(int code, String message) {
                if (ObjectUtils.checkObjectNotNull(listener)) {
                    listener.onSplashLoadFailed(
                            AdExceptions.getAdLoadFailedMessage(
                                    "Splash",
                                    code,
                                    message));
                }
            }

            @Override
            @MainThread
            public void onTimeout() {
                // A timeout is reported as dismissed, not as a load failure, so SplashLoader
                // neither counts it nor moves on to another platform.
                if (ObjectUtils.checkObjectNotNull(listener)) {
                    listener.onSplashDismissed();
                }
            }

            @Override
            @MainThread
            public void onSplashAdLoad(TTSplashAd ad) {
                // A null ad ends silently, with neither a failure nor a dismissal reported.
                if (ad == null) {
                    return ;
                }
                View view = ad.getSplashView();
                // The container is cleared first so the splash view is its only child.
                parent.removeAllViews();
                parent.addView(view);
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        if (ObjectUtils.checkObjectNotNull(listener)) {
                            listener.onSplashClicked();
                            // Stats are only recorded when a listener is present. "2" is the same
                            // value SplashManager uses as the splash type key.
                            AdStat.statAdClickEvent(position, "2");
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        if (ObjectUtils.checkObjectNotNull(listener)) {
                            listener.onSplashExposure();
                            AdStat.statAdShowEvent(position, "2");
                        }
                    }

                    @Override
                    public void onAdSkip() {
                        // Both a skip and the end of the countdown map to dismissed.
                        if (ObjectUtils.checkObjectNotNull(listener)) {
                            listener.onSplashDismissed();
                        }
                    }

                    @Override
                    public void onAdTimeOver() {
                        if (ObjectUtils.checkObjectNotNull(listener)) {
                            listener.onSplashDismissed();
                        }
                    }
                });
            }
        }, 3000);
    }

}
