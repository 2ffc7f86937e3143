/*
 * Calls release only when the banner's fade animation ends, so the views stay on screen while they
 * fade; start and repeat are ignored.
 */
package cn.m4399.ad.core.render;

import android.view.animation.Animation;

/**
 * Releases the banner's views once its fade-out has played.
 */
class FadeOutListener implements Animation.AnimationListener {
    private final BannerAdPresenter presenter;

    FadeOutListener(BannerAdPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        presenter.release();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
