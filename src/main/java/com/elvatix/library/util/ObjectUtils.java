/*
 * A null-test helper: checkObjectNotNull is true for every non-null reference.
 */
package com.elvatix.library.util;

public class ObjectUtils {

    protected ObjectUtils() {
    }

    public static boolean checkObjectNotNull(Object object) {
        return object != null;
    }
}
