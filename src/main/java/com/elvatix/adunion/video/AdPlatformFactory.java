package com.elvatix.adunion.video;

import com.elvatix.adunion.ads.video.api.VideoAdApi;
import com.elvatix.adunion.base.InstanceCache;
import com.elvatix.adunion.core.model.AdPosition;
import com.elvatix.library.util.LogUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Rewarded-video adapter per platform code, one instance each while in use.
 * Adapters are named, not linked, so a build may leave a platform out; a platform code
 * without an adapter, or an adapter that can't be built, gives null.
 */
public class AdPlatformFactory extends InstanceCache<VideoAdApi> {
    private static final String TAG = "AdPlatformFactory";
    private static final Map<String, String> ADAPTERS = new HashMap<>();

    static {
        ADAPTERS.put("1", "com.elvatix.adunion.video2.TencentRewardVideo");
        ADAPTERS.put("2", "com.elvatix.adunion.video2.MobgiRewardVideo");
        ADAPTERS.put("3", "com.elvatix.adunion.video2.MintegralRewardVideo");
        ADAPTERS.put("4", "com.elvatix.adunion.video2.M4399RewardVideo");
        ADAPTERS.put("5", "com.elvatix.adunion.video2.ByteDanceRewardVideo");
    }

    private AdPlatformFactory() {
    }

    public static AdPlatformFactory getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public VideoAdApi createApi(AdPosition position) {
        if (position == null) {
            return null;
        }
        String adapterClass = ADAPTERS.get(position.platformName);
        if (adapterClass == null) {
            return null;
        }
        try {
            return getOrCreate(position.platformName, adapterClass, VideoAdApi.class);
        } catch (Exception e) {
            LogUtils.e(TAG, "can't create " + adapterClass + ": " + e);
            return null;
        }
    }

    private static class Holder {
        private static final AdPlatformFactory INSTANCE = new AdPlatformFactory();
    }
}
