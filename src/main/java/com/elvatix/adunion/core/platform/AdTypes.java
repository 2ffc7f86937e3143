/*
 * Lists the ad type codes.
 */
package com.elvatix.adunion.core.platform;

/**
 * Ad type codes, the keys of the config "adInfo" object: "1" banner, "2" splash,
 * "3" interstitial, "4" native, "5" video.
 */
public final class AdTypes {

    private AdTypes() {
    }

    /**
     * A new array each call.
     */
    public static String[] getAdTypes() {
        // Callers may change the returned array without affecting other callers.
        return new String[]{"1", "2", "3", "4", "5"};
    }
}
