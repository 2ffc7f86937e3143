package com.sg.brironor.statistics;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.elvatix.adunion.core.config.AdConfig;
import com.elvatix.adunion.core.config.AdConfigState;
import com.elvatix.adunion.standin.AdConfigService;
import com.qq.e.ads.banner.BannerView;
import com.sg.brironor.pay.SGPay;
import com.sg.brironor.pay.UnityAdCallback;
import com.sg.brironor.pay.UnityInitCallback;
import com.sg.brironor.unity.BuildConfig;
import com.sg.brironor.unity.SGUnity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The ad glue as the launcher drives it: UnityAd → m4399ad → AdUnion's managers → the platform
 * adapters and the ad network stand-ins, with the config from the ad config service stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class M4399adPathTest {
    private AdConfigService service;
    private Activity activity;
    private UnityAd ad;
    private Properties settings;
    private final List<String> heard = new ArrayList<String>();

    @Before
    public void setUp() throws Exception {
        AdConfigState.clear();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        SGUnity unity = new SGUnity(activity, new UnityInitCallback() {
            @Override
            public void initFinish(boolean success) {
            }
        });
        Field f = SGUnity.class.getDeclaredField("sgPay");
        f.setAccessible(true);
        Field s = SGPay.class.getDeclaredField("settings");
        s.setAccessible(true);
        settings = (Properties) s.get(f.get(unity));
        // Ads on; interstitials at least a minute apart.
        settings.setProperty("ad360", "1");
        settings.setProperty("adClose3", "60000");
        ad = new UnityAd();
        ad.unity = unity;
    }

    @After
    public void tearDown() {
        ad.destroyAd();
        if (service != null) {
            service.stop();
        }
    }

    /** Serves the test config where the app's setting adunion_config_host points. */
    private void startService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        int id = app.getResources().getIdentifier("adunion_config_host", "string", app.getPackageName());
        InputStream in = getClass().getClassLoader().getResourceAsStream("ads13/adconfig.json");
        String config = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        in.close();
        service = new AdConfigService(config);
        service.start(URI.create(app.getString(id)).getPort());
    }

    /** Lets the config request come back, as the game's first ad comes well after its start. */
    private void waitForConfig() throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (AdConfig.getAdPositionMeta("5", BuildConfig.RWDVd_POS_ID) == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private void runUntil(int answers) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (heard.size() >= answers) {
                return;
            }
            Thread.sleep(10);
        }
    }

    private void show(int adType) {
        Map<String, Object> info = new HashMap<String, Object>();
        info.put("y", 0);
        ad.showAd(adType, info, new UnityAdCallback() {
            @Override
            public void failed(String msg) {
                heard.add("failed");
            }

            @Override
            public void completed() {
                heard.add("completed");
            }

            @Override
            public void close() {
                heard.add("close");
            }

            @Override
            public void click() {
                heard.add("click");
            }
        });
    }

    @Test
    public void rewardedVideoCompletes() throws Exception {
        startService();
        ad.initAd(activity);
        waitForConfig();
        show(2);
        runUntil(2);
        assertEquals("[completed, close]", heard.toString());
    }

    @Test
    public void interstitialWithinIntervalOfLastIsNotShown() throws Exception {
        startService();
        ad.initAd(activity);
        waitForConfig();
        show(1);
        runUntil(1);
        show(1);
        runUntil(2);
        assertEquals("[close, failed]", heard.toString());
    }

    @Test
    public void bannerFallsBackToNextPlatformInConfigOrder() throws Exception {
        startService();
        ad.initAd(activity);
        waitForConfig();
        show(0);
        long end = System.currentTimeMillis() + 5000;
        View banner = null;
        while (banner == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            banner = find((ViewGroup) activity.getWindow().getDecorView(), BannerView.class);
            Thread.sleep(10);
        }
        assertTrue(banner instanceof BannerView);
        assertEquals("[]", heard.toString());
    }

    @Test
    public void withConfigServiceDownVideoFails() throws Exception {
        ad.initAd(activity);
        show(2);
        runUntil(1);
        assertEquals("[failed]", heard.toString());
    }

    private static View find(ViewGroup group, Class<?> type) {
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
