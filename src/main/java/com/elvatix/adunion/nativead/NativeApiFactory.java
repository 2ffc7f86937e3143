/*
 * A lazily created singleton that gives NamedAdapterCache its name, the NativeAdApi type and a
 * table holding only code "1", so no other platform code has a native adapter class name here.
 */
package com.elvatix.adunion.nativead;

import com.elvatix.adunion.ads.nativead.api.NativeAdApi;
import com.elvatix.adunion.base.NamedAdapterCache;

import java.util.HashMap;
import java.util.Map;

/**
 * Native ad adapter per platform code (see NamedAdapterCache).
 */
public class NativeApiFactory extends NamedAdapterCache<NativeAdApi> {
    /**
     * Filled by the static block, which runs before Holder can build the instance.
     */
    private static final Map<String, String> ADAPTERS = new HashMap<>();

    static {
        ADAPTERS.put("1", "com.elvatix.adunion.nativead.gdt.GdtNativeAd");
    }

    private NativeApiFactory() {
        super("NativeApiFactory", NativeAdApi.class, ADAPTERS);
    }

    public static NativeApiFactory getInstance() {
        return Holder.INSTANCE;
    }

    private static class Holder {
        private static final NativeApiFactory INSTANCE = new NativeApiFactory();
    }
}
