// Stand-in for the Pangle (ByteDance) ad SDK, com.bytedance.sdk.openadsdk (vendor SDK that can't be had).
// Loads ads: every request is filled once the SDK is initialised, and answered on the main
// thread; before init it is answered with an error.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class TTAdNative {
    static final int ERROR_NOT_INIT = 40000;

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static String notInitialized() {
        return TTAdSdk.isInitialized() ? null : "TTAdSdk is not initialized";
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpressAd(slot, listener);
    }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpressAd(slot, listener);
    }

    /**
     * The slot is ignored and every call yields exactly one placeholder ad, whereas Pangle answers
     * with what the slot's code id and count bring.
     */
    private void loadExpressAd(AdSlot slot, final NativeExpressAdListener listener) {
        final String error = notInitialized();
        post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    listener.onError(ERROR_NOT_INIT, error);
                    return;
                }
                List<TTNativeExpressAd> ads = new ArrayList<TTNativeExpressAd>();
                ads.add(new TTNativeExpressAd(context));
                listener.onNativeExpressAdLoad(ads);
            }
        });
    }

    /**
     * timeoutMs is ignored and onTimeout is never called here, while the Pangle SDK reports
     * onTimeout when no splash loads within that time.
     */
    public void loadSplashAd(AdSlot slot, final SplashAdListener listener, int timeoutMs) {
        final String error = notInitialized();
        post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    listener.onError(ERROR_NOT_INIT, error);
                    return;
                }
                listener.onSplashAdLoad(new TTSplashAd(context));
            }
        });
    }

    public void loadRewardVideoAd(AdSlot slot, final RewardVideoAdListener listener) {
        final String error = notInitialized();
        post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    listener.onError(ERROR_NOT_INIT, error);
                    return;
                }
                listener.onRewardVideoAdLoad(new TTRewardVideoAd());
                listener.onRewardVideoCached();
            }
        });
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoCached();

        void onRewardVideoAdLoad(TTRewardVideoAd ad);
    }
}
