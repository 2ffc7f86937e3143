/*
 * Runs the battle screen: it builds the game logic, a map-driven control layer and a UI layer,
 * starts the battle music, and each frame advances the logic while timing a one-off banner and a
 * one-off gift pop-up. Keyboard input goes to the control layer for walking, dashing on a quick
 * double tap, attacking and numbered skills. Input only reaches it once the tutorial has reached
 * step G_5 and the pause button is not active. Static flags for slow motion, the gift pop-up and
 * the attack multiplier are shared with the rest of the game. loadAssets queues spine, sound,
 * texture, particle and map assets, and dispose clears game objects before calling unloadAssets.
 */
package com.norsatia.gameLogic.scene;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.TimeUtils;
import com.selrelio.AssetManger.GAssetsManager;
import com.selrelio.tools.DebugTools;
import com.selrelio.tools.Tools;
import com.norsatia.GMain;
import com.norsatia.core.exSprite.GTextActor;
import com.norsatia.core.message.GMessage;
import com.norsatia.core.util.GScreen;
import com.norsatia.core.util.GSound;
import com.norsatia.core.util.GameLayer;
import com.norsatia.core.util.GameStage;
import com.norsatia.gameLogic.ad.ADNoticeInterface;
import com.norsatia.gameLogic.constant.A;
import com.norsatia.gameLogic.constant.MS;
import com.norsatia.gameLogic.data.GameData;
import com.norsatia.gameLogic.group.ManageBg;
import com.norsatia.gameLogic.group.PopUp;
import com.norsatia.gameLogic.group.Teaching;
import com.norsatia.gameLogic.my.MyLog;
import com.norsatia.tools.Rule;

public class GameScreen extends GScreen {

	GameControl gameControl;
	GameUI gameUI;
	GameLogic gameLogic;
	private int selectRoleId;

	/**
	 * The same map name is given to GameControl and used to load and unload the act map, so both
	 * stay in step.
	 */
	public static String act = "act.xml";
	public static String music = "bgm_zhandou1.mp3";

	/**
	 * Seconds counted toward the gift pop-up; it is set to 99 once the pop-up shows, so the window
	 * check in run never passes again.
	 */
	float isGAME_LB = 0;// 礼包
	float isBanner = 0;// banner
	
	public static boolean decelerate = false;// 变慢
	public static boolean gameBaginLiBao = false;// 中礼包
	/**
	 * Attack multiplier shared as a static; it is reset to 1 in init and raised to 2 only when the
	 * gift pop-up reports success.
	 */
	public static int doubleAttack = 1;// 二倍攻击力
	Rule rule;

	@Override
	public void init() {
		GMessage.setGDT(0);//去广点通
        System.err.println("GMessage.setGDT(0)~~~");
		
		DebugTools.timeEnd();

		gameLogic = new GameLogic();
		// GameControl must exist before GameUI, which takes it in its constructor; setUIGroup then
		// links the UI back, and the control layer sits below the UI.
		gameControl = new GameControl(act);// 设置地图名字
		gameUI = new GameUI(gameControl);
		gameControl.setUIGroup(gameUI);
		GameStage.addToLayer(GameLayer.bottom, gameControl);
		GameStage.addToLayer(GameLayer.top, gameUI);

		playGameMusic();
//		初始化连续杀人UI
		GameAssist.iniContinuous();
		
		GTextActor t = new GTextActor(){
			@Override
			public void act(float delta) {
				super.act(delta);
				this.setX(Tools.setOffX + 300);
			}
		};
		t.setSize(200, 20);
		t.setText("this is game screen\ntest game");
		t.setColor(Color.RED);
		t.setPosition(300, 50);
		isBanner = 0;
		isGAME_LB = 0;
		// doubleAttack is static, so without this reset it would keep the doubled value from an
		// earlier gift success.
		doubleAttack = 1;
		MyLog.Log_StackTrace("===初始化游戏===");
	}
	
	public static void playGameMusic() {
		GSound.initMusic(music);
		GSound.playMusic();
	}

	@Override
	public void render(float delta) {

		// Slow motion passes half the frame time to the base render, so everything it advances
		// moves at half speed.
		if (decelerate)// 是否变慢
			super.render(delta / 2);
		else

			super.render(delta);
	}
	
