/*
 * Starts the JS activity under Robolectric before each test and checks it as the game's platform:
 * it must be the message target and Gdx.app, and run GMain. The other tests reach into the pay
 * glue's private settings by reflection to switch channel options, then send a purchase, a
 * rewarded video and an exit through GMessage. runPosted stands in for the render loop, so a
 * callback is heard only after the UI thread's queue and the game's posted runnables have run.
 */
package com.selrelio;

import android.os.Looper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;
import com.elvatix.adunion.core.config.AdConfig;
import com.norsatia.GMain;
import com.norsatia.core.message.GMessage;
import com.norsatia.core.message.NoticeInterface;
import com.norsatia.gameLogic.ad.ADNoticeInterface;
import com.sg.brironor.pay.SGPay;
import com.sg.brironor.unity.BuildConfig;
import com.sg.brironor.unity.SGUnity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import testsupport.AdServiceRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The phone start as the host makes it: JS under Robolectric, with its pay, ad and statistics glue,
 * and the ad config service up as the phone's network (AdServiceRunner).
 */
@RunWith(AdServiceRunner.class)
public class JSStartTest {
	private JS js;
	private final List<String> heard = new ArrayList<String>();

	@Before
	public void setUp() {
		// setup drives the activity through create, start and resume, so its platform hooks are in
		// place before any test runs.
		js = Robolectric.buildActivity(JS.class).setup().get();
	}

	/** The pay channel's settings, as its billing core read them. */
	private Properties settings() throws Exception {
		Field f = SGUnity.class.getDeclaredField("sgPay");
		f.setAccessible(true);
		Field s = SGPay.class.getDeclaredField("settings");
		s.setAccessible(true);
		// Reads SGUnity's sgPay from the activity's unity object and then its settings, the
		// Properties object the tests change.
		return (Properties) s.get(f.get(js.unity));
	}

	/** What the render loop would run next: the UI thread's queue, then the game thread's. */
	private void runPosted() {
		shadowOf(Looper.getMainLooper()).idle();
		// The queue is copied and cleared before running, so a runnable posted while these run
		// waits for the next call instead of changing the array being walked.
		Array<Runnable> posted = new Array<Runnable>(js.getRunnables());
		js.getRunnables().clear();
		for (Runnable r : posted) {
			r.run();
		}
	}

	@Test
	public void activityIsTheGamesPlatformAndStartsGMain() {
		assertSame(js, GMessage.getMessage());
		assertSame(js, Gdx.app);
		assertTrue(Gdx.app.getApplicationListener() instanceof GMain);
	}

	@Test
	public void purchaseGoesThroughSGUnityAndComesBackUnpaid() throws Exception {
		// A SIM card: the purchase goes to the channel's billing core, which answers unpaid.
		settings().setProperty("simId", "0");

		// Only fail may be heard for this purchase; a success or a cancel would change the string
		// checked below.
		GMessage.send(2, new NoticeInterface() {
			@Override
			public void sendSuccess() {
				heard.add("success");
			}

			@Override
			public void sendCancel() {
				heard.add("cancel");
			}

			@Override
			public void sendFail() {
				heard.add("fail");
			}
		});
		runPosted();
		assertEquals("[fail]", heard.toString());
	}

	@Test
	public void rewardedVideoPlaysToItsEndAndTheGameHearsSuccess() throws Exception {
		// Ads on (UnityAd shows videos only with this switch).
		settings().setProperty("ad360", "1");
		// The game's first ad comes well after its start, when the ad config has come back.
		for (int i = 0; i < 100 && AdConfig.getAdPositionMeta("5", BuildConfig.RWDVd_POS_ID) == null; i++) {
			Thread.sleep(50);
			runPosted();
		}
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
		// The ad glue answers on the UI thread; the answer reaches the game on its thread.
		for (int i = 0; i < 100 && heard.isEmpty(); i++) {
			Thread.sleep(50);
			runPosted();
		}
		// Exactly one answer, success, must arrive within the same five-second cap; a fail, a
		// cancel or a repeat changes the string.
		assertEquals("[success]", heard.toString());
	}

	@Test
	public void exitAsksTheChannelThenFinishes() {
		// exitGameShow must return true before exit is sent; the finish happens in posted work, so
		// runPosted comes before the check.
		assertTrue(GMessage.exitGameShow());
		GMessage.exit();
		runPosted();
		assertTrue(js.isFinishing());
	}
}
