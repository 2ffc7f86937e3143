package com.elvatix.adunion.core.config;

import org.json.JSONObject;

/**
 * Test support: AdUnion's loaded config lives in statics, which outlive one test in Robolectric's
 * shared sandbox. clear() loads an empty config through ConfigStore's own path, so a test starts
 * as a fresh process does, knowing no position.
 */
public class AdConfigState {
    public static void clear() {
        ConfigStore.loadConfig(new JSONObject());
    }
}
