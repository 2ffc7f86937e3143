/*
 * Drives a real battle in stage 1-1 with raw touch events and checks how the game answers. The
 * headless game is started once for the class. Before each test, the save is marked past the
 * tutorial, the game boots to the main menu and launches the stage through RoleUI, and the opening
 * story is tapped through until the controls answer. After each test, the screen is disposed and
 * the pause flag is cleared. Touches are aimed at points in an actor's own space, turned into
 * screen coordinates on a fixed 848×480 viewport and fed to the input processor, with frames
 * stepped between them.
 */
package com.norsatia.gameLogic.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.anyFloat;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static testsupport.GameDriver.*;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.mockito.invocation.InvocationOnMock;
import org.mockito.stubbing.Answer;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.PolygonBatch;
import com.badlogic.gdx.graphics.g2d.PolygonRegion;
import com.badlogic.gdx.graphics.g2d.PolygonSprite;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.norsatia.core.util.GameStage;
import com.norsatia.gameLogic.button.MoveButton;
import com.norsatia.gameLogic.button.ProgressCircle;
import com.norsatia.gameLogic.data.GameData;
import com.norsatia.gameLogic.group.StoryGroup;
import com.norsatia.gameLogic.ui.RoleUI;
import com.norsatia.gameLogic.ui.SetUp;

/**
 * The battle's on-screen controls in stage 1-1 as stage select opens it, after the tutorial: the move pad
 * and the skill buttons' cool-down.
 */
public class BattleControlsTest {

	/**
	 * Runs once for the whole class, so whatever start() brings up is shared by every test; only
	 * the screen is torn down between tests.
	 */
	@BeforeClass
	public static void startGdx() {
		start();
	}

	@AfterClass
	public static void putSaveBack() {
		// Runs once, after the last test of the class.
		stop();
	}

	/** Stage 1-1 from the main menu, played once its start story is over; no lucky gift comes in between. */
	@Before
	public void startStageOne() throws Exception {
		saveTutorialDone();
		// A static field, so the value also holds for every later test in this JVM unless
		// something sets it again.
		Platform.bestirAd = false;
		bootToTitle(new Platform());
		tapUntil(MainScreen.class);
		// GameData is static and outlives a test, so hero 0 is chosen again before each launch.
		GameData.setCurrentAlien(0);
		// Same order as stage select: showGoBattle names rank 1 of the simple ranks, then
		// checkRole sets the launch going.
		RoleUI.getRoleUI().showGoBattle(1, GameLogic.RANK_SIMPLE);
		RoleUI.getRoleUI().checkRole();
		runUntil(GameScreen.class);
		// At most 400 frames are stepped while the controls are paused or the game UI is hidden,
		// which bounds the wait if the story never ends.
		for (int i = 0; i < 400 && (GameControl.isButtonPause() || !GameUI.getGameUI().isVisible()); i++) {
			// Looked up again each frame, because the story group may be null or off the stage
			// until the story shows.
			Actor story = (Actor) get(StoryGroup.class, "storyGroup");
			// Only every 10th frame gets a tap at the story's centre, so there are at most 40 taps
			// in the 400 frames.
			if (story != null && story.getStage() != null && i % 10 == 0) {
				press(story, new Vector2(story.getWidth() / 2, story.getHeight() / 2), 0);
			}
			frames(1);
		}
		// Fails the setup itself if the story still holds the controls after 400 frames.
		assertFalse("the controls answer", GameControl.isButtonPause());
	}

	/** Leaves the battle as a screen switch does, so the next test's battle starts clean. */
	@After
	public void leaveBattle() throws Exception {
		// Disposing the current screen stands in for the screen switch.
		currentScreen().dispose();
		// The first test opens the settings panel, which pauses the game, so the flag is cleared
		// here to keep it out of the next battle.
		GameLogic.setPause(false);
	}

	@Test
	public void controlsPausedWhileThePadIsHeldStopTheHero() throws Exception {
		// the left thumb holds the pad's right half (the first finger), the hero walks
		MoveButton pad = find(GameUI.getGameUI(), MoveButton.class);
		// A point 10 px in from the pad's right edge, at half its height, touched with pointer 0.
		Vector2 right = new Vector2(pad.getWidth() - 10, pad.getHeight() / 2);
		touch(true, pad, right, 0);
		frames(5);
		// Five frames give the pad's press time to set the hero moving.
		assertTrue("the hero walks", GameLogic.getAlien().isMoveing());

		// the other thumb taps pause: the controls pause, which ends the pad's press (as a boss's entry does)
		Actor pause = find(407);
		Vector2 at = new Vector2(20, pause.getHeight() / 2); // near its left edge, on the screen
		// Pointer 1 is a second finger, so pointer 0 is still down on the pad while pause is
		// tapped.
		touch(true, pause, at, 1);
		touch(false, pause, at, 1);
		frames(2);
		// The pad finger is lifted only after the pause has taken effect, so the asserts show that
		// the pause itself let the pad go.
		touch(false, pad, right, 0);

		assertNotNull("settings panel", find(GameStage.getRoot(), SetUp.class));
		assertTrue("the pad is let go", GameControl.isKeyUp());
		assertFalse("the hero stops", GameLogic.getAlien().isMoveing());
	}

