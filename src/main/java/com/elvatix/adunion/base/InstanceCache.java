/*
 * Base for factories that build one object per key by reflection and reuse it while something else
 * still holds it. getOrCreate looks the key up in a concurrent map of weak references and calls
 * createInstance, a reflective no-argument constructor call, when the entry is missing or its
 * referent has been collected. Subclasses supply createApi to map an AdPosition to an instance.
 */
package com.elvatix.adunion.base;

import com.elvatix.adunion.core.model.AdPosition;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Generic instance cache, keeping created instances by weak reference.
 */

public abstract class InstanceCache<T> {
    /**
     * Values are weak, so a cached object can be collected once callers drop it; the entry then
     * holds a cleared reference until the next getOrCreate for that key replaces it.
     */
    private ConcurrentHashMap<String, WeakReference<T>> cache = new ConcurrentHashMap<>();

    /**
     * Loads the class by name, checks that it is a subtype of clazz (asSubclass throws
     * ClassCastException otherwise), and calls its declared no-argument constructor even when that
     * constructor is not public.
     */
    protected T createInstance(String calssName, Class<T> clazz) throws Exception {
        Class<? extends T> targetClass = Class.forName(calssName).asSubclass(clazz);
        Constructor<? extends T> constructor = targetClass.getDeclaredConstructor();
        constructor.setAccessible(true);
        return constructor.newInstance();
    }

    protected T getOrCreate(String platform, String adapterClass, Class<T> className) throws Exception {
        WeakReference<T> weakReference = cache.get(platform);
        T result = null;
        if (weakReference == null || weakReference.get() == null) {
            result = createInstance(adapterClass, className);
            cache.put(platform, new WeakReference<>(result));
        } else {
            result = weakReference.get();
        }
        return result;
    }

    public abstract T createApi(AdPosition position);
}
