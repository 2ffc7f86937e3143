/*
 * Interstitial adapter for the Mintegral interstitial video SDK. loadInterstitial builds a handler
 * for the position, wires its callbacks to listenerProxy, and requests an ad. After each close it
 * requests the next ad on the main thread so that show can be called again. adReady, from the base
 * class, separates the first load, whose success or failure is reported, from reloads after a
 * close, whose results stay silent. show posts handler.show to the main thread once a handler
 * exists.
 */
package com.elvatix.adunion.interstitial.platform;

import android.app.Activity;

import com.mintegral.msdk.interstitialvideo.out.InterstitialVideoListener;
import com.mintegral.msdk.interstitialvideo.out.MTGInterstitialVideoHandler;
import com.elvatix.adunion.core.model.AdPosition;
import com.elvatix.adunion.core.stat.AdStat;
import com.elvatix.adunion.exception.AdExceptions;
import com.elvatix.adunion.listener.OnAuInterstitialAdListener;
import com.elvatix.library.util.ClassUtils;
import com.elvatix.library.util.ThreadUtils;

public class MintegralInterstitial extends InterstitialAdapter {

    private static final String CLASS_NAME = "com.mintegral.msdk.interstitialvideo.out.MTGInterstitialVideoHandler";
    private MTGInterstitialVideoHandler handler;

    @Override
    public void loadInterstitial(Activity activity, final AdPosition position,
                                 OnAuInterstitialAdListener listener) {

        listenerProxy.setListener(listener);
        listenerProxy.setAdPosition(position);
        // With the SDK absent, the failure is reported and no handler is built.
        if (ClassUtils.isClassNotExists(CLASS_NAME)) {
            listenerProxy.onInterstitialLoadFailed(AdExceptions.getAdLoadFailedMessage("Interstitial",
                    AdExceptions.getPlatformNoAd(CLASS_NAME)));

        } else {
            // Cleared so the first load's success or failure reaches the listener.
            adReady.set(false);

            // A new handler is built on every load, as the Tencent adapter does.
            handler = new MTGInterstitialVideoHandler(activity, position.positionId);
            handler.setInterstitialVideoListener(new InterstitialVideoListener() {

                @Override
                public void onAdClose(boolean isCompleteView) {
                    listenerProxy.onInterstitialClosed();

                    ThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            // Reloads after every close; adReady is set right after the request,
                            // not when the request completes, so later onLoadSuccess and
                            // onVideoLoadFail calls are silent.
                            handler.load();
                            AdStat.statAdRequestEvent(position, "3");

                            adReady.set(true);
                        }
                    });
                }

                @Override
                public void onShowFail(String errorMsg) {
                    listenerProxy.onInterstitialLoadFailed(AdExceptions.getAdLoadFailedMessage("Interstitial",
                            errorMsg));
                }

                @Override
                public void onVideoAdClicked(String unitId) {
                    listenerProxy.onInterstitialClicked();
                }

                @Override
                public void onVideoComplete(String unitId) {

                }

                @Override
                public void onVideoLoadFail(String errorMsg) {
                    // adReady stays false after the first success and becomes true only when a
                    // close triggers a reload, so a failure is reported only before the first
                    // close.
                    if (!adReady.get()) {
                        listenerProxy.onInterstitialLoadFailed(AdExceptions.getAdLoadFailedMessage("Interstitial",
                                errorMsg));
                    }
                }

                @Override
                public void onVideoLoadSuccess(String unitId) {

                }

                @Override
                public void onLoadSuccess(String placementId) {
                    // Example: the first load succeeds while adReady is false, so loaded is
                    // reported once; after a close, adReady is true and the reload's success is
                    // not reported.
                    if (!adReady.get()) {
                        listenerProxy.onInterstitialLoaded();
                    }
                }

                @Override
                public void onAdShow() {

                    // Show statistics come from this callback, not from show().
                    AdStat.statAdShowEvent(position, "3");
                }

                @Override
                public void onEndcardShow(String unitId) {

                }
            });
            handler.load();
            AdStat.statAdRequestEvent(position, "3");
        }
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void show() {
        if (ClassUtils.isClassNotExists(CLASS_NAME)) {
            listenerProxy.onInterstitialLoadFailed(AdExceptions.getAdLoadFailedMessage("Interstitial",
                    AdExceptions.getPlatformNoAd(CLASS_NAME)));

        } else if (handler != null) {

            // The outcome of show arrives through onAdShow or onShowFail.
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    handler.show();
                }
            });

        } else {
            // Reached only when no load has built a handler yet.
            listenerProxy.onInterstitialLoadFailed(AdExceptions.getAdLoadFailedMessage("Interstitial",
                    "AD not ready now!"));
        }
    }
}
