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

    /**
     * The base URL of an ad-union service (for example "http://127.0.0.1:18399"): the string
     * resource of that name in the app's package, so each build points it where it needs.
     * "" before a context is set or when the app has no such resource.
     */
    public static String getServiceHost(String name) {
        if (appContext == null) {
            return "";
        }
        int id = appContext.getResources().getIdentifier(name, "string", appContext.getPackageName());
        return id == 0 ? "" : appContext.getString(id);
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
