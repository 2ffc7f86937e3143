/*
 * Passes the four dimension resource ids, the size and then the maximum size, to FixedSizeStrategy
 * unchanged.
 */
package cn.m4399.ad.core.sizer;

import cn.m4399.ad.core.sizing.FixedSizeStrategy;

/**
 * Banner box: fixed size from the banner dimension resources.
 */
public class BannerAdSizer extends FixedSizeStrategy {
    public BannerAdSizer(int widthRes, int heightRes, int maxWidthRes, int maxHeightRes) {
        super(widthRes, heightRes, maxWidthRes, maxHeightRes);
    }
}
