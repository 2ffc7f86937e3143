/*
 * Runs the game's ad requests under Robolectric with the ad config failing in two ways. With no
 * config service listening, a requested ad ends in a single failure answer. With a service that
 * answers with the body "null", AdConfig.initConfig reports failure to its listener. Both tests
 * poll in 50 ms steps for up to 5 s until an answer arrives; the first pumps the main looper and
 * the game's runnable queue, the second the main looper only.
 */
package com.sg.brironor.statistics;

import android.os.Looper;

import com.badlogic.gdx.utils.Array;
import com.elvatix.adunion.core.config.AdConfig;
import com.elvatix.adunion.listener.OnAuInitListener;
import com.elvatix.adunion.standin.AdConfigService;
import com.norsatia.core.message.GMessage;
import com.norsatia.gameLogic.ad.ADNoticeInterface;
import com.selrelio.JS;
import com.sg.brironor.pay.SGPay;
import com.sg.brironor.unity.BuildConfig;
import com.sg.brironor.unity.SGUnity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.net.BindException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The game's ads on a phone that reaches no ad config service (none serves on this run): the
 * positions stay unknown and an ad the game asks for fails. A service that answers success but
 * sends no config is heard as a failure too.
 */
@RunWith(RobolectricTestRunner.class)
public class M4399adServiceDownTest {
    @Test
    public void withTheConfigServiceDownTheGameHearsFailure() throws Exception {
        // Only ad360 is set and no service is started, so the config request made at start reaches
        // nothing.
        JS js = Robolectric.buildActivity(JS.class).setup().get();
        Field u = JS.class.getDeclaredField("unity");
        u.setAccessible(true);
        Field p = SGUnity.class.getDeclaredField("sgPay");
        p.setAccessible(true);
        Field s = SGPay.class.getDeclaredField("settings");
        s.setAccessible(true);
        ((Properties) s.get(p.get(u.get(js)))).setProperty("ad360", "1");

        final List<String> heard = new ArrayList<String>();
        GMessage.showAd(0, new ADNoticeInterface() {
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
        });
        // At most 100 turns of 50 ms, so 5 s; the loop stops at the first answer, and exactly one
        // "fail" is expected.
        for (int i = 0; i < 100 && heard.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            // Copied and then cleared, so runnables posted while these run wait for the next turn.
            Array<Runnable> posted = new Array<Runnable>(js.getRunnables());
            js.getRunnables().clear();
            for (Runnable r : posted) {
                r.run();
            }
        }
        assertEquals("[fail]", heard.toString());
    }

    @Test
    public void aSuccessAnswerWithoutConfigIsHeardAsFailure() throws Exception {
        // The body served is the JSON literal null: a success answer that carries no config.
        AdConfigService service = new AdConfigService("null");
        int port = AdConfigService.port(new File(System.getProperty("basedir", ".")));
        // Another test run on this machine may hold the port for a moment.
        for (long end = System.currentTimeMillis() + 20000; ; Thread.sleep(200)) {
            try {
                service.start(port);
                break;
            } catch (BindException e) {
                if (System.currentTimeMillis() > end) {
                    throw e;
                }
            }
        }
        final List<String> heard = new ArrayList<String>();
        try {
            // initConfig is called directly with BuildConfig.APP_ID and no activity, so only the
            // config answer decides the outcome.
            AdConfig.initConfig(BuildConfig.APP_ID, new OnAuInitListener() {
                @Override
                public void onSucceed() {
                    heard.add("succeed");
                }

                @Override
                public void onFailed(String error) {
                    heard.add("failed");
                }
            });
            for (int i = 0; i < 100 && heard.isEmpty(); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } finally {
            // Stopped in finally, so the port is freed even if polling throws, and before the
            // assertion runs.
            service.stop();
        }
        // Exactly one "failed" and no "succeed" is expected.
        assertEquals("[failed]", heard.toString());
    }
}
