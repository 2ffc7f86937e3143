/*
 * Adds nothing to LogUtils; its static methods are reached under this class name.
 */
package com.elvatix.library.util;

/**
 * The fallback log lines of LogUtils, under the name the position loaders use.
 */
public class AdLogUtils extends LogUtils {

    protected AdLogUtils() {
    }
}
