/*
 * Builds the rewarded-video ad view from video material. The material is measured, the layout is
 * inflated, and the video surface is sized to the material size. The ad action is then inflated
 * into its container. One click listener is wired to the action area, its button, the close
 * control and the sound control. The whole view is sized to the measured ad rectangle and
 * centered. Image material is rejected with an exception.
 */
package cn.m4399.ad.core.layout;

import android.annotation.SuppressLint;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.m4399.ad.api.AdCloseMode;
import cn.m4399.ad.core.AdSizer;
import cn.m4399.ad.core.AdViewFactory;
import cn.m4399.ad.model.action.AdAction;
import cn.m4399.ad.model.material.ImageMaterial;
import cn.m4399.ad.model.material.VideoMaterial;
import cn.m4399.support.InflaterProvider;
import cn.m4399.support.ResourceHelper;

public class RewardedVideoFactory implements AdViewFactory {
    @SuppressLint("InflateParams")
    private RelativeLayout inflateLayout() {
        // With a null parent, the XML root's layout params are ignored. createView therefore sets
        // FrameLayout params on the root itself afterward.
        return (RelativeLayout) InflaterProvider.getInflator()
                .inflate(ResourceHelper.layout("m4399ad_fragment_rewarded_video"), null);
    }

    @Override
    public View createView(View.OnClickListener listener, ImageMaterial material, AdSizer sizer,
                           AdCloseMode mode) {
        // Always throws, because this ad type only renders video.
        throw new UnsupportedOperationException("Rewarded Video not support image material");
    }

    @Override
    public View createView(View.OnClickListener listener, VideoMaterial material, AdSizer sizer,
                           AdCloseMode mode) {
        // The measured rect carries two sizes: materialWidth/Height for the video surface and
        // adWidth/adHeight for the outer view.
        AdSizer.AdRect measured = sizer.measureVideo(material);
        RelativeLayout adView = inflateLayout();

        SurfaceView videoView = adView.findViewById(ResourceHelper.id("m4399ad_id_view_ad_content"));
        RelativeLayout.LayoutParams videoLayoutParams =
                (RelativeLayout.LayoutParams) videoView.getLayoutParams();
        videoLayoutParams.width = measured.materialWidth;
        videoLayoutParams.height = measured.materialHeight;

        // Inflate the ad action and set the listener to the action container.
        LinearLayout actionContainer = adView.findViewById(ResourceHelper.id("m4399ad_id_ad_action_container_shared"));
        AdAction action = material.getAdAction();
        // Must happen before the button lookup below, because the button is searched for inside
        // the container that the action fills.
        action.inflate(actionContainer);
        // The same caller listener receives clicks from each wired view.
        actionContainer.setOnClickListener(listener);
        actionContainer.findViewById(ResourceHelper.id("m4399ad_id_btn_ad_action"))
                .setOnClickListener(listener);

        // Non-closable material hides the close view entirely rather than leaving it visible with
        // no listener.
        if (material.isClosable()) {
            adView.findViewById(ResourceHelper.id("m4399ad_id_view_close_ad"))
                    .setOnClickListener(listener);
        } else {
            adView.findViewById(ResourceHelper.id("m4399ad_id_view_close_ad"))
                    .setVisibility(View.GONE);
        }

        adView.findViewById(ResourceHelper.id("m4399ad_id_fl_sound_control_container"))
                .setOnClickListener(listener);

        // These params assume the returned view is added to a FrameLayout parent.
        FrameLayout.LayoutParams contentParams = new FrameLayout.LayoutParams(measured.adWidth,
                measured.adHeight);
        contentParams.gravity = Gravity.CENTER;
        adView.setLayoutParams(contentParams);

        return adView;
    }
}
