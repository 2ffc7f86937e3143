/*
 * Boots GMain on the headless backend with DesktopMessage as the platform, after saving a finished
 * tutorial, and taps from the title to the main menu. The records are deleted after each test, and
 * the save set aside is restored after the class.
 */
package com.norsatia;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static testsupport.GameDriver.*;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.norsatia.desktop.DesktopMessage;
import com.norsatia.gameLogic.scene.MainScreen;
import com.norsatia.gameLogic.ui.ExitPanel;
import com.norsatia.gameLogic.ui.MainUI;

/**
 * The boot as the desktop launcher starts it: GMain with the desktop platform stand-in, driven frame
 * by frame on the headless backend.
 */
public class GMainBootTest {

	/** A save already in the working folder (say, of a desktop start) waits aside while the tests run. */
	@BeforeClass
	public static void startGdx() {
		start();
	}

	@AfterClass
	public static void restore() {
		putSaveBack();
	}

	@After
	public void clearSave() {
		// Deleting after every test means each test writes its own save state before booting.
		for (FileHandle record : records()) {
			record.delete();
		}
	}

	@Test
	public void laterRunGoesFromTitleToMainMenu() throws Exception {
		saveTutorialDone();
		bootToTitle(new DesktopMessage());
		tapUntil(MainScreen.class);

		assertNotNull("main menu shown", MainUI.getMainUI().getStage());
	}

	@Test
	public void backOnMainMenuAsksExitOnlyWithNoPanelOpen() throws Exception {
		saveTutorialDone();
		bootToTitle(new DesktopMessage());
		tapUntil(MainScreen.class);
		// A few frames let the main menu finish setting up before Back is sent.
		frames(5);

		// Fetched once, so both Back presses are checked against the same panel object.
		ExitPanel panel = ExitPanel.getExitPanel();
		back();
		assertNotNull("Back asks with the exit panel", panel.getStage());
		Actor shown = panel.getChildren().first();

		// the exit panel is open now: Back again asks nothing more (asking again builds the panel anew)
		back();
		assertSame(shown, panel.getChildren().first());
	}

	/**
	 * Sends press and release straight to the current input processor, as a device Back key would
	 * arrive.
	 */
	private void back() {
		Gdx.input.getInputProcessor().keyDown(Keys.BACK);
		Gdx.input.getInputProcessor().keyUp(Keys.BACK);
	}
}
