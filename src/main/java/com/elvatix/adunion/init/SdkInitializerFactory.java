/*
 * Maps a platform's name to an SdkInitApi implementation and hands out one reused instance per
 * implementation class. createApi looks up the class name for platformData.name in a static table.
 * getApi returns the cached instance for that class name or builds one by reflection through
 * instantiate. Any failure is logged and turns into a null result. The factory itself is a lazily
 * created singleton reached through getInstance.
 */
package com.elvatix.adunion.init;

import com.elvatix.adunion.core.model.PlatformData;
import com.elvatix.adunion.init.api.SdkInitApi;
import com.elvatix.adunion.init.impl.MobileAdsInitializer;
import com.elvatix.adunion.init.impl.SdkInitializerFive;
import com.elvatix.adunion.init.impl.SdkInitializerThree;
import com.elvatix.adunion.init.impl.SdkInitializerTwo;
import com.elvatix.library.util.LogUtils;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * load adapter of diff platform and cache it
 */
public class SdkInitializerFactory {

    private static final String TAG = "InitializeFactory";
    /**
     * Keyed by the implementation class name that createApi reads from initializerNames, not by
     * platform name.
     */
    private static Map<String, SdkInitApi> instanceCache = new WeakHashMap<String, SdkInitApi>();
    /**
     * Maps platform name to initializer class name; it is filled once in the static block below
     * and only read afterwards.
     */
    private static Map<String, String> initializerNames = new HashMap<>();

    static {
        initializerNames.put("2", SdkInitializerTwo.class.getName());
        initializerNames.put("3", SdkInitializerThree.class.getName());
        initializerNames.put("4", MobileAdsInitializer.class.getName());
        initializerNames.put("5", SdkInitializerFive.class.getName());
    }

    private SdkInitializerFactory() {

    }

    public static SdkInitializerFactory getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * The parameter holds a class name; it serves both as the cache key and as the class to load.
     */
    private SdkInitApi getApi(String platform) throws Exception {
        SdkInitApi sdkInitApi = null;
        if (instanceCache.get(platform) == null) {
            sdkInitApi = instantiate(platform, SdkInitApi.class);
            instanceCache.put(platform, sdkInitApi);
        } else {
            sdkInitApi = instanceCache.get(platform);
        }
        return sdkInitApi;
    }

    /**
     * Loads the class by name, checks that it implements SdkInitApi, and calls its no-argument
     * constructor with access forced.
     */
    protected SdkInitApi instantiate(String className, Class<SdkInitApi> clazz) throws Exception {
        Class<? extends SdkInitApi> targetClass = Class.forName(className).asSubclass(clazz);
        Constructor<? extends SdkInitApi> constructor = targetClass.getDeclaredConstructor();
        constructor.setAccessible(true);
        return constructor.newInstance();
    }

    /**
     * A name missing from the table gives a null class name, so instantiation throws; the
     * exception is logged and null is returned, and callers must check for null.
     */
    public SdkInitApi createApi(PlatformData platformData) {
        SdkInitApi sdkInitApi = null;
        if (platformData == null) return null;
        try {
            sdkInitApi = getApi(initializerNames.get(platformData.name));
            LogUtils.i(TAG, "InitializeSDK instantiate success");
        } catch (Exception e) {
            LogUtils.e(TAG, "InitializeSDK instantiate failed," + e.getMessage());
        }

        return sdkInitApi;

    }

    /**
     * Holder idiom: INSTANCE is created on the first getInstance call, and JVM class
     * initialization guarantees a single instance.
     */
    private static class Holder {
        public static final SdkInitializerFactory INSTANCE = new SdkInitializerFactory();
    }
}
