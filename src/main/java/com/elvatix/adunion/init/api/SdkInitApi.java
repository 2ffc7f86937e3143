/*
 * Contract that SdkInitializer calls for each configured platform.
 */
package com.elvatix.adunion.init.api;

import android.content.Context;

import com.elvatix.adunion.core.model.PlatformData;

/**
 * Starts one platform's SDK with the app's credentials on it.
 */
public interface SdkInitApi {
    void init(Context context, PlatformData platformData);
}
