package com.norsatia.gameLogic.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static testsupport.GameDriver.*;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.norsatia.core.util.GRecord;
import com.norsatia.core.util.GScreen;
import com.norsatia.core.util.GameLayer;
import com.norsatia.core.util.GameStage;
import com.norsatia.desktop.DesktopMessage;
import com.norsatia.gameLogic.act.alien.Alien;
import com.norsatia.gameLogic.act.enemy.Enemy;
import com.norsatia.gameLogic.button.TouchButton;
import com.norsatia.gameLogic.data.AlienData;
import com.norsatia.gameLogic.data.GameData;
import com.norsatia.gameLogic.data.SelectInfo;
import com.norsatia.gameLogic.data.SkillData;
import com.norsatia.gameLogic.data.Wealth;
import com.norsatia.gameLogic.group.PassRankGroup;
import com.norsatia.gameLogic.group.PopUp;
import com.norsatia.gameLogic.group.Revive;
import com.norsatia.gameLogic.group.StoryGroup;
import com.norsatia.gameLogic.ui.ExpUp;
import com.norsatia.gameLogic.ui.GameFailure;
import com.norsatia.gameLogic.ui.GameSuccess;
import com.norsatia.gameLogic.ui.RoleUI;
import com.norsatia.tools.GluckPreferences;

/**
 * A stage as the player reaches it: from the main menu, stage select's launcher (RoleUI) loads GameScreen;
 * the battle is then played by keys, taps and time on the headless backend, with the desktop platform
 * stand-in (purchases end unpaid, videos are watched to the end).
 */
public class BattleStageTest {

	/** The game's settings (headless Preferences live in the home folder) as they were before the tests. */
	private static Map<String, ?> keptSettings;

	/** The direction held (1 right, -1 left, 0 none). */
	private int held;
	private int storyTaps;

	@BeforeClass
	public static void startGdx() {
		start();
		keptSettings = new HashMap<String, Object>(settings().get());
	}

	private static Preferences settings() {
		return Gdx.app.getPreferences(GluckPreferences.preferencesName);
	}

	@AfterClass
	public static void restore() {
		stop();
		settings().clear();
		settings().put(keptSettings);
		settings().flush();
	}

	/** Each test starts from no save (the records in the working folder) and no settings. */
	@Before
	public void startWithNoSave() {
		clearSave();
	}

	/** Leaves the battle as a screen switch does, so the next test's battle starts clean. */
	@After
	public void leaveBattle() throws Exception {
		if (game != null) {
			currentScreen().dispose();
		}
	}

	@Test
	public void stageWonByWavesAndBossSavesStarsAndOpensNextStage() throws Exception {
		// the frontier stage 1-7 (waves, then a boss), played by a hero the player has levelled
		startStage(7, new Runnable() {
			@Override
			public void run() {
				SelectInfo.selectSimpleIndex = 7;
				GameData.getCurrentAlien().upLevel20();
				GameData.getCurrentAlien().upLevel20();
				GameData.getCurrentAlien().upLevel20();
			}
		});
		playUntil(GameSuccess.class, 8000);

		GameData.getSelectInfo().setStarNum(7, true, 0);
		SelectInfo.selectSimpleIndex = 0;
		GRecord.readRecord(GameData.SAVE_FREE, new GRecord.RecordReader() {
			@Override
			public void read(DataInputStream dis) throws IOException {
				dis.readInt();
				GameData.getSelectInfo().read(dis);
			}
		});
		assertEquals("the next stage is open in the save", 8, SelectInfo.selectSimpleIndex);
		int stars = GameData.getSelectInfo().getStarNum(7, true);
		assertTrue("1 to 3 stars saved, got " + stars, stars >= 1 && stars <= 3);
	}

	@Test
	public void heroDyingWithNoFreeReviveEndsOnFailurePanelWithPartialRewardsSaved() throws Exception {
		startStage(7, new Runnable() {
			@Override
			public void run() {
				// today's free revive is used up
				GameData.firstRelive = 1;
			}
		});
		int goldBefore = GameData.getGold();
		Revive revive = playUntil(Revive.class, 6000);
		int partial = GameLogic.getGameGold() + GameLogic.getExtraGold();
		assertTrue("gold collected before the fall", partial > 0);

		// the paid revive: the purchase ends unpaid, which closes the offer
		tapButtons(revive);
		frames(5);
		assertNull("offer closed", revive.getStage());
		assertTrue("no revive without payment", GameLogic.getAlien().getHp() <= 0);
		assertNotNull("failure panel", find(GameStage.getRoot(), GameFailure.class));

		final Wealth saved = new Wealth();
		GRecord.readRecord(GameData.SAVE_WEALTH, new GRecord.RecordReader() {
			@Override
			public void read(DataInputStream dis) throws IOException {
				dis.readInt();
				dis.readInt();
				saved.read(dis);
			}
		});
		assertEquals("the gold collected in play is kept", goldBefore + partial, saved.getGold());
	}

