/*
 * Shows a banner ad inside a container the app supplies, with fade-in and fade-out animations and
 * an optional timed auto-close. The banner view starts hidden. onMaterialLoaded inflates the ad
 * into it, show attaches it to the container and makes it visible, and dismiss either animates it
 * out or releases it at once. Both show and dismiss test the banner view's visibility to decide
 * whether it is showing.
 */
package cn.m4399.ad.core.render;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import cn.m4399.ad.advert.AdArchetype;
import cn.m4399.ad.api.AdCloseMode;
import cn.m4399.ad.api.AdListener;
import cn.m4399.ad.core.AdPresenter;
import cn.m4399.ad.core.AdSizer;
import cn.m4399.ad.core.AdViewFactory;
import cn.m4399.ad.core.factory.BannerAdFactory;
import cn.m4399.ad.core.sizer.BannerAdSizer;
import cn.m4399.ad.model.material.AdMaterial;
import cn.m4399.ad.view.BannerAdView;
import cn.m4399.support.Logger;
import cn.m4399.support.ResourceHelper;

public class BannerAdPresenter extends AdPresenter {
    private BannerAdView bannerView;
    private ViewGroup mContainer;

    public BannerAdPresenter(BannerAdView view, ViewGroup container,
                             AdArchetype archetype, AdMaterial material) {
        super(archetype, material);

        bannerView = view;
        // Starting at GONE keeps isBannerShowing false until show runs.
        bannerView.removeAllViews();
        bannerView.setVisibility(View.GONE);
        mContainer = container;
    }

    /**
     * Detaches and drops both views. Afterwards isBannerShowing stays false because bannerView is
     * null.
     */
    final void release() {
        if (bannerView != null) {
            bannerView.setVisibility(View.INVISIBLE);
            bannerView.removeAllViews();
            bannerView = null;
        }

        if (mContainer != null) {
            mContainer.removeAllViews();
            mContainer = null;
        }

        Logger.info("banner ad is destroyed");
    }

    @Override
    public void onMaterialLoaded(AdMaterial material) {
        // Adds the view inflated from the given material to the banner. It must run before show
        // for the banner to have content.
        View banner = material.inflate(this, createRenderer(),
                createAdSize(), archetype);
        bannerView.addView(banner);
    }

    @Override
    public void dismiss() {
        if (isBannerShowing()) {
            // 1. Play animation to banner and hide it
            Animation animation = AnimationUtils.loadAnimation(getAppContext(),
                    ResourceHelper.getAnim("m4399ad_anim_fade_out"));
            bannerView.startAnimation(animation);
            animation.setAnimationListener(new FadeOutListener(this));

            // 2. Notify listener now
            super.dismiss();
        } else {
            // A banner that isn't visible has nothing to animate, so it is released at once and no
            // dismiss callback is sent.
            release();
        }
    }

    @Override
    public AdSizer createAdSize() {
        return new BannerAdSizer(ResourceHelper.getDimension("m4399ad_banner_ad_width"),
                ResourceHelper.getDimension("m4399ad_banner_ad_height"),
                ResourceHelper.getInteger("m4399ad_banner_ad_spec_width"),
                ResourceHelper.getInteger("m4399ad_banner_ad_spec_height"));
    }

    @Override
    protected AdViewFactory createRenderer() {
        return new BannerAdFactory();
    }

    protected boolean isBannerShowing() {
        return bannerView != null && bannerView.getVisibility() == View.VISIBLE;
    }

    @Override
    public void show(Activity activity, AdListener listener) {
        // A second show while visible does nothing, so the impression is not reported twice.
        if (isBannerShowing()) {
            return;
        }

        // A missing container fails before super.show, so no impression is counted.
        if (mContainer == null) {
            listener.onAdError(ResourceHelper.getString("m4399ad_error_bad_container"));
            Logger.e("Have you provide banner ad container use:"
                    + " 'MobileAds.Banner.Prototype.withContainer(ViewGroup)' ?");
            return;
        }

        super.show(activity, listener);

        // Clearing the container first leaves the banner as its only child.
        mContainer.removeAllViews();
        mContainer.addView(bannerView);
        bannerView.setVisibility(View.VISIBLE);
        // Play show animation
        Animation animation = AnimationUtils.loadAnimation(getAppContext(),
                ResourceHelper.getAnim("m4399ad_anim_fade_in"));
        bannerView.startAnimation(animation);

        AdCloseMode closeMode = archetype.getAdCloseMode();
        if (closeMode.isAutoClosable()) {
            // The delay is in seconds and postDelayed takes milliseconds, so a delay of 5 becomes
            // 5000.
            bannerView.postDelayed(new AutoCloseTask(this), closeMode.getDelaySeconds() * 1000);
        }
    }
}
