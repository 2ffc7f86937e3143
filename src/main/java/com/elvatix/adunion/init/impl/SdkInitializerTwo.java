/*
 * Starts one ad network's SDK with the platform data's appId, but only when the SDK's main class
 * is in the build and the data is not null; in every other case init returns and does nothing.
 */
package com.elvatix.adunion.init.impl;

import android.content.Context;

import com.elvatix.adunion.core.model.PlatformData;
import com.elvatix.adunion.init.api.SdkInitApi;
import com.elvatix.library.util.ClassUtils;
import com.mobgi.MobgiAds;

/**
 * Mobgi (platform "2") initializer: the app id is Mobgi's app key.
 */
public class SdkInitializerTwo implements SdkInitApi {
    private static final String MOBGI_ADS_CLASS_NAME = "com.mobgi.MobgiAds";

    @Override
    public void init(Context context, PlatformData platformData) {
        if (!ClassUtils.isClassNotExists(MOBGI_ADS_CLASS_NAME)) {
            if (platformData == null) {
                return;
            }
            MobgiAds.init(context, platformData.appId);
        }
    }
}
