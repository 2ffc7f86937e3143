// Stand-in for the Mobgi (Ledou) ad SDK, com.mobgi (vendor SDK that can't be had).
// A splash, fetched and shown on creation: a placeholder in the container, ready, present and
// dismissed (completed), on the main thread.
package com.mobgi;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

public class MobgiSplashAd {

    public MobgiSplashAd(final Activity activity, final ViewGroup container, final String positionId,
                         final IMobgiAdsListener listener) {
        // All of this runs in one main-thread task, so nothing is seen; a real splash stays up for
        // seconds.
        MobgiAds.post(new Runnable() {
            @Override
            public void run() {
                if (!MobgiAds.isInitialized()) {
                    listener.onAdsFailure(positionId, MobgiAdsError.NOT_INITIALIZED, "MobgiAds is not initialized");
                    return;
                }
                TextView view = new TextView(activity);
                view.setText("Ad");
                container.addView(view);
                listener.onAdsReady(positionId);
                listener.onAdsPresent(positionId);
                container.removeView(view);
                listener.onAdsDismissed(positionId, MobgiAds.FinishState.COMPLETED);
            }
        });
    }
}
