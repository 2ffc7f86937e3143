/*
 * A lazily created singleton that maps platform codes "1", "2" and "5" to splash adapter class
 * names and gives that map, its name and the SplashApi type to NamedAdapterCache.
 */
package com.elvatix.adunion.splash;

import com.elvatix.adunion.ads.splash.api.SplashApi;
import com.elvatix.adunion.base.NamedAdapterCache;

import java.util.HashMap;
import java.util.Map;

/**
 * Splash adapter per platform code (see NamedAdapterCache).
 */
public class PlatformFactory extends NamedAdapterCache<SplashApi> {
    private static final Map<String, String> ADAPTERS = new HashMap<>();

    static {
        ADAPTERS.put("1", "com.elvatix.adunion.splash.platform.QqSplashAdapter");
        ADAPTERS.put("2", "com.elvatix.adunion.splash.platform.MobgiSplashAdapter");
        ADAPTERS.put("5", "com.elvatix.adunion.splash.platform.BytedanceSplashAdapter");
    }

    private PlatformFactory() {
        super("PlatformFactory", SplashApi.class, ADAPTERS);
    }

    public static PlatformFactory getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Holder idiom: the JVM builds INSTANCE once, on the first getInstance call, with no explicit
     * locking.
     */
    private static class Holder {
        private static final PlatformFactory INSTANCE = new PlatformFactory();
    }
}
