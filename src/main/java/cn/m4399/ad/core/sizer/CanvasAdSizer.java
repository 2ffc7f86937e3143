/*
 * Reads the orientation once, in its constructor, and passes true for landscape; a sizer created
 * before a rotation keeps the old orientation.
 */
package cn.m4399.ad.core.sizer;

import android.content.res.Configuration;

import cn.m4399.ad.core.sizing.OrientationSizeStrategy;
import cn.m4399.support.ResourceHelper;

/**
 * Full-screen box, long side along the app's orientation at the time the ad is sized.
 */
public class CanvasAdSizer extends OrientationSizeStrategy {
    public CanvasAdSizer() {
        super(ResourceHelper.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE);
    }
}
