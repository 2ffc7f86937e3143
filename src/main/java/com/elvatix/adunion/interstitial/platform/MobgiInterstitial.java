/*
 * Interstitial adapter for the Mobgi SDK, where the real work happens at show time.
 * loadInterstitial only records the position and activity, creates one MobgiInterstitialAd if none
 * exists, and reports success at once. show checks readiness for the position ID, records a
 * request, and displays the ad, passing its callbacks to listenerProxy. A display also fires
 * onInterstitialLoaded.
 */
package com.elvatix.adunion.interstitial.platform;

import android.app.Activity;

import com.elvatix.adunion.core.model.AdPosition;
import com.elvatix.adunion.core.stat.AdStat;
import com.elvatix.adunion.exception.AdExceptions;
import com.elvatix.adunion.listener.OnAuInterstitialAdListener;
import com.elvatix.library.util.ClassUtils;
import com.elvatix.library.util.ObjectUtils;
import com.mobgi.MobgiInterstitialAd;

public class MobgiInterstitial extends InterstitialAdapter {

    private static final String CLASS_NAME = "com.mobgi.MobgiInterstitialAd";
    private MobgiInterstitialAd mobgiAd;
    private AdPosition adPosition;
    /**
     * Strong reference to the last activity passed in, kept for show.
     */
    private Activity activity;

    @Override
    public void loadInterstitial(Activity activity, AdPosition position, OnAuInterstitialAdListener listener) {

        listenerProxy.setListener(listener);
        listenerProxy.setAdPosition(position);
        if (ClassUtils.isClassNotExists(CLASS_NAME)) {
            listenerProxy.onInterstitialLoadFailed(AdExceptions.getAdLoadFailedMessage("Interstitial",
                    AdExceptions.getPlatformNoAd(CLASS_NAME)));
            return;
        }
        adPosition = position;
        this.activity = activity;
        // Created once per adapter with the first activity; later loads reuse it even when a
        // different activity is passed.
        if (mobgiAd == null) mobgiAd = new MobgiInterstitialAd(activity);
        // Reported as loaded once the instance exists; readiness is checked in show().
        listenerProxy.onInterstitialLoaded();

    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void show() {
        // The else-if relies on order: mobgiAd is set only after adPosition, so adPosition is
        // non-null whenever isReady is reached.
        if (ClassUtils.isClassNotExists(CLASS_NAME)) {
            listenerProxy.onInterstitialLoadFailed(AdExceptions.getAdLoadFailedMessage("Interstitial",
                    AdExceptions.getPlatformNoAd(CLASS_NAME)));
        } else if (ObjectUtils.checkObjectNotNull(mobgiAd) && mobgiAd.isReady(adPosition.positionId)) {

            // The request is recorded at show time because no request is made at load time.
            AdStat.statAdRequestEvent(adPosition, "3");
            mobgiAd.show(activity, adPosition.positionId, new MobgiInterstitialAd.AdInteractionListener() {
                @Override
                public void onAdClicked() {
                    listenerProxy.onInterstitialClicked();
                }

                @Override
                public void onAdDismissed() {
                    listenerProxy.onInterstitialClosed();
                }

                @Override
                public void onAdDisplayed() {
                    // A displayed ad reports loaded again, after the earlier report from
                    // loadInterstitial.
                    listenerProxy.onInterstitialLoaded();
                    AdStat.statAdShowEvent(adPosition, "3");
                }

                @Override
                public void onAdError(int i, String s) {
                    // Both the error code and the message go into the failure text.
                    listenerProxy.onInterstitialLoadFailed(AdExceptions.getAdLoadFailedMessage("Interstitial",
                            i, s));
                }
            });
        } else {
            listenerProxy.onInterstitialLoadFailed(AdExceptions.getAdLoadFailedMessage("Interstitial",
                    "AD not ready now!"));
        }
    }
}
