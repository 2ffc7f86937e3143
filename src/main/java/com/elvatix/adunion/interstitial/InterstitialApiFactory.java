package com.elvatix.adunion.interstitial;

import com.elvatix.adunion.interstitial.api.InterstitialApi;
import com.elvatix.adunion.base.InstanceCache;
import com.elvatix.adunion.core.model.AdPosition;
import com.elvatix.library.util.LogUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Interstitial adapter per platform code, one instance each while in use.
 * Adapters are named, not linked, so a build may leave a platform out; a platform code
 * without an adapter, or an adapter that can't be built, gives null.
 */
public class InterstitialApiFactory extends InstanceCache<InterstitialApi> {
    private static final String TAG = "InterstitialApiFactory";
    private static final Map<String, String> ADAPTERS = new HashMap<>();

    static {
        ADAPTERS.put("1", "com.elvatix.adunion.interstitial.platform.TencentInterstitial");
        ADAPTERS.put("2", "com.elvatix.adunion.interstitial.platform.MobgiInterstitial");
        ADAPTERS.put("3", "com.elvatix.adunion.interstitial.platform.MintegralInterstitial");
        ADAPTERS.put("5", "com.elvatix.adunion.interstitial.platform.TTInterstitialAd");
    }

    private InterstitialApiFactory() {
    }

    public static InterstitialApiFactory getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public InterstitialApi createApi(AdPosition position) {
        if (position == null) {
            return null;
        }
        String adapterClass = ADAPTERS.get(position.platformName);
        if (adapterClass == null) {
            return null;
        }
        try {
            return getOrCreate(position.platformName, adapterClass, InterstitialApi.class);
        } catch (Exception e) {
            LogUtils.e(TAG, "can't create " + adapterClass + ": " + e);
            return null;
        }
    }

    private static class Holder {
        private static final InterstitialApiFactory INSTANCE = new InterstitialApiFactory();
    }
}
