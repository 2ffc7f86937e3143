/*
 * Checks three training tabs of the main menu on hero 0 from a fresh install: levelling with exp
 * books and then diamonds, raising a skill with gold, and charging the seal with stones. Each
 * success path ends with a restart to prove the spend and the gain were both saved. Each refusal
 * path confirms the game asks for a pay item, answered unpaid, and leaves the counts untouched, or
 * shows a tip checked through imageTip and textTip.
 */
package com.norsatia.gameLogic.scene;

import static testsupport.GameDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import com.norsatia.gameLogic.data.AlienData;
import com.norsatia.gameLogic.data.GameData;
import com.norsatia.gameLogic.data.LockData;
import com.norsatia.gameLogic.data.SkillData;
import com.norsatia.gameLogic.data.Wealth;
import com.norsatia.gameLogic.ui.GameAlienUp;

/** Main menu tabs: levelling a hero with exp books, skill upgrades, seal charging (jobs J9, J11, J12). */
public class MainMenuTrainingTest {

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

	private static Wealth wealth() {
		return GameData.getWealth();
	}

	@Test
	public void expBookThenDiamondsLevelTheHero() throws Exception {
		AlienData hero = GameData.getAlienData(0);
		// One book and 200 diamonds mean the first tap can only use the book and the second must
		// pay.
		GameData.getExpBooks().get(2).setNumber(1);
		wealth().setDiamond(200);

		tap(366);
		assertEquals("book used first", 0, GameData.getExpBooks().get(2).getNumber());
		assertEquals(200, GameData.getDiamond());
		assertTrue(hero.getLevel() > 1);
		assertNotNull("level-up panel", GameAlienUp.getGameAlienUp().getStage());
		int level = hero.getLevel();
		int exp = hero.getExp();
		tap(497);

		tap(366);
		// The second tap finds no book and pays 180 diamonds, leaving 20, which the restart must
		// keep.
		assertEquals("then diamonds", 200 - 180, GameData.getDiamond());
		assertTrue(hero.getLevel() > level || hero.getExp() > exp);
		level = hero.getLevel();
		exp = hero.getExp();

		restartToMenu();
		assertEquals(level, GameData.getAlienData(0).getLevel());
		assertEquals(exp, GameData.getAlienData(0).getExp());
		assertEquals(20, GameData.getDiamond());
		assertEquals(0, GameData.getExpBooks().get(2).getNumber());
	}

	@Test
	public void expBookAtMaxLevelOrShortOfDiamonds() throws Exception {
		// With no book and no diamonds the tap only brings up an offer, so nothing is asked until
		// it is accepted.
		tap(364);
		assertTrue("no book, no diamond: the diamond offer", bought.isEmpty());
		tap(606);
		frames(3);
		assertEquals("pay item 12 asked", Integer.valueOf(12), bought.get(0));
		assertEquals(0, GameData.getDiamond());
		assertEquals(1, GameData.getAlienData(0).getLevel());

		AlienData hero = GameData.getAlienData(0);
		// Three jumps of twenty levels bring the hero to the level where the max-level tip shows;
		// forty frames pass before the tap.
		hero.upLevel20();
		hero.upLevel20();
		hero.upLevel20();
		GameData.getExpBooks().get(0).setNumber(1);
		frames(40);
		tap(364);
		assertTrue("max-level tip", imageTip(489));
		// The book count stays at one, so nothing is spent at the cap.
		assertEquals(1, GameData.getExpBooks().get(0).getNumber());
	}

	@Test
	public void skillUpgradeSpendsGold() throws Exception {
		// Raising the hero first keeps the skill below the hero's level, the rule the refusal test
		// runs into.
		GameData.getAlienData(0).upLevel20();
		SkillData skill = GameData.getAlienData(0).getSkill(1);
		int level = skill.getLevel();
		int price = skill.getNextLevelGold();
		// Gold is the price plus 5, so a paid upgrade leaves exactly 5, which must survive the
		// restart.
		wealth().setGold(price + 5);
		tap(352);
		tap(295);

		assertEquals(level + 1, skill.getLevel());
		assertEquals(5, GameData.getGold());
		restartToMenu();
		assertEquals(level + 1, GameData.getAlienData(0).getSkill(1).getLevel());
		assertEquals(5, GameData.getGold());
	}

	@Test
	public void skillUpgradeRefused() throws Exception {
		tap(352);
		tap(295);
		// From a fresh install the skill cannot pass the hero's level, so the first try shows that
		// tip; after upLevel20 the same tap fails on gold instead.
		assertTrue("skill level may not pass the hero's", imageTip(490));

		GameData.getAlienData(0).upLevel20();
		tap(295);
		tap(606);
		frames(3);
		assertEquals("short of gold: pay item 9 asked", Integer.valueOf(9), bought.get(0));
		assertEquals(1, GameData.getAlienData(0).getSkill(1).getLevel());
		assertEquals(0, GameData.getGold());
	}

	@Test
	public void sealChargingLightsTheNextNodeAndOpensTheNextGrid() throws Exception {
		LockData seal = GameData.getLockData();
		tap(353);
		int need = seal.getNeedX();
		// Stones are set to exactly what the next node needs, so charging it leaves 0.
		wealth().setConsumeX(need);
		int index = seal.getIndex();
		tap(267);
		assertEquals(index + 1, seal.getIndex());
		assertEquals(0, GameData.getConsumeX());

		restartToMenu();
		seal = GameData.getLockData();
		assertEquals(index + 1, seal.getIndex());
		assertEquals(0, GameData.getConsumeX());

		// The index is put on the last node of the grid and updateData refreshes the need, so this
		// charge fills the grid; the next grid then opens with the index back at START.
		seal.setIndex(LockData.LENG_INDEX - 1);
		seal.updateData();
		wealth().setConsumeX(seal.getNeedX());
		tap(353);
		tap(267);
		frames(40);
		assertEquals("grid full: the next opens", 1, seal.getGrid());
		assertEquals(LockData.START, seal.getIndex());
	}

	@Test
	public void sealChargingRefused() throws Exception {
		tap(353);
		tap(267);
		tap(606);
		frames(3);
		assertEquals("short of stones: pay item 8 asked", Integer.valueOf(8), bought.get(0));
		assertEquals(LockData.START, GameData.getLockData().getIndex());

		tap(278);
		assertTrue(textTip("未解锁"));

		// Grid and index both at their limits make every node charged, which brings the
		// all-charged tip instead of a charge.
		GameData.getLockData().setGrid(LockData.LENG_GRID);
		GameData.getLockData().setIndex(LockData.LENG_INDEX);
		tap(267);
		assertTrue(textTip("已经全部充能完成"));
	}
}
