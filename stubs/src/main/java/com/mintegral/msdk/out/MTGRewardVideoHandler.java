// Stand-in for the Mintegral ad SDK, com.mintegral.msdk (vendor SDK that can't be had).
// A rewarded video unit: load() loads one once the SDK is initialised; show() plays it to the
// end and closes with the reward; all answered on the main thread.
package com.mintegral.msdk.out;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.mintegral.msdk.MIntegralSDK;

public class MTGRewardVideoHandler {
    private final String unitId;
    private RewardVideoListener listener;
    private boolean loaded;

    public MTGRewardVideoHandler(Activity activity, String unitId) {
        this.unitId = unitId;
    }

    public void setRewardVideoListener(RewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        final String error = MIntegralSDK.checkInitialized();
        post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    listener.onVideoLoadFail(error);
                    return;
                }
                loaded = true;
                listener.onLoadSuccess(unitId);
                listener.onVideoLoadSuccess(unitId);
            }
        });
    }

    /**
     * Nothing plays here, and the reward is the rewardId argument with amount 1; the real SDK
     * plays the video until the user closes it.
     */
    public void show(final String rewardId) {
        post(new Runnable() {
            @Override
            public void run() {
                if (!loaded) {
                    listener.onShowFail("no video loaded");
                    return;
                }
                loaded = false;
                listener.onAdShow();
                listener.onVideoComplete(unitId);
                listener.onEndcardShow(unitId);
                listener.onAdClose(true, rewardId, 1f);
            }
        });
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
