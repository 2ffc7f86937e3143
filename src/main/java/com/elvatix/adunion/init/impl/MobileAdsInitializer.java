/*
 * Starts the MobileAds SDK with the platform's appId as the media key, but only when that SDK
 * class is on the classpath; if the class is absent, or platformData is null, init does nothing.
 */
package com.elvatix.adunion.init.impl;

import android.content.Context;

import cn.m4399.ad.api.AdMedia;
import cn.m4399.ad.api.AdOptions;
import cn.m4399.ad.api.MobileAds;

import com.elvatix.adunion.core.model.PlatformData;
import com.elvatix.adunion.init.api.SdkInitApi;
import com.elvatix.library.util.ClassUtils;

/**
 * mobile-ads sdk initializer.
 */
public class MobileAdsInitializer implements SdkInitApi {
    private static final String MOBILE_ADS_CLASS_NAME = "cn.m4399.ad.api.MobileAds";

    @Override
    public void init(Context context, PlatformData platformData) {
        // Double negative: the body runs only when the class can be found, so the SDK calls below
        // are reached only when the SDK is present.
        if (!ClassUtils.isClassNotExists(MOBILE_ADS_CLASS_NAME)) {
            if (platformData == null) {
                return;
            }
            // Options turn off debug mode and the status bar; the media is typed as App and keyed
            // by appId.
            new MobileAds.Initializer(context)
                    .withOptions(new AdOptions()
                            .debuggable(false)
                            .withStatusBar(false))
                    .withMedia(new AdMedia().withType(AdMedia.Type.App).withKey(platformData.appId))
                    .initialize();
        }
    }
}
