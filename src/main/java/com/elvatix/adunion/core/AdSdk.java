package com.elvatix.adunion.core;

import android.content.Context;

public class AdSdk {

    private static Context appContext;
    private static String appId;

    /**
     * Null until setAppId is called, which AdConfig.initConfig does first.
     */
    public static String getAppId() {
        return appId;
    }

    /**
     * Null until initApplicationContext is called.
     */
    public static Context getApplicationContext() {
        return appContext;
    }

    /**
     * Returns "" before a context is set, so URL building gets no null.
     */
    public static String getPackageName() {
        return appContext == null ? "" : appContext.getPackageName();
    }

    public static String getSDKVersion() {
        return "1.2.0";
    }

    //init app context
    public static void initApplicationContext(Context context) {
        AdSdk.appContext = context;
    }

    public static void setAppId(String id) {
        appId = id;
    }
}
