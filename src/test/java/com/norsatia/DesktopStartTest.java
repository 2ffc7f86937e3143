/*
 * Runs the desktop game on the headless backend through GameDriver. One test builds GMain with
 * true and taps every developer-hub entry, waiting for the matching screen. The other sends Escape
 * presses on the title and watches GMain.isTeachJump. start and stop bracket the class, and each
 * test calls clearSave first, so no earlier save carries over.
 */
package com.norsatia;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.CALLS_REAL_METHODS;
import static org.mockito.Mockito.mock;
import static testsupport.GameDriver.*;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.lwjgl.glfw.GLFW;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.norsatia.core.util.GScreen;
import com.norsatia.core.util.GameLayer;
import com.norsatia.core.util.GameStage;
import com.norsatia.gameLogic.act.enemy.Enemy;
import com.norsatia.gameLogic.scene.MainScreen;
import com.norsatia.gameLogic.scene.StartScreen;
import com.norsatia.screen.FlyScreen;
import com.norsatia.screen.MenuScreen;
import com.norsatia.screen.MonsterScreen;
import com.norsatia.screen.ShakeScreen;
import com.norsatia.screen.TestScreen;
import com.norsatia.screen.TestSkillScreen;
import com.norsatia.screen.UIScreen;
import com.norsatia.screen.XmlScreen;

/** The desktop start: its developer hub (the debug argument) and its keys. */
public class DesktopStartTest {

	@BeforeClass
	public static void startGdx() {
		start();
	}

	@AfterClass
	public static void putSaveBack() {
		stop();
	}

	@Test
	public void everyHubEntryOpensItsScreen() throws Exception {
		clearSave();
		game = new GMain(new Platform(), true);
		game.create();
		runUntil(MenuScreen.class);

		// the main menu and the title last: they load for themselves what the others rely on
		String[] entries = { "Test.\nScene", "TestT\nSKILL", "FlyTest\nFlyTest", "XmlTest\nXmlTest", "TESTSCREEN\nTESTSCREEN",
				"SHAKESHAKE\nSHAKESHAKE", "UIUIUIUI\nUIUIUIUI", "GoData\nGoData", "Click Me\nStartGame" };
		// Paired with entries by index, so both arrays must keep the same length and order;
		// tapping entries[i] must lead to screens[i].
		Class<?>[] screens = { TestScreen.class, TestSkillScreen.class, FlyScreen.class, XmlScreen.class, MonsterScreen.class,
				ShakeScreen.class, UIScreen.class, MainScreen.class, StartScreen.class };
		for (int i = 0; i < entries.length; i++) {
			// the headless screen has no size, and screen switches resize the viewport to it
			GameStage.setViewport(848, 480);
			tap(label(entries[i]));
			// asSubclass fails fast with ClassCastException if a listed class is not a GScreen.
			runUntil(screens[i].asSubclass(GScreen.class));
			// A few frames let the new screen build its actors before the check below.
			frames(10);
			// Only these two screens are checked for an Enemy on the ui layer.
			if (screens[i] == FlyScreen.class || screens[i] == MonsterScreen.class) {
				assertTrue("the test enemy of " + screens[i].getSimpleName() + " is up", enemyShown());
			}
			// back to the hub, as the test screens' pause buttons go
			game.setScreen(new MenuScreen());
			runUntil(MenuScreen.class);
		}
	}

	@Test
	public void sixEscapePressesOnTheTitleTurnTheTutorialOff() throws Exception {
		clearSave();
		bootToTitle(new Platform());
		// the key the desktop window hands the game for Escape
		int escape = mock(DesktopLauncher.DialogInput.class, CALLS_REAL_METHODS).getGdxKeyCode(GLFW.GLFW_KEY_ESCAPE);
		for (int i = 0; i < 5; i++) {
			Gdx.input.getInputProcessor().keyDown(escape);
			Gdx.input.getInputProcessor().keyUp(escape);
		}
		// Each press is a keyDown followed by a keyUp; the sixth is the first press to set the
		// flag.
		assertFalse("five are not enough", GMain.isTeachJump);
		Gdx.input.getInputProcessor().keyDown(escape);
		Gdx.input.getInputProcessor().keyUp(escape);
		assertTrue(GMain.isTeachJump);
	}

	/**
	 * Returns the first direct child of the ui layer whose text equals the given text, newline
	 * included, or null when none does.
	 */
	private static Label label(String text) {
		for (Actor actor : GameLayer.ui.getGroup().getChildren()) {
			if (actor instanceof Label && ((Label) actor).textEquals(text)) {
				return (Label) actor;
			}
		}
		return null;
	}

	/**
	 * Looks only at direct children of the ui layer; an Enemy nested inside a group is not found.
	 */
	private static boolean enemyShown() {
		for (Actor actor : GameLayer.ui.getGroup().getChildren()) {
			if (actor instanceof Enemy) {
				return true;
			}
		}
		return false;
	}
}
