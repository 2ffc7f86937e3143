/*
 * Meant to be subclassed: AbsRewardedVideoAd calls the two playback methods only on listeners of
 * this class, so plain AdListener implementations never get them.
 */
package cn.m4399.ad.api;

import cn.m4399.support.Logger;

/**
 * Listener of video ads: the ad lifecycle plus the start and the end of the playback. Every
 * callback only logs here; apps override those they need.
 */
public class VideoAdListener implements AdListener {
    public void onVideoPlayStart() {
        Logger.v("video ad play start");
    }

    /**
     * Called only when the video plays to its end; an error or a dismiss before the end never
     * reaches it.
     */
    public void onVideoPlayCompleted() {
        Logger.v("video ad play completed");
    }

    @Override
    public void onAdImpressed() {
        Logger.v("video ad impressed");
    }

    @Override
    public void onAdClicked() {
        Logger.v("video ad clicked");
    }

    @Override
    public void onAdDismissed() {
        Logger.v("video ad dismissed");
    }

    @Override
    public void onAdError(String reason) {
        Logger.v("video ad error: %s", reason);
    }

    @Override
    public void onAdHided(boolean byHand) {
        Logger.v("video ad hided, by hand? %s", byHand);
    }
}
