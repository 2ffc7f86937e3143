/*
 * Builds a settings overlay with music and sound sliders plus two buttons chosen by whether it was
 * opened during play. During play it offers resume and return to the main screen; otherwise it
 * offers about and exit game. initUI registers the page with Util.pageAdd, and every way out calls
 * Util.pageRemove. The shared close path runs an optional callback, unpauses the game when in play
 * mode, and removes the overlay.
 */
package com.norsatia.gameLogic.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.selrelio.tools.Tools;
import com.norsatia.GMain;
import com.norsatia.core.message.GMessage;
import com.norsatia.core.transitions.GTransitionFade;
import com.norsatia.core.util.GSound;
import com.norsatia.core.util.GameLayer;
import com.norsatia.core.util.GameStage;
import com.norsatia.gameLogic.button.SlideProgress;
import com.norsatia.gameLogic.button.TextureActor;
import com.norsatia.gameLogic.button.TextureButton;
import com.norsatia.gameLogic.button.TouchButton;
import com.norsatia.gameLogic.constant.MS;
import com.norsatia.gameLogic.data.GameData;
import com.norsatia.gameLogic.group.PopUp;
import com.norsatia.gameLogic.group.ReceiveGroup;
import com.norsatia.gameLogic.scene.GameAssist;
import com.norsatia.gameLogic.scene.GameLogic;
import com.norsatia.gameLogic.scene.MainScreen;
import com.norsatia.pak.GameConstant;
import com.norsatia.tools.Util;

public class SetUp extends Group {
	/**
	 * Used by both the resume button and the corner close button; getTapCount() <= 1 drops fast
	 * repeat taps.
	 */
	private ClickListener closeListener = new ClickListener() {
		public void clicked(InputEvent event, float x, float y) {
			if (getTapCount() <= 1) {
				if(GMain.kbz1==0){
					GMessage.clearBanner();
				}
				
				Util.pageRemove();
				if (closeRunnable != null) {
					closeRunnable.run();
				}
				if (play) {
					MS.playButton();
					GameLogic.setPause(false);
				}
				// Clearing the callback makes sure a later opening does not run it again unless
				// setCloseRunnable is called anew.
				closeRunnable = null;
				remove();
			}
		}
	};
	/**
	 * True when opened from gameplay; it picks which buttons are visible and whether closing
	 * unpauses the game.
	 */
	private boolean play;
	private Runnable closeRunnable;

	public void setCloseRunnable(Runnable closeRunnable) {
		this.closeRunnable = closeRunnable;
	}

	public void setPlay(boolean play) {
		this.play = play;
	}
	
	/**
	 * Set when the player leaves a level through this panel's return-to-main button; nothing in
	 * this class resets it.
	 */
	public static boolean cameFromSetup=false;
	
	public void initUI(boolean isPlay) {
		
		this.play = isPlay;
		// The banner is shown here and cleared on exit only when GMain.kbz1 is 0.
		if(GMain.kbz1==0){
			GMessage.showBanner(0);
		}
		if(GMessage.isAD()&&!PopUp.isA()){
			ReceiveGroup.showAd();
		}

		// Clearing old children lets initUI rebuild the panel on each opening.
		clear();
		Util.pageAdd();
		setSize(GameConstant.SCREEN_WIDTH, GameConstant.SCREEN_HEIGHT);
		TextureActor bg = new TextureActor(Tools.getImage(0));
		bg.getColor().a = 0.7F;
		addActor(bg);
		TextureActor tipTxt = new TextureActor(Tools.getImage(477));
		tipTxt.setPosition(284, 74);
		addActor(tipTxt);

		SlideProgress slideV = new SlideProgress(Tools.getImage(486),
				Tools.getImage(478), Tools.getImage(479));
		SlideProgress slideM = new SlideProgress(Tools.getImage(486),
				Tools.getImage(478), Tools.getImage(479));
		slideM.setPosition(380, 176);
		slideV.setPosition(380, 218);
		// Both sliders run from 0 to 1 in 0.01 steps and start at the current volume.
		slideM.setMax(0, 1, 0.01f);
		slideM.setValue(GSound.getMusicVolume());

		slideV.setMax(0, 1, 0.01f);
		slideV.setValue(GSound.getSoundVolume());

		addActor(slideM);
		addActor(slideV);
		slideM.setListener(new SlideProgress.SlideListener() {

			@Override
			public void change(float value) {
				// Each slider move applies the volume, plays a click and saves the settings at
				// once.
				GSound.setMusicVolume(value);
				MS.playButton();
				GameData.writeMSData();
			}
		});
		slideV.setListener(new SlideProgress.SlideListener() {

			@Override
			public void change(float value) {
				GSound.setSoundVolume(value);
				MS.playButton();
				GameData.writeMSData();
			}
		});

		TouchButton exitPlay = new TouchButton(Tools.getImage(482),
				Tools.getImage(483));
		// exitPlay and about share this spot, as goPlay and exitGame share y 310; the play flag
		// makes exactly one of each pair visible.
		exitPlay.setPosition(376, 244);
		exitPlay.setVisible(play);
		addActor(exitPlay);
		exitPlay.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				if (getTapCount() <= 1) {
					if(GMain.kbz1==0){
						GMessage.clearBanner();
					}
					cameFromSetup=true;
					MS.playButton();
					Util.pageRemove();
					// Unpauses the game before switching to a new MainScreen with a fade, after
					// MainScreen.setMain(1) has been set.
					GameLogic.setPause(false);
					MainScreen.setMain(1);
					GMain.getGMain().setScreen(new MainScreen(),
							GTransitionFade.init(0));

				}
			}
		});

		TouchButton goPlay = new TouchButton(Tools.getImage(480),
				Tools.getImage(481));
		goPlay.setPosition(376, 310);
		goPlay.addListener(closeListener);
		goPlay.setVisible(play);
		addActor(goPlay);

		TouchButton about = new TouchButton(Tools.getImage(484),
				Tools.getImage(485));
		about.setPosition(376, 244);
		about.setVisible(!play);
		addActor(about);
		about.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (getTapCount() <= 1) {
					MS.playButton();
					// Takes this panel off the stage before adding the About panel on the ui
					// layer.
					remove();
					Util.pageRemove();
					About about = About.getAbout();
					about.initUI();
					GameStage.addToLayer(GameLayer.ui, about);
				}
			}
		});

		TouchButton exitGame = new TouchButton(Tools.getImage(487),
				Tools.getImage(488));
		exitGame.setVisible(!play);
		exitGame.setPosition(376, 310);
		addActor(exitGame);
		exitGame.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				if (getTapCount() <= 1) {
					MS.playButton();
					Util.pageRemove();
					remove();
					exitGame();
				}
			}
		});

		TextureButton exitButton = GameAssist.getAllClose();
		exitButton.setPosition(542, 86);
		addActor(exitButton);
		exitButton.addListener(closeListener);

	}
	
	/**
	 * Shows the exit confirmation panel on the max layer when GMessage.exitGameShow() is true;
	 * otherwise it exits through GMessage.exit() at once.
	 */
	public static void exitGame() {
		if (GMessage.exitGameShow()) {
			ExitPanel exitPanel = ExitPanel.getExitPanel();
			exitPanel.initUI();
			GameStage.addToLayer(GameLayer.max, exitPanel);
		} else {
			System.err.println("GMessage.exit");
			GMessage.exit();
		}
	}
}
