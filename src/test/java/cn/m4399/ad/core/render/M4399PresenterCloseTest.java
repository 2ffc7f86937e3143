package cn.m4399.ad.core.render;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.m4399.ad.ProviderQueryShadow;
import cn.m4399.ad.advert.AdArchetype;
import cn.m4399.ad.api.AdCloseMode;
import cn.m4399.ad.api.AdListener;
import cn.m4399.ad.api.AdLoader;
import cn.m4399.ad.api.AdMedia;
import cn.m4399.ad.api.AdOptions;
import cn.m4399.ad.api.Advert;
import cn.m4399.ad.api.MobileAds;
import cn.m4399.ad.model.material.AdMaterial;
import cn.m4399.ad.standin.AdServer;
import cn.m4399.ad.view.BannerAdView;
import cn.m4399.support.ResourceHelper;
import cn.m4399.support.Support;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Image ads loaded from the 4399 ad server (its stand-in) and shown by the SDK's presenters, in a
 * mode that closes by itself: the banner is dismissed when its delay is up, the interstitial when
 * its close countdown has run out. An app's ad type stands in the archetype, as the SDK's
 * banner and interstitial ad types are not part of the program.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ProviderQueryShadow.class)
public class M4399PresenterCloseTest {
    private final List<String> heard = new ArrayList<>();
    private Activity activity;
    private AdMaterial material;

    @Before
    public void setUp() {
        Support.init(null);
        new MobileAds.Initializer(RuntimeEnvironment.getApplication())
                .withOptions(new AdOptions().debuggable(false).withStatusBar(false))
                .withMedia(new AdMedia().withType(AdMedia.Type.App).withKey("1967"))
                .initialize();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private Advert load(final AdArchetype archetype) throws InterruptedException {
        final Advert[] loaded = new Advert[1];
        new AdLoader().withPrototype(archetype).withListener(new AdLoader.Listener() {
            @Override
            public void onAdLoaded(Advert advert) {
                loaded[0] = advert;
            }

            @Override
            public void onAdLoadFailed(String reason) {
                heard.add("load failed " + reason);
            }
        }).load();
        long end = System.currentTimeMillis() + 5000;
        while (loaded[0] == null && heard.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("[]", heard.toString());
        return loaded[0];
    }

    private AdListener listener() {
        return new AdListener() {
            @Override
            public void onAdImpressed() {
                heard.add("impressed");
            }

            @Override
            public void onAdClicked() {
                heard.add("clicked");
            }

            @Override
            public void onAdDismissed() {
                heard.add("dismissed");
            }

            @Override
            public void onAdError(String reason) {
                heard.add("error " + reason);
            }

            @Override
            public void onAdHided(boolean byHand) {
                heard.add("hided");
            }
        };
    }

    @Test
    public void bannerClosesItselfAfterItsDelay() throws Exception {
        final BannerAdView bannerView = new BannerAdView(activity);
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        AdArchetype banner = new AdArchetype() {
            @Override
            public Advert incubate(AdMaterial loaded) {
                material = loaded;
                final BannerAdPresenter presenter = new BannerAdPresenter(bannerView,
                        container, this, loaded);
                presenter.onMaterialLoaded(loaded);
                return new Advert() {
                    @Override
                    public void show(Activity activity, AdListener listener) {
                        presenter.show(activity, listener);
                    }
                };
            }
        };
        banner.withUnitId("7725");
        banner.withCloseMode(AdCloseMode.delayed(5));

        load(banner).show(activity, listener());
        String adId = material.getAdId();
        assertSame(bannerView, container.getChildAt(0));
        assertEquals("[impressed]", heard.toString());
        assertEquals(1, AdServer.tracked(adId, 1));

        bannerView.getChildAt(0).findViewById(ResourceHelper.id("m4399ad_id_view_ad_content"))
                .performClick();
        assertEquals("[impressed, clicked]", heard.toString());
        assertEquals(1, AdServer.tracked(adId, 2));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals("[impressed, clicked]", heard.toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("[impressed, clicked, dismissed]", heard.toString());
    }

    @Test
    public void interstitialCountdownDismissesIt() throws Exception {
        AdArchetype interstitial = new AdArchetype() {
            @Override
            public Advert incubate(AdMaterial loaded) {
                final InterstitialAdPresenter presenter = new InterstitialAdPresenter(this, loaded);
                presenter.onMaterialLoaded(loaded);
                return new Advert() {
                    @Override
                    public void show(Activity activity, AdListener listener) {
                        presenter.show(activity, listener);
                    }
                };
            }
        };
        interstitial.withUnitId("7727");
        interstitial.withCloseMode(AdCloseMode.delayed(3));

        load(interstitial).show(activity, listener());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        TextView countdown = dialog.findViewById(ResourceHelper.id("m4399ad_id_tv_close_ad"));
        assertEquals("3秒后关闭", countdown.getText().toString());
        assertEquals("[impressed]", heard.toString());

        // The view's first tick waits for the dialog's first layout, a frame after show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals("1秒后关闭", countdown.getText().toString());
        assertTrue(dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(dialog.isShowing());
        assertEquals("[impressed, dismissed]", heard.toString());
    }
}
