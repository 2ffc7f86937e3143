/*
 * An ad material describing a video by URL, frame size and a closable flag, all fixed at
 * construction. Like the image material, it builds no view itself: inflate hands the presenter,
 * this material, the sizer and the archetype's close mode to the view factory.
 */
package cn.m4399.ad.model.material;

import android.view.View;

import cn.m4399.ad.advert.AdArchetype;
import cn.m4399.ad.core.AdPresenter;
import cn.m4399.ad.core.AdSizer;
import cn.m4399.ad.core.AdViewFactory;
import cn.m4399.ad.model.action.AdAction;

/**
 * A video creative: the stream's address and frame size, and whether the user may close it.
 */
public class VideoMaterial extends AdMaterial {
    private final String videoUrl;
    private final int videoWidth;
    private final int videoHeight;
    /**
     * Stored apart from the archetype's close mode, which inflate reads separately.
     */
    private final boolean closable;

    /**
     * Package-private, so only code in this package can make video materials.
     */
    VideoMaterial(String adId, AdAction adAction, String videoUrl, int videoWidth, int videoHeight,
                  boolean closable) {
        super(adId, adAction);
        this.videoUrl = videoUrl;
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        this.closable = closable;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public boolean isClosable() {
        return closable;
    }

    @Override
    public View inflate(AdPresenter presenter, AdViewFactory factory, AdSizer sizer,
                        AdArchetype archetype) {
        return factory.createView(presenter, this, sizer, archetype.getAdCloseMode());
    }
}
