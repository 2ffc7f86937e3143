/*
 * Asks Class.forName for the name through this library's class loader with initialization off, so
 * no static code of the probed SDK runs; a null name, a name not found or a linkage failure all
 * count as absent.
 */
package com.elvatix.library.util;

/**
 * Tells whether an ad network's SDK is in the build, by one of its class names, without
 * loading anything of it.
 */
public class ClassUtils {

    protected ClassUtils() {
    }

    public static boolean isClassNotExists(String className) {
        if (className == null) {
            return true;
        }
        try {
            Class.forName(className, false, ClassUtils.class.getClassLoader());
            return false;
        } catch (ClassNotFoundException e) {
            return true;
        } catch (LinkageError e) {
            return true;
        }
    }
}
