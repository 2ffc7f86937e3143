/*
 * Sits between a video ad source and the app's OnAuVideoAdListener. Each callback logs, may report
 * a stat event for the position inherited from AdListenerBase under ad type "5", and then forwards
 * the call to the listener on the main thread. The completed flag links onVideoAdComplete and
 * onVideoAdClosed, so a close without a prior completion is reported as not complete.
 */
package com.elvatix.adunion.video2;

import com.elvatix.adunion.base.AdListenerBase;
import com.elvatix.adunion.core.stat.AdStat;
import com.elvatix.adunion.listener.OnAuVideoAdListener;
import com.elvatix.library.util.Logger;
import com.elvatix.library.util.ThreadUtils;

import java.util.concurrent.atomic.AtomicBoolean;

public class AuVideoAdDispatcher extends AdListenerBase implements OnAuVideoAdListener {

    private static final String LOG_TAG = "au-video";

    private OnAuVideoAdListener listener;

    /**
     * Set true by onVideoAdComplete and reset by onVideoAdClosed, so each play starts out not
     * complete.
     */
    protected AtomicBoolean completed = new AtomicBoolean(false);

    @Override
    public void onVideoAdClicked() {
        Logger.i(LOG_TAG, "video ad clicked");
        //点击事件打点
        AdStat.statAdClickEvent(adPosition, "5");
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // The listener is read inside the posted task, so the listener set when the task
                // runs is the one called, even if it was cleared or replaced after posting.
                if (listener != null) {
                    listener.onVideoAdClicked();
                }
            }
        });
    }

    @Override
    public void onVideoAdClosed() {
        Logger.i(LOG_TAG, "video ad closed");
        // Order matters: complete must arrive before close. A close with no complete sends
        // video_not_complete, while complete then close sends nothing extra.
        if (!completed.get()) {
            AdStat.statAdVideoNotCompleteEvent(adPosition, "5");
        }
        completed.set(false);
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onVideoAdClosed();
                }
            }
        });
    }

    @Override
    public void onVideoAdComplete() {
        Logger.i(LOG_TAG, "video ad complete");
        completed.set(true);
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onVideoAdComplete();
                }
            }
        });
    }

    @Override
    public void onVideoAdFailed(final String message) {
        Logger.i(LOG_TAG, message);
        // Every failure is reported as video_error, whatever the message.
        AdStat.statAdVideoErrorEvent(adPosition, "5");
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onVideoAdFailed(message);
                }
            }
        });
    }

    @Override
    public void onVideoAdLoaded() {
        // Loading sends no stat event, and this class sends no request stats.
        Logger.i(LOG_TAG, "video ad loaded");
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onVideoAdLoaded();
                }
            }
        });
    }

    @Override
    public void onVideoAdShow() {
        Logger.i(LOG_TAG, "video ad show");
        AdStat.statAdShowEvent(adPosition, "5");
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onVideoAdShow();
                }
            }
        });
    }

    public void setListener(OnAuVideoAdListener listener) {
        this.listener = listener;
    }
}
