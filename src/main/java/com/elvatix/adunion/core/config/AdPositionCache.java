/*
 * Keeps PlatformData values as serialized entries in the preference store named "adpos";
 * ConfigStore wipes the whole store on each config load.
 */
package com.elvatix.adunion.core.config;

import com.elvatix.adunion.core.model.PlatformData;
import com.elvatix.library.storage.PrefStore;

class AdPositionCache {

    private static final String PREF_NAME = "adpos";

    private AdPositionCache() {

    }

    public static void clearAdPosition() {
        PrefStore.get(PREF_NAME).edit().clear().apply();
    }

    public static PlatformData getAdPosition(String key) {
        return (PlatformData) PrefStore.get(PREF_NAME).getSerializable(key, null);
    }

    public static void putAdPosition(String key, PlatformData value) {
        // A null value is ignored, so any entry already under the key stays.
        if (value == null) {
            return;
        }
        PrefStore.get(PREF_NAME).edit().putSerializable(key, value).apply();
    }
}
