/*
 * Adds nothing to LogUtils; its static methods are reached under this name.
 */
package com.elvatix.library.util;

/**
 * LogUtils under the name the video dispatcher uses.
 */
public class Logger extends LogUtils {

    protected Logger() {
    }
}
