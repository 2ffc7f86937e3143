// Stand-in for the Pangle (ByteDance) ad SDK, com.bytedance.sdk.openadsdk (vendor SDK that can't be had).
// A splash: its placeholder view; once the listener is set, it reports the show and then that
// its time is over.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class TTSplashAd {
    private final TextView view;

    TTSplashAd(Context context) {
        view = new TextView(context);
        view.setText("Ad");
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashInteractionListener(final AdInteractionListener listener) {
        TTAdNative.post(new Runnable() {
            @Override
            public void run() {
                // The type is always 2 here, where Pangle reports the ad's own interaction type.
                listener.onAdShow(view, 2);
                listener.onAdTimeOver();
            }
        });
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
