/*
 * Full-screen ad sizer that assigns the longer display side to width in landscape and to height in
 * portrait, whatever the device's current rotation.
 */
package cn.m4399.ad.core.sizing;

import cn.m4399.ad.core.AdSizer;

public class OrientationSizeStrategy extends AdSizer {
    private final boolean landscape;

    public OrientationSizeStrategy(boolean landscape) {
        this.landscape = landscape;
    }

    @Override
    public float getAdHeight() {
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;

        // Example: on a 1080x1920 display, landscape gives height 1080 and width 1920, and
        // portrait gives the reverse.
        return landscape ? (float) Math.min(width, height) : (float) Math.max(width, height);
    }

    @Override
    public float getAdWidth() {
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;
        return landscape ? (float) Math.max(width, height) : (float) Math.min(width, height);
    }
}
