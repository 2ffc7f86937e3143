/*
 * Bridges the Mobgi video SDK to the dispatcher by implementing MobgiVideoAd.AdListener itself.
 * preloadVideoAd builds one MobgiVideoAd with this object as listener and makes no explicit load
 * request. Readiness is checked per position id at show time. The SDK callbacks below map
 * one-to-one onto dispatcher calls. A dismissal with its flag set reports completion before close.
 */
package com.elvatix.adunion.video2;

import android.app.Activity;

import com.elvatix.adunion.core.model.AdPosition;
import com.elvatix.adunion.exception.AdExceptions;
import com.elvatix.adunion.listener.OnAuVideoAdListener;
import com.elvatix.library.util.ClassUtils;
import com.mobgi.MobgiVideoAd;

/**
 * Mobgi reward video implement
 */
public class MobgiRewardVideo extends BasePlatformAd implements MobgiVideoAd.AdListener {
    private static final String CLASS_NAME = "com.mobgi.MobgiVideoAd";
    private MobgiVideoAd mobgiAd;

    @Override
    public void preloadVideoAd(Activity activity, AdPosition adPosition, OnAuVideoAdListener listener) {
        dispatcher.setListener(listener);
        dispatcher.setAdPosition(adPosition);

        //judge the platform is exists now,if not, stop the ad loading and return error msg
        if (ClassUtils.isClassNotExists(CLASS_NAME)) {
            dispatcher.onVideoAdFailed(AdExceptions.getAdLoadFailedMessage("Video",
                    AdExceptions.getPlatformNoAd(CLASS_NAME)));
            return;
        }
        // Created once; later preloads with another activity keep the first MobgiVideoAd.
        if (null == mobgiAd) {
            mobgiAd = new MobgiVideoAd(activity, this);
        }
    }

    @Override
    public void show(Activity activity, AdPosition adPosition) {
        //judge the platform is exists now,if not, stop showing and return error msg
        if (ClassUtils.isClassNotExists(CLASS_NAME)) {
            dispatcher.onVideoAdFailed(
                    AdExceptions.getAdLoadFailedMessage("Video", AdExceptions.getPlatformNoAd(CLASS_NAME)));
            return;
        }
        // Readiness is asked per positionId, so one MobgiVideoAd instance serves every position
        // shown through this object.
        if (null != mobgiAd && mobgiAd.isReady(adPosition.positionId)) {
            mobgiAd.show(activity, adPosition.positionId);
        } else {
            dispatcher.onVideoAdFailed(AdExceptions.getAdLoadFailedMessage("Video", "AD not ready now!"));
        }
    }

    @Override
    public void onAdLoaded() {
        dispatcher.onVideoAdLoaded();
    }

    @Override
    public void onAdClicked(String s) {
        dispatcher.onVideoAdClicked();
    }

    @Override
    public void onAdDisplayed(String s) {
        dispatcher.onVideoAdShow();
    }

    @Override
    public void onAdDismissed(String s, boolean b) {
        // For example, a dismissal with b true reports complete, then closed. With b false it
        // reports only closed.
        if (b) {
            dispatcher.onVideoAdComplete();
        }
        dispatcher.onVideoAdClosed();
    }

    @Override
    public void onAdError(String s, int i, String s1) {
        // Only the code i and message s1 go into the message; the first string is ignored.
        dispatcher.onVideoAdFailed(
                AdExceptions.getAdLoadFailedMessage("Video", i, s1));
    }

    @Override
    public void onAdLoadFailed(int i, String s) {
        dispatcher.onVideoAdFailed(
                AdExceptions.getAdLoadFailedMessage("Video", i, s));
    }
}
