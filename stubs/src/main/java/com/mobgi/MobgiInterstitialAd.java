// Stand-in for the Mobgi (Ledou) ad SDK, com.mobgi (vendor SDK that can't be had).
// Interstitials, cached by the SDK as soon as it is initialised: show() displays one and
// dismisses it, on the main thread.
package com.mobgi;

import android.app.Activity;

public class MobgiInterstitialAd {

    public MobgiInterstitialAd(Activity activity) {
    }

    /**
     * Ignores positionId here; the real SDK answers per position.
     */
    public boolean isReady(String positionId) {
        return MobgiAds.isInitialized();
    }

    public void show(Activity activity, String positionId, final AdInteractionListener listener) {
        MobgiAds.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdDisplayed();
                listener.onAdDismissed();
            }
        });
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdDismissed();

        void onAdDisplayed();

        void onAdError(int code, String msg);
    }
}
