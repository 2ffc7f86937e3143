/*
 * Adds nothing; the parent's static log methods work the same under this package.
 */
package com.elvatix.library.utils;

/**
 * The same helper as com.elvatix.library.util.LogUtils, under the package name some adapters import.
 */
public class LogUtils extends com.elvatix.library.util.LogUtils {

    protected LogUtils() {
    }
}
