/*
 * Wraps a caller's splash listener so that each splash callback is first written to the log under
 * one tag and then passed on unchanged. A null wrapped listener makes every callback log-only.
 */
package com.elvatix.adunion.splash;

import com.elvatix.adunion.base.AdListenerBase;
import com.elvatix.adunion.listener.OnAuSplashAdListener;
import com.elvatix.library.util.LogUtils;

public class LogSplashListener extends AdListenerBase implements OnAuSplashAdListener {
    private static final String TAG = "au4399-splash";

    /**
     * This is the forwarding target. It may be null, which each method checks before calling it.
     */
    private OnAuSplashAdListener listener;

    public LogSplashListener(OnAuSplashAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSplashClicked() {
        LogUtils.i(TAG, "splash ad click");
        if (listener != null) {
            listener.onSplashClicked();
        }
    }

    @Override
    public void onSplashDismissed() {
        LogUtils.i(TAG, "splash ad dismissed");
        if (listener != null) {
            listener.onSplashDismissed();
        }
    }

    @Override
    public void onSplashExposure() {
        LogUtils.i(TAG, "splash ad show");
        if (listener != null) {
            listener.onSplashExposure();
        }
    }

    @Override
    public void onSplashLoadFailed(String errorMsg) {
        // The failure message itself is the log text, with no prefix added.
        LogUtils.i(TAG, errorMsg);
        if (listener != null) {
            listener.onSplashLoadFailed(errorMsg);
        }
    }
}