	@Test
	public void failurePanelRoleUpgradeOpensTheExpBooksOnTheMenu() throws Exception {
		startStage(7, new Runnable() {
			@Override
			public void run() {
				GameData.firstRelive = 1;
			}
		});
		tapButtons(playUntil(Revive.class, 6000));
		frames(5);
		tap(find(GameStage.getRoot(), GameFailure.class).findActor("reloUp"));
		runUntil(MainScreen.class);
		frames(2);
		ExpUp books = find(GameStage.getRoot(), ExpUp.class);
		assertNotNull("the role-upgrade panel is up", books);
		int counts = 0;
		for (Actor a : findAll(347)) {
			counts += a.isDescendantOf(books) ? 1 : 0;
		}
		assertEquals("its three book counts", 3, counts);
	}

	@Test
	public void spineEventHitLowersEnemyHpBySkillTableDamage() throws Exception {
		startStage(1, new Runnable() {
			@Override
			public void run() {
				SelectInfo.selectSimpleIndex = 7;
			}
		});
		InputProcessor input = Gdx.input.getInputProcessor();
		// walk up to the first wave, until its first enemy has entered
		for (int i = 0; i < 200 && (GameLogic.getEnemys().size == 0 || GameLogic.getEnemys().first().getStage() == null); i++) {
			if (!GameLogic.getAlien().isMoveing()) {
				input.keyUp(Keys.D);
				input.keyDown(Keys.D);
			}
			frames(1);
		}
		input.keyUp(Keys.D);
		Alien alien = GameLogic.getAlien();
		alien.setCrit(0);
		Enemy enemy = GameLogic.getEnemys().first();
		float hp = enemy.getHp();
		// the enemy stands in front of the hero, who swings (again, if a blow cut the swing short)
		for (int i = 0; i < 60 && enemy.getHp() == hp; i++) {
			enemy.setPosition(alien.getX() + 60 * alien.getDir(), alien.getY());
			if (!alien.isAtkOrSkill()) {
				input.keyDown(Keys.SPACE);
				input.keyUp(Keys.SPACE);
			}
			frames(1);
		}

		// the first swing's PZ event: skill 0, hit 1, of the hero's row in the skill table
		AlienData data = alien.getAlienData();
		SkillData skill = data.getSkill(0);
		float base = (data.getAttack() * skill.getBaseAttack() / 100f + skill.getDamage() - enemy.getDefence())
				/ skill.getHurtCount() * skill.getSpecific1() * GameScreen.doubleAttack;
		float lost = hp - enemy.getHp();
		assertTrue("hit for " + lost + ", the table gives " + base + " +-3%",
				lost >= Math.floor(base * 0.97f) && lost <= Math.ceil(base * 1.03f));
	}

	@Test
	public void attackAndSkillButtonsDriveTheHeroWithCooldowns() throws Exception {
		startStage(1, new Runnable() {
			@Override
			public void run() {
				SelectInfo.selectSimpleIndex = 7;
			}
		});
		// the lucky gift comes 3 s in: take it first
		for (int i = 0; i < 100 && !GameScreen.gameBaginLiBao; i++) {
			frames(1);
		}
		takeLuckyGift();
		frames(2);
		Alien alien = GameLogic.getAlien();
		tap(GameUI.getGameUI().findActor("AttackButton"));
		assertTrue("the attack button swings", alien.isAtkOrSkill() && !alien.isSkilling());
		frames(40);
		for (int k = 1; k <= 4; k++) {
			Actor button = GameUI.getGameUI().findActor("SkillButton" + k);
			assertTrue("hero free before skill " + k, !alien.isAtkOrSkill());
			tap(button);
			assertTrue("skill " + k + " runs", alien.isSkilling());
			// wait for the skill to end: ginga's fourth ends 2 s after its effect starts
			for (int i = 0; i < 100 && alien.isAtkOrSkill(); i++) {
				frames(1);
			}
			assertTrue("skill " + k + " ends", !alien.isAtkOrSkill());
			tap(button);
			assertTrue("skill " + k + " cools down", !alien.isSkilling());
		}
	}

	@Test
	public void passCardInAdModeLeavesForTheMenuOnceTheAdIsWatched() throws Exception {
		saveTutorialDone();
		bootToTitle(new DesktopMessage() {
			@Override
			public boolean isAD() {
				return true;
			}
		});
		tapUntil(MainScreen.class);
		GScreen menu = currentScreen();
		// the pass screen's card draw, as a cleared stage offers it
		PassRankGroup pass = new PassRankGroup();
		GameStage.addToLayer(GameLayer.top, pass);
		tap(pass.getChildren().get(2));
		// the cards turn, the ad plays 2 s after the pick and is watched to the end
		frames(60);
		assertNull("card screen left", pass.getStage());
		assertNotSame("back to a new main menu", menu, currentScreen());
	}

