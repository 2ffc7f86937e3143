// Stand-in for the Mintegral ad SDK, com.mintegral.msdk (vendor SDK that can't be had).
// The SDK object: init with the app id and key; ads load only after that.
package com.mintegral.msdk;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class MIntegralSDK {
    private static final String APP_ID = "appId";
    private static final String APP_KEY = "appKey";

    private static volatile boolean initialized;

    public Map<String, String> getMTGConfigurationMap(String appId, String appKey) {
        Map<String, String> map = new HashMap<String, String>();
        map.put(APP_ID, appId);
        map.put(APP_KEY, appKey);
        return map;
    }

    public void init(Map<String, String> configuration, Context context) {
        String appId = configuration.get(APP_ID);
        initialized = appId != null && appId.length() > 0;
    }

    /**
     * The message a load fails with before init, or null after it.
     */
    public static String checkInitialized() {
        return initialized ? null : "MIntegralSDK is not initialized";
    }
}
