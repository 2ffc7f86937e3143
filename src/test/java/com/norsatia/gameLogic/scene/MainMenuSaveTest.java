/*
 * Checks that progress made on the menu reaches the sg_game_act_* records and comes back when
 * restartToMenu rebuilds the game from them. One test changes the chosen hero and spends diamonds
 * on an exp book. The other makes a purchase with payments answered as paid, then compares gold,
 * the pay total and the buy count across the restart.
 */
package com.norsatia.gameLogic.scene;

import static testsupport.GameDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.norsatia.gameLogic.constant.A;
import com.norsatia.gameLogic.data.GameData;
import com.norsatia.gameLogic.group.Teaching;
import com.norsatia.tools.PayItem;

/** Progress written to the sg_game_act_* records and read back by a new start (job J42). */
public class MainMenuSaveTest {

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

	@Test
	public void chosenHeroWealthAndTutorialStepComeBack() throws Exception {
		GameData.getWealth().setDiamond(50);
		tap(325);
		frames(20);
		// an exp book bought with diamonds for the chosen hero saves the wealth record with it
		tap(364);
		// 50 diamonds set above, less the 4 this book costs, gives 46.
		assertEquals(46, GameData.getDiamond());
		int level = GameData.getAlienData(1).getLevel();
		int exp = GameData.getAlienData(1).getExp();

		restartToMenu();
		assertEquals(1, GameData.getCurrentAlienId());
		assertNotNull("its name shown", find(A.getAlienNameResId(1)));
		assertEquals(46, GameData.getDiamond());
		assertEquals(level, GameData.getAlienData(1).getLevel());
		assertEquals(exp, GameData.getAlienData(1).getExp());
		// A restart into the menu must also find the tutorial ended and the first-entry flag off.
		assertEquals(Teaching.C_END, Teaching.childId);
		assertFalse(MainScreen.firstIn);
	}

	@Test
	public void paidPurchaseKeepsItsGoodsAndPayTotal() throws Exception {
		Platform.pays = true;
		tap(323);
		frames(10);
		tap(587);
		frames(5);
		tap(93);
		frames(10);
		tap(533);
		int gold = GameData.getGold();
		tap(findAll(546).get(0));
		frames(3);
		assertTrue("goods granted", GameData.getGold() > gold);
		int paidGold = GameData.getGold();
		int payMoney = PayItem.getPayMoney();
		assertTrue(payMoney > 0);
		// Records 1, 2 and 5 must already exist on disk right after the purchase, before any
		// restart reads them.
		for (int record : new int[] { 1, 2, 5 }) {
			assertTrue("record " + record, Gdx.files.local("sg_game_act_" + record).exists());
		}

		restartToMenu();
		assertEquals(paidGold, GameData.getGold());
		assertEquals(payMoney, PayItem.getPayMoney());
		assertEquals(1, PayItem.getBuyCount());
	}
}
