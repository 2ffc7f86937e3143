package com.norsatia.gameLogic.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.DataInputStream;
import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.norsatia.GMain;
import com.norsatia.core.util.GDirectedGame;
import com.norsatia.core.util.GRecord;
import com.norsatia.core.util.GScreen;
import com.norsatia.core.util.GameStage;
import com.norsatia.desktop.DesktopMessage;
import com.norsatia.gameLogic.act.alien.Alien;
import com.norsatia.gameLogic.act.enemy.Enemy;
import com.norsatia.gameLogic.button.TextureButton;
import com.norsatia.gameLogic.button.TouchButton;
import com.norsatia.gameLogic.data.AlienData;
import com.norsatia.gameLogic.data.GameData;
import com.norsatia.gameLogic.data.SelectInfo;
import com.norsatia.gameLogic.data.SkillData;
import com.norsatia.gameLogic.data.Wealth;
import com.norsatia.gameLogic.group.PopUp;
import com.norsatia.gameLogic.group.Revive;
import com.norsatia.gameLogic.group.StoryGroup;
import com.norsatia.gameLogic.group.Teaching;
import com.norsatia.gameLogic.ui.GameFailure;
import com.norsatia.gameLogic.ui.GameSuccess;
import com.norsatia.gameLogic.ui.RoleUI;

import testsupport.GdxTestSupport;

/**
 * A stage as the player reaches it: from the main menu, stage select's launcher (RoleUI) loads GameScreen;
 * the battle is then played by keys, taps and time on the headless backend, with the desktop platform
 * stand-in (purchases end unpaid, videos are watched to the end).
 */
public class BattleStageTest {

	private static final float FRAME = 1 / 20f;
	private static final long WAIT_MS = 60000;

	private static Input headlessInput;
	/** Where a save already in the working folder waits while the tests run. */
	private static FileHandle keptSave;

	private GMain game;
	private int held;
	private int storyTaps;

	@BeforeClass
	public static void startGdx() {
		GdxTestSupport.init();
		headlessInput = Gdx.input;
		Gdx.input = keepingProcessor(headlessInput);
		keptSave = FileHandle.tempDirectory("battle-save");
		for (FileHandle record : records()) {
			record.moveTo(keptSave);
		}
	}

	@AfterClass
	public static void restore() {
		for (FileHandle record : records()) {
			record.delete();
		}
		Gdx.input = headlessInput;
		for (FileHandle record : keptSave.list()) {
			record.moveTo(Gdx.files.local(record.name()));
		}
		keptSave.deleteDirectory();
	}

	@Before
	public void clearSave() {
		for (FileHandle record : records()) {
			record.delete();
		}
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

		// the paid revive: the purchase ends unpaid and the offer stays
		tapAt(424, 240);
		frames(5);
		assertNotNull("no revive without payment", revive.getStage());
		assertTrue("hero still down", GameLogic.getAlien().getHp() <= 0);
		// then the player closes it
		for (Actor a : revive.getChildren()) {
			if (a instanceof TextureButton && a.getX() < 100) {
				tap(a);
			}
		}
		frames(2);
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
				/ skill.getHurtCount() * skill.getSpecific1();
		float lost = hp - enemy.getHp();
		assertTrue("hit for " + lost + ", the table gives " + base + " +-3%",
				lost >= Math.floor(base * 0.97f) && lost <= Math.ceil(base * 1.03f));
	}

