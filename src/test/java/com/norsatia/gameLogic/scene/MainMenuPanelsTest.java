/*
 * Drives the running game from the main menu, tapping actors by id and stepping frames, to check
 * the daily video gift, the redeem-code box, the volume sliders, the About panel and the exit
 * panel. The game starts once for the class, and each test begins from a fresh install on the
 * menu, so diamonds, volumes and the daily record start from that state. A restartToMenu in the
 * middle of a test is how each change is proven to be saved and not only held in memory.
 */
package com.norsatia.gameLogic.scene;

import static testsupport.GameDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.nio.ByteBuffer;
import java.util.Calendar;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.norsatia.core.util.GSound;
import com.norsatia.gameLogic.data.GameData;
import com.norsatia.gameLogic.ui.About;
import com.norsatia.gameLogic.ui.ExitPanel;

/** The daily video gift, the redeem box, settings, About and the exit panel (jobs J17–J20, J43). */
public class MainMenuPanelsTest {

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
	public void dailyVideoGiftGivesDiamondsOncePerDay() throws Exception {
		// The flag is set before restarting, so the menu the restart builds already has ads on;
		// the two frames after the tap pass before the diamond count is read.
		Platform.isAD = true;
		restartToMenu();
		tap(107);
		frames(2);
		assertEquals(80, GameData.getDiamond());
		assertNull("gone for today", find(107));

		restartToMenu();
		assertEquals(80, GameData.getDiamond());
		assertNull("still gone after a restart", find(107));

		// the next day (the saved day of the month is another one): offered again
		FileHandle record = Gdx.files.local("sg_game_act_7");
		byte[] day = record.readBytes();
		// Offset 4 of the record is written as a big-endian int, and today % 28 + 1 is never
		// today: day 5 gives 6, day 28 gives 1, day 31 gives 4.
		ByteBuffer.wrap(day).putInt(4, Calendar.getInstance().get(Calendar.DAY_OF_MONTH) % 28 + 1);
		record.writeBytes(day, false);
		restartToMenu();
		assertNotNull("offered again the next day", find(107));
	}

	@Test
	public void emptyRedeemCodeAsksForOne() throws Exception {
		typed = "";
		tap(261);
		assertTrue(said.contains("请输入激活码！"));
		// A null entry reaches a different answer from an empty one: the cancel message rather
		// than the request for a code.
		typed = null;
		tap(261);
		assertTrue(said.contains("取消兑换"));
	}

	@Test
	public void volumeSlidersApplyAndAreKept() throws Exception {
		tap(322);
		// music slider (the lower one), then the sound slider: both dragged to the left end
		drag(findAll(479).get(0), -300);
		drag(findAll(479).get(1), -300);
		assertEquals(0, GSound.getMusicVolume(), 0.001f);
		assertEquals(0, GSound.getSoundVolume(), 0.001f);

		// Both volumes are still zero after the restart, so the drags were saved and not only
		// applied while the game ran.
		restartToMenu();
		assertEquals(0, GSound.getMusicVolume(), 0.001f);
		assertEquals(0, GSound.getSoundVolume(), 0.001f);
	}

	@Test
	public void aboutAndExitPanels() throws Exception {
		tap(322);
		tap(484);
		assertNotNull("about shown", About.getAbout().getStage());
		tap(497);
		assertNull(About.getAbout().getStage());

		tap(322);
		tap(487);
		assertNotNull("exit asked from the settings", ExitPanel.getExitPanel().getStage());
		// The same exit panel is reached from the settings and from the menu, and the tap that
		// follows closes it each time without leaving, which is why exit must not be said until
		// the confirming tap at the end.
		tap(610);
		tap(339);
		assertNotNull("exit asked", ExitPanel.getExitPanel().getStage());
		tap(610);
		assertNull(ExitPanel.getExitPanel().getStage());
		assertFalse(said.contains("exit"));
		tap(339);
		tap(497);
		assertTrue(said.contains("exit"));
	}
}
