// Stand-in for the Tencent GDT ad SDK, com.qq.e (vendor SDK that can't be had).
package com.qq.e.ads.banner;

public enum ADSize {
    BANNER
}
