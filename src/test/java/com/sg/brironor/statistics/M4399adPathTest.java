/*
 * Runs the game's ad path under Robolectric against a local config service. The class starts one
 * service before all tests, on the port AdConfigService derives from the project folder. Each test
 * builds the JS activity and switches ads on through the settings Properties, which it reaches by
 * reflection. It then pumps the main looper and the game's runnable queue until ADNoticeInterface
 * answers arrive. Answers are appended to heard in arrival order, so the assertions check both
 * which answers came and their order. The activity is torn down after each test and the service is
 * stopped after the class.
 */
package com.sg.brironor.statistics;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.badlogic.gdx.utils.Array;
import com.elvatix.adunion.core.config.AdConfig;
import com.elvatix.adunion.standin.AdConfigService;
import com.norsatia.core.message.GMessage;
import com.norsatia.gameLogic.ad.ADNoticeInterface;
import com.qq.e.ads.banner.BannerView;
import com.selrelio.JS;
import com.sg.brironor.pay.SGPay;
import com.sg.brironor.unity.BuildConfig;
import com.sg.brironor.unity.SGUnity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.BindException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The game's ads on the phone: GMessage → JS → UnityAd → m4399ad → AdUnion's managers → the
 * platform adapters and the ad network stand-ins, with this test's config served by the ad config
 * service stand-in, up before the application asks for it at its start.
 */
@RunWith(RobolectricTestRunner.class)
public class M4399adPathTest {
    private static AdConfigService service;
    private ActivityController<JS> controller;
    private JS js;
    private final List<String> heard = new ArrayList<String>();

    private final ADNoticeInterface notice = new ADNoticeInterface() {
        @Override
        public void sendSuccess() {
            heard.add("success");
        }

        @Override
        public void sendFail() {
            heard.add("fail");
        }

        @Override
        public void sendCancel() {
            heard.add("cancel");
        }
    };

    /** Serves the test config where the app's setting adunion_config_host points. */
    @BeforeClass
    public static void startService() throws Exception {
        InputStream in = M4399adPathTest.class.getResourceAsStream("adconfig.json");
        // The "\\A" delimiter matches only at the start of the input, so next() returns the whole
        // file as one string.
        String config = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        in.close();
        // basedir is the project folder when set, else the working folder; the port is derived
        // from it so this service and the app's setting agree.
        int port = AdConfigService.port(new File(System.getProperty("basedir", ".")));
        // Another test run on this machine may hold the port for a moment.
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            AdConfigService starting = new AdConfigService(config);
            try {
                starting.start(port);
                service = starting;
                return;
            } catch (BindException e) {
                // Retries every 200 ms for up to 20 s, then rethrows the last BindException, so
                // the class fails instead of waiting forever.
                if (System.currentTimeMillis() > end) {
                    throw e;
                }
                Thread.sleep(200);
            }
        }
    }

    @AfterClass
    public static void stopService() {
        service.stop();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            // The activity is walked down its lifecycle in order before the next test builds a new
            // one.
            controller.pause().stop().destroy();
        }
    }

    /** Starts the game's activity with ads on and interstitials at least a minute apart. */
    private void startGame() throws Exception {
        controller = Robolectric.buildActivity(JS.class).setup();
        js = controller.get();
        // The settings sit three private fields deep (JS.unity, SGUnity.sgPay, SGPay.settings), so
        // reflection reaches them. They change after setup, so only reads made later see the new
        // values.
        Field u = JS.class.getDeclaredField("unity");
        u.setAccessible(true);
        Field p = SGUnity.class.getDeclaredField("sgPay");
        p.setAccessible(true);
        Field s = SGPay.class.getDeclaredField("settings");
        s.setAccessible(true);
        Properties settings = (Properties) s.get(p.get(u.get(js)));
        // ad360 "1" switches ads on; adClose3 60000 is the one-minute gap between interstitials
        // that the method's comment describes.
        settings.setProperty("ad360", "1");
        settings.setProperty("adClose3", "60000");
    }

    /** One turn of the UI thread's queue, then the game thread's. */
    private void runPosted() throws InterruptedException {
        // idle runs every task queued on the main looper, including callbacks posted by the ad
        // code.
        shadowOf(Looper.getMainLooper()).idle();
        // The queue is copied and cleared before running, so runnables posted while these run wait
        // for the next turn instead of changing the list during iteration.
        Array<Runnable> posted = new Array<Runnable>(js.getRunnables());
        js.getRunnables().clear();
        for (Runnable r : posted) {
            r.run();
        }
        // The 10 ms pause lets background threads, such as the config request, make progress
        // between turns.
        Thread.sleep(10);
    }

    /** Lets the config come back, as the game's first ad comes well after its start. */
    private void waitForConfig() throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        // Polls until AdConfig has metadata for position "5" with BuildConfig.RWDVd_POS_ID, or
        // until 5 s pass. A timeout is not an error here; the test's own assertions then fail.
        while (AdConfig.getAdPositionMeta("5", BuildConfig.RWDVd_POS_ID) == null && System.currentTimeMillis() < end) {
            runPosted();
        }
    }

    private void runUntilHeard(int answers) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        // Stops as soon as heard holds the given number of answers; at 5 s it returns anyway, and
        // the assertion reports what was heard.
        while (heard.size() < answers && System.currentTimeMillis() < end) {
            runPosted();
        }
    }

    @Test
    public void interstitialWithinAdClose3OfTheLastIsNotShown() throws Exception {
        startGame();
        waitForConfig();
        // Both calls pass -1; the second is made right after the first is answered, well inside
        // the 60000 of adClose3.
        GMessage.showAd(-1, notice);
        runUntilHeard(1);
        GMessage.showAd(-1, notice);
        runUntilHeard(2);
        // The first is shown and closed; the second is refused.
        assertEquals("[cancel, fail]", heard.toString());
    }

    @Test
    public void bannerFallsBackToTheNextPlatformInConfigOrder() throws Exception {
        startGame();
        waitForConfig();
        // The config's first platform for the banner was never initialised, so it fails; the
        // second (GDT) fills.
        GMessage.showBanner(0);
        long end = System.currentTimeMillis() + 5000;
        View banner = null;
        while (banner == null && System.currentTimeMillis() < end) {
            runPosted();
            // The search starts again from the window's decor view on each turn, since the banner
            // may be added on any later turn.
            banner = find((ViewGroup) js.getWindow().getDecorView(), BannerView.class);
        }
        // null also fails instanceof, so a timeout with no banner fails here.
        assertTrue(banner instanceof BannerView);
    }

    private static View find(ViewGroup group, Class<?> type) {
        // Depth first: a child is checked before its own children, and the first match is
        // returned, or null.
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (type.isInstance(child)) {
                return child;
            }
            if (child instanceof ViewGroup) {
                View found = find((ViewGroup) child, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
