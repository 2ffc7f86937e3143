/*
 * The game's application object. The constructors store the platform message object and a static
 * reference to the instance. create puts a Back handler in front of the shared stage, sets up the
 * helpers in a fixed order and opens the first screen, and dispose frees the stage and the assets.
 * The static flags select channel behaviour for the rest of the game.
 */
package com.norsatia;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.norsatia.core.message.GMessage;
import com.norsatia.core.message.GMessageInterface;
import com.norsatia.core.util.GDirectedGame;
import com.norsatia.core.util.GameStage;
import com.norsatia.gameLogic.scene.GameAssist;
import com.norsatia.gameLogic.scene.StartLogoScreen;
import com.norsatia.screen.MenuScreen;
import com.norsatia.tools.ADCountdown;
import com.norsatia.tools.GluckPreferences;
import com.norsatia.tools.Util;
import com.selrelio.AssetManger.GAssetsManager;

/**
 * The game: sets up the stage and the one-time helpers, then opens the logo screen (or, with the
 * debug flag, the developer menu). Holds the channel switches of this build (flavor x4399).
 */
public class GMain extends GDirectedGame {

	/** Channel without a pay SDK: paid offers hidden, some goods bought with gold. */
	public static boolean isNosdk = false;
	/** 4399 channel (its recharge SDK pays): the newbie chest stays hidden. */
	public static boolean is4399 = true;
	public static boolean isSouGou = false;
	public static boolean isHuaWei = false;
	/** Set by six Back presses on the start screen: the tutorial is skipped. */
	public static boolean isTeachJump = false;
	/** Banner switch: 0 shows the banner with the settings panel, 1 once 3 s into a battle. */
	public static int kbz1 = 0;
	/** Percent chance of the video offer after a won stage (when getDial() is 1). */
	public static int videoRate = 50;

	/**
	 * Set by the constructor and cleared in dispose; getGMain returns null before construction and
	 * after disposal.
	 */
	private static GMain gMain;

	private final boolean debug;

	/**
	 * Same as passing debug false, so the logo screen opens first.
	 */
	public GMain(GMessageInterface message) {
		this(message, false);
	}

	/**
	 * @param debug opens the developer menu instead of the logo screen
	 */
	public GMain(GMessageInterface message, boolean debug) {
		this.debug = debug;
		// Called in the constructor, so the message object is in place before create() and any
		// screen runs.
		GMessage.setMessage(message);
		gMain = this;
	}

	public static GMain getGMain() {
		return gMain;
	}

	@Override
	public void create() {
		GameStage.init();
		// Back is handled in front of the stage: screens clear the stage root's listeners on every
		// switch. The stage still gets the key (StartScreen counts Back presses). The desktop start
		// hands Escape over as Back.
		Gdx.input.setInputProcessor(new InputMultiplexer(new InputAdapter() {
			@Override
			public boolean keyDown(int keycode) {
				if (keycode == Keys.BACK) {
					back();
				}
				return false;
			}
		}, GameStage.getStage()));

		// These run before setScreen so the first screen finds them set up; GameStage.init runs
		// earlier because the multiplexer above needs its stage.
		GameAssist.initColos();
		GluckPreferences.initPreferences();
		ADCountdown.initADCountdown();

		if (debug) {
			// the hub's screens need what the logo screen loads first on the release start
			StartLogoScreen.initAessets();
		}
		setScreen(debug ? new MenuScreen() : new StartLogoScreen());
	}

	/** The Back key: the topmost exit handler runs unless exiting is paused. */
	private void back() {
		if (!Util.isExit()) {
			Util.getExit().run();
		}
	}

	@Override
	public void dispose() {
		// The stage and the assets are freed after super.dispose, and gMain is cleared so that
		// getGMain returns null afterwards.
		super.dispose();
		GameStage.getStage().dispose();
		GAssetsManager.dispose();
		gMain = null;
	}
}
