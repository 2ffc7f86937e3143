/*
 * Wraps a caller's banner listener so that each event is first logged under one tag and then
 * forwarded unchanged. A null wrapped listener is allowed, and events are then only logged.
 */
package com.elvatix.adunion.banner;

import android.view.View;

import com.elvatix.adunion.base.AdListenerBase;
import com.elvatix.adunion.listener.OnAuBannerAdListener;
import com.elvatix.library.util.LogUtils;

public class LoggingBannerListener extends AdListenerBase implements OnAuBannerAdListener {
    private final static String TAG = "au4399-banner";

    /**
     * May be null; each forwarding method checks it before the call.
     */
    private OnAuBannerAdListener listener;

    public LoggingBannerListener(OnAuBannerAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBannerClicked() {
        LogUtils.i(TAG, "Banner ad clicked");
        if (listener != null) listener.onBannerClicked();
    }

    @Override
    public void onBannerClosed() {
        LogUtils.i(TAG, "Banner ad closed");
        if (listener != null) listener.onBannerClosed();
    }


    @Override
    public void onBannerFailed(String error) {
        // The error text itself is logged, so failure logs carry the platform's message.
        LogUtils.i(TAG, error);
        if (listener != null) listener.onBannerFailed(error);
    }


    @Override
    public void onBannerLoaded(View bannerView) {
        LogUtils.i(TAG, "Banner ad loaded");
        if (listener != null) listener.onBannerLoaded(bannerView);
    }
}
