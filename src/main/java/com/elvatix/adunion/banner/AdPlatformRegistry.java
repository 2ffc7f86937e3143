package com.elvatix.adunion.banner;

import com.elvatix.adunion.ads.banner.api.BannerPlatform;
import com.elvatix.adunion.base.InstanceCache;
import com.elvatix.adunion.core.model.AdPosition;
import com.elvatix.library.util.LogUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Banner adapter per platform code, one instance each while in use.
 * Adapters are named, not linked, so a build may leave a platform out; a platform code
 * without an adapter, or an adapter that can't be built, gives null.
 */
public class AdPlatformRegistry extends InstanceCache<BannerPlatform> {
    private static final String TAG = "AdPlatformRegistry";
    private static final Map<String, String> ADAPTERS = new HashMap<>();

    static {
        ADAPTERS.put("1", "com.elvatix.adunion.banner.platform.QqBannerPlatform");
        ADAPTERS.put("5", "com.elvatix.adunion.banner.platform.PangleBannerPlatform");
    }

    private AdPlatformRegistry() {
    }

    public static AdPlatformRegistry getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public BannerPlatform createApi(AdPosition position) {
        if (position == null) {
            return null;
        }
        String adapterClass = ADAPTERS.get(position.platformName);
        if (adapterClass == null) {
            return null;
        }
        try {
            return getOrCreate(position.platformName, adapterClass, BannerPlatform.class);
        } catch (Exception e) {
            LogUtils.e(TAG, "can't create " + adapterClass + ": " + e);
            return null;
        }
    }

    private static class Holder {
        private static final AdPlatformRegistry INSTANCE = new AdPlatformRegistry();
    }
}
