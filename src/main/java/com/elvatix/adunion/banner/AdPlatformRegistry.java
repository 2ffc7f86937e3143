/*
 * Banner adapter registry that maps platform codes "1" and "5" to adapter class names, held as a
 * lazily created singleton.
 */
package com.elvatix.adunion.banner;

import com.elvatix.adunion.ads.banner.api.BannerPlatform;
import com.elvatix.adunion.base.NamedAdapterCache;

import java.util.HashMap;
import java.util.Map;

/**
 * Banner adapter per platform code (see NamedAdapterCache).
 */
public class AdPlatformRegistry extends NamedAdapterCache<BannerPlatform> {
    /**
     * Filled in the static block before any instance is made; other codes find no adapter.
     */
    private static final Map<String, String> ADAPTERS = new HashMap<>();

    static {
        ADAPTERS.put("1", "com.elvatix.adunion.banner.platform.QqBannerPlatform");
        ADAPTERS.put("5", "com.elvatix.adunion.banner.platform.PangleBannerPlatform");
    }

    private AdPlatformRegistry() {
        super("AdPlatformRegistry", BannerPlatform.class, ADAPTERS);
    }

    public static AdPlatformRegistry getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * The holder class loads on the first getInstance, and JVM class initialization makes sure the
     * instance is created once.
     */
    private static class Holder {
        private static final AdPlatformRegistry INSTANCE = new AdPlatformRegistry();
    }
}
