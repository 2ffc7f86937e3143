/*
 * Runs once: each run dismisses the presenter it was built with, and it never reschedules itself.
 */
package cn.m4399.ad.core.render;

/**
 * Posted on the banner when it shows in an auto-closing mode: dismisses it when the delay is up.
 */
class AutoCloseTask implements Runnable {
    private final BannerAdPresenter presenter;

    AutoCloseTask(BannerAdPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        presenter.dismiss();
    }
}
