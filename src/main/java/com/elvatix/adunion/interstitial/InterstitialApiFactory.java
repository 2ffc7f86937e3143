/*
 * A lazily created singleton that gives NamedAdapterCache its name, the InterstitialApi type and a
 * table from platform codes to interstitial adapter class names.
 */
package com.elvatix.adunion.interstitial;

import com.elvatix.adunion.interstitial.api.InterstitialApi;
import com.elvatix.adunion.base.NamedAdapterCache;

import java.util.HashMap;
import java.util.Map;

/**
 * Interstitial adapter per platform code (see NamedAdapterCache).
 */
public class InterstitialApiFactory extends NamedAdapterCache<InterstitialApi> {
    /**
     * Filled once by the static block below; code "4" has no entry here, unlike the video
     * factory's table.
     */
    private static final Map<String, String> ADAPTERS = new HashMap<>();

    static {
        ADAPTERS.put("1", "com.elvatix.adunion.interstitial.platform.TencentInterstitial");
        ADAPTERS.put("2", "com.elvatix.adunion.interstitial.platform.MobgiInterstitial");
        ADAPTERS.put("3", "com.elvatix.adunion.interstitial.platform.MintegralInterstitial");
        ADAPTERS.put("5", "com.elvatix.adunion.interstitial.platform.TTInterstitialAd");
    }

    private InterstitialApiFactory() {
        super("InterstitialApiFactory", InterstitialApi.class, ADAPTERS);
    }

    public static InterstitialApiFactory getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Holder idiom: INSTANCE is built on the first getInstance call, and class initialization
     * makes sure that happens only once.
     */
    private static class Holder {
        private static final InterstitialApiFactory INSTANCE = new InterstitialApiFactory();
    }
}
