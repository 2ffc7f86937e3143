// Stand-in for the Mobgi (Ledou) ad SDK, com.mobgi (vendor SDK that can't be had).
// Entry point: init with the app key; ads are ready only after that.
package com.mobgi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MobgiAds {
    private static volatile String appKey;

    public static void init(Context context, String key) {
        appKey = key;
    }

    static boolean isInitialized() {
        return appKey != null && appKey.length() > 0;
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public enum FinishState {
        COMPLETED,
        SKIPPED,
        ERROR
    }
}