	/**
	 * count and timer detect a double tap within 200 ms, and dir holds the last movement key, for
	 * gKeyDown.
	 */
	private int count;
	private long timer;
	private int dir;

	// 礼包弹出时间(秒)
	int time = 0;
	
	@Override
	public void run(float delta) {
		super.run(delta);
		gameLogic.run(delta);
		if (GMain.kbz1 == 1) {// 开启banner（开关）
    		isBanner += delta;
    		// The banner shows on the first frame where the total falls between 3 and 4 seconds,
    		// and 99 keeps it from showing again.
    		if (isBanner > 3 && isBanner < 4) {
    		    GMessage.showBanner(1);
    		    isBanner = 99;
    		}
		 }
		if(GMessage.getBestirAd()){//判断是否突然显示出广告
			if (Teaching.groudId  > 7) {
				time = 3;
			} else {
				time = 5;
			}
		}

		if (GMessage.getBestirAd()) {
			isGAME_LB += delta;
			// Example: past step 7 time is 3, so the gift shows on the first frame where the total
			// is between 3 and 4 seconds. The game is then paused, and the total jumps to 99,
			// outside any later window.
			if (isGAME_LB > time && isGAME_LB < time + 1) {// 判断是否要显示礼包
				gameBaginLiBao = true;
				GameLogic.setPause(true);
				// 中部礼包
				Group LiBao = PopUp.luckyLiBao(new ADNoticeInterface() {

					// Success leaves gameBaginLiBao true, while failure and cancel clear it and
					// restore normal attack.
					@Override
					public void sendSuccess() {
						doubleAttack = 2;
					}

					@Override
					public void sendFail() {
						doubleAttack = 1;
						gameBaginLiBao = false;
					}

					@Override
					public void sendCancel() {
						doubleAttack = 1;
						gameBaginLiBao = false;
					}
				});
				LiBao.setScale(1.05f, 1);
				LiBao.setPosition(Tools.setOffX - 10, 40);
				isGAME_LB = 99;
			}
		}

	}

	@Override
	public boolean gKeyUp(int keycode) {
		// Before step G_5 or while paused, key releases are consumed here and never reach the base
		// handler.
		if (Teaching.getGroudId() < Teaching.G_5 || GameControl.isButtonPause())// 第五步骤开始运行
			return false;
		switch (keycode) {
		case Input.Keys.A:
		case Input.Keys.D:
		case Input.Keys.LEFT:
		case Input.Keys.RIGHT:
			// Releasing any movement key stops motion, and the attack fires on Space release
			// unless isControl reports true.
			gameControl.stopMove();
			break;
		case Input.Keys.SPACE:
			if (!gameControl.isControl()) {
				gameControl.attack();
			}
			break;
		}
		return super.gKeyUp(keycode);
	}

	@Override
	public boolean gKeyDown(int keycode) {	
		if (Teaching.getGroudId() < Teaching.G_5 || GameControl.isButtonPause())// 第五步骤开始运行
			return false;
		
		switch (keycode) {
		case Input.Keys.A:
		case Input.Keys.D:
		case Input.Keys.LEFT:
		case Input.Keys.RIGHT:
			boolean move_right;
			// Example: D at 0 ms resets the state and gives count 1, so the move is slow. D again
			// at 150 ms gives count 2 with the same key, so the move is fast. A third press finds
			// count at 2, resets, and moves slowly again.
			long time2 = TimeUtils.millis() - timer;
			if (time2 > 200 || count >= 2) {
				timer = TimeUtils.millis();
				count = 0;
			}
			count++;
			move_right = keycode == Input.Keys.D || keycode == Input.Keys.RIGHT;
			int move_LRRight = move_right ? 1 : -1;
			if (count == 2 && dir == keycode) {
				gameControl.moveFast(move_LRRight);
			} else {
				gameControl.moveSlow(move_LRRight);
			}
			dir = keycode;
			break;
		case Input.Keys.NUMPAD_1:
		case Input.Keys.NUMPAD_2:
		case Input.Keys.NUMPAD_3:
		case Input.Keys.NUMPAD_4:
			if (!gameControl.isControl()) {
				// libGDX numbers NUMPAD_0 as 144, so the four numpad keys become skill indices 1
				// to 4.
				gameControl.skill(keycode - 144);
			}
			break;
		}
		return super.gKeyDown(keycode);
	}

