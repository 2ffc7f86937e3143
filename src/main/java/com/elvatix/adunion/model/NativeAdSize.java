/*
 * An immutable width and height pair for native ad requests; the constructor stores both values as
 * given, negative codes included, with no range check.
 */
package com.elvatix.adunion.model;

/**
 * Wanted size of a native ad view, in the platform's units (-1 full width, -2 wrap height).
 */
public class NativeAdSize {
    private int width;
    private int height;

    public NativeAdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
