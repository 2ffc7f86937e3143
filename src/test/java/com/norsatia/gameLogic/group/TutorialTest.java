package com.norsatia.gameLogic.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static testsupport.GameDriver.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.norsatia.core.util.GameLayer;
import com.norsatia.core.util.GameStage;
import com.norsatia.gameLogic.act.alien.Alien;
import com.norsatia.gameLogic.act.enemy.Enemy;
import com.norsatia.gameLogic.button.KillButton;
import com.norsatia.gameLogic.button.MoveButton;
import com.norsatia.gameLogic.button.TouchButton;
import com.norsatia.gameLogic.scene.GameControl;
import com.norsatia.gameLogic.scene.GameLogic;
import com.norsatia.gameLogic.scene.GameScreen;
import com.norsatia.gameLogic.scene.GameUI;
import com.norsatia.gameLogic.scene.MainScreen;
import com.norsatia.gameLogic.ui.GameAlienUp;
import com.norsatia.gameLogic.ui.GameSuccess;
import com.norsatia.gameLogic.ui.SelectRankUI;
import com.selrelio.tools.Tools;

/**
 * The tutorial as a new player meets it on the desktop start: from a fresh start, each step is passed by
 * tapping the control its hint lights (holding it for the move step, tapping it twice for the dash, swiping
 * the screen for the ultimate), pop-ups are answered and, in battle, the player walks and attacks with the
 * on-screen buttons. After its last step the game plays freely, also after a restart.
 */
public class TutorialTest {

	@BeforeClass
	public static void startGdx() {
		start();
	}

	@AfterClass
	public static void restore() {
		stop();
	}

	/** Where a finger is held down on the screen, or null. */
	private Vector2 held;
	private float lastX;
	/** The enemies' hp and the frame it last changed in. */
	private float lastHp;
	private int lastHpFrame;
	/** When and where the pad was last pressed. */
	private long lastPress;
	private float lastPressX;
	private int frame;

	@Test
	public void freshStartPassesEveryStepThenPlaysFreely() throws Exception {
		clearSave();
		newProcess();
		// the battles' chances (enemy moves, the lucky gift) the same on every run
		MathUtils.random.setSeed(1);
		bootToTitle(new Platform());
		tapUntil(MainScreen.class);
		List<Integer> steps = new ArrayList<Integer>();
		for (frame = 0; frame < 20000 && Teaching.childId != Teaching.C_END; frame++) {
			if (steps.isEmpty() || steps.get(steps.size() - 1) != Teaching.childId) {
				steps.add(Teaching.childId);
			}
			play();
		}
		steps.add(Teaching.childId);
		// the first start goes straight into stage 1-1 (steps 1 and 2 pick it from the menu when it was left early)
		List<Integer> all = new ArrayList<Integer>();
		for (int i = Teaching.C_GO_GAME; i <= Teaching.C_END; i++) {
			all.add(i);
		}
		assertEquals("steps passed in order", all, steps);
		frames(20);
		// the last hint's tap lands on the stage button: "go and try it in a stage"
		assertTrue("stage select open", SelectRankUI.getSelectRankUI().isVisible());
		assertNull("no more hints", find(GameStage.getRoot(), TeachShape.class));

		restartToMenu();
		assertEquals("the end is kept", Teaching.C_END, Teaching.childId);
		assertNull(find(GameStage.getRoot(), TeachShape.class));
		tap(329);
		frames(5);
		tap(icon(1));
		runUntil(GameScreen.class);
		for (int i = 0; i < 100 && (GameControl.isButtonPause() || find(GameStage.getRoot(), StoryGroup.class) != null); i++) {
			Actor story = find(GameStage.getRoot(), StoryGroup.class);
			if (story != null && i % 10 == 0) {
				tapMiddle(story);
			}
			frames(1);
		}
		assertNotNull("pause button", testsupport.GameDriver.find(407));
		assertTrue("kill button", find(GameUI.getGameUI(), KillButton.class).isVisible());
		float x = GameLogic.getAlien().getX();
		Gdx.input.getInputProcessor().keyDown(Keys.D);
		frames(10);
		Gdx.input.getInputProcessor().keyUp(Keys.D);
		assertTrue("the keys move the hero", GameLogic.getAlien().getX() > x);
	}

