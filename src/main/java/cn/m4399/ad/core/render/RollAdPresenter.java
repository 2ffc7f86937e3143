/*
 * Shows a roll ad as a view placed into a parent the app supplies; the ad can be hidden and shown
 * again without losing the listener. setScaleAndParent sets the scale and the parent. show
 * re-inflates the material at that scale each time, attaches the view and sets up the close
 * control. The close button only hides the ad, while dismiss notifies the listener if the ad is
 * visible and always releases the view, the parent and the timer. Sizes come from the interstitial
 * dimension resources.
 */
package cn.m4399.ad.core.render;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.m4399.ad.advert.AdArchetype;
import cn.m4399.ad.api.AdCloseMode;
import cn.m4399.ad.api.AdListener;
import cn.m4399.ad.core.AdPresenter;
import cn.m4399.ad.core.AdSizer;
import cn.m4399.ad.core.AdViewFactory;
import cn.m4399.ad.core.layout.RollAdFactory;
import cn.m4399.ad.core.sizer.RollAdSizer;
import cn.m4399.ad.model.material.AdMaterial;
import cn.m4399.ad.view.RollAdView;
import cn.m4399.support.Logger;
import cn.m4399.support.ResourceHelper;

/**
 * Roll Ad Presenter
 */
public class RollAdPresenter extends AdPresenter {
    /**
     * Defaults to 1 and is read by createRenderer on each show.
     */
    private double scale = 1.d;
    private RollAdView rollView;
    private ViewGroup mParent;
    private CloseCountdown countdownTimer;

    public RollAdPresenter(RollAdView view, AdArchetype archetype, AdMaterial material) {
        super(archetype, material);

        rollView = view;
        rollView.removeAllViews();
        rollView.setVisibility(View.GONE);
    }

    public void setScaleAndParent(double scale, ViewGroup parent) {
        // Values outside (0, 2] are ignored and the previous scale is kept, so 2.5 leaves 1.0. The
        // parent is replaced either way.
        if (scale > 0 && scale <= 2.0) {
            this.scale = scale;
        }
        mParent = parent;
    }

    /**
     * Does nothing unless the view is visible. The listener's hide callback gets notifyUser, which
     * is true when the close button hid the ad and false from hide. The listener is kept, so show
     * can run again.
     */
    private void hideAd(boolean notifyUser) {
        if (isRollShowing()) {
            rollView.setVisibility(View.INVISIBLE);
            mParent.removeView(rollView);
            onAdHided(notifyUser);
        }
    }

    private void release() {
        if (rollView != null) {
            rollView.setVisibility(View.INVISIBLE);
            rollView.removeAllViews();
            rollView = null;
        }
        if (countdownTimer != null) {
            countdownTimer.destroy();
            countdownTimer = null;
        }

        mParent = null;

        Logger.info("Roll ad is destroyed");
    }

    private void setupCloseButton() {
        final AdCloseMode closeMode = archetype.getAdCloseMode();
        if (closeMode.isAutoClosable()) {
            TextView countdownView = rollView.findViewById(ResourceHelper.getId("m4399ad_id_tv_close_ad"));
            countdownTimer = new CloseCountdown(this, countdownView, closeMode.getDelaySeconds(),
                    ResourceHelper.getString("m4399ad_fmt_close_ad_delayed"));
            countdownTimer.update();
        } else {
            ImageButton button = rollView.findViewById(ResourceHelper.getId("m4399ad_id_view_close_ad"));
            button.setImageResource(ResourceHelper.getDrawable("m4399ad_ic_close_ad"));
        }
    }

    @Override
    public void dismiss() {
        // A dismiss while the ad is hidden skips the base dismiss, so the listener gets no dismiss
        // callback, but release still runs.
        if (isRollShowing()) {
            super.dismiss();
        }
        release();
    }

    public void hide() {
        hideAd(false);
    }

    @Override
    public AdSizer createAdSize() {
        return new RollAdSizer(
                ResourceHelper.getDimension("m4399ad_interstitial_ad_width"),
                ResourceHelper.getDimension("m4399ad_interstitial_ad_height"),
                ResourceHelper.getInteger("m4399ad_interstitial_ad_spec_width"),
                ResourceHelper.getInteger("m4399ad_interstitial_ad_spec_height"));
    }

    @Override
    protected AdViewFactory createRenderer() {
        return new RollAdFactory(scale);
    }

    protected boolean isRollShowing() {
        return rollView != null && rollView.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ResourceHelper.getId("m4399ad_id_view_close_ad")) {
            hideAd(true);
        } else if (id == ResourceHelper.getId("m4399ad_id_view_ad_content")) {
            super.onClick(v);
        }
    }

    @Override
    public void show(Activity activity, AdListener listener) {
        // The base show runs first, so the impression is reported before the view appears.
        super.show(activity, listener);

        // The view is inflated anew on every show, so the current scale applies and the old
        // content is replaced.
        View thumb = material.inflate(this, createRenderer(), createAdSize(), archetype);
        rollView.removeAllViews();
        rollView.addView(thumb);
        // The view is added only when it has no parent yet, which keeps it from being added twice.
        if (rollView.getParent() == null && mParent != null) {
            mParent.addView(rollView);
        }
        rollView.setVisibility(View.VISIBLE);

        Animation animation = AnimationUtils.loadAnimation(getAppContext(),
                ResourceHelper.getAnim("m4399ad_anim_fade_in"));
        rollView.startAnimation(animation);

        setupCloseButton();
    }
}
