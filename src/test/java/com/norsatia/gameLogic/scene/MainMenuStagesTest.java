package com.norsatia.gameLogic.scene;

import static testsupport.GameDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.norsatia.core.util.GameStage;
import com.norsatia.gameLogic.data.GameData;
import com.norsatia.gameLogic.data.SelectInfo;
import com.norsatia.gameLogic.ui.MainUI;
import com.norsatia.gameLogic.ui.RoleUI;
import com.norsatia.gameLogic.ui.SelectRankUI;
import com.norsatia.gameLogic.ui.components.AlienItem;
import com.norsatia.gameLogic.ui.components.RankIcon;
import com.norsatia.gameLogic.ui.components.RankRewardGroup;
import com.norsatia.gameLogic.ui.components.SlideRank;
import com.norsatia.gameLogic.ui.components.WealthGroup;

/** Stage select: chapters, simple/elite, stars, locked stages, chapter star chests (jobs J28–J30). */
public class MainMenuStagesTest {

	@BeforeClass
	public static void startGdx() {
		start();
	}

	@AfterClass
	public static void putSaveBack() {
		stop();
	}

	/** A save with simple stages 1–3 open, stage 1 on 3 stars and stage 2 on 2, then the game started again. */
	@Before
	public void newInstallWithProgress() throws Exception {
		newInstallToMenu();
		SelectInfo.selectSimpleIndex = 3;
		GameData.getSelectInfo().setStarNum(1, true, 3);
		GameData.getSelectInfo().setStarNum(2, true, 2);
		GameData.writeFreeData();
		restartToMenu();
	}

	private static void openStages() throws Exception {
		tap(329);
		frames(5);
		assertTrue("stage select shown", SelectRankUI.getSelectRankUI().isVisible());
		assertFalse(MainUI.getMainUI().isVisible());
	}

	private static int count(Group group, int imageId) {
		int n = 0;
		for (Actor actor : group.getChildren()) {
			if (shows(actor, imageId)) {
				n++;
			}
		}
		return n;
	}

	@Test
	public void chapterPagesAndBackToTheMenu() throws Exception {
		openStages();
		tap(97);
		frames(20);
		assertEquals("chapter 3 shown", 2, currentPage());
		tap(95);
		frames(20);
		assertEquals(0, currentPage());

		tap(339);
		assertTrue(MainUI.getMainUI().isVisible());
		assertFalse(SelectRankUI.getSelectRankUI().isVisible());
	}

	/** Stage select opens on the chapter last played, 1 here: its star chests are the ones shown. */
	@Test
	public void chestsOfTheChapterLastPlayed() throws Exception {
		SelectInfo.selectSimpleIndex = 16;
		SelectInfo.selectSimpleChapter = 1;
		for (int rank = 8; rank <= 10; rank++) {
			GameData.getSelectInfo().setStarNum(rank, true, 3);
		}
		GameData.writeFreeData();
		restartToMenu();
		openStages();
		frames(20);
		assertEquals(1, currentPage());

		tap(254);
		assertNotNull("9-star chest of chapter 2 open", chestPanel());
	}

	/** The chapter page the simple pager shows (its pages lie side by side, 848 wide). */
	private static int currentPage() throws Exception {
		SlideRank pager = (SlideRank) get(SelectRankUI.class.getDeclaredField("simpleRank"), SelectRankUI.getSelectRankUI());
		Actor pages = (Actor) get(SlideRank.class.getDeclaredField("groupContent"), pager);
		return Math.round(-pages.getX() / 848);
	}

	private static Object get(java.lang.reflect.Field field, Object owner) throws Exception {
		field.setAccessible(true);
		return field.get(owner);
	}

	@Test
	public void lockedDijiaIsOfferedUnpaidThenTheStagesOpen() throws Exception {
		for (int i = 0; i < 3; i++) {
			tap(325);
			frames(20);
		}
		assertEquals(3, GameData.getCurrentAlienId());
		tap(329);
		frames(10);
		assertFalse("the summon offer comes first", SelectRankUI.getSelectRankUI().isVisible());
		tap(606);
		frames(10);
		assertEquals("pay item 6 asked", Integer.valueOf(6), bought.get(0));
		assertFalse(GameData.getAlienData(3).isUnlock());
		assertTrue(SelectRankUI.getSelectRankUI().isVisible());
	}

	/** Sailuo still locked when the stages open, the gold for him there when a stage is picked: he is bought. */
	@Test
	public void sailuoBoughtForGoldWhenAStageIsPicked() throws Exception {
		tap(325);
		frames(20);
		openStages();
		WealthGroup.getWealthGroup().setGoldNum(30000);
		tap(icon(3));
		frames(5);
		assertTrue(GameData.getAlienData(1).isUnlock());
		assertEquals(0, GameData.getGold());
	}

	/** The role page the data screen opens builds its hero slider on the current hero. */
	@Test
	public void rolePageShowsTheCurrentHero() throws Exception {
		RoleUI.getRoleUI().initUI();
		assertEquals(GameData.getCurrentAlienId(), find(RoleUI.getRoleUI(), AlienItem.class).getId());
	}

	@Test
	public void starsShownAndLockedStagesUntouchable() throws Exception {
		openStages();
		assertEquals(3, count(icon(1), 246));
		assertEquals(2, count(icon(2), 246));
		assertNull("stage 4 locked", openIcon(icon(4)));

		tap(icon(4));
		frames(20);
		assertTrue("still on the menu", currentScreen() instanceof MainScreen);
		assertNull("no battle launcher", RoleUI.getRoleUI().getStage());
	}

	/** The icon if it is open; a locked one turns every touch away (its listener refuses the press). */
	private static Object openIcon(RankIcon icon) throws Exception {
		return ((Boolean) get(RankIcon.class.getDeclaredField("open"), icon)) ? icon : null;
	}

	@Test
	public void eliteSwitchShowsItsOwnProgress() throws Exception {
		openStages();
		tap(242);
		frames(20);
		assertNotNull(icon(1));
		assertEquals("elite stage 1 open, nothing cleared", 0, count(icon(1), 246));
		assertNull("elite stage 2 locked", openIcon(icon(2)));
	}

	@Test
	public void chapterStarChestClaimedOnce() throws Exception {
		GameData.getSelectInfo().setStarNum(2, true, 3);
		GameData.getSelectInfo().setStarNum(3, true, 3);
		GameData.writeFreeData();
		restartToMenu();
		int gold = GameData.getGold();
		int diamond = GameData.getDiamond();
		openStages();

		tap(255);
		assertNull("15-star chest shut at 9 stars", chestPanel());
		tap(254);
		assertNotNull(chestPanel());
		tap(289);
		frames(3);
		assertTrue("chest paid", GameData.getGold() > gold || GameData.getDiamond() > diamond);
		assertEquals(1, GameData.getSelectInfo().getRewardState(0, 0, true));
		assertNotNull("claimed picture", find(238));
		int paidGold = GameData.getGold();
		int paidDiamond = GameData.getDiamond();
		tap(238);
		assertNull("claimed once", chestPanel());

		restartToMenu();
		assertEquals(1, GameData.getSelectInfo().getRewardState(0, 0, true));
		assertEquals(paidGold, GameData.getGold());
		assertEquals(paidDiamond, GameData.getDiamond());
	}

	/** The claim panel of a chapter chest, if it is open. */
	private static Object chestPanel() {
		return RankRewardGroup.getRankRewardGroup().getStage();
	}
}
