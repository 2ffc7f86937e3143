/*
 * Adds nothing to ObjectUtils; the protected constructor only allows subclassing.
 */
package com.elvatix.library.util;

/**
 * ObjectUtils under the name the banner adapters use.
 */
public class CheckUtils extends ObjectUtils {

    protected CheckUtils() {
    }
}