	@Override
	public void dispose() {
		// Game objects, the screen offset and logic state are cleared before the background and
		// assets are unloaded.
		GameAssist.clearObject();
		Tools.setOffXY(0, 0);
		GameLogic.clear();

		ManageBg.unloadBg();
		unloadAssets();
		Gdx.app.error("GDX", "GameScreen.dispose()");
	}

	@Override
	public void pause() {
		Gdx.app.error("GDX", "GameScreen.pause()");
	}

	@Override
	public void resume() {
		Gdx.app.error("GDX", "GameScreen.resume()");
	}

	@Override
	public void loadAssets() {
		DebugTools.timeBegin();
		// The alien id is kept in a field, so unloadAssets releases the same animation loaded here
		// even if the current alien changes.
		selectRoleId = GameData.getCurrentAlienId();
		GAssetsManager
				.loadSpine(A.alienAnimationName(selectRoleId));//加载spine动画逻辑
		GAssetsManager.loadSpine(25);

		GAssetsManager.loadSpine(0);// 敌方角色
		GAssetsManager.loadSpine(3);// 敌方角色
		GAssetsManager.loadSpine(2);// 爆炸

		// Spine ids 11 through 23 are loaded in order, and the same loop in unloadAssets releases
		// them.
		for (int i = 0; i < 13; i++) {// 金币.
			GAssetsManager.loadSpine(i + 11);
		}
		GAssetsManager.loadMusic(7);// 战斗音效
		GAssetsManager.loadMusic(0);// 死亡音效
		for (int i = 0; i < MS.soundGames.length; i++) {
			GAssetsManager.loadSound(MS.soundGames[i]);
		}
		for (int i = 0; i < MS.soundGameEnemys.length; i++) {
			GAssetsManager.loadSound(MS.soundGameEnemys[i]);
		}
		// Skill sounds and the entrance sound depend on the selected alien.
		int[] roleSills = MS.getRoleSound(selectRoleId);
		for (int i = 0; i < roleSills.length; i++) {
			GAssetsManager.loadSound(roleSills[i]);
		}
		GAssetsManager.loadSound(MS.getChuSound(selectRoleId));// 出场音效

		Tools.loadPackTextureRegion(10);// 武器
		Tools.loadPackTextureRegion(5);// 主角必杀
		Tools.loadPackTextureRegion(6);// 主角极限
		Tools.loadParticleEffect(41);// 主角被打红

		// 以下为普通攻击技能特效
		// 主角特效
		Tools.loadParticleEffect(2);//子弹爆炸
		
		Tools.loadParticleEffect(14);//骑兵攻击特效
		Tools.loadParticleEffect(15);//骑兵攻击特效
		Tools.loadParticleEffect(17);//骑兵攻击特效
		Tools.loadParticleEffect(16);//骑兵攻击特效
		
		Tools.loadParticleEffect(0);//qigong1号武器二
		Tools.loadParticleEffect(1);//qigong2号武器二
		Tools.loadParticleEffect(3);//炸弹特效爆炸

		// 以下为技能特效
		// 主角必杀
		Tools.loadParticleEffect(12);
		Tools.loadParticleEffect(13);

		// 主角极限
		Tools.loadParticleEffect(8);
		Tools.loadParticleEffect(9);
		Tools.loadParticleEffect(10);
		Tools.loadParticleEffect(11);

		// 主角持续武器
		Tools.loadParticleEffect(7);

		// 伙伴技能
		Tools.loadParticleEffect(4);
		Tools.loadParticleEffect(5);
		Tools.loadParticleEffect(6);
		GAssetsManager.loadActMap(act);
	} 
	
	public void unloadAssets() {
		GAssetsManager
				.unloadSpine(A.alienAnimationName(selectRoleId));
		GAssetsManager.unloadSpine(25);

		GAssetsManager.unloadSpine(0);
		GAssetsManager.unloadSpine(3);
		GAssetsManager.unloadSpine(2);

		for (int i = 0; i < 13; i++) {
			GAssetsManager.unloadSpine(i + 11);
		}
		GSound.clear();
		Tools.unloadPackTextureRegion(10);
		GAssetsManager.unloadActMap(act);
	}
}
