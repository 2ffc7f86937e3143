/*
 * Checks how SGUnity routes a pay request, told apart by what each route leaves behind. A recharge
 * writes a log line starting "Pay: " under the listener's tag, read back through Robolectric's
 * ShadowLog; the billing route answers through UnityPayCallback instead. Each test builds SGUnity
 * on a bare activity and runs init. It then empties the settings Properties held by its SGPay,
 * leaving simId "0" plus whatever switches the test sets. Calls are pay(type, index, callback),
 * and the assertions pin the amount and subject each recharge carries for its index.
 */
package com.sg.brironor.unity;

import android.app.Activity;

import com.sg.brironor.pay.SGPay;
import com.sg.brironor.pay.UnityInitCallback;
import com.sg.brironor.pay.UnityPayCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * SGUnity's pay routing as the launcher creates it: billing core (answers unpaid) or the 4399
 * recharge (ends undelivered), picked by pay type, SIM id and the remote switches.
 */
@RunWith(RobolectricTestRunner.class)
public class SGUnityPayTest {
    private SGUnity unity;
    private Properties settings;
    private final List<String> answers = new ArrayList<String>();
    /**
     * Each answer is recorded as "kind index", so a single failure for index 0 reads back as
     * "[fail 0]".
     */
    private final UnityPayCallback callback = new UnityPayCallback() {
        @Override
        public void paySuccess(int index) {
            answers.add("success " + index);
        }

        @Override
        public void payFail(int index, String msg) {
            answers.add("fail " + index);
        }

        @Override
        public void payCancel(int index) {
            answers.add("cancel " + index);
        }
    };

    @Before
    public void setUp() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        unity = new SGUnity(activity, new UnityInitCallback() {
            @Override
            public void initFinish(boolean success) {
            }
        });
        // init runs before the settings are reached, and they are cleared afterwards, so whatever
        // init put there does not carry into the tests.
        unity.init();
        Field f = SGUnity.class.getDeclaredField("sgPay");
        f.setAccessible(true);
        Field s = SGPay.class.getDeclaredField("settings");
        s.setAccessible(true);
        settings = (Properties) s.get(f.get(unity));
        settings.clear();
        settings.setProperty("simId", "0");
    }

    /** Recharges that reached the 4399 operate center, as SGUnity's listener logs them. */
    private List<String> recharges() {
        // Rebuilt from the log on every call, so a later call also lists the recharges made since
        // the earlier one.
        List<String> out = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("4399")) {
            if (item.msg.startsWith("Pay: ")) {
                out.add(item.msg);
            }
        }
        return out;
    }

    @Test
    public void payType2RechargesWholeYuanAndDeliversNothing() {
        unity.pay(2, 0, callback);
        // Type 2 goes to the recharge: one log line whose list starts with false, carrying amount
        // 29 for index 0, and the callback hears nothing.
        assertEquals(1, recharges().size());
        assertTrue(recharges().get(0), recharges().get(0).startsWith("Pay: [false, "));
        assertTrue(recharges().get(0), recharges().get(0).contains("amount=29, subject=战力冲刺礼包"));
        assertEquals(0, answers.size());
    }

    @Test
    public void noSimForcesRechargeAndRaisesFenPricesToOneYuan() {
        settings.setProperty("simId", "-1");
        // With simId "-1", type 1 is sent to the recharge too; index 3 carries amount 1.
        unity.pay(1, 3, callback);
        assertEquals(1, recharges().size());
        assertTrue(recharges().get(0), recharges().get(0).contains("amount=1, subject=新手宝箱"));
        assertEquals(0, answers.size());
    }

    @Test
    public void otherPayTypeComesBackUnpaidFromBillingCore() {
        unity.pay(1, 0, callback);
        assertEquals(0, recharges().size());
        // With only simId "0", type 1 for index 0 writes no recharge line and the callback hears a
        // single failure.
        assertEquals("[fail 0]", answers.toString());
    }

    @Test
    public void pay2RetriesThroughRechargeUnlessPriceIsOne() {
        settings.setProperty("pay2", "1");
        // pay2 "1" sends type 1 with index 11 to the recharge, with amount 5.
        unity.pay(1, 11, callback);
        assertEquals(1, recharges().size());
        assertTrue(recharges().get(0), recharges().get(0).contains("amount=5, subject=金币小宝箱"));
        assertEquals(0, answers.size());

        // Index 3, whose recharge amount is 1 in the no-SIM test, is not retried: the recharge
        // count stays 1 and the callback hears "fail 3".
        unity.pay(1, 3, callback);
        assertEquals(1, recharges().size());
        assertEquals("[fail 3]", answers.toString());
    }

    @Test
    public void payType99TakesItsTypeFromValueSetting() {
        settings.setProperty("value", "2");
        // With value "2", type 99 is handled as type 2: index 4 goes to the recharge with amount
        // 8.
        unity.pay(99, 4, callback);
        assertEquals(1, recharges().size());
        assertTrue(recharges().get(0), recharges().get(0).contains("amount=8, subject=复活"));
        assertEquals(0, answers.size());
    }
}
