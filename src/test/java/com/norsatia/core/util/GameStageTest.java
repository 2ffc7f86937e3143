package com.norsatia.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.norsatia.core.message.GMessage;
import com.norsatia.desktop.DesktopMessage;
import com.norsatia.gameLogic.group.LoadingGroup;
import com.norsatia.gameLogic.scene.GameLogic;
import com.norsatia.gameLogic.ui.GameAlienUp;
import com.norsatia.pak.PAK_ASSETS;
import com.selrelio.tools.Tools;

import testsupport.GdxTestSupport;

public class GameStageTest {

	@BeforeClass
	public static void startStage() {
		GdxTestSupport.init();
		GMessage.setMessage(new DesktopMessage());
		GameStage.init();
		GameStage.setViewport(848, 480);
	}

	@After
	public void clearStage() {
		GameStage.clearAllLayers();
		Tools.setOffXY(0, 0);
	}

	/** Counts its act calls. */
	private static class CountingActor extends Actor {
		int acts;

		@Override
		public void act(float delta) {
			super.act(delta);
			acts++;
		}
	}

	@Test
	public void screenLoadedThroughLoadScreenKeepsWhatItsInitAdded() {
		final Actor marker = new Actor();
		marker.setName("marker");
		GScreen next = new GScreen() {
			@Override
			public void loadAssets() {
				Tools.loadTextureRegion(PAK_ASSETS.IMG_JIAZAI05);
			}

			@Override
			public void init() {
				GameStage.addToLayer(GameLayer.ui, marker);
			}

			@Override
			public void dispose() {
			}
		};
		GDirectedGame game = new GDirectedGame() {
			@Override
			public void create() {
			}
		};
		LoadingGroup loading = new LoadingGroup();
		game.loadToScreen(next, null, loading);

		game.render();
		assertNotNull("loading actor shown", loading.getStage());
		// The loader reads files on its own thread, so frames are run until the switch is made.
		long deadline = System.currentTimeMillis() + 5000;
		while (loading.getStage() != null && System.currentTimeMillis() < deadline) {
			game.render();
			Thread.yield();
		}
		assertNull("loading screen left", loading.getStage());
		assertEquals(100f, loading.progress, 0.01f);
		assertNotNull("next screen's actors on stage", GameStage.getActorAtLayer(GameLayer.ui, "marker"));
	}

	@Test
	public void pausedBattleLayersStopActingWhileUiGoesOn() {
		CountingActor hero = new CountingActor();
		CountingActor button = new CountingActor();
		GameStage.addToLayer(GameLayer.sprite, hero);
		GameStage.addToLayer(GameLayer.ui, button);

		GameLogic.setPause(true);
		try {
			GameStage.act(0.1f);
		} finally {
			GameLogic.setPause(false);
		}
		assertEquals(0, hero.acts);
		assertEquals(1, button.acts);

		GameStage.act(0.1f);
		assertEquals(1, hero.acts);
	}

	@Test
	public void cameraMoveKeepsScreenFixedUiInPlace() {
		GameAlienUp panel = GameAlienUp.getGameAlienUp();
		Actor enemy = new Actor();
		enemy.setPosition(500, 300);
		GameStage.addToLayer(GameLayer.sprite, enemy);
		GameStage.addToLayer(GameLayer.ui, panel);
		GameStage.act(0);
		Vector2 panelBefore = onScreen(panel);
		Vector2 enemyBefore = onScreen(enemy);

		GameStage.translate(200, 0);
		GameStage.act(0);

		assertEquals(panelBefore, onScreen(panel));
		assertEquals(enemyBefore.x - 200, onScreen(enemy).x, 0.01f);
	}

	private static Vector2 onScreen(Actor actor) {
		return actor.localToScreenCoordinates(new Vector2(0, 0));
	}
}
