// Stand-in for the Mintegral ad SDK, com.mintegral.msdk (vendor SDK that can't be had).
// An interstitial video unit: load() loads one once the SDK is initialised; show() plays it to
// the end and closes; all answered on the main thread.
package com.mintegral.msdk.interstitialvideo.out;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.mintegral.msdk.MIntegralSDK;

public class MTGInterstitialVideoHandler {
    private final String unitId;
    private InterstitialVideoListener listener;
    private boolean loaded;

    public MTGInterstitialVideoHandler(Activity activity, String unitId) {
        this.unitId = unitId;
    }

    public void setInterstitialVideoListener(InterstitialVideoListener listener) {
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
     * Nothing is drawn here: the show callbacks fire at once, closing as fully watched, unlike the
     * real SDK, which plays the video until the user closes it.
     */
    public void show() {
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
                listener.onAdClose(true);
            }
        });
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
