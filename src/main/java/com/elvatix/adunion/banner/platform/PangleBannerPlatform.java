/*
 * Loads one banner for a position through the TTAdSdk express banner API. loadPlatformBanner
 * stores the listener, needs a live activity and both SDK classes on the classpath, then creates a
 * TTAdNative and requests express banners. The first ad returned gets interaction, dislike and
 * download listeners and is rendered. Loaded, failed, clicked and closed events reach the stored
 * listener, and show and click events are also recorded through AdStat. adNative, expressAd and
 * listener are replaced on each load.
 */
package com.elvatix.adunion.banner.platform;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.elvatix.adunion.core.model.AdPosition;
import com.elvatix.adunion.core.stat.AdStat;
import com.elvatix.adunion.exception.AdExceptions;
import com.elvatix.adunion.listener.OnAuBannerAdListener;
import com.elvatix.library.util.CheckUtils;
import com.elvatix.library.util.ClassUtils;

import java.util.List;

/**
 * 穿山甲 Banner
 */
public class PangleBannerPlatform extends AbstractBannerPlatform {
    private static final String TT_AD_MANAGER_CLASS = "com.bytedance.sdk.openadsdk.TTAdManager";
    private static final String TT_AD_NATIVE_CLASS = "com.bytedance.sdk.openadsdk.TTAdNative";
    private TTAdNative adNative = null;
    private TTNativeExpressAd expressAd;
    /**
     * Set at the start of every load; all SDK callbacks read it, so they report to whichever
     * listener the latest load supplied.
     */
    private OnAuBannerAdListener listener;

    private void renderExpressAd(final Activity activity, TTNativeExpressAd ad) {
        // The banner counts as loaded only when rendering succeeds, not when the SDK returns the
        // ad.
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                if (CheckUtils.checkObjectNotNull(listener)) {
                    listener.onBannerClicked();
                    AdStat.statAdClickEvent(position, "1");
                }
            }

            @Override
            public void onAdShow(View view, int type) {

            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                // A render failure goes to onBannerFailed, so the caller counts it like any other
                // failed load.
                if (CheckUtils.checkObjectNotNull(listener))
                    listener.onBannerFailed(AdExceptions.getAdLoadFailedMessage("Banner", code, msg));
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                if (CheckUtils.checkObjectNotNull(listener)) {
                    listener.onBannerLoaded(view);
                    AdStat.statAdShowEvent(position, "1");
                }
            }
        });
        bindDislikeCallback(activity, ad);
        // Only interaction type 4 gets a download listener; for other types setup ends here.
        int interactionType = ad.getInteractionType();
        if (interactionType != 4) {
            return;
        }
        // Every download callback is left empty.
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            }

            @Override
            public void onInstalled(String fileName, String appName) {
            }
        });
    }

    private void bindDislikeCallback(Activity activity, TTNativeExpressAd ad) {
        // Picking any dislike option is reported as a close; cancelling the dialog reports
        // nothing.
        ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value) {
                if (CheckUtils.checkObjectNotNull(listener)) listener.onBannerClosed();
            }

            @Override
            public void onCancel() {
            }
        });
    }

    private void requestExpressAd(final AdPosition position, final Activity activity) {
        // Two ads are requested but only the first is used; the image size 640x100 has the same
        // 6.4:1 ratio as the 320x50 express view, at twice the scale.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(position.positionId)
                .setSupportDeepLink(true)
                .setAdCount(2)
                .setExpressViewAcceptedSize(320, 50)
                .setImageAcceptedSize(640, 100)
                .build();

        adNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // Request errors carry the SDK's code and message into the failure text.
                if (CheckUtils.checkObjectNotNull(listener))
                    listener.onBannerFailed(AdExceptions.getAdLoadFailedMessage("Banner", code, message));
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty or null list is reported to the listener as a load failure.
                if (ads == null || ads.size() == 0) {
                    if (CheckUtils.checkObjectNotNull(listener))
                        listener.onBannerFailed(AdExceptions.getAdLoadFailedMessage("Banner", "AD list is empty!"));
                    return;
                }
                expressAd = ads.get(0);
                // The slide interval is set before rendering, and render() comes last, after the
                // listeners are attached, so the render outcome reaches them.
                expressAd.setSlideIntervalTime(30000);
                renderExpressAd(activity, expressAd);
                expressAd.render();

            }
        });
    }

    public PangleBannerPlatform() {
    }

    @Override
    protected void loadPlatformBanner(final OnAuBannerAdListener listener) {
        this.listener = listener;
        Activity activity = getValidActivity();
        if (null == activity) {
            listener.onBannerFailed(AdExceptions.getAdLoadFailedMessage("Banner", "Activity is null"));
            return;
        }
        // Both checks look the SDK classes up by name, so a build without the SDK fails through
        // the listener instead of reaching TTAdSdk.
        if (ClassUtils.isClassNotExists(TT_AD_MANAGER_CLASS)) {
            if (CheckUtils.checkObjectNotNull(listener))
                listener.onBannerFailed(AdExceptions.getAdLoadFailedMessage("Banner", AdExceptions.getPlatformNoAd(TT_AD_MANAGER_CLASS)));
            return;
        }
        if (ClassUtils.isClassNotExists(TT_AD_NATIVE_CLASS)) {
            if (CheckUtils.checkObjectNotNull(listener))
                listener.onBannerFailed(AdExceptions.getAdLoadFailedMessage("Banner", AdExceptions.getPlatformNoAd(TT_AD_NATIVE_CLASS)));
            return;
        }
        // adNative must exist before requestExpressAd, which uses it; a new one is made on every
        // load.
        adNative = TTAdSdk.getAdManager().createAdNative(activity);
        requestExpressAd(position, activity);

    }
}
