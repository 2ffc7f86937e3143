/*
 * Static wrappers over android.util.Log at info and error level; every message passes through
 * String.valueOf, so a null message is logged as "null".
 */
package com.elvatix.library.util;

import android.util.Log;

/**
 * Log lines of the ad library, and the lines that follow a position loader through its
 * fallback: which position failed (and how many have failed so far) and which one loaded.
 */
public class LogUtils {

    protected LogUtils() {
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    /**
     * For example "failed 2 at index 1, position=..., error=no ad".
     */
    public static void failedLog(String tag, int failedCount, int index, Object position, String error) {
        // position is printed with its toString, so the line shows whatever that class prints;
        // failedCount comes from the caller and is not counted here.
        Log.i(tag, "failed " + failedCount + " at index " + index + ", position=" + position + ", error=" + error);
    }

    public static void successLog(String tag, Object position) {
        Log.i(tag, "loaded, position=" + position);
    }
}
