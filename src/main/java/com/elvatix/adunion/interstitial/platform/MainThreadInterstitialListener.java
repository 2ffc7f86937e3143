/*
 * Sits between the ad adapters and the app's interstitial listener. Each callback is logged on the
 * calling thread, then posted through ThreadUtils.runOnMainThread to the wrapped listener. A click
 * is also recorded through AdStat. The wrapped listener is read when the posted task runs, so a
 * setListener call in between changes who receives the callback, and a null listener silently
 * drops it.
 */
package com.elvatix.adunion.interstitial.platform;

import com.elvatix.adunion.base.AdListenerBase;
import com.elvatix.adunion.core.stat.AdStat;
import com.elvatix.adunion.listener.OnAuInterstitialAdListener;
import com.elvatix.library.util.LogUtils;
import com.elvatix.library.util.ThreadUtils;

/**
 * Interstitial listener that logs each callback and
 * forwards it to the wrapped listener on the main thread.
 */

public class MainThreadInterstitialListener extends AdListenerBase implements OnAuInterstitialAdListener {

    private OnAuInterstitialAdListener listener;
    private static final String TAG = "au4399-interstitial";

    @Override
    public void onInterstitialClicked() {

        LogUtils.i(TAG, "Interstitial ad clicked");
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onInterstitialClicked();
                    // Clicks are recorded only here and only when a listener is set, using
                    // whatever setAdPosition last stored; the adapters record request and show
                    // events.
                    AdStat.statAdClickEvent(adPosition, "3");
                }
            }
        });
    }

    @Override
    public void onInterstitialClosed() {

        LogUtils.i(TAG, "Interstitial ad closed");

        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onInterstitialClosed();
                }
            }
        });

    }

    @Override
    public void onInterstitialLoadFailed(final String errorMsg) {
        // The error text itself is logged as the message.
        LogUtils.i(TAG, errorMsg);

        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onInterstitialLoadFailed(errorMsg);
                }
            }
        });
    }

    @Override
    public void onInterstitialLoaded() {

        LogUtils.i(TAG, "Interstitial ad loaded");

        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onInterstitialLoaded();
                }
            }
        });

    }

    /**
     * Plain field write; the posted tasks read it later on the main thread.
     */
    public void setListener(OnAuInterstitialAdListener listener) {
        this.listener = listener;
    }
}
