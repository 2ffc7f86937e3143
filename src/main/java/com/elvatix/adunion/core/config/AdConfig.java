/*
 * Public entry to the ad configuration: initConfig stores the app id and starts the remote fetch,
 * and the two getters read what ConfigStore loaded from the last successful reply, null before
 * then.
 */
package com.elvatix.adunion.core.config;

import com.elvatix.adunion.core.AdSdk;
import com.elvatix.adunion.core.model.AdPositionMeta;
import com.elvatix.adunion.core.model.PlatformData;
import com.elvatix.adunion.listener.OnAuInitListener;

public class AdConfig {

    public static AdPositionMeta getAdPositionMeta(String adType, String auPosId) {
        return ConfigStore.getAdPositionMeta(adType, auPosId);
    }

    public static PlatformData getPlatformData(String channel) {
        return ConfigStore.getPlatformData(channel);
    }

    public static void initConfig(String appId, OnAuInitListener listener) {
        AdSdk.setAppId(appId);
        ConfigRequest.initConfig(appId, listener);
    }
}
