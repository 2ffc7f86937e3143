/*
 * Adds nothing, so isClassNotExists behaves the same when called through this package name.
 */
package com.elvatix.library.utils;

/**
 * The same helper as com.elvatix.library.util.ClassUtils, under the package name some adapters import.
 */
public class ClassUtils extends com.elvatix.library.util.ClassUtils {

    protected ClassUtils() {
    }
}
