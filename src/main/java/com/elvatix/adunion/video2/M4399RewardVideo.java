/*
 * Loads and shows a reward video through the cn.m4399 AdLoader and maps its callbacks onto the
 * dispatcher. The AdLoader is built once, on the first preload, with that position's unit id. Each
 * later preload, and each dismissal, calls load() on the same loader again. onAdLoaded stores the
 * Advert, and show plays it with a listener that forwards impression, click, completion, dismissal
 * and error events.
 */
package com.elvatix.adunion.video2;

import android.app.Activity;

import cn.m4399.ad.advert.abs.AbsRewardedVideoAd;
import cn.m4399.ad.api.AdLoader;
import cn.m4399.ad.api.Advert;
import cn.m4399.ad.api.VideoAdListener;

import com.elvatix.adunion.core.model.AdPosition;
import com.elvatix.adunion.core.stat.AdStat;
import com.elvatix.adunion.exception.AdExceptions;
import com.elvatix.adunion.listener.OnAuVideoAdListener;
import com.elvatix.library.util.ClassUtils;
import com.elvatix.library.util.ThreadUtils;

/**
 * M4399 reward video
 */
public class M4399RewardVideo extends BasePlatformAd {
    public static final String CLASS_NAME = "cn.m4399.ad.api.AdLoader";
    private AdLoader adLoader;
    private Advert advert;

    @Override
    public void preloadVideoAd(Activity activity, AdPosition adPosition, OnAuVideoAdListener listener) {
        dispatcher.setListener(listener);
        dispatcher.setAdPosition(adPosition);
        if (ClassUtils.isClassNotExists(CLASS_NAME)) {
            dispatcher.onVideoAdFailed(AdExceptions.getAdLoadFailedMessage("Video",
                    AdExceptions.getPlatformNoAd(CLASS_NAME)));
        } else {
            // The unit id and listener are fixed when the loader is first built, so a later
            // preload with a different adPosition still loads the first position's unit.
            if (adLoader == null) {
                adLoader = new AdLoader().withPrototype(
                        new AbsRewardedVideoAd.Prototype().withUnitId(adPosition.positionId))
                        .withListener(new AdLoader.Listener() {
                            @Override
                            public void onAdLoaded(Advert advert) {
                                // show does not clear this, so the Advert stays set after playback
                                // until the next onAdLoaded replaces it.
                                M4399RewardVideo.this.advert = advert;
                                dispatcher.onVideoAdLoaded();
                            }

                            @Override
                            public void onAdLoadFailed(String s) {
                                dispatcher.onVideoAdFailed(AdExceptions.getAdLoadFailedMessage("Video", s));
                            }
                        });
            }
            adLoader.load();
        }
    }

    @Override
    public void show(Activity activity, final AdPosition adPosition) {
        // This is reached when no load has succeeded yet, for example right after a failed first
        // load.
        if (advert == null) {
            dispatcher.onVideoAdFailed(AdExceptions.getAdLoadFailedMessage("Video", "AD not ready now!"));
            return;
        }
        advert.show(activity, new VideoAdListener() {
            @Override
            public void onVideoPlayStart() {
                // Only the base implementation runs here. The show event is reported from
                // onAdImpressed instead.
                super.onVideoPlayStart();
            }

            @Override
            public void onVideoPlayCompleted() {
                super.onVideoPlayCompleted();
                dispatcher.onVideoAdComplete();
            }

            @Override
            public void onAdClicked() {
                dispatcher.onVideoAdClicked();
            }

            @Override
            public void onAdDismissed() {
                super.onAdDismissed();
                dispatcher.onVideoAdClosed();
                // adLoader is non-null here: advert is set only from the loader's listener, so
                // preloadVideoAd has already built the loader.
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        adLoader.load();
                        AdStat.statAdRequestEvent(adPosition, "5");
                    }
                });
            }

            @Override
            public void onAdError(String s) {
                super.onAdError(s);
                // Playback errors use the same load-failure message format as failures from
                // onAdLoadFailed.
                dispatcher.onVideoAdFailed(AdExceptions.getAdLoadFailedMessage("Video", s));
            }

            @Override
            public void onAdImpressed() {
                super.onAdImpressed();
                dispatcher.onVideoAdShow();
            }
        });
    }
}
