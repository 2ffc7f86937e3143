package com.norsatia.core.util;

import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import com.norsatia.core.message.GMessage;
import com.norsatia.desktop.DesktopMessage;
import com.norsatia.pak.PAK_ASSETS;

import testsupport.GdxTestSupport;

/** The per-sound throttle that a battle full of hits and deaths runs through every frame. */
public class GSoundThrottleTest {

	@BeforeClass
	public static void startStage() {
		GdxTestSupport.init();
		GMessage.setMessage(new DesktopMessage());
		GameStage.init();
	}

	@Test
	public void manySoundsPlayedInOneFrameAreAllFreeAgainAfterTheInterval() {
		int count = PAK_ASSETS.SOUND_NAME.length;
		for (int i = 0; i < count; i++) {
			GSound.playSound(i);
		}
		// the stage's update services run with each act: 0.15 s throttle, 4 frames of 0.05 s
		for (int frame = 0; frame < 4; frame++) {
			GameStage.act(0.05f);
		}
		for (int i = 0; i < count; i++) {
			assertTrue("sound " + i + " plays again", GSound.playSound(i) != -1);
		}
	}
}
