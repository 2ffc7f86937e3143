/*
 * A FixedSizeStrategy under its own name; the caller chooses the four dimension resource ids.
 */
package cn.m4399.ad.core.sizer;

import cn.m4399.ad.core.sizing.FixedSizeStrategy;

/**
 * Roll ad box: fixed size from the dimension resources it is given.
 */
public class RollAdSizer extends FixedSizeStrategy {
    public RollAdSizer(int widthRes, int heightRes, int maxWidthRes, int maxHeightRes) {
        super(widthRes, heightRes, maxWidthRes, maxHeightRes);
    }
}
