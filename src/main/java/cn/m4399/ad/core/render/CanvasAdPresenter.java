/*
 * Configures the dialog presenter for canvas ads: CanvasAdSizer measures, CanvasAdFactory builds
 * views, and the dialog theme follows the status-bar option.
 */
package cn.m4399.ad.core.render;

import cn.m4399.ad.advert.AdArchetype;
import cn.m4399.ad.core.AdManager;
import cn.m4399.ad.core.AdSizer;
import cn.m4399.ad.core.AdViewFactory;
import cn.m4399.ad.core.factory.CanvasAdFactory;
import cn.m4399.ad.core.sizer.CanvasAdSizer;
import cn.m4399.ad.model.material.AdMaterial;
import cn.m4399.support.ResourceHelper;

public class CanvasAdPresenter extends DialogAdPresenter {
    public CanvasAdPresenter(AdArchetype archetype, AdMaterial material) {
        super(archetype, material);
    }

    @Override
    protected int getDialogTheme() {
        // Reads AdManager's options, so AdManager.init must have run first.
        return AdManager.getInstance().isShowStatusBar() ?
                ResourceHelper.getStyle("m4399ad.Dialog.WithTitleBar")
                : ResourceHelper.getStyle("m4399ad.Dialog.NoTitleBar");
    }

    @Override
    public AdSizer createAdSize() {
        return new CanvasAdSizer();
    }

    @Override
    protected AdViewFactory createRenderer() {
        return new CanvasAdFactory();
    }
}