	/** From the main menu through stage select's launcher into the battle; the save is set up in between. */
	private void startStage(int rank, Runnable save) throws Exception {
		Teaching.groudId = 10;
		Teaching.childId = Teaching.C_END;
		Teaching.writeTeach();
		MainScreen.firstIn = false;
		Teaching.writeNewTeach();
		game = new GMain(new DesktopMessage());
		game.create();
		runUntil(StartScreen.class);
		tapUntil(MainScreen.class);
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
			b.append(e.getMonsterId()).append('@').append(e.getX()).append(',').append(e.getY()).append(" hp ").append(e.getHp()).append("; ");
		}
		fail("no " + panel.getSimpleName() + " after " + maxFrames + " frames; hero at " + GameLogic.getAlien().getX()
				+ " hp " + GameLogic.getAlien().getHp() + ", enemies " + b);
		return null;
	}

	/**
	 * One frame of a plain player: takes the lucky gift's video, taps through stories, walks right to
	 * the next wave, walks up to (or turns to) the nearest enemy and hits it with the attack key.
	 */
	private void fightStep() throws Exception {
		if (PopUp.group != null && PopUp.group.getStage() != null && PopUp.i == 2) {
			for (Actor a : PopUp.group.getChildren()) {
				if (a instanceof TouchButton) {
					tap(a);
				}
			}
		}
		Actor story = staticField(StoryGroup.class, "storyGroup");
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
			int key;
			if (nearest == null) {
				key = Keys.D;
			} else if (Math.abs(nearest.getX() - alien.getX()) > 100
					|| (nearest.getX() - alien.getX()) * alien.getDir() < -10) {
				key = nearest.getX() > alien.getX() ? Keys.D : Keys.A;
			} else {
				key = Keys.SPACE;
			}
			InputProcessor input = Gdx.input.getInputProcessor();
			if (key == held && key != Keys.SPACE && !alien.isMoveing() && !alien.isAtkOrSkill()) {
				// a press during an attack is lost: press again
				input.keyUp(held);
				held = 0;
			} else if (key != held) {
				if (held != 0 && held != Keys.SPACE) {
					input.keyUp(held);
				}
				if (key != Keys.SPACE) {
					input.keyDown(key);
				}
				held = key;
			}
			if (key == Keys.SPACE) {
				input.keyDown(Keys.SPACE);
				input.keyUp(Keys.SPACE);
			}
		} else {
			held = 0;
		}
		frames(1);
	}

	private static <T extends Actor> T find(Actor actor, Class<T> type) {
		if (type.isInstance(actor)) {
			return type.cast(actor);
		}
		if (actor instanceof Group) {
			for (Actor child : ((Group) actor).getChildren()) {
				T found = find(child, type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	private static <T> T staticField(Class<?> type, String name) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		return (T) field.get(null);
	}

	private static FileHandle[] records() {
		return Gdx.files.local("").list(new FilenameFilter() {
			@Override
			public boolean accept(File dir, String name) {
				return name.startsWith("sg_game_act_");
			}
		});
	}

	/** The headless input drops the input processor; this one keeps it, so taps and keys go where the game put them. */
	private static Input keepingProcessor(final Input input) {
		final InputProcessor[] processor = new InputProcessor[1];
		return (Input) Proxy.newProxyInstance(Input.class.getClassLoader(), new Class<?>[] { Input.class },
				new InvocationHandler() {
					@Override
					public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
						if (method.getName().equals("setInputProcessor")) {
							processor[0] = (InputProcessor) args[0];
							return null;
						}
						if (method.getName().equals("getInputProcessor")) {
							return processor[0];
						}
						return method.invoke(input, args);
					}
				});
	}

	private void runUntil(Class<? extends GScreen> screen) throws Exception {
		long end = System.currentTimeMillis() + WAIT_MS;
		while (System.currentTimeMillis() < end) {
			if (screen.isInstance(currentScreen())) {
				return;
			}
			frames(1);
		}
		fail("no " + screen.getSimpleName() + " after " + WAIT_MS + " ms, at " + currentScreen());
	}

	private void tapUntil(Class<? extends GScreen> screen) throws Exception {
		long end = System.currentTimeMillis() + WAIT_MS;
		while (System.currentTimeMillis() < end) {
			if (screen.isInstance(currentScreen())) {
				frames(1);
				return;
			}
			tapAt(424, 240);
			frames(1);
		}
		fail("no " + screen.getSimpleName() + " after tapping, at " + currentScreen());
	}

	private void frames(int n) throws Exception {
		Field delta = Gdx.graphics.getClass().getDeclaredField("deltaTime");
		delta.setAccessible(true);
		delta.setFloat(Gdx.graphics, FRAME);
		for (int i = 0; i < n; i++) {
			GdxTestSupport.runPosted();
			game.render();
		}
	}

	private GScreen currentScreen() throws Exception {
		Field field = GDirectedGame.class.getDeclaredField("currScreen");
		field.setAccessible(true);
		return (GScreen) field.get(game);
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
