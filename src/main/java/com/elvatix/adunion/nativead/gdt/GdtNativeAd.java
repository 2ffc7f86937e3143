/*
 * Native express ad adapter for the GDT SDK that implements both the common NativeAdApi and the
 * SDK's listener, so it receives its own load callbacks. preload stores the listener and position
 * and checks that the SDK class exists. It builds the NativeExpressAD once, with the app id from
 * AdConfig, and requests one ad. onADLoaded destroys any previous view, renders the new one and
 * passes it to the listener straight away. Clicks, exposures, closes and errors are then
 * forwarded, and clicks and exposures are also counted through AdStat.
 */
package com.elvatix.adunion.nativead.gdt;

import android.app.Activity;

import com.elvatix.adunion.ads.nativead.api.NativeAdApi;
import com.elvatix.adunion.core.config.AdConfig;
import com.elvatix.adunion.core.model.AdPosition;
import com.elvatix.adunion.core.model.PlatformData;
import com.elvatix.adunion.core.stat.AdStat;
import com.elvatix.adunion.exception.AdExceptions;
import com.elvatix.adunion.listener.AuNativeAdListener;
import com.elvatix.adunion.model.NativeAdSize;
import com.elvatix.library.utils.ClassUtils;
import com.elvatix.library.utils.LogUtils;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

public class GdtNativeAd implements NativeAdApi, NativeExpressAD.NativeExpressADListener {

    private static final String LOG_TAG = "GdtNativeExpressAd";
    private static final String NATIVE_EXPRESS_AD_CLASS_NAME = "com.qq.e.ads.nativ.NativeExpressAD";

    /**
     * Built once on the first preload; later preloads reuse it, so the activity, size and position
     * id given then are not applied to it.
     */
    private NativeExpressAD expressAd;
    private NativeExpressADView expressAdView;
    private AuNativeAdListener listener;
    private AdPosition position;

    /**
     * Requests exactly one ad, and does nothing if preload has not yet built expressAd.
     */
    public void load() {
        if (expressAd != null) {
            expressAd.loadAD(1);
        }
    }

    @Override
    public void onADClicked(NativeExpressADView adView) {
        if (listener != null) {
            listener.onNativeAdClicked();
            // The click stat is recorded only when a listener is set.
            AdStat.statAdClickEvent(position, "4");
        }

    }

    @Override
    public void onADLeftApplication(NativeExpressADView adView) {

    }

    @Override
    public void onADClosed(NativeExpressADView adView) {
        if (listener != null) {
            listener.onNativeAdClosed();
        }

    }

    @Override
    public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onAdDestroy() {
        // Destroys only the current view; expressAd stays usable for another load.
        if (expressAdView != null) {
            expressAdView.destroy();
        }
    }

    @Override
    public void onADExposure(NativeExpressADView adView) {
        if (listener != null) {
            listener.onNativeAdExposure();
            AdStat.statAdShowEvent(position, "4");
        }

    }

    @Override
    public void onNoAD(AdError adError) {
        if (listener != null) {
            // A null error object still yields an error callback, using a fixed fallback message.
            if (adError != null) {
                listener.onNativeAdError(AdExceptions.getAdLoadFailedMessage("Native",
                        adError.getErrorCode(), adError.getErrorMsg()));
            } else {
                listener.onNativeAdError(AdExceptions.getAdLoadFailedMessage("Native",
                        "未知错误"));
            }
        }
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> adList) {
        LogUtils.i(LOG_TAG, "ad size = " + adList.size());
        if (adList != null && adList.size() > 0) {
            // The previous view is destroyed before it is replaced, so at most one loaded view is
            // held.
            if (expressAdView != null) {
                expressAdView.destroy();
            }
            expressAdView = adList.get(0);
            expressAdView.render();
            if (listener != null) {
                // Loaded is reported right after render() is called, not on onRenderSuccess; a
                // render failure therefore arrives later as an error through onRenderFail.
                listener.onNativeAdLoaded(expressAdView);
            }
        } else if (listener != null) {
            listener.onNativeAdError(AdExceptions.getAdLoadFailedMessage("Native",
                    "AD list is empty!"));
        }

    }

    @Override
    public void onRenderSuccess(NativeExpressADView adView) {

    }

    @Override
    public void onRenderFail(NativeExpressADView adView) {
        if (listener != null) {
            listener.onNativeAdError(AdExceptions.getAdLoadFailedMessage("Native",
                    "native ad render fail"));
        }

    }

    @Override
    public void preload(Activity activity, AdPosition position, NativeAdSize size, AuNativeAdListener listener) {
        this.listener = listener;
        this.position = position;

        if (ClassUtils.isClassNotExists(NATIVE_EXPRESS_AD_CLASS_NAME)) {
            if (listener != null) {
                String msg = AdExceptions.getAdLoadFailedMessage("Native",
                        AdExceptions.getPlatformNoAd(NATIVE_EXPRESS_AD_CLASS_NAME));
                listener.onNativeAdError(msg);
            }
            return;
        }

        // 默认全宽、高度自适应
        ADSize adSize = new ADSize(-1, -2);
        if (size != null) {
            adSize = new ADSize(size.getWidth(), size.getHeight());
        }
        // The app id comes from the platform config looked up by the position's platform name.
        PlatformData data = AdConfig.getPlatformData(position.platformName);
        if (expressAd == null) {
            expressAd = new NativeExpressAD(activity, adSize, data.appId, position.positionId, this);
        }

        load();
    }
}
