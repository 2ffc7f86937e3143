/*
 * A lazily created singleton that maps platform codes "1" to "5" to rewarded-video adapter class
 * names and passes that map, its name and the VideoAdApi type to NamedAdapterCache.
 */
package com.elvatix.adunion.video;

import com.elvatix.adunion.ads.video.api.VideoAdApi;
import com.elvatix.adunion.base.NamedAdapterCache;

import java.util.HashMap;
import java.util.Map;

/**
 * Rewarded-video adapter per platform code (see NamedAdapterCache).
 */
public class AdPlatformFactory extends NamedAdapterCache<VideoAdApi> {
    /**
     * The values are class names held as text, so no adapter class is referenced at compile time
     * and the compiler does not catch a misspelt name.
     */
    private static final Map<String, String> ADAPTERS = new HashMap<>();

    static {
        ADAPTERS.put("1", "com.elvatix.adunion.video2.TencentRewardVideo");
        ADAPTERS.put("2", "com.elvatix.adunion.video2.MobgiRewardVideo");
        ADAPTERS.put("3", "com.elvatix.adunion.video2.MintegralRewardVideo");
        ADAPTERS.put("4", "com.elvatix.adunion.video2.M4399RewardVideo");
        ADAPTERS.put("5", "com.elvatix.adunion.video2.ByteDanceRewardVideo");
    }

    private AdPlatformFactory() {
        super("AdPlatformFactory", VideoAdApi.class, ADAPTERS);
    }

    public static AdPlatformFactory getInstance() {
        return Holder.INSTANCE;
    }

    private static class Holder {
        private static final AdPlatformFactory INSTANCE = new AdPlatformFactory();
    }
}
