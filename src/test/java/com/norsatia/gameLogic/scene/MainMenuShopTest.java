/*
 * Exercises the store through the menu: reaching it past the gift offer, buying on each of its
 * three tabs, the video gift and its hour-long cool-down, the wealth bar's plus, and the closing
 * of an offer. goods() joins all six counts into one slash-separated string, so a single equality
 * catches a change in any of them. Purchases are answered unpaid, so the tests read the pay item
 * ids the game asked for from bought while the goods must not move.
 */
package com.norsatia.gameLogic.scene;

import static testsupport.GameDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.norsatia.gameLogic.data.GameData;
import com.norsatia.gameLogic.ui.StoreUI;
import com.norsatia.tools.ADCountdown;
import com.norsatia.tools.GluckPreferences;

/** The store, its paid offers and its video gift; the wealth bar's "+" (jobs J13, J14, J16). */
public class MainMenuShopTest {

	@BeforeClass
	public static void startGdx() {
		start();
	}

	@AfterClass
	public static void putSaveBack() {
		stop();
	}

	@Before
	public void newInstall() throws Exception {
		newInstallToMenu();
	}

	/** Gold, diamonds, stones and the three book counts. */
	private static String goods() {
		// Order is gold, diamonds, stones, then books 0, 1 and 2, so after the video gift a fresh
		// install reads 200/10/200/0/0/1.
		return GameData.getGold() + "/" + GameData.getDiamond() + "/" + GameData.getConsumeX() + "/"
				+ GameData.getExpBooks().get(0).getNumber() + "/" + GameData.getExpBooks().get(1).getNumber() + "/"
				+ GameData.getExpBooks().get(2).getNumber();
	}

	private static boolean storeOpen() {
		return StoreUI.getStoreUI().getStage() != null;
	}

	/** The store button: a gift offer first, bought unpaid here, then the store. */
	private static void openStore() throws Exception {
		tap(323);
		frames(10);
		assertFalse(storeOpen());
		tap(606);
		frames(10);
	}

	@Test
	public void everyStoreBuyIsAnsweredUnpaidAndGrantsNothing() throws Exception {
		String before = goods();
		openStore();
		assertTrue(storeOpen());
		for (int tab = 0; tab < 3; tab++) {
			// The three tabs have consecutive ids from 532; each tap must leave its touchButton
			// checked before every buy button listed on it is tapped.
			tap(532 + tab);
			assertTrue(((Button) StoreUI.getStoreUI().findActor("touchButton" + tab)).isChecked());
			List<Actor> buys = findAll(546);
			assertFalse(buys.isEmpty());
			for (Actor buy : buys) {
				tap(buy);
			}
		}
		// The requested ids are compared as a set, so their order and any repeats do not matter.
		assertTrue("asked: " + bought, new HashSet<Integer>(bought).containsAll(Arrays.asList(0, 1, 9, 10, 11, 12, 13)));
		assertEquals("nothing granted", before, goods());

		tap(470);
		assertFalse(storeOpen());
	}

	@Test
	public void videoGiftGrantsGoodsAndCoolsDownAcrossARestart() throws Exception {
		openStore();
		tap(103);
		frames(2);
		assertEquals("200/10/200/0/0/1", goods());
		// A tolerance of 1 accepts 3598 to 3600, allowing a second to pass between the tap and the
		// check.
		assertEquals(3599, ADCountdown.getCurSec(), 1);

		restartToMenu();
		assertEquals("200/10/200/0/0/1", goods());
		// Only a lower bound after the restart, since time passes while the game restarts; the
		// check is that the cool-down was kept, not reset.
		assertTrue("cool-down kept: " + ADCountdown.getCurSec(), ADCountdown.getCurSec() > 3500);
		openStore();
		assertNotNull("cool-down shown on the gift", find(104));
	}

	@Test
	public void wealthBarPlusOpensTheStoreOnItsTab() throws Exception {
		tap(find(313));
		frames(5);
		assertTrue(storeOpen());
		assertTrue(((Button) StoreUI.getStoreUI().findActor("touchButton1")).isChecked());
	}

	@Test
	public void closingAnOfferAsksOnceWithACruelRefusal() throws Exception {
		String before = goods();
		tap(323);
		frames(10);
		tap(587);
		frames(5);
		// The first close of an offer sets the cancel-gift flag to 1 and brings up the
		// second-chance dialog.
		assertEquals(1, GluckPreferences.getIsFirstCancleGif().intValue());
		assertNotNull("second chance", find(92));
		tap(92);
		frames(10);
		// A set of size one means a single pay item id was asked, however many times it was
		// requested.
		assertEquals("second chance asked a purchase", 1, new HashSet<Integer>(bought).size());
		assertEquals(before, goods());
		assertTrue(storeOpen());
		tap(470);

		tap(323);
		frames(10);
		tap(587);
		frames(10);
		// With the flag already set, a second close goes straight to the store with no dialog and
		// still grants nothing.
		assertNull("no second refusal dialog", find(92));
		assertTrue(storeOpen());
		assertEquals(before, goods());
	}
}
