package com.elvatix.adunion.nativead;

import com.elvatix.adunion.ads.nativead.api.NativeAdApi;
import com.elvatix.adunion.base.InstanceCache;
import com.elvatix.adunion.core.model.AdPosition;
import com.elvatix.library.util.LogUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Native ad adapter per platform code, one instance each while in use.
 * Adapters are named, not linked, so a build may leave a platform out; a platform code
 * without an adapter, or an adapter that can't be built, gives null.
 */
public class NativeApiFactory extends InstanceCache<NativeAdApi> {
    private static final String TAG = "NativeApiFactory";
    private static final Map<String, String> ADAPTERS = new HashMap<>();

    static {
        ADAPTERS.put("1", "com.elvatix.adunion.nativead.gdt.GdtNativeAd");
    }

    private NativeApiFactory() {
    }

    public static NativeApiFactory getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public NativeAdApi createApi(AdPosition position) {
        if (position == null) {
            return null;
        }
        String adapterClass = ADAPTERS.get(position.platformName);
        if (adapterClass == null) {
            return null;
        }
        try {
            return getOrCreate(position.platformName, adapterClass, NativeAdApi.class);
        } catch (Exception e) {
            LogUtils.e(TAG, "can't create " + adapterClass + ": " + e);
            return null;
        }
    }

    private static class Holder {
        private static final NativeApiFactory INSTANCE = new NativeApiFactory();
    }
}
