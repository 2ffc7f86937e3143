/*
 * Adds nothing, so runOnMainThread uses the same shared handler under this package.
 */
package com.elvatix.library.utils;

/**
 * The same helper as com.elvatix.library.util.ThreadUtils, under the package name some adapters import.
 */
public class ThreadUtils extends com.elvatix.library.util.ThreadUtils {

    protected ThreadUtils() {
    }
}
