/*
 * Reposts itself on the TextView every second, shows the seconds left through a format string, and
 * dismisses the presenter when they run out; destroy stops it at any point.
 */
package cn.m4399.ad.core.render;

import android.widget.TextView;

import cn.m4399.ad.core.AdPresenter;

/**
 * Shows the seconds left before the ad closes itself, once a second, and dismisses the ad when
 * they are up. For example, 3 seconds show "3", "2", "1", then the ad is dismissed.
 */
class CloseCountdown implements Runnable {
    private final AdPresenter presenter;
    private final String fmt;
    private TextView view;
    /**
     * Drops by one per tick shown; a delay of 0 or less dismisses on the first update with nothing
     * shown.
     */
    private int secondsLeft;

    CloseCountdown(AdPresenter presenter, TextView view, int delaySeconds, String fmt) {
        this.presenter = presenter;
        this.view = view;
        this.secondsLeft = delaySeconds;
        this.fmt = fmt;
    }

    /**
     * A null view means the countdown was destroyed, so a run still in the queue does nothing.
     */
    void update() {
        if (view == null) {
            return;
        }
        // destroy comes before dismiss, so this task is no longer queued while the presenter tears
        // down.
        if (secondsLeft <= 0) {
            destroy();
            presenter.dismiss();
            return;
        }
        view.setText(String.format(fmt, secondsLeft));
        secondsLeft--;
        view.postDelayed(this, 1000);
    }

    @Override
    public void run() {
        update();
    }

    /**
     * Stops the countdown; the ad stays as it is.
     */
    void destroy() {
        if (view != null) {
            view.removeCallbacks(this);
            view = null;
        }
    }
}
