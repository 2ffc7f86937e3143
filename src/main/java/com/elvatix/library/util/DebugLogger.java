/*
 * Writes debug-level lines through android.util.Log; a null message is logged as the text "null".
 */
package com.elvatix.library.util;

import android.util.Log;

/**
 * Debug-level log of background traffic (stat requests and their answers).
 */
public class DebugLogger {

    protected DebugLogger() {
    }

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