	@Test
	public void padPressReleasedOffThePadStopsTheHero() throws Exception {
		MoveButton pad = find(GameUI.getGameUI(), MoveButton.class);
		Vector2 right = new Vector2(pad.getWidth() - 10, pad.getHeight() / 2);
		touch(true, pad, right, 0);
		frames(5);
		assertTrue("the hero walks", GameLogic.getAlien().isMoveing());

		// the thumb slides up off the pad and lifts there
		touch(false, pad, new Vector2(right.x, pad.getHeight() + 80), 0);
		frames(2);

		assertTrue("the pad is let go", GameControl.isKeyUp());
		assertFalse("the hero stops", GameLogic.getAlien().isMoveing());
	}

	@Test
	public void coolDownShadingCoversItsOwnSkillButton() throws Exception {
		// Found by actor name, so renaming the button in the game UI breaks this lookup.
		Actor button = GameUI.getGameUI().findActor("SkillButton3");
		press(button, new Vector2(button.getWidth() / 2, button.getHeight() / 2), 0);
		// Ten frames let the skill start and its cool-down shading appear.
		frames(10);
		ProgressCircle shading = find(button, ProgressCircle.class);
		assertTrue("cool-down shown", shading.isVisible());

		// where the fan lands in the button's own coordinates
		final Rectangle drawn = new Rectangle();
		// The mock batch records one draw call. Its answer rebuilds a PolygonSprite from the ten
		// PolygonBatch.draw arguments (region, x, y, originX, originY, width, height, scaleX,
		// scaleY, rotation) and keeps the sprite's bounding rectangle after scale and rotation.
		PolygonBatch batch = mock(PolygonBatch.class);
		doAnswer(new Answer<Void>() {
			@Override
			public Void answer(InvocationOnMock call) {
				PolygonSprite fan = new PolygonSprite((PolygonRegion) call.getArgument(0));
				fan.setBounds((Float) call.getArgument(1), (Float) call.getArgument(2), (Float) call.getArgument(5),
						(Float) call.getArgument(6));
				fan.setOrigin((Float) call.getArgument(3), (Float) call.getArgument(4));
				fan.setScale((Float) call.getArgument(7), (Float) call.getArgument(8));
				fan.setRotation((Float) call.getArgument(9));
				// Copied into the final rectangle, because the anonymous class can't assign to a
				// local variable.
				drawn.set(fan.getBoundingRectangle());
				return null;
			}
		}).when(batch).draw(any(PolygonRegion.class), anyFloat(), anyFloat(), anyFloat(), anyFloat(), anyFloat(),
				anyFloat(), anyFloat(), anyFloat(), anyFloat());
		// The shading is drawn straight onto the mock with parent alpha 1, so the rectangle is in
		// the coordinates the shading itself uses.
		shading.draw(batch, 1);

		// the game nudges the shading one pixel down
		assertEquals("top", 0, drawn.y, 1);
		assertEquals("bottom", button.getHeight(), drawn.y + drawn.height, 1);
		assertEquals("left", 0, drawn.x, 1);
		assertEquals("right", button.getWidth(), drawn.x + drawn.width, 1);
	}

	/** A touch held for a frame (a button takes it once the finger is over it). */
	private static void press(Actor actor, Vector2 local, int pointer) throws Exception {
		touch(true, actor, local, pointer);
		// One frame between down and up, so the button sees the pointer over it before the finger
		// lifts.
		frames(1);
		touch(false, actor, local, pointer);
	}

	/** A finger put down on (or lifted from) the actor at a point of it. */
	private static void touch(boolean down, Actor actor, Vector2 local, int pointer) {
		// Reset before every conversion, so screen coordinates are always worked out for 848×480,
		// whatever size an earlier screen switch left.
		GameStage.setViewport(848, 480);
		// localToStageCoordinates writes into its argument, so the caller's point is copied first;
		// stageToScreenCoordinates then flips y into screen space.
		Vector2 p = GameStage.getStage().stageToScreenCoordinates(actor.localToStageCoordinates(new Vector2(local)));
		if (down) {
			// Coordinates are truncated to int; button 0 is passed with the touch.
			Gdx.input.getInputProcessor().touchDown((int) p.x, (int) p.y, pointer, 0);
		} else {
			Gdx.input.getInputProcessor().touchUp((int) p.x, (int) p.y, pointer, 0);
		}
	}
}
