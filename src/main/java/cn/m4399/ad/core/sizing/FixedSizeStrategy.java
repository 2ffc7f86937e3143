/*
 * Ad sizer whose width and height come from dimension resource ids. When AdManager reports that
 * the status bar is shown, the height is capped to the screen height minus the status bar.
 */
package cn.m4399.ad.core.sizing;

import cn.m4399.ad.core.AdManager;
import cn.m4399.ad.core.AdSizer;

public class FixedSizeStrategy extends AdSizer {
    private final int widthRes;
    private final int heightRes;
    private final int maxWidthRes;
    private final int maxHeightRes;

    public FixedSizeStrategy(int widthRes, int heightRes, int maxWidthRes, int maxHeightRes) {
        this.widthRes = widthRes;
        this.heightRes = heightRes;
        this.maxWidthRes = maxWidthRes;
        this.maxHeightRes = maxHeightRes;
    }

    @Override
    public float getAdHeight() {
        float height = getResources().getDimension(heightRes);
        // Example: an 800 px resource height on an 800 px screen with a 48 px status bar is capped
        // to 752.
        if (AdManager.getInstance().isShowStatusBar()) {
            float screenContentHeight = getResources()
                    .getDisplayMetrics().heightPixels - getStatusBarHeight();
            if (height > screenContentHeight) {
                height = screenContentHeight;
            }
        }
        return height;
    }

    @Override
    public float getAdWidth() {
        return getResources().getDimension(widthRes);
    }
}
