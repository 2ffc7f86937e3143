package com.sg.brironor.statistics;

import android.os.Looper;

import com.badlogic.gdx.utils.Array;
import com.norsatia.core.message.GMessage;
import com.norsatia.gameLogic.ad.ADNoticeInterface;
import com.selrelio.JS;
import com.sg.brironor.pay.SGPay;
import com.sg.brironor.unity.SGUnity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The game's ads on a phone that reaches no ad config service (none serves on this run): the
 * positions stay unknown and an ad the game asks for fails.
 */
@RunWith(RobolectricTestRunner.class)
public class M4399adServiceDownTest {
    @Test
    public void withTheConfigServiceDownTheGameHearsFailure() throws Exception {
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
        for (int i = 0; i < 100 && heard.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            Array<Runnable> posted = new Array<Runnable>(js.getRunnables());
            js.getRunnables().clear();
            for (Runnable r : posted) {
                r.run();
            }
        }
        assertEquals("[fail]", heard.toString());
    }
}
