package com.norsatia.gameLogic.scene;

import static org.junit.Assert.fail;

import java.io.File;
import java.io.FilenameFilter;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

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
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.norsatia.GMain;
import com.norsatia.core.util.GDirectedGame;
import com.norsatia.core.util.GScreen;
import com.norsatia.core.util.GameStage;
import com.norsatia.desktop.DesktopMessage;
import com.norsatia.gameLogic.act.enemy.Enemy;
import com.norsatia.gameLogic.act.alien.Alien;
import com.norsatia.gameLogic.button.TouchButton;
import com.norsatia.gameLogic.data.SelectInfo;
import com.norsatia.gameLogic.group.PopUp;
import com.norsatia.gameLogic.group.StoryGroup;
import com.norsatia.gameLogic.group.Teaching;
import com.norsatia.gameLogic.ui.RoleUI;

import testsupport.GdxTestSupport;

/**
 * A stage as the player reaches it: stage select's launcher (RoleUI) loads GameScreen, then the battle
 * is driven by keys and time on the headless backend with the desktop platform stand-in.
 */
public class BattleStageTest {

	private static final float FRAME = 1 / 20f;
	private static final long WAIT_MS = 60000;

	private static Input headlessInput;
	private static FileHandle keptSave;

	private GMain game;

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

	@Test
	public void explore() throws Exception {
		startStage(7, 1);
		for (int i = 0; i < 4000; i++) {
			fightStep();
			if (i == 80 || i == 130) {
				dump(GameStage.getStage().getRoot(), "");
			}
			if (i % 50 == 0) {
				StringBuilder b = new StringBuilder();
				for (Enemy e : GameLogic.getEnemys()) {
					b.append(e.getMonsterId()).append('@').append((int) e.getX()).append(':').append(e.getHp()).append(' ');
				}
				System.out.println("FRAME " + i + " screen " + currentScreen().getClass().getSimpleName()
						+ " alien " + (GameLogic.getAlien() == null ? null : (int) GameLogic.getAlien().getX() + " hp " + GameLogic.getAlien().getHp())
						+ " atk " + GameLogic.getAlien().isAtkOrSkill() + " ctl " + GameLogic.getAlien().isControl() + " mov " + GameLogic.getAlien().isMoveing() + " up " + GameControl.isKeyUp() + " held " + held + " pause " + GameLogic.isGamePause() + " bpause " + GameControl.isButtonPause() + " enemies " + b);
			}
		}
	}

	private void dump(Actor a, String indent) {
		System.out.println("DUMP" + indent + a.getClass().getName() + " " + a.getName() + " vis " + a.isVisible() + " at " + a.getX() + "," + a.getY() + " size " + a.getWidth() + "x" + a.getHeight() + " touch " + a.getTouchable() + " listeners " + a.getListeners().size);
		if (a instanceof com.badlogic.gdx.scenes.scene2d.Group) {
			for (Actor c : ((com.badlogic.gdx.scenes.scene2d.Group) a).getChildren()) {
				dump(c, indent + "  ");
			}
		}
	}

	@SuppressWarnings("unchecked")
	private static <T> T staticField(Class<?> type, String name) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		return (T) field.get(null);
	}

	private int held;
	private int storyTaps;

	/** One frame of a simple player: walk right to the next wave, walk up to the nearest enemy, hit it. */
	private void fightStep() throws Exception {
		if (PopUp.group != null && PopUp.group.getStage() != null && PopUp.i == 2) {
			// the lucky gift: watch the video (double damage)
			for (Actor a : PopUp.group.getChildren()) {
				if (a instanceof TouchButton) {
					Vector2 p = a.localToStageCoordinates(new Vector2(a.getWidth() / 2, a.getHeight() / 2));
					System.out.println("GIFT tap at " + p + " hits " + GameStage.getStage().hit(p.x, p.y, true) + " screen " + GameStage.getStage().stageToScreenCoordinates(p.cpy()));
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
				// walk up to it, or turn round to it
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

	private void startStage(int rank, int rankType) throws Exception {
		Teaching.groudId = 10;
		Teaching.childId = Teaching.C_END;
		Teaching.writeTeach();
		MainScreen.firstIn = false;
		Teaching.writeNewTeach();
		game = new GMain(new DesktopMessage());
		game.create();
		GameStage.setViewport(848, 480);
		runUntil(StartScreen.class);
		tapUntil(MainScreen.class);
		SelectInfo.selectSimpleIndex = rank;
		RoleUI.getRoleUI().showGoBattle(rank, rankType);
		RoleUI.getRoleUI().checkRole();
		runUntil(GameScreen.class);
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

	private void tap(Actor actor) {
		Vector2 p = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
		tapAt(p.x, p.y);
	}

	private void tapAt(float x, float y) {
		Stage stage = GameStage.getStage();
		// the headless screen has no size; screen switches resize the viewport to it
		GameStage.setViewport(848, 480);
		Vector2 p = stage.stageToScreenCoordinates(new Vector2(x, y));
		Gdx.input.getInputProcessor().touchDown((int) p.x, (int) p.y, 0, 0);
		Gdx.input.getInputProcessor().touchUp((int) p.x, (int) p.y, 0, 0);
	}
}
