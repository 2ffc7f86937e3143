/*
 * An ad material holding an already decoded bitmap; inflate asks the view factory for its view,
 * passing this material and the archetype's close mode.
 */
package cn.m4399.ad.model.material;

import android.graphics.Bitmap;
import android.view.View;

import cn.m4399.ad.advert.AdArchetype;
import cn.m4399.ad.core.AdPresenter;
import cn.m4399.ad.core.AdSizer;
import cn.m4399.ad.core.AdViewFactory;
import cn.m4399.ad.model.action.AdAction;

/**
 * An image creative, decoded when it was loaded.
 */
public class ImageMaterial extends AdMaterial {
    /**
     * Kept as given; getImage returns this same instance, not a copy.
     */
    private final Bitmap image;

    ImageMaterial(String adId, AdAction adAction, Bitmap image) {
        super(adId, adAction);
        this.image = image;
    }

    public Bitmap getImage() {
        return image;
    }

    @Override
    public View inflate(AdPresenter presenter, AdViewFactory factory, AdSizer sizer,
                        AdArchetype archetype) {
        return factory.createView(presenter, this, sizer, archetype.getAdCloseMode());
    }
}
