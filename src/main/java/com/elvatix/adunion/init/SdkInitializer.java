/*
 * Walks the configured platforms, asks SdkInitializerFactory for each one's initializer and runs
 * it with the application context from AdSdk.
 */
package com.elvatix.adunion.init;

import com.elvatix.adunion.core.AdSdk;
import com.elvatix.adunion.core.model.PlatformData;
import com.elvatix.adunion.init.api.SdkInitApi;
import com.elvatix.library.util.LogUtils;

import java.util.Map;

/**
 * Starts the SDK of every platform the config names, with the app's credentials on it.
 */
public class SdkInitializer {
    private static final String TAG = "SdkInitializer";

    private SdkInitializer() {
    }

    /**
     * A platform without an initializer (GDT takes its app id with each ad) is only logged by
     * the factory and skipped.
     */
    public static void initSDK(Map<String, PlatformData> platforms) {
        // No platforms configured means nothing to start.
        if (platforms == null) {
            return;
        }
        // Platforms start in the map's iteration order.
        for (PlatformData data : platforms.values()) {
            // Null means this platform has no initializer, so it is skipped.
            SdkInitApi api = SdkInitializerFactory.getInstance().createApi(data);
            if (api == null) {
                continue;
            }
            // Only RuntimeException is caught here.
            try {
                api.init(AdSdk.getApplicationContext(), data);
            } catch (RuntimeException e) {
                // One platform failing to start must not keep the others from starting.
                LogUtils.e(TAG, "init of platform " + data.name + " failed: " + e);
            }
        }
    }
}
