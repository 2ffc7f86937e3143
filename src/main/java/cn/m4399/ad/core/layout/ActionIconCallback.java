/*
 * Image-load callback that sends each successfully loaded bitmap through the binder's roundBitmap
 * before the base loader receives it. The target NetworkImageView's resources provide the corner
 * radius.
 */
package cn.m4399.ad.core.layout;

import android.graphics.Bitmap;

import cn.m4399.support.image.BaseImageLoader;

import com.android.volley.toolbox.NetworkImageView;

class ActionIconCallback extends BaseImageLoader {
    final AdActionViewBinder binder;
    final NetworkImageView imageView;

    ActionIconCallback(
            AdActionViewBinder binder, NetworkImageView imageView) {
        this.binder = binder;
        this.imageView = imageView;
    }

    @Override
    protected void onGetImageSuccess(String cacheKey, Bitmap bitmap) {
        super.onGetImageSuccess(cacheKey, binder.roundBitmap(imageView, bitmap));
    }
}
