/*
 * Loads and shows a reward video through MTGRewardVideoHandler. The handler is created once, for
 * the activity and position id of the first preload. Its listener is replaced on every preload, so
 * events reach the dispatcher and the reload statistic uses the latest position. Load and show
 * failures both reach the dispatcher as failures. After each close the handler reloads on the main
 * thread, which readies the next show.
 */
package com.elvatix.adunion.video2;

import android.app.Activity;

import com.mintegral.msdk.out.MTGRewardVideoHandler;
import com.mintegral.msdk.out.RewardVideoListener;
import com.elvatix.adunion.ads.video.api.VideoAdApi;
import com.elvatix.adunion.core.model.AdPosition;
import com.elvatix.adunion.core.stat.AdStat;
import com.elvatix.adunion.exception.AdExceptions;
import com.elvatix.adunion.listener.OnAuVideoAdListener;
import com.elvatix.library.util.ClassUtils;
import com.elvatix.library.util.ObjectUtils;
import com.elvatix.library.util.ThreadUtils;

/**
 * Mintegral reward video
 */
public class MintegralRewardVideo extends BasePlatformAd implements VideoAdApi {
    public static final String CLASS_NAME = "com.mintegral.msdk.out.MTGRewardVideoHandler";
    private MTGRewardVideoHandler rewardVideoHandler;

    @Override
    public void preloadVideoAd(Activity activity, AdPosition adPosition, OnAuVideoAdListener listener) {
        dispatcher.setListener(listener);
        dispatcher.setAdPosition(adPosition);
        if (ClassUtils.isClassNotExists(CLASS_NAME)) {
            dispatcher.onVideoAdFailed(AdExceptions.getAdLoadFailedMessage("Video",
                    AdExceptions.getPlatformNoAd(CLASS_NAME)));
        } else {
            // Later preloads reuse this handler, keeping the activity and unit id of the first
            // call.
            if (rewardVideoHandler == null) {
                rewardVideoHandler = new MTGRewardVideoHandler(activity, adPosition.positionId);
            }
            // Setting the listener before load() below ensures that callbacks from that request
            // reach this new listener.
            rewardVideoHandler.setRewardVideoListener(new RewardVideoListener() {
                // Loaded is reported from onVideoLoadSuccess instead, so the dispatcher hears it
                // once per load.
                @Override
                public void onLoadSuccess(String s) {

                }

                @Override
                public void onVideoLoadFail(String s) {
                    dispatcher.onVideoAdFailed(AdExceptions.getAdLoadFailedMessage("Video", s));
                }

                @Override
                public void onVideoAdClicked(String s) {
                    dispatcher.onVideoAdClicked();
                }

                @Override
                public void onVideoComplete(String s) {
                    dispatcher.onVideoAdComplete();
                }

                // End-card display is not forwarded.
                @Override
                public void onEndcardShow(String s) {

                }

                @Override
                public void onVideoLoadSuccess(String s) {
                    dispatcher.onVideoAdLoaded();
                }

                @Override
                public void onShowFail(String s) {
                    // A show failure uses the same failure callback and message format as a load
                    // failure.
                    dispatcher.onVideoAdFailed(AdExceptions.getAdLoadFailedMessage("Video", s));
                }

                @Override
                public void onAdShow() {
                    dispatcher.onVideoAdShow();
                }

                // The three close parameters are ignored; the close is reported whatever their
                // values.
                @Override
                public void onAdClose(boolean b, String s, float v) {
                    dispatcher.onVideoAdClosed();
                    ThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            // The null check guards the posted reload; the handler is never
                            // cleared in this class once created.
                            if (rewardVideoHandler != null) {
                                rewardVideoHandler.load();
                                AdStat.statAdRequestEvent(adPosition, "5");
                            }
                        }
                    });
                }
            });
            rewardVideoHandler.load();
        }
    }

    @Override
    public void show(Activity activity, AdPosition adPosition) {
        // show repeats the class check because it can be called without any preload having run.
        if (ClassUtils.isClassNotExists(CLASS_NAME)) {
            dispatcher.onVideoAdFailed(AdExceptions.getAdLoadFailedMessage("Video",
                    AdExceptions.getPlatformNoAd(CLASS_NAME)));
        } else if (ObjectUtils.checkObjectNotNull(rewardVideoHandler)) {
            //播放用户奖励,rewardId为"1"
            rewardVideoHandler.show("1");
        } else {
            dispatcher.onVideoAdFailed(AdExceptions.getAdLoadFailedMessage("Video", "AD not ready now!"));
        }
    }
}
