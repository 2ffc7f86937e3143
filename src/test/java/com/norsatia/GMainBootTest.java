package com.norsatia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FilenameFilter;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import org.junit.After;
import org.junit.AfterClass;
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
import com.norsatia.core.util.GDirectedGame;
import com.norsatia.core.util.GScreen;
import com.norsatia.core.util.GameLayer;
import com.norsatia.core.util.GameStage;
import com.norsatia.desktop.DesktopMessage;
import com.norsatia.gameLogic.data.GameData;
import com.norsatia.gameLogic.group.Teaching;
import com.norsatia.gameLogic.scene.GameScreen;
import com.norsatia.gameLogic.scene.MainScreen;
import com.norsatia.gameLogic.scene.StartScreen;
import com.norsatia.gameLogic.ui.ExitPanel;
import com.norsatia.gameLogic.ui.MainUI;

import testsupport.GdxTestSupport;

/**
 * The boot as the desktop launcher starts it: GMain with the desktop platform stand-in, driven frame
 * by frame on the headless backend.
 */
public class GMainBootTest {

	private static final float FRAME = 1 / 20f;
	/** Assets load on the loader's own thread, so the loading screens take wall-clock time. */
	private static final long WAIT_MS = 60000;

	private GMain game;

	private static Input headlessInput;

	/** Where a save already in the working folder (say, of a desktop start) waits while the tests run. */
	private static FileHandle keptSave;

	@BeforeClass
	public static void startGdx() {
		GdxTestSupport.init();
		headlessInput = Gdx.input;
		Gdx.input = keepingProcessor(headlessInput);
		keptSave = FileHandle.tempDirectory("gmain-save");
		for (FileHandle record : records()) {
			record.moveTo(keptSave);
		}
	}

	@AfterClass
	public static void restore() {
		Gdx.input = headlessInput;
		for (FileHandle record : keptSave.list()) {
			record.moveTo(Gdx.files.local(record.name()));
		}
		keptSave.deleteDirectory();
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

	@After
	public void clearSave() {
		for (FileHandle record : records()) {
			record.delete();
		}
	}

	private static FileHandle[] records() {
		return Gdx.files.local("").list(new FilenameFilter() {
			@Override
			public boolean accept(File dir, String name) {
				return name.startsWith("sg_game_act_");
			}
		});
	}

	@Test
	public void laterRunGoesFromTitleToMainMenu() throws Exception {
		saveFirstRunDone();
		bootToStartScreen();
		tapUntil(MainScreen.class);

		assertNotNull("main menu shown", MainUI.getMainUI().getStage());
	}

	@Test
	public void firstRunGoesFromTitleIntoStageOne() throws Exception {
		clearSave();
		// what a new install starts with (an earlier test of this run may have left other values)
		Teaching.groudId = 1;
		Teaching.childId = Teaching.C_GO_GAME;
		MainScreen.firstIn = true;
		bootToStartScreen();
		GameData.getAlienData(3).lock();
		tapUntil(MainScreen.class);
		// the free trial hero: take it, and the battle starts
		frames(20);
		Actor receive = GameStage.getActorAtLayer(GameLayer.ui, "receive");
		assertNotNull("the trial hero is offered", receive);
		tap(receive);
		runUntil(GameScreen.class);

		assertEquals("act_1_1.xml", GameScreen.act);
	}

	@Test
	public void backOnMainMenuAsksExitOnlyWithNoPanelOpen() throws Exception {
		saveFirstRunDone();
		bootToStartScreen();
		tapUntil(MainScreen.class);
		frames(5);

		ExitPanel panel = ExitPanel.getExitPanel();
		back();
		assertNotNull("Back asks with the exit panel", panel.getStage());
		Actor shown = panel.getChildren().first();

		// the exit panel is open now: Back again asks nothing more (asking again builds the panel anew)
		back();
		assertSame(shown, panel.getChildren().first());
	}

	private void saveFirstRunDone() {
		Teaching.groudId = 10;
		Teaching.childId = Teaching.C_END;
		Teaching.writeTeach();
		MainScreen.firstIn = false;
		Teaching.writeNewTeach();
	}

	private void bootToStartScreen() throws Exception {
		game = new GMain(new DesktopMessage());
		game.create();
		GameStage.setViewport(848, 480);
		runUntil(StartScreen.class);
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

	/** Taps the middle of the screen each frame until the screen changes to the given one. */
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
		Vector2 p = stage.stageToScreenCoordinates(new Vector2(x, y));
		Gdx.input.getInputProcessor().touchDown((int) p.x, (int) p.y, 0, 0);
		Gdx.input.getInputProcessor().touchUp((int) p.x, (int) p.y, 0, 0);
	}

	private void back() {
		Gdx.input.getInputProcessor().keyDown(Keys.BACK);
		Gdx.input.getInputProcessor().keyUp(Keys.BACK);
	}
}
