/*
 * Builds the text of failure messages from platform codes, ad types and error codes.
 */
package com.elvatix.adunion.exception;

/**
 * The failure messages the loaders and adapters hand to the listeners.
 */
public final class AdExceptions {

    private AdExceptions() {
    }

    /**
     * No adapter for the platform code, e.g. "Not found the target ad platform: 7".
     */
    public static String getNoPlatformFound(String platformName) {
        return "Not found the target ad platform: " + platformName;
    }

    /**
     * E.g. "Video ad load failed, code=5004, msg=no ad".
     */
    public static String getAdLoadFailedMessage(String adType, int code, String msg) {
        return adType + " ad load failed, code=" + code + ", msg=" + msg;
    }

    /**
     * For example, "Banner ad load failed, msg=timeout"; unlike the overload above, it has no code
     * part.
     */
    public static String getAdLoadFailedMessage(String adType, String msg) {
        return adType + " ad load failed, msg=" + msg;
    }

    /**
     * The platform's SDK is not in the build.
     */
    public static String getPlatformNoAd(String className) {
        // The given class name is appended as is after the fixed text.
        return "The ad platform SDK is missing: " + className;
    }
}
