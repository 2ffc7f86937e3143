/*
 * Drives the main menu from a new install by tapping and dragging, then checks which hero is
 * current and which heroes are unlocked. Several tests restart and check that unlocks and gold
 * come back from the save.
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
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.norsatia.core.util.GameStage;
import com.norsatia.gameLogic.constant.A;
import com.norsatia.gameLogic.data.GameData;
import com.norsatia.gameLogic.ui.components.WealthGroup;

/** Main menu, hero slider: choosing and unlocking heroes (jobs J7, J8). */
public class MainMenuHeroTest {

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
		// Each test starts from a new install, so unlocks and gold from an earlier test do not
		// carry over.
		newInstallToMenu();
	}

	/**
	 * Gold is set through the on-screen wealth display; the later getGold checks show it reaches
	 * the game data.
	 */
	private static void gold(int gold) {
		WealthGroup.getWealthGroup().setGoldNum(gold);
	}

	@Test
	public void arrowChoosesTheNextHero() throws Exception {
		tap(325);
		frames(20);

		assertEquals(1, GameData.getCurrentAlienId());
		assertNotNull("its name shown", find(A.getAlienNameResId(1)));
	}

	@Test
	public void heroDraggedBackBeforeReleaseReturnsToItsPlace() throws Exception {
		// The parent of the actor found by 358 is dragged, and its x is kept to check that it
		// returns there.
		Actor hero = find(358).getParent();
		float x = hero.getX();
		Vector2 s = GameStage.getStage().stageToScreenCoordinates(uncovered(hero));
		InputProcessor input = Gdx.input.getInputProcessor();
		input.touchDown((int) s.x, (int) s.y, 0, 0);
		// The drag goes 40 px right, then back to 5 px before release, so neither the current hero
		// nor the hero's place may change.
		input.touchDragged((int) s.x + 40, (int) s.y, 0);
		input.touchDragged((int) s.x + 5, (int) s.y, 0);
		input.touchUp((int) s.x + 5, (int) s.y, 0, 0);
		frames(3);

		assertEquals(0, GameData.getCurrentAlienId());
		assertEquals(x, hero.getX(), 0);
	}

	@Test
	public void sailuoForGoldIsKeptAcrossARestart() throws Exception {
		Platform.bestirAd = false;
		// This is one short of the price: 30500 minus the 500 left after buying gives 30000.
		gold(29999);
		tap(325);
		frames(20);
		tap(327);
		assertTrue(said.contains("金币不足无法购买"));
		assertFalse(GameData.getAlienData(1).isUnlock());

		gold(30500);
		tap(327);
		assertTrue(GameData.getAlienData(1).isUnlock());
		assertEquals(500, GameData.getGold());

		restartToMenu();
		assertTrue("unlock saved", GameData.getAlienData(1).isUnlock());
		assertEquals("price saved", 500, GameData.getGold());
	}

	@Test
	public void sailuoByTheVideoGift() throws Exception {
		tap(325);
		frames(20);
		tap(327);
		frames(25);
		tap(103);
		frames(3);
		assertTrue(GameData.getAlienData(1).isUnlock());

		restartToMenu();
		assertTrue("unlock saved", GameData.getAlienData(1).isUnlock());
	}

	@Test
	public void paidHeroAnsweredUnpaidStaysLocked() throws Exception {
		gold(1000);
		tap(325);
		frames(20);
		// A second tap with 20 frames moves the current hero on to id 2.
		tap(325);
		frames(20);
		assertEquals(2, GameData.getCurrentAlienId());
		tap(327);
		frames(10);
		tap(606);
		frames(5);

		// Pay item 5 was requested, yet gold is unchanged and the hero stays locked.
		assertEquals("pay item 5 asked", Integer.valueOf(5), bought.get(0));
		assertFalse(GameData.getAlienData(2).isUnlock());
		assertEquals(1000, GameData.getGold());
	}
}
