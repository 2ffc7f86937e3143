/*
 * Loads and shows a reward video through the ByteDance TTAdSdk and forwards its events to the
 * dispatcher. preloadVideoAd first checks at runtime that both SDK classes exist. If either is
 * missing it reports failure to the listener; otherwise it creates a TTAdNative for the activity
 * and requests an ad. The loaded TTRewardVideoAd is held until show plays it and clears it. Each
 * close starts another request on the main thread, so a fresh ad is normally loading by the next
 * show.
 */
package com.elvatix.adunion.video2;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.elvatix.adunion.core.model.AdPosition;
import com.elvatix.adunion.core.stat.AdStat;
import com.elvatix.adunion.exception.AdExceptions;
import com.elvatix.adunion.listener.OnAuVideoAdListener;
import com.elvatix.library.util.ClassUtils;
import com.elvatix.library.util.ObjectUtils;
import com.elvatix.library.util.ThreadUtils;

/**
 * ByteDance reward video
 */
public class ByteDanceRewardVideo extends BasePlatformAd {
    private static final String MANAGER_CLASS_NAME = "com.bytedance.sdk.openadsdk.TTAdManager";
    private static final String ADNATIVE_CLASS_NAME = "com.bytedance.sdk.openadsdk.TTAdNative";
    private TTAdNative adNative = null;
    private TTRewardVideoAd rewardVideoAd;

    @SuppressLint("WrongConstant")
    @Override
    public void preloadVideoAd(Activity activity, AdPosition adPosition, OnAuVideoAdListener listener) {
        // The listener and position are bound to the dispatcher first, because every SDK callback
        // and show report through the dispatcher rather than through the passed listener.
        dispatcher.setListener(listener);
        dispatcher.setAdPosition(adPosition);
        // Either missing class stops the load with a message naming that class, before TTAdSdk is
        // touched.
        if (ClassUtils.isClassNotExists(MANAGER_CLASS_NAME)) {
            // A null listener is skipped here, so a missing SDK with no listener reports nothing
            // at all.
            if (ObjectUtils.checkObjectNotNull(listener)) {
                listener.onVideoAdFailed(AdExceptions.getAdLoadFailedMessage("Video",
                        AdExceptions.getPlatformNoAd(MANAGER_CLASS_NAME)));
            }
        } else if (ClassUtils.isClassNotExists(ADNATIVE_CLASS_NAME)) {
            if (ObjectUtils.checkObjectNotNull(listener)) {
                listener.onVideoAdFailed(AdExceptions.getAdLoadFailedMessage("Video",
                        AdExceptions.getPlatformNoAd(ADNATIVE_CLASS_NAME)));
            }
        } else {
            // A new TTAdNative is created on every preload, bound to the activity passed in this
            // time.
            adNative = TTAdSdk.getAdManager().createAdNative(activity);
            loadRewardVideo(adPosition);
        }
    }

    /**
     * 加載激勵視頻廣告
     *
     * @param adPosition 廣告位
     */
    private void loadRewardVideo(final AdPosition adPosition) {
        //创建广告请求参数
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adPosition.positionId) // 广告位ID
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setUserID("user123") // 用户id
                .build();
        // Any error code and message are folded into one load-failure message for the dispatcher.
        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int errCode, String errMsg) {
                //任何错误都作为视频广告加载失败回调到业务层
                dispatcher.onVideoAdFailed(AdExceptions.getAdLoadFailedMessage("Video", errCode, errMsg));
            }

            @Override
            public void onRewardVideoCached() {
                //加载成功已在onRewardVideoAdLoad中回调
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                //视频广告不去调用广告缓存成功回调
                dispatcher.onVideoAdLoaded();
                // A newly loaded ad replaces any earlier one that was never shown.
                rewardVideoAd = ad;
                rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    // The flag belongs to this one ad's listener. A skip followed by a close still
                    // reports closed to the dispatcher only once.
                    private boolean closeReported = false;

                    @Override
                    public void onAdShow() {
                        dispatcher.onVideoAdShow();
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        dispatcher.onVideoAdClicked();
                    }

                    @Override
                    public void onAdClose() {
                        if (!closeReported) {
                            closeReported = true;
                            dispatcher.onVideoAdClosed();
                        }
                        // The reload runs on every onAdClose, even when onSkippedVideo already
                        // reported the close. It reuses the adNative and adPosition of the last
                        // preload.
                        ThreadUtils.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                loadRewardVideo(adPosition);
                                AdStat.statAdRequestEvent(adPosition, "5");
                            }
                        });
                    }

                    @Override
                    public void onVideoComplete() {
                        dispatcher.onVideoAdComplete();
                    }

                    // Video errors and reward verification are not forwarded to the dispatcher.
                    @Override
                    public void onVideoError() {

                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {

                    }

                    // A skip only reports the close; reloading waits for onAdClose.
                    @Override
                    public void onSkippedVideo() {
                        if (!closeReported) {
                            closeReported = true;
                            dispatcher.onVideoAdClosed();
                        }
                    }
                });
            }
        });
    }

    @Override
    public void show(Activity activity, AdPosition adPosition) {
        // A loaded ad is released once it has been shown. show() only checks that one exists.
        if (null != rewardVideoAd) {
            // A second show before the reload's onRewardVideoAdLoad finds null here and reports
            // "AD not ready now!".
            rewardVideoAd.showRewardVideoAd(activity);
            rewardVideoAd = null;
        } else {
            dispatcher.onVideoAdFailed(AdExceptions.getAdLoadFailedMessage("Video", "AD not ready now!"));

        }
    }
}
