// Stand-in for the Tencent GDT ad SDK, com.qq.e (vendor SDK that can't be had).
// Wanted size of a native express ad (-1 full width, -2 wrap height).
package com.qq.e.ads.nativ;

public class ADSize {
    /**
     * Dropped here; the real one keeps them.
     */
    public ADSize(int width, int height) {
    }
}