	/** After the win's OK hint, the first-clear reward's claim button is lit, and tapping it moves the guide on. */
	@Test
	public void passStepLightsTheRewardClaimButton() throws Exception {
		newInstallToMenu();
		Teaching.groudId = Teaching.G_2;
		Teaching.childId = Teaching.C_SUCCESS;
		Teaching.canNext = true;
		GameLogic.setRank(1);
		GameLogic.setRankType(1);
		GameSuccess success = new GameSuccess();
		success.initUI();
		GameStage.addToLayer(GameLayer.ui, success);
		frames(5);
		TeachShape hint = find(GameStage.getRoot(), TeachShape.class);
		touch(Tools.setOffX + hint.getTx(), hint.getTy());
		frames(5);
		hint = find(GameStage.getRoot(), TeachShape.class);
		assertNotNull("claim button lit", hint);
		touch(Tools.setOffX + hint.getTx(), hint.getTy());
		frames(5);
		assertEquals(Teaching.C_GO_ROLE, Teaching.childId);
	}

	/** One frame of the player. */
	private void play() throws Exception {
		TeachShape hint = find(GameStage.getRoot(), TeachShape.class);
		Actor receive = named(GameStage.getRoot(), "receive", null);
		Actor levelUp = named(GameStage.getRoot(), "sure", null);
		Actor story = (Actor) get(StoryGroup.class, "storyGroup");
		if (frame % 10 == 0 && receive != null) {
			// the trial hero and the first-clear rewards: take them
			tapMiddle(receive);
		} else if (frame % 10 == 0 && levelUp != null && levelUp.getParent() instanceof GameAlienUp) {
			tapMiddle(levelUp);
		} else if (frame % 10 == 0 && PopUp.group != null && PopUp.group.getStage() != null && PopUp.i == 2) {
			// the lucky gift: watch its video
			for (Actor a : PopUp.group.getChildren()) {
				if (a instanceof TouchButton) {
					tapMiddle(a);
				}
			}
		} else if (frame % 10 == 0 && story != null && story.getStage() != null) {
			tapMiddle(story);
		} else if (hint != null && Teaching.childId == Teaching.C_ROLE_MOVE) {
			// the pad's right arrow in the lit hole, held
			hold(Tools.setOffX + hint.getTx() + 40, hint.getTy());
		} else if (hint != null && Teaching.childId == Teaching.C_SLIDE) {
			swipe();
		} else if (hint != null && frame % 10 == 0) {
			release();
			// the hint takes no tap sooner than a double tap's time after the last one
			Thread.sleep(450);
			touch(Tools.setOffX + hint.getTx(), hint.getTy());
			if (Teaching.childId == Teaching.C_ROLE_DOUBLE) {
				touch(Tools.setOffX + hint.getTx(), hint.getTy());
			}
		} else if (currentScreen() instanceof GameScreen && hint == null) {
			fight();
		}
		frames(1);
	}

