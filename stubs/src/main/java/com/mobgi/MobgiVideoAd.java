// Stand-in for the Mobgi (Ledou) ad SDK, com.mobgi (vendor SDK that can't be had).
// Rewarded videos, loaded by the SDK on creation and again after each one closes; show() plays
// one to the end and dismisses it; all answered on the main thread.
package com.mobgi;

import android.app.Activity;

public class MobgiVideoAd {
    static final int ERROR_NOT_INITIALIZED = 1001;

    private final AdListener listener;
    private boolean loaded;

    public MobgiVideoAd(Activity activity, AdListener listener) {
        this.listener = listener;
        load();
    }

    private void load() {
        MobgiAds.post(new Runnable() {
            @Override
            public void run() {
                if (!MobgiAds.isInitialized()) {
                    listener.onAdLoadFailed(ERROR_NOT_INITIALIZED, "MobgiAds is not initialized");
                    return;
                }
                loaded = true;
                listener.onAdLoaded();
            }
        });
    }

    public boolean isReady(String positionId) {
        return loaded;
    }

    /**
     * Plays nothing here and always reports completion; a real video plays until the viewer
     * finishes or closes it.
     */
    public void show(Activity activity, final String positionId) {
        loaded = false;
        MobgiAds.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdDisplayed(positionId);
                listener.onAdDismissed(positionId, true);
                load();
            }
        });
    }

    public interface AdListener {
        void onAdLoaded();

        void onAdClicked(String positionId);

        void onAdDisplayed(String positionId);

        void onAdDismissed(String positionId, boolean completed);

        void onAdError(String positionId, int code, String msg);

        void onAdLoadFailed(int code, String msg);
    }
}
