package com.elvatix.adunion.splash;

import com.elvatix.adunion.ads.splash.api.SplashApi;
import com.elvatix.adunion.base.InstanceCache;
import com.elvatix.adunion.core.model.AdPosition;
import com.elvatix.library.util.LogUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Splash adapter per platform code, one instance each while in use.
 * Adapters are named, not linked, so a build may leave a platform out; a platform code
 * without an adapter, or an adapter that can't be built, gives null.
 */
public class PlatformFactory extends InstanceCache<SplashApi> {
    private static final String TAG = "PlatformFactory";
    private static final Map<String, String> ADAPTERS = new HashMap<>();

    static {
        ADAPTERS.put("1", "com.elvatix.adunion.splash.platform.QqSplashAdapter");
        ADAPTERS.put("2", "com.elvatix.adunion.splash.platform.MobgiSplashAdapter");
        ADAPTERS.put("5", "com.elvatix.adunion.splash.platform.BytedanceSplashAdapter");
    }

    private PlatformFactory() {
    }

    public static PlatformFactory getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public SplashApi createApi(AdPosition position) {
        if (position == null) {
            return null;
        }
        String adapterClass = ADAPTERS.get(position.platformName);
        if (adapterClass == null) {
            return null;
        }
        try {
            return getOrCreate(position.platformName, adapterClass, SplashApi.class);
        } catch (Exception e) {
            LogUtils.e(TAG, "can't create " + adapterClass + ": " + e);
            return null;
        }
    }

    private static class Holder {
        private static final PlatformFactory INSTANCE = new PlatformFactory();
    }
}
