/*
 * Builds the image-based roll ad view. Measured material dimensions are multiplied by a fixed
 * scale to size a rounded image, which gets the caller's click listener. A ViewStub then becomes
 * the close control: an auto-close delay text or a manual close button, with margins and size
 * derived from the scaled height. The outer view is sized to the measured ad rectangle and
 * centered. Video material yields no view.
 */
package cn.m4399.ad.core.layout;

import android.annotation.SuppressLint;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import cn.m4399.ad.api.AdCloseMode;
import cn.m4399.ad.core.AdSizer;
import cn.m4399.ad.core.AdSizer.AdRect;
import cn.m4399.ad.core.AdViewFactory;
import cn.m4399.ad.model.material.ImageMaterial;
import cn.m4399.ad.model.material.VideoMaterial;
import cn.m4399.ad.view.AdRoundedImageView;
import cn.m4399.support.InflaterProvider;
import cn.m4399.support.Logger;
import cn.m4399.support.ResourceHelper;

public class RollAdFactory implements AdViewFactory {
    /**
     * Multiplier for image size and close margins. For the manual close button it is clamped to
     * [0.7, 1].
     */
    private final double scale;

    public RollAdFactory(double scale) {
        this.scale = scale;
    }

    @SuppressLint("InflateParams")
    private RelativeLayout inflateLayout() {
        return (RelativeLayout) InflaterProvider.getInflator()
                .inflate(ResourceHelper.layout("m4399ad_roll_content"), null);
    }

    private void applyCloseStyle(ViewStub stub, AdRect measured, AdCloseMode mode) {
        ViewGroup.MarginLayoutParams closeBtnLayoutParams =
                (ViewGroup.MarginLayoutParams) stub.getLayoutParams();

        // Margins grow with the scaled image height; for example, height 360 at scale 1 gives 360
        // / 18 = 20 px for both top and right.
        closeBtnLayoutParams.topMargin = (int) (measured.materialHeight * scale / 18.0f);
        closeBtnLayoutParams.rightMargin = (int) (measured.materialHeight * scale / 18.0f);

        // The auto-close view keeps the stub's own width and height; only the manual button is
        // resized.
        if (mode.isAutoClosable()) {
            stub.setLayoutResource(ResourceHelper.layout("m4399ad_tv_delay_auto_close"));
        } else {
            stub.setLayoutResource(ResourceHelper.layout("m4399ad_img_btn_manual_close"));
            // Clamp example: scale 0.5 becomes 0.7, scale 1.3 becomes 1, and scale 0.85 stays
            // unchanged.
            double adScale = scale < 0.7 ? 0.7 : scale > 1 ? 1 : scale;
            int defaultCloseBtnSize = ResourceHelper.resources().getDimensionPixelSize(
                    ResourceHelper.dimen("m4399ad_imgBtn_close_size"));
            // If the default size were 48 px at scale 0.5, this gives 48 * 0.7 = 33.6, truncated
            // to 33 px for both sides.
            closeBtnLayoutParams.width = closeBtnLayoutParams.height =
                    (int) (defaultCloseBtnSize * adScale);
        }
    }

    @Override
    public View createView(View.OnClickListener listener, ImageMaterial material, AdSizer sizer,
                           AdCloseMode mode) {
        AdRect measured = sizer.measureImage(material);
        RelativeLayout adView = inflateLayout();
        Logger.v("Roll ad measure: %s, %s", measured, scale);

        final AdRoundedImageView adImg = adView.findViewById(ResourceHelper.id("m4399ad_id_view_ad_content"));
        ViewGroup.LayoutParams imgLayoutParams = adImg.getLayoutParams();
        // Int casts truncate, so a 101 px width at scale 0.5 yields 50 px.
        imgLayoutParams.width = (int) (measured.materialWidth * scale);
        imgLayoutParams.height = (int) (measured.materialHeight * scale);
        adImg.setRoundedImage(material.getImage(),
                ResourceHelper.dimen("m4399ad_roll_image_corner_radius"));

        adImg.setOnClickListener(listener);

        ViewStub stub = adView.findViewById(ResourceHelper.id("m4399ad_id_close_view_stub"));
        // This must run before inflate. ViewStub applies its layout resource and its own layout
        // params to the view it inflates, and then leaves the hierarchy.
        applyCloseStyle(stub, measured, mode);
        stub.inflate();

        // The close view exists only after the stub is inflated, so this lookup has to follow
        // stub.inflate.
        adView.findViewById(ResourceHelper.id("m4399ad_id_view_close_ad"))
                .setOnClickListener(listener);

        FrameLayout.LayoutParams contentParams = new FrameLayout.LayoutParams(measured.adWidth,
                measured.adHeight);
        contentParams.gravity = Gravity.CENTER;
        adView.setLayoutParams(contentParams);

        return adView;
    }

    @Override
    public View createView(View.OnClickListener listener, VideoMaterial material,
                           AdSizer sizer, AdCloseMode closeMode) {
        return null;
    }
}