	/** Walks up to the nearest enemy with the pad and hits it (or the skills, now and then) once there. */
	private void fight() throws Exception {
		if (GameControl.isButtonPause() || GameLogic.isGamePause() || GameUI.getGameUI() == null || !GameUI.getGameUI().isVisible()) {
			release();
			return;
		}
		Alien alien = GameLogic.getAlien();
		Enemy nearest = null;
		for (Enemy e : GameLogic.getEnemys()) {
			if (nearest == null || Math.abs(e.getX() - alien.getX()) < Math.abs(nearest.getX() - alien.getX())) {
				nearest = e;
			}
		}
		float dx = nearest == null ? 1000 : nearest.getX() - alien.getX();
		int dir = Math.abs(dx) > 60 || dx * alien.getDir() < 0 ? (dx > 0 ? 1 : -1) : 0;
		if (dir == alien.getDir() && alien.getX() == lastX && held != null) {
			// against the wave's bound: hit from here
			dir = 0;
		}
		lastX = alien.getX();
		Actor move = find(GameUI.getGameUI(), MoveButton.class);
		float hp = 0;
		for (Enemy e : GameLogic.getEnemys()) {
			hp += e.getHp();
		}
		if (hp != lastHp || nearest == null) {
			lastHp = hp;
			lastHpFrame = frame;
		} else if (frame - lastHpFrame > 240) {
			// kept from hitting back (hit from both sides, say): dash away, as a player would, and come back
			lastHpFrame = frame;
			release();
			Vector2 p = move.localToStageCoordinates(new Vector2(dx > 0 ? 10 : move.getWidth() - 10, move.getHeight() / 2));
			touch(p.x, p.y);
			touch(p.x, p.y);
			return;
		}
		if (dir != 0) {
			Vector2 p = move.localToStageCoordinates(new Vector2(dir > 0 ? move.getWidth() - 10 : 10, move.getHeight() / 2));
			if (held != null && (held.x != p.x || !alien.isMoveing() && !alien.isAtkOrSkill())) {
				release();
			}
			hold(p.x, p.y);
		} else {
			release();
			if (!alien.isAtkOrSkill()) {
				tapMiddle(GameUI.getGameUI().findActor(frame % 100 < 20 ? "SkillButton" + (1 + frame / 100 % 4) : "AttackButton"));
			}
		}
	}

	/** A finger drawn across the screen and back. */
	private static void swipe() throws Exception {
		GameStage.setViewport(848, 480);
		InputProcessor input = Gdx.input.getInputProcessor();
		Vector2 p = GameStage.getStage().stageToScreenCoordinates(new Vector2(200, 240));
		input.touchDown((int) p.x, (int) p.y, 0, 0);
		for (int i = 1; i <= 20; i++) {
			p = GameStage.getStage().stageToScreenCoordinates(new Vector2(200 + 45 * (i % 10), 240));
			input.touchDragged((int) p.x, (int) p.y, 0);
			frames(1);
		}
		input.touchUp((int) p.x, (int) p.y, 0, 0);
	}

	private void hold(float x, float y) throws Exception {
		if (held == null) {
			// the headless screen has no size, and screen switches resize the viewport to it
			GameStage.setViewport(848, 480);
			held = GameStage.getStage().stageToScreenCoordinates(new Vector2(x, y));
			// a second press of the same half within the tap interval (0.4 s, real time) is a dash: walk only
			long wait = lastPress + 450000000L - System.nanoTime();
			if (held.x == lastPressX && wait > 0) {
				Thread.sleep(wait / 1000000 + 1);
			}
			lastPressX = held.x;
			lastPress = System.nanoTime();
			Gdx.input.getInputProcessor().touchDown((int) held.x, (int) held.y, 1, 0);
		}
	}

	private void release() {
		if (held != null) {
			Gdx.input.getInputProcessor().touchUp((int) held.x, (int) held.y, 1, 0);
			held = null;
		}
	}

	private static void tapMiddle(Actor actor) throws Exception {
		Vector2 p = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
		touch(p.x, p.y);
	}

	/** A touch held for one frame (buttons take the touch only once the pointer is over them). */
	private static void touch(float x, float y) throws Exception {
		GameStage.setViewport(848, 480);
		Vector2 p = GameStage.getStage().stageToScreenCoordinates(new Vector2(x, y));
		Gdx.input.getInputProcessor().touchDown((int) p.x, (int) p.y, 0, 0);
		frames(1);
		Gdx.input.getInputProcessor().touchUp((int) p.x, (int) p.y, 0, 0);
	}

	/** The top-most shown actor of that name. */
	private static Actor named(Group group, String name, Actor found) {
		for (Actor actor : group.getChildren()) {
			if (actor.isVisible() && name.equals(actor.getName())) {
				found = actor;
			}
			if (actor.isVisible() && actor instanceof Group) {
				found = named((Group) actor, name, found);
			}
		}
		return found;
	}

	private static <T extends Actor> T find(Actor actor, Class<T> type) {
		if (type.isInstance(actor) && actor.isVisible() && actor.getStage() != null) {
			return type.cast(actor);
		}
		if (actor instanceof Group && actor.isVisible()) {
			for (Actor child : ((Group) actor).getChildren()) {
				T found = find(child, type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
