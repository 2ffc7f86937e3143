/*
 * Adds nothing: the parent's static log methods are reached under the com.elvatix.library.utils
 * package.
 */
package com.elvatix.library.utils;

/**
 * The same helper as com.elvatix.library.util.AdLogUtils, under the package name some adapters import.
 */
public class AdLogUtils extends com.elvatix.library.util.AdLogUtils {

    protected AdLogUtils() {
    }
}
