/*
 * Loads a template interstitial ad through the ByteDance ad SDK and forwards its lifecycle events
 * to interstitialHelper. loadInterstitial stores the activity and position and checks by class
 * name that the SDK is present. It then creates an ad-native object and requests ads; the first ad
 * returned is bound to listeners and rendered, and only a successful render reports the ad as
 * loaded. show displays that ad over the stored activity. expressAd is the state shared by the
 * load callbacks, show and onDestroy, so show and onDestroy act on whichever ad was last
 * delivered.
 */
package com.elvatix.adunion.interstitial.platform;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.elvatix.adunion.core.model.AdPosition;
import com.elvatix.adunion.core.stat.AdStat;
import com.elvatix.adunion.exception.AdExceptions;
import com.elvatix.adunion.listener.OnAuInterstitialAdListener;
import com.elvatix.library.utils.ClassUtils;
import com.elvatix.library.utils.ObjectUtils;

import java.util.List;

public class TTInterstitialAd extends InterstitialAdapter {
    private static final String AD_NATIVE_CLASS_NAME = "com.bytedance.sdk.openadsdk.TTAdNative";
    private static final String AD_MANAGER_CLASS_NAME = "com.bytedance.sdk.openadsdk.TTAdManager";

    /**
     * Null until the first onNativeExpressAdLoad with a non-empty list; show and onDestroy both
     * check it before use.
     */
    private TTNativeExpressAd expressAd;
    private TTAdNative adNative = null;
    private Activity activity;
    private AdPosition position;

    @Override
    public void loadInterstitial(Activity activity, AdPosition mAdPosition,
                                 OnAuInterstitialAdListener interstitialAdListener) {
        this.position = mAdPosition;
        this.activity = activity;
        interstitialHelper.setListener(interstitialAdListener);
        interstitialHelper.setAdPosition(mAdPosition);

        // The manager class is checked first because createAdNative is reached through
        // TTAdSdk.getAdManager(). If either class is absent, nothing is requested, and the failure
        // message names the missing class only when a listener was given.
        if (ClassUtils.isClassNotExists(AD_MANAGER_CLASS_NAME)) {
            if (ObjectUtils.checkObjectNotNull(interstitialAdListener)) {
                String tipsMsg = AdExceptions.getAdLoadFailedMessage("Interstitial",
                        AdExceptions.getPlatformNoAd(AD_MANAGER_CLASS_NAME));
                interstitialAdListener.onInterstitialLoadFailed(tipsMsg);
            }
        } else if (ClassUtils.isClassNotExists(AD_NATIVE_CLASS_NAME)) {
            if (ObjectUtils.checkObjectNotNull(interstitialAdListener)) {
                String tipsMsg = AdExceptions.getAdLoadFailedMessage("Interstitial",
                        AdExceptions.getPlatformNoAd(AD_NATIVE_CLASS_NAME));
                interstitialAdListener.onInterstitialLoadFailed(tipsMsg);
            }
        } else {
            // A new ad-native object is created on every load, bound to the activity passed in
            // this call.
            adNative = TTAdSdk.getAdManager().createAdNative(activity);
            loadAd(mAdPosition);
        }
    }

    private void loadAd(AdPosition mAdPosition) {
        // The slot asks for two ads at a 300x300 express size, but only the first ad in the result
        // is kept.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mAdPosition.positionId)
                .setSupportDeepLink(true)
                .setAdCount(2)
                .setExpressViewAcceptedSize(300.0F, 300.0F) //期望模板广告view的size
                .setImageAcceptedSize(640, 640)
                .build();

        //调用模板广告的API
        adNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                String tipsMsg = AdExceptions.getAdLoadFailedMessage("Interstitial", i, s);
                // Request errors reach the caller through the same load-failed callback as an
                // empty result or a render failure, with the SDK code and message folded into the
                // text.
                interstitialHelper.onInterstitialLoadFailed(tipsMsg);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // A null or empty result is reported to the listener as a load failure.
                if (list == null || list.size() == 0) {
                    String tipsMsg = AdExceptions.getAdLoadFailedMessage("Interstitial",
                            "AD list is empty!");
                    interstitialHelper.onInterstitialLoadFailed(tipsMsg);
                    return;
                }
                // Any further ads in the list are ignored.
                expressAd = list.get(0);

                // Listeners are attached before render() so the render success or failure
                // callbacks triggered by it reach the helper.
                bindExpressAd(expressAd);

                expressAd.render();
            }
        });
    }

    private void bindExpressAd(final TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                //点击回调
                interstitialHelper.onInterstitialClicked();
            }

            @Override
            public void onAdShow(View view, int type) {
                //展示回调
                AdStat.statAdShowEvent(position, "3");
            }

            // A render failure is reported as a load failure, so the caller never receives
            // onInterstitialLoaded for this ad.
            @Override
            public void onRenderFail(View view, String msg, int code) {
                //模板广告渲染失败的回调,code，指错误码；msg，指具体错误信息
                String tipsMsg = AdExceptions.getAdLoadFailedMessage(
                        "Interstitial", code, msg);
                interstitialHelper.onInterstitialLoadFailed(tipsMsg);
            }

            // Loaded is signalled here, after rendering, rather than when the ad list arrives.
            @Override
            public void onRenderSuccess(View view, float width, float height) {
                //模板广告渲染成功的回调,view是已经渲染好的广告view,width是view当前的宽,height是view当前的高
                interstitialHelper.onInterstitialLoaded();
            }

            @Override
            public void onAdDismiss() {
                // After the close callback and the stat call, the ad view is detached from its
                // container so that a later show can attach the same view again.
                interstitialHelper.onInterstitialClosed();
                AdStat.statAdRequestEvent(position, "3");
                // The parent is null when the view was never attached, so removal is skipped then.
                ViewGroup group = (ViewGroup) ad.getExpressAdView().getParent();
                if (group != null) {
                    group.removeView(ad.getExpressAdView());
                }
            }

        });

        //下载类型的广告设置下载监听
        if (ad.getInteractionType() == 4) {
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
                public void onInstalled(String fileName, String appName) {
                }

                @Override
                public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        if (expressAd != null) {
            // Releases only the loaded ad; the activity and ad-native references are left as they
            // are.
            expressAd.destroy();
        }
    }

    @Override
    public void show() {
        // The activity is set by loadInterstitial and expressAd by the load callback. expressAd is
        // assigned before render() runs, so waiting for onInterstitialLoaded is what ensures the
        // ad has finished rendering.
        if (expressAd != null && activity != null) {
            // A View can have only one parent, so the ad view is removed from any earlier
            // container before it is shown again.
            if (expressAd.getExpressAdView().getParent() != null) {
                ((ViewGroup) expressAd.getExpressAdView().getParent()).removeView(expressAd.getExpressAdView());
            }
            expressAd.showInteractionExpressAd(activity);
        } else {
            // A show without a ready ad is reported through the load-failed callback, not through
            // a separate show error.
            String tipMsg = AdExceptions.getAdLoadFailedMessage("Interstitial",
                    "AD not ready now!");
            interstitialHelper.onInterstitialLoadFailed(tipMsg);
        }
    }
}
