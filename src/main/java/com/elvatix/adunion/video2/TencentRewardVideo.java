package com.elvatix.adunion.video2;

import android.app.Activity;
import android.os.SystemClock;

import com.elvatix.adunion.core.config.AdConfig;
import com.elvatix.adunion.core.model.AdPosition;
import com.elvatix.adunion.core.model.PlatformData;
import com.elvatix.adunion.core.stat.AdStat;
import com.elvatix.adunion.exception.AdExceptions;
import com.elvatix.adunion.listener.OnAuVideoAdListener;
import com.elvatix.library.util.ClassUtils;
import com.elvatix.library.util.ThreadUtils;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

/**
 * Tencent reward video implement
 */
public class TencentRewardVideo extends BasePlatformAd implements RewardVideoADListener {
    private static final String CLASS_NAME = "com.qq.e.ads.rewardvideo.RewardVideoAD";
    /**
     * The margin to the expiration in milliseconds. If less than this is left before expiration,
     * the ad is treated as expired.
     */
    private static final long EXPIRY_MARGIN_MS = 1000;
    /** The ad that to play. */
    private RewardVideoAD rewardVideoAd;
    /** True indicates the ad is loaded. */
    private boolean adLoaded;
    private AdPosition adPosition;

    @Override
    public void preloadVideoAd(Activity activity, AdPosition adPosition, OnAuVideoAdListener listener) {
        dispatcher.setListener(listener);
        dispatcher.setAdPosition(adPosition);
        this.adPosition = adPosition;

        //judge the platform is exists now,if not, stop the ad loading and return error msg
        if (ClassUtils.isClassNotExists(CLASS_NAME)) {
            dispatcher.onVideoAdFailed(
                    AdExceptions.getAdLoadFailedMessage("Video",
                            AdExceptions.getPlatformNoAd(CLASS_NAME)));
            return;
        }

        // Cleared before each load so show() refuses until onADLoad sets it again.
        adLoaded = false;
        PlatformData platformData = AdConfig.getPlatformData(adPosition.platformName);
        // Created once and reused. Later preloads keep the first activity and positionId and only
        // trigger another loadAD().
        if (rewardVideoAd == null) {
            rewardVideoAd = new RewardVideoAD(activity, platformData.appId, adPosition.positionId, this);
        }

        loadRewardVideo();
    }

    @Override
    public void show(Activity activity, AdPosition adPosition) {
        // adLoaded stays true after a close. The hasShown() check below is what stops the same ad
        // from being shown twice.
        if (rewardVideoAd == null || !adLoaded) {
            dispatcher.onVideoAdFailed(AdExceptions.getAdLoadFailedMessage("Video", "AD not ready now!"));
            return;
        }

        if (rewardVideoAd.hasShown()) {
            dispatcher.onVideoAdFailed(
                    AdExceptions.getAdLoadFailedMessage("Video", "AD can only be displayed once!"));
            return;
        }

        if (isAdValid()) {
            rewardVideoAd.showAD();
        } else {
            dispatcher.onVideoAdFailed(AdExceptions.getAdLoadFailedMessage("Video", "AD has expired"));
        }
    }

    /**
     * If the ad has passed the expiration date, or less than 1s is left before it, we won't show the ad.
     *
     * @return true if the ad exists and has not expired
     */
    private boolean isAdValid() {
        // Example: with an expire timestamp of 60000 ms, the ad can be shown only while
        // elapsedRealtime is below 59000.
        return rewardVideoAd != null
                && SystemClock.elapsedRealtime() < rewardVideoAd.getExpireTimestamp() - EXPIRY_MARGIN_MS;
    }

    /**
     * Load a reward video ad. A new one is loaded again when the old one is closed.
     */
    private void loadRewardVideo() {
        if (rewardVideoAd != null) {
            rewardVideoAd.loadAD();
        }
    }

    @Override
    public void onADLoad() {
        // Only marks readiness. The loaded callback is sent from onVideoCached, after the video
        // itself is cached.
        adLoaded = true;
    }

    @Override
    public void onVideoCached() {
        dispatcher.onVideoAdLoaded();
    }

    @Override
    public void onADShow() {
    }

    @Override
    public void onADExpose() {
        dispatcher.onVideoAdShow();
    }

    @Override
    public void onReward() {
    }

    @Override
    public void onADClick() {
        dispatcher.onVideoAdClicked();
    }

    @Override
    public void onVideoComplete() {
        dispatcher.onVideoAdComplete();
    }

    @Override
    public void onADClose() {
        dispatcher.onVideoAdClosed();

        // Load a new reward video on the main thread once the old one is closed.
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (rewardVideoAd != null) {
                    rewardVideoAd.loadAD();
                    AdStat.statAdRequestEvent(adPosition, "5");
                }
            }
        });
    }

    @Override
    public void onError(AdError adError) {
        if (adError != null) {
            dispatcher.onVideoAdFailed(
                    AdExceptions.getAdLoadFailedMessage("Video", adError.getErrorCode(), adError.getErrorMsg()));
        } else {
            //no ad filling
            dispatcher.onVideoAdFailed("no ad filling");
        }
    }
}
