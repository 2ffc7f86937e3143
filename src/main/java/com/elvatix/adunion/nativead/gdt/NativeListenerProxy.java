/*
 * Wraps the caller's AuNativeAdListener, logging each native ad event and reposting it to the main
 * thread through ThreadUtils, so callbacks arriving from platform threads reach the caller on the
 * main thread. setListener has to be called before events arrive, as NativeAdLoader does when it
 * creates the proxy. The listener field is read inside each posted Runnable, so an event is
 * dropped if no listener is set when the Runnable runs, and a listener set between posting and
 * running receives it.
 */
package com.elvatix.adunion.nativead.gdt;

import android.view.View;

import com.elvatix.adunion.base.AdListenerBase;
import com.elvatix.adunion.listener.AuNativeAdListener;
import com.elvatix.library.utils.LogUtils;
import com.elvatix.library.utils.ThreadUtils;

/**
 * Title: NativeListenerProxy.java
 * 描述：原生广告监听代理
 */
public class NativeListenerProxy extends AdListenerBase implements AuNativeAdListener {

    private static final String TAG = "au4399-native";
    private AuNativeAdListener listener;

    @Override
    public void onNativeAdClicked() {
        LogUtils.i(TAG, "native ad click");
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onNativeAdClicked();
                }
            }
        });
    }

    @Override
    public void onNativeAdClosed() {
        LogUtils.i(TAG, "native ad close");
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onNativeAdClosed();
                }
            }
        });
    }

    @Override
    public void onNativeAdError(final String msg) {
        // The error text itself is logged, unlike the fixed messages of the other events.
        LogUtils.i(TAG, msg);
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onNativeAdError(msg);
                }
            }
        });
    }

    @Override
    public void onNativeAdExposure() {
        LogUtils.i(TAG, "native ad exposure");
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onNativeAdExposure();
                }
            }
        });
    }

    @Override
    public void onNativeAdLoaded(final View view) {
        LogUtils.i(TAG, "native ad loaded");

        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onNativeAdLoaded(view);
                }
            }
        });
    }

    public void setListener(AuNativeAdListener listener) {
        this.listener = listener;
    }
}
