/*
 * Like the banner sizer, it hands its four dimension resource ids unchanged to FixedSizeStrategy.
 */
package cn.m4399.ad.core.sizer;

import cn.m4399.ad.core.sizing.FixedSizeStrategy;

/**
 * Interstitial box: fixed size from the interstitial dimension resources.
 */
public class InterstitialAdSizer extends FixedSizeStrategy {
    public InterstitialAdSizer(int widthRes, int heightRes, int maxWidthRes, int maxHeightRes) {
        super(widthRes, heightRes, maxWidthRes, maxHeightRes);
    }
}
