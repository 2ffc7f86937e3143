package cn.m4399.ad.core;

import android.content.res.Resources;
import android.support.annotation.NonNull;

import cn.m4399.ad.model.material.ImageMaterial;
import cn.m4399.ad.model.material.VideoMaterial;
import cn.m4399.support.Logger;
import cn.m4399.support.ResourceHelper;

/**
 * Fits ad material into a fixed ad box while keeping the material's aspect ratio. Subclasses
 * supply the box size, and the result comes back as an AdRect in whole pixels.
 */
public abstract class AdSizer {
    protected abstract float getAdWidth();

    protected abstract float getAdHeight();

    protected static Resources getResources() {
        return ResourceHelper.getResources();
    }

    /**
     * Tries full width first, then full height. Box 300×250 with material 600×400 gives ratio 1.5
     * and height 200, which fits, so the result is 300×250 with material 300×200. Material 400×600
     * gives height 450, which is too tall, so the width becomes 250×0.667≈166.7 and the material
     * is 166×250. Zero width and zero height make the ratio NaN, both tests fail, and the raw size
     * is returned.
     */
    private AdRect measure(int materialWidth, int materialHeight) {
        float adWidth = getAdWidth();
        float adHeight = getAdHeight();
        // Multiplying by 1.f forces float division; integer division would drop the fraction.
        float realRatio = materialWidth / (materialHeight * 1.f);
        Logger.v("%s, %s, %s, %s, %s", adWidth, adHeight, materialWidth, materialHeight, realRatio);

        float realHeight = adWidth / realRatio;
        if (realHeight - adHeight < 0.0000001) {
            return new AdRect(adWidth, adHeight, adWidth, realHeight);
        }

        float realWidth = adHeight * realRatio;
        if (realWidth - adWidth < 0.0000001) {
            return new AdRect(adWidth, adHeight, realWidth, adHeight);
        }

        // !Unsolved: 无法满足宽、高要求
        return new AdRect(adWidth, adHeight, materialWidth, materialHeight);
    }

    public AdRect measureImage(ImageMaterial adMaterial) {
        return measure(adMaterial.getImage().getWidth(), adMaterial.getImage().getHeight());
    }

    protected static float getStatusBarHeight() {
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the system has no such dimen, and the height is then 0.
        return (resourceId > 0) ? getResources().getDimension(resourceId) : 0;
    }

    public AdRect measureVideo(VideoMaterial adMaterial) {
        return measure(adMaterial.getVideoWidth(), adMaterial.getVideoHeight());
    }

    public class AdRect {
        public final int adWidth, adHeight;
        public final int materialWidth, materialHeight;

        public AdRect(float aw, float ah, float mw, float mh) {
            // The int casts truncate toward zero, so 166.7 becomes 166.
            adWidth = (int) aw;
            adHeight = (int) ah;
            materialWidth = (int) mw;
            materialHeight = (int) mh;
        }

        @Override
        @NonNull
        public String toString() {
            return "AdRect{" +
                    "adWidth=" + adWidth +
                    ", adHeight=" + adHeight +
                    ", materialWidth=" + materialWidth +
                    ", materialHeight=" + materialHeight +
                    '}';
        }
    }
}