	/** From the main menu through stage select's launcher into the battle; the save is set up in between. */
	private void startStage(int rank, Runnable save) throws Exception {
		// the game's data outlives a test in this JVM (a hero levelled up keeps his levels): each test
		// reads it again from the cleared save, as the loader does at the first start
		if (GameData.getAlienData(0) != null) {
			GameData.initGameData();
		}
		saveTutorialDone();
		bootToTitle(new DesktopMessage());
		tapUntil(MainScreen.class);
		// the game's data outlives a test in this JVM: each test starts with the first hero
		GameData.setCurrentAlien(0);
		save.run();
		RoleUI.getRoleUI().showGoBattle(rank, GameLogic.RANK_SIMPLE);
		RoleUI.getRoleUI().checkRole();
		runUntil(GameScreen.class);
	}

	/** Plays (see {@link #fightStep()}) until a panel of the given type is on the stage. */
	private <T extends Actor> T playUntil(Class<T> panel, int maxFrames) throws Exception {
		for (int i = 0; i < maxFrames; i++) {
			fightStep();
			T found = find(GameStage.getRoot(), panel);
			if (found != null) {
				return found;
			}
		}
		StringBuilder b = new StringBuilder();
		for (Enemy e : GameLogic.getEnemys()) {
			b.append(e.getMonsterId()).append('@').append(e.getX()).append(" hp ").append(e.getHp())
					.append(e.isCanHit() ? "" : " unhittable").append("; ");
		}
		fail("no " + panel.getSimpleName() + " after " + maxFrames + " frames; hero at " + GameLogic.getAlien().getX()
				+ " hp " + GameLogic.getAlien().getHp() + (GameLogic.isGamePause() ? ", paused" : "")
				+ (GameControl.isButtonPause() ? ", controls paused" : "") + ", enemies " + b);
		return null;
	}

	/**
	 * One frame of a plain player: takes the lucky gift's video, taps through stories,
	 * walks right to the next wave, walks up to (or turns to) the nearest enemy and hits it; with the
	 * keys (A/D, SPACE).
	 */
	private void fightStep() throws Exception {
		takeLuckyGift();
		Actor story = (Actor) get(StoryGroup.class, "storyGroup");
		if (story != null && story.getStage() != null && ++storyTaps % 10 == 0) {
			tap(story);
		}
		if (!GameControl.isButtonPause() && !GameLogic.isGamePause()) {
			Alien alien = GameLogic.getAlien();
			Enemy nearest = null;
			for (Enemy e : GameLogic.getEnemys()) {
				if (nearest == null || Math.abs(e.getX() - alien.getX()) < Math.abs(nearest.getX() - alien.getX())) {
					nearest = e;
				}
			}
			int dir = 0;
			float dx = nearest == null ? 0 : nearest.getX() - alien.getX();
			if (nearest == null) {
				dir = 1;
			} else if (Math.abs(dx) > 100 || dx * alien.getDir() < -10) {
				dir = dx > 0 ? 1 : -1;
			}
			if (dir == held && dir != 0 && !alien.isMoveing() && !alien.isAtkOrSkill()) {
				// a press during an attack is lost: press again
				release();
			} else if (dir != held) {
				release();
				if (dir != 0) {
					press(dir);
				}
			}
			if (dir == 0 && !alien.isAtkOrSkill()) {
				Gdx.input.getInputProcessor().keyDown(Keys.SPACE);
				Gdx.input.getInputProcessor().keyUp(Keys.SPACE);
			}
		} else {
			release();
		}
		frames(1);
	}

	/** Holds the move key for the direction (1 right, -1 left). */
	private void press(int dir) {
		held = dir;
		Gdx.input.getInputProcessor().keyDown(dir > 0 ? Keys.D : Keys.A);
	}

	private void release() {
		if (held != 0) {
			Gdx.input.getInputProcessor().keyUp(held > 0 ? Keys.D : Keys.A);
		}
		held = 0;
	}

	/** Watches the video of the lucky gift, if it is up. */
	private void takeLuckyGift() throws Exception {
		if (PopUp.group != null && PopUp.group.getStage() != null && PopUp.i == 2) {
			tapButtons(PopUp.group);
		}
	}

	/** Taps each button of a pop-up. */
	private void tapButtons(Group group) throws Exception {
		for (Actor a : group.getChildren()) {
			if (a instanceof TouchButton) {
				tap(a);
			}
		}
	}

	private void tap(Actor actor) throws Exception {
		Vector2 p = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
		tapAt(p.x, p.y);
	}

	/** A touch held for one frame (buttons take the touch only once the pointer is over them). */
	private void tapAt(float x, float y) throws Exception {
		Stage stage = GameStage.getStage();
		// the headless screen has no size, and screen switches resize the viewport to it
		GameStage.setViewport(848, 480);
		Vector2 p = stage.stageToScreenCoordinates(new Vector2(x, y));
		Gdx.input.getInputProcessor().touchDown((int) p.x, (int) p.y, 0, 0);
		frames(1);
		Gdx.input.getInputProcessor().touchUp((int) p.x, (int) p.y, 0, 0);
	}
}
