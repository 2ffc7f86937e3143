// Stand-in for the Pangle (ByteDance) ad SDK, com.bytedance.sdk.openadsdk (vendor SDK that can't be had).
// Entry point: init with the app id, then getAdManager. Loads fail until init has had an app id.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();
    private static volatile String appId;

    public static void init(Context context, TTAdConfig config) {
        appId = config == null ? null : config.getAppId();
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    static boolean isInitialized() {
        return appId != null && appId.length() > 0;
    }
}
