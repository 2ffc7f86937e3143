/*
 * Starts platform 5's SDK with only the app id; the secret is not used.
 */
package com.elvatix.adunion.init.impl;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.elvatix.adunion.core.model.PlatformData;
import com.elvatix.adunion.init.api.SdkInitApi;
import com.elvatix.library.util.ClassUtils;

/**
 * Pangle (platform "5") initializer.
 */
public class SdkInitializerFive implements SdkInitApi {
    /**
     * Checked by name first, so TTAdSdk is touched only when the check allows it.
     */
    private static final String TT_AD_SDK_CLASS_NAME = "com.bytedance.sdk.openadsdk.TTAdSdk";

    @Override
    public void init(Context context, PlatformData platformData) {
        // Runs the init only when isClassNotExists reports false for that class name.
        if (!ClassUtils.isClassNotExists(TT_AD_SDK_CLASS_NAME)) {
            if (platformData == null) {
                return;
            }
            // Null platform data has already returned above.
            TTAdSdk.init(context, new TTAdConfig.Builder()
                    .appId(platformData.appId)
                    .build());
        }
    }
}
