/*
 * Posts tasks to the main thread through one shared Handler, created on first use.
 */
package com.elvatix.library.util;

import android.os.Handler;
import android.os.Looper;

public class ThreadUtils {

    private static Handler mainHandler;

    protected ThreadUtils() {
    }

    /**
     * Posts the task to the main Looper, also when called on the main thread, so it runs after
     * the caller has returned.
     */
    public static void runOnMainThread(Runnable task) {
        getMainHandler().post(task);
    }

    private static synchronized Handler getMainHandler() {
        // Also rebuilt when the cached handler's Looper is not the current main Looper;
        // synchronized so that two threads creating the first handler don't race.
        if (mainHandler == null || mainHandler.getLooper() != Looper.getMainLooper()) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }
}
