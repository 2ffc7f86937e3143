/*
 * Adds nothing, so checkObjectNotNull is the same when called through this package.
 */
package com.elvatix.library.utils;

/**
 * The same helper as com.elvatix.library.util.ObjectUtils, under the package name some adapters import.
 */
public class ObjectUtils extends com.elvatix.library.util.ObjectUtils {

    protected ObjectUtils() {
    }
}
