/*
 * Drives the 4399 rewarded-video adapter under Robolectric and records each AdUnion listener
 * callback as a word in one list, so every test asserts the exact order of events. Before each
 * test the support library, the application context and the mobile-ads initializer for platform
 * "4" are set up. Tests then trigger work, advance the main looper and compare the list.
 */
package com.elvatix.adunion.video2;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.elvatix.adunion.core.AdSdk;
import com.elvatix.adunion.core.model.AdPosition;
import com.elvatix.adunion.core.model.AdPositionMeta;
import com.elvatix.adunion.core.model.PlatformData;
import com.elvatix.adunion.init.impl.MobileAdsInitializer;
import com.elvatix.adunion.listener.OnAuVideoAdListener;
import com.elvatix.adunion.video.PositionAdLoader;

import cn.m4399.ad.ProviderQueryShadow;
import cn.m4399.ad.api.AdListener;
import cn.m4399.ad.core.render.InterstitialAdPresenter;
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
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * AdUnion's platform "4" rewarded video: loaded from the 4399 ad server (its stand-in), shown full
 * screen, played to the end (Robolectric's media player plays any source for 3 s) and closed; the
 * AdUnion listener hears loaded, show, complete and closed, in that order.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ProviderQueryShadow.class)
public class M4399RewardVideoShowTest {
    /**
     * JUnit 4 builds a new test instance for each test method, so this list starts empty in every
     * test.
     */
    private final List<String> heard = new ArrayList<>();
    /**
     * A failure also carries its message, so an assertion on the list shows why a load failed.
     */
    private final OnAuVideoAdListener listener = new OnAuVideoAdListener() {
        @Override
        public void onVideoAdLoaded() {
            heard.add("loaded");
        }

        @Override
        public void onVideoAdFailed(String errorMsg) {
            heard.add("failed " + errorMsg);
        }

        @Override
        public void onVideoAdClosed() {
            heard.add("closed");
        }

        @Override
        public void onVideoAdShow() {
            heard.add("show");
        }

        @Override
        public void onVideoAdClicked() {
            heard.add("clicked");
        }

        @Override
        public void onVideoAdComplete() {
            heard.add("complete");
        }
    };

    /**
     * Polls for up to 5 s of wall time, running the main looper's queued tasks after each 10 ms
     * sleep. It returns on timeout without failing; the assertion that follows then reports what
     * was heard.
     */
    private void idleUntilHeard(String event) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!heard.contains(event) && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Before
    public void initSdk() {
        Support.init(null);
        AdSdk.initApplicationContext(RuntimeEnvironment.getApplication());
        // Platform "4" here matches the platform of every AdPosition the tests use.
        new MobileAdsInitializer().init(RuntimeEnvironment.getApplication(),
                new PlatformData("4", "1967", "secret"));
    }

    @Test
    public void rewardedVideoPlaysToTheEndAndReportsCompletion() throws Exception {
        // Every data source gets a 3000 ms duration and no preparation delay, so playback length
        // is fixed by looper time.
        ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
            @Override
            public ShadowMediaPlayer.MediaInfo get(DataSource source) {
                return new ShadowMediaPlayer.MediaInfo(3000, 0);
            }
        });
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdPosition position = new AdPosition("4", "7728", "au-video");
        M4399RewardVideo video = new M4399RewardVideo();

        video.preloadVideoAd(activity, position, listener);
        idleUntilHeard("loaded");
        assertEquals("[loaded]", heard.toString());

        video.show(activity, position);
        // One second of looper time reaches the show callback but not the end of the 3000 ms
        // video.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("[loaded, show]", heard.toString());
        // Three more seconds bring looper time to 4 s, past the video's end, so complete arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("[loaded, show, complete]", heard.toString());

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The close view is looked up by resource name; idling afterwards lets the dismissal and
        // the closed callback run before the checks.
        dialog.findViewById(ResourceHelper.id("m4399ad_id_view_close_ad")).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // Index 3, because closed must follow loaded, show and complete.
        assertEquals("closed", heard.get(3));
    }

    @Test
    public void loaderFallsBackPastAPlatformThisBuildLeavesOut() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The platform "9" entry is listed first. The test passes only if loading still reaches
        // loaded through the platform "4" entry, with no failed entry recorded.
        PositionAdLoader loader = new PositionAdLoader(new AdPositionMeta("au-video", Arrays.asList(
                new AdPosition("9", "none", "au-video"), new AdPosition("4", "7728", "au-video"))));

        loader.loadVideo(activity, listener);
        idleUntilHeard("loaded");
        assertEquals("[loaded]", heard.toString());
    }

    @Test
    public void interstitialShownOnAFinishedActivityTellsItsOwnListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.finish();
        // The proxy implements every AdListener method by recording that method's name, so the
        // assertion shows which callback fired.
        AdListener adListener = (AdListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{AdListener.class}, (proxy, method, args) -> heard.add(method.getName()));

        // No looper idle follows, so the error callback must fire during show itself.
        new InterstitialAdPresenter(null, null).show(activity, adListener);
        assertEquals("[onAdError]", heard.toString());
    }
}
