/*
 * Wraps android.util.Log with printf-style formatting and a tag taken from Support.
 */
package cn.m4399.support;

import android.util.Log;

/**
 * Log output of the SDK under the name given to Support. Verbose and debug lines are written only
 * when the SDK is debuggable; errors, traces and info always.
 */
public class Logger {
    private Logger() {}

    private static String format(String fmt, Object... args) {
        // With no arguments the text is used as is, so a literal "%" needs no escaping.
        if (args == null || args.length == 0) {
            return fmt;
        }
        try {
            return String.format(fmt, args);
        } catch (RuntimeException e) {
            return fmt;
        }
    }

    public static void v(String fmt, Object... args) {
        if (Support.isDebuggable()) {
            Log.v(Support.getName(), format(fmt, args));
        }
    }

    public static void d(String fmt, Object... args) {
        if (Support.isDebuggable()) {
            Log.d(Support.getName(), format(fmt, args));
        }
    }

    public static void e(String fmt, Object... args) {
        Log.e(Support.getName(), format(fmt, args));
    }

    /**
     * Same level and tag as info.
     */
    public static void trace(String msg) {
        Log.i(Support.getName(), msg);
    }

    public static void info(String msg) {
        Log.i(Support.getName(), msg);
    }
}
