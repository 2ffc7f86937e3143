/*
 * Failure overlay: initUI dims the screen, switches to the failure music and adds three buttons.
 * Each button replaces the current screen with a new MainScreen through a fade transition. The
 * static MainScreen.setMain and setPop calls made just before pick what the new screen opens: the
 * skill and role buttons pass 0 with pop 1 or 0. The confirm button passes 1 and also clears the
 * banner. All buttons act on touchDown, not on release, and none check the tap count.
 */
package com.norsatia.gameLogic.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.selrelio.tools.Tools;
import com.norsatia.GMain;
import com.norsatia.core.message.GMessage;
import com.norsatia.core.transitions.GTransitionFade;
import com.norsatia.core.util.GSound;
import com.norsatia.gameLogic.button.TextureActor;
import com.norsatia.gameLogic.button.TextureButton;
import com.norsatia.gameLogic.constant.MS;
import com.norsatia.gameLogic.scene.MainScreen;
import com.norsatia.pak.GameConstant;

//游戏失败页面
public class GameFailure extends Group {
	/**
	 * Kept as a field for the confirm button; returning true from touchDown claims the touch, so
	 * the later events of that touch go to this listener.
	 */
	private InputListener listener = new InputListener() {
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			MS.playButton();
			MainScreen.setMain(1);
			GMessage.clearBanner();
			GMain.getGMain().setScreen(new MainScreen(), GTransitionFade.init(0));
			return true;
		}
	};

	public void initUI() {
		// Drops actors from any earlier call so calling initUI again does not stack a second set.
		this.clear();
		this.setSize(GameConstant.SCREEN_WIDTH, GameConstant.SCREEN_HEIGHT);
		TextureActor bg = new TextureActor(Tools.getImage(0));
		bg.getColor().a = 0.7f;
		addActor(bg);
		GSound.initMusic(7);// 失败音乐
		GSound.playMusic();
		TextureActor failure = new TextureActor(Tools.getImage(402));
		failure.setName("failure");
		failure.setPosition(302, 68);
		addActor(failure);
		TextureButton skillUp = new TextureButton(Tools.getImage(395));
		skillUp.setName("skillUp");
		skillUp.setPosition(315, 264);
		addActor(skillUp);
		skillUp.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				System.err.println("skillUp");
				MS.playButton();
				MainScreen.setMain(0);
				MainScreen.setPop(1);// 1 技能面板
				GMain.getGMain().setScreen(new MainScreen(), GTransitionFade.init(0));
				return true;
			}
		});
		TextureButton reloUp = new TextureButton(Tools.getImage(397));
		reloUp.setName("reloUp");
		reloUp.setPosition(460, 264);
		addActor(reloUp);
		reloUp.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				System.err.println("reloUp");
				MS.playButton();
				MainScreen.setMain(0);
				MainScreen.setPop(0);// 0 角色升级
				GMain.getGMain().setScreen(new MainScreen(), GTransitionFade.init(0));
				return true;
			}
		});
		TextureButton sure = new TextureButton(Tools.getImage(497));
		sure.setName("sure");
		sure.setPosition(396, 320);
		addActor(sure);
		sure.addListener(listener);
	}
}
