/*
 * Resolves a position's platform code to an adapter class name, then lets InstanceCache create or
 * reuse the instance stored under that code.
 */
package com.elvatix.adunion.base;

import com.elvatix.adunion.core.model.AdPosition;
import com.elvatix.library.util.LogUtils;

import java.util.Map;

/**
 * One adapter per platform code, one instance each while in use (the per-type factories).
 * Adapters are named, not linked, so a build may leave a platform out; a platform code
 * without an adapter, or an adapter that can't be built, gives null.
 */
public abstract class NamedAdapterCache<T> extends InstanceCache<T> {
    private final String tag;
    private final Class<T> type;
    private final Map<String, String> adapters;

    protected NamedAdapterCache(String tag, Class<T> type, Map<String, String> adapters) {
        this.tag = tag;
        this.type = type;
        this.adapters = adapters;
    }

    @Override
    public T createApi(AdPosition position) {
        if (position == null) {
            return null;
        }
        // For example, code "7" with only "1" and "5" mapped gives null here.
        String adapterClass = adapters.get(position.platformName);
        if (adapterClass == null) {
            return null;
        }
        try {
            // Keyed by platform code, so positions of one platform share an adapter.
            return getOrCreate(position.platformName, adapterClass, type);
        } catch (Exception e) {
            // Any failure while creating is logged with the tag and becomes null, so callers need
            // only a null check.
            LogUtils.e(tag, "can't create " + adapterClass + ": " + e);
            return null;
        }
    }
}
