/*
 * Configures the dialog presenter for interstitial ads. Its sizer takes the interstitial width and
 * height dimensions plus two integer spec values from resources, InterstitialAdFactory builds the
 * views, and the theme follows AdManager's status-bar option.
 */
package cn.m4399.ad.core.render;

import cn.m4399.ad.advert.AdArchetype;
import cn.m4399.ad.core.AdManager;
import cn.m4399.ad.core.AdSizer;
import cn.m4399.ad.core.AdViewFactory;
import cn.m4399.ad.core.factory.InterstitialAdFactory;
import cn.m4399.ad.core.sizer.InterstitialAdSizer;
import cn.m4399.ad.model.material.AdMaterial;
import cn.m4399.support.ResourceHelper;

/**
 * Interstitial Ad Presenter
 */
public class InterstitialAdPresenter extends DialogAdPresenter {
    public InterstitialAdPresenter(AdArchetype archetype, AdMaterial material) {
        super(archetype, material);
    }

    @Override
    public AdSizer createAdSize() {
        return new InterstitialAdSizer(ResourceHelper.getDimension("m4399ad_interstitial_ad_width"),
                ResourceHelper.getDimension("m4399ad_interstitial_ad_height"),
                ResourceHelper.getInteger("m4399ad_interstitial_ad_spec_width"),
                ResourceHelper.getInteger("m4399ad_interstitial_ad_spec_height"));
    }

    @Override
    protected AdViewFactory createRenderer() {
        return new InterstitialAdFactory();
    }

    @Override
    protected int getDialogTheme() {
        // Same choice as the canvas presenter. It reads AdManager's options, so AdManager must
        // already be initialized.
        return AdManager.getInstance().isShowStatusBar() ?
                ResourceHelper.getStyle("m4399ad.Dialog.WithTitleBar")
                : ResourceHelper.getStyle("m4399ad.Dialog.NoTitleBar");
    }
}
