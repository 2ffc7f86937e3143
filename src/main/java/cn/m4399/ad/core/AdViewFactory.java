/*
 * The static type of the material picks the overload, so image and video material each get their
 * own layout; mode tells the view how the ad closes.
 */
package cn.m4399.ad.core;

import android.view.View;

import cn.m4399.ad.api.AdCloseMode;
import cn.m4399.ad.model.material.ImageMaterial;
import cn.m4399.ad.model.material.VideoMaterial;

/**
 * Builds the view of one ad from its material, sized by the sizer, with listener on its
 * clickable parts.
 */
public interface AdViewFactory {
    View createView(View.OnClickListener listener, ImageMaterial material, AdSizer sizer, AdCloseMode mode);

    View createView(View.OnClickListener listener, VideoMaterial material, AdSizer sizer, AdCloseMode mode);
}
