/*
 * Starts one ad network's SDK only when its factory class is present in the build. init checks for
 * the class without loading it and returns quietly on null platform data. It then builds the SDK's
 * configuration map from appId and secret and passes it, with the context, to the SDK's init.
 */
package com.elvatix.adunion.init.impl;

import android.content.Context;

import com.elvatix.adunion.core.model.PlatformData;
import com.elvatix.adunion.init.api.SdkInitApi;
import com.elvatix.library.util.ClassUtils;
import com.mintegral.msdk.MIntegralSDK;
import com.mintegral.msdk.out.MIntegralSDKFactory;

/**
 * Mintegral (platform "3") initializer: app id and secret are Mintegral's app id and app key.
 */
public class SdkInitializerThree implements SdkInitApi {
    private static final String SDK_FACTORY_CLASS_NAME = "com.mintegral.msdk.out.MIntegralSDKFactory";

    @Override
    public void init(Context context, PlatformData platformData) {
        if (!ClassUtils.isClassNotExists(SDK_FACTORY_CLASS_NAME)) {
            if (platformData == null) {
                return;
            }
            MIntegralSDK sdk = MIntegralSDKFactory.getMIntegralSDK();
            sdk.init(sdk.getMTGConfigurationMap(platformData.appId, platformData.secret), context);
        }
    }
}
