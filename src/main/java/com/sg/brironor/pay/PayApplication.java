/*
 * Gives the process's ad backend its one application-wide start as the process comes up.
 */
package com.sg.brironor.pay;

import android.app.Application;
import android.util.Log;

/**
 * Application of a pay channel build. The channel's ad glue, when the build has one, gets its
 * application-wide start here, before any activity; it is looked up by name, as Statistics does
 * for its wrappers, so a build without it still starts.
 */
public class PayApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Any exception ends in the log line below and start-up goes on: a missing class, a failed
        // cast to UnityAdInterface or an error inside ApplicationInitAd.
        try {
            Class<?> adCls = Class.forName("com.sg.brironor.statistics.UnityAd");
            UnityAdInterface ad = (UnityAdInterface) adCls.newInstance();
            ad.ApplicationInitAd(this);
            Log.i("SGManager", "UnityAd is loaded");
        } catch (Exception e) {
            Log.i("SGManager", "UnityAd is not loaded: " + e);
        }
    }
}
