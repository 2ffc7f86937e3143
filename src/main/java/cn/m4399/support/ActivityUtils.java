/*
 * Checks whether an activity may still be used to show a window.
 */
package cn.m4399.support;

import android.app.Activity;

public class ActivityUtils {
    private ActivityUtils() {}

    /**
     * True for an activity that can still show a window: not null, not finishing, not destroyed.
     */
    public static boolean isAlive(Activity activity) {
        // A null activity short-circuits before either lifecycle call is made.
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
