/*
 * Loads a banner for a position through the SDK's BannerView. loadPlatformBanner needs a live
 * activity and the BannerView class on the classpath, then reads the app id for the position's
 * platform from AdConfig. It builds the view with a close button and refresh setting, attaches a
 * listener and starts the request. SDK events are forwarded to the listener, with show and click
 * events also recorded through AdStat.
 */
package com.elvatix.adunion.banner.platform;

import android.app.Activity;

import com.elvatix.adunion.core.config.AdConfig;
import com.elvatix.adunion.core.model.PlatformData;
import com.elvatix.adunion.core.stat.AdStat;
import com.elvatix.adunion.exception.AdExceptions;
import com.elvatix.adunion.listener.OnAuBannerAdListener;
import com.elvatix.library.util.ThreadUtils;
import com.elvatix.library.util.CheckUtils;
import com.elvatix.library.util.ClassUtils;
import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.AbstractBannerADListener;
import com.qq.e.ads.banner.BannerView;
import com.qq.e.comm.util.AdError;

/**
 * 腾讯 Banner
 */
public class QqBannerPlatform extends AbstractBannerPlatform {
    private static final String BANNER_VIEW_CLASS = "com.qq.e.ads.banner.BannerView";
    /**
     * Replaced on each load; the loaded callback reads this field when it runs, so it hands over
     * the view created last.
     */
    private BannerView bannerView = null;

    public QqBannerPlatform() {
    }

    @Override
    protected void loadPlatformBanner(final OnAuBannerAdListener listener) {
        Activity activity = getValidActivity();
        if (null == activity) {
            listener.onBannerFailed(AdExceptions.getAdLoadFailedMessage("Banner", "Activity is null"));
            return;
        }
        if (ClassUtils.isClassNotExists(BANNER_VIEW_CLASS)) {
            if (CheckUtils.checkObjectNotNull(listener))
                listener.onBannerFailed(AdExceptions.getAdLoadFailedMessage("Banner", AdExceptions.getPlatformNoAd(BANNER_VIEW_CLASS)));
            return;
        }
        // The app id comes from platform-level config, while the position id comes from the
        // position itself.
        PlatformData platformData = AdConfig.getPlatformData(position.platformName);
        // 创建Banner广告
        bannerView = new BannerView(activity, ADSize.BANNER, platformData.appId,
                position.positionId);
        bannerView.setShowClose(true);
        bannerView.setRefresh(30);
        bannerView.setADListener(new AbstractBannerADListener() {
            @Override
            public void onNoAD(AdError error) {
                // With a null error nothing is forwarded.
                if (null != error && CheckUtils.checkObjectNotNull(listener))
                    listener.onBannerFailed(AdExceptions.getAdLoadFailedMessage("Banner", error.getErrorCode(), error.getErrorMsg()));
            }

            @Override
            public void onADReceiv() {
                // The loaded event is posted to the main thread, so the caller receives the view
                // on the main thread, where views are handled.
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (CheckUtils.checkObjectNotNull(listener)) {
                            listener.onBannerLoaded(bannerView);
                            AdStat.statAdShowEvent(position, "1");
                        }
                    }
                });
            }

            @Override
            public void onADClosed() {
                if (CheckUtils.checkObjectNotNull(listener)) listener.onBannerClosed();
            }

            @Override
            public void onADClicked() {
                if (CheckUtils.checkObjectNotNull(listener)) {
                    listener.onBannerClicked();
                    AdStat.statAdClickEvent(position, "1");
                }
            }
        });
        // Called last, after the listener is attached, so each SDK event for this request reaches
        // it.
        bannerView.loadAD();
    }
}
