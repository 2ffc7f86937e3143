// Stand-in for the Tencent GDT ad SDK, com.qq.e (vendor SDK that can't be had).
// A splash, fetched and shown on creation: a placeholder in the container, then present,
// exposure, the last tick and dismissed, on the main thread.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qq.e.comm.util.AdError;

public class SplashAD {

    public SplashAD(final Activity activity, final ViewGroup container, final String appId, String posId,
                    final SplashADListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AdError error = AdError.checkAppId(appId);
                if (error != null) {
                    listener.onNoAD(error);
                    return;
                }
                TextView view = new TextView(activity);
                view.setText("Ad");
                container.addView(view);
                listener.onADPresent();
                listener.onADExposure();
                // Only a single tick of 0 here; the real splash counts down over several seconds.
                listener.onADTick(0);
                container.removeView(view);
                listener.onADDismissed();
            }
        });
    }
}
