/*
 * Builds a test scene. On load it reads spine data, texture pack 10 and the game data; the custom
 * loader initialises GameData so it is ready before init. The scene stacks a layered background, a
 * ruler, attack and move buttons, a spine actor, an alien and an attacking enemy, plus a pause
 * button that fades back to the menu. It also registers and notices a custom event. The attack
 * button and the D key start fly. R, or a double press of a direction, puts the actor back in its
 * standing pose. The arrow keys pan the whole stage.
 */
package com.norsatia.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.math.Bezier;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.selrelio.AssetManger.GAssetManagerImpl;
import com.selrelio.AssetManger.GAssetsManager;
import com.selrelio.tools.Tools;
import com.norsatia.GMain;
import com.norsatia.core.spine.SpineActor;
import com.norsatia.core.transitions.GTransitionFade;
import com.norsatia.core.util.GScreen;
import com.norsatia.core.util.GameLayer;
import com.norsatia.core.util.GameStage;
import com.norsatia.core.xml.EnemyData;
import com.norsatia.gameLogic.act.enemy.Enemy;
import com.norsatia.gameLogic.act.enemy.EnemyState;
import com.norsatia.gameLogic.act.event.GEvent;
import com.norsatia.gameLogic.act.event.GEventData;
import com.norsatia.gameLogic.button.AttackButton;
import com.norsatia.gameLogic.button.MoveButton;
import com.norsatia.gameLogic.button.TextureButton;
import com.norsatia.gameLogic.data.GameData;
import com.norsatia.gameLogic.group.AutoBg;
import com.norsatia.gameLogic.listener.CheckUpListener;
import com.norsatia.gameLogic.listener.DirButtonListener;
import com.norsatia.gameLogic.scene.GameLogic;
import com.norsatia.tools.Rule;

public class FlyScreen extends GScreen {
	SpineActor actor;
	AutoBg auto;
	Rule rule;
	/**
	 * Screen position where the ruler shows its readout.
	 */
	private final int RX = 440;
	private final int RY = 300;

	@Override
	public void loadAssets() {
		GAssetsManager.loadSpine(8);
		GAssetsManager.loadSpine("moster_01");
		Tools.loadPackTextureRegion(10);

		// Runs when the asset manager reaches the "gameData" entry; returning true marks that
		// entry as loaded.
		GAssetManagerImpl.GDataAssetLoad gameData =new  GAssetManagerImpl.GDataAssetLoad() {
			@Override
			public Object load(String fileName, FileHandle file) {
				GameData.initGameData();
				return true;
			}
		};

		GAssetsManager.loadCustomData("gameData",gameData);
	}

	@Override
	public void init() {
		AutoBg.Bg ag4 = new AutoBg.Bg(Tools.getImage(5));
		// Each background layer gets its own rate; the group holding the three decorative images
		// uses 0.
		ag4.setRate(0.5F);
		AutoBg.BgGroup bgGroup = new AutoBg.BgGroup();
		bgGroup.setRate(0);
		AutoBg.Bg ag3 = new AutoBg.Bg(Tools.getImage(4));
		AutoBg.Bg ag0 = new AutoBg.Bg(Tools.getImage(2));
		ag0.setPosition(95,380);
		AutoBg.Bg ag1 = new AutoBg.Bg(Tools.getImage(3));
		// The group is as wide as its base image ag3, with the other two images placed on top of
		// it.
		bgGroup.setWidth(ag3.getWidth());
		ag1.setPosition(745, 384);
		bgGroup.add(ag3,ag0,ag1);
		AutoBg autoBg = new AutoBg(900, ag4, bgGroup);
		GameStage.addToLayer(GameLayer.bottom,autoBg);
		rule = new Rule();
		rule.setShowPostion(RX,RY);
		GameStage.addToLayer(GameLayer.max,rule);
		AttackButton attackButton = new AttackButton(Tools.getImage(503));
		attackButton.setPosition(750,400);
		attackButton.setCheckuplistener(new CheckUpListener.CheckUpAdapter(){
			@Override
			public void up(InputEvent event, float x, float y, int pointer, int button) {
				fly();
			}
		});
		MoveButton button = new MoveButton(Tools.getImage(415),Tools.getImage(416),Tools.getImage(414));
		button.setPosition(10,360);
		button.setButtonListener(new DirButtonListener() {
			@Override
			public void direction(InputEvent event, float x, float y, int dir) {

			}

			@Override
			public void doubleDirection(InputEvent event, float x, float y, int dir) {
				// Resets the actor exactly as the R key does.
				actor.setPosition(100,340);
				actor.setAnimation(0,"Stand",true);
			}

			@Override
			public void stop(InputEvent event, float x, float y) {

			}
		});
		GameStage.addToLayer(GameLayer.ui,attackButton, button);
		actor = new SpineActor("moster_01");
		actor.setName("actor");
		actor.setFlipX(true);
		// The spine actor is mirrored and drawn at 70% size.
		actor.setScale(0.7f);
		actor.setPosition(100,340);
		TextureButton pause = new TextureButton(Tools.getImage(407));
		GameLogic.addlien(GameLogic.createAlien(0));
		Enemy temp = GameLogic.creatEnemy(new EnemyData(0, 1, 2, 1));
		temp.setAnimation(EnemyState.attack1,true);
		temp.setPosition(400, 400);
		GameStage.addToLayer(GameLayer.ui,temp);
		pause.setPosition(760,10);
		pause.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// The press switches to MenuScreen with a one-second fade and is claimed by
				// returning true.
				GMain.getGMain().setScreen(new MenuScreen(), GTransitionFade.init(1f));
				return true;
			}
		});
		GameStage.addToLayer(GameLayer.ui,actor,pause);
		AutoBg.Bg bg = new AutoBg.Bg(Tools.getImage(408));
		AutoBg.Bg bg2 = new AutoBg.Bg(Tools.getImage(409));
		bg2.setPosition(0,10);
		bg2.setCycle(true);

		AutoBg.BgGroup group = new AutoBg.BgGroup();

		group.setWidth(500);
		group.setHeight(30);

		group.add(bg,bg2);
		group.setRate(1);
		bg.setRate(0.7f);
		bg2.setRate(1);
		auto = new AutoBg(900,bg,bg2);
		auto.setPosition(150, 200);
		GEvent gameEvent = GEvent.event(1);
		// Event 1's handler logs whatever data is noticed to it.
		gameEvent.setExecute(new GEvent.Execute<GEventData>(){
			@Override
			public void execute(GEventData eventData) {
				Gdx.app.debug("GDX","FlyScreen.init().new Execute() {...}.execute() "+eventData.toString());
			}
		});
		// The data's toString supplies the text the handler logs.
		gameEvent.notice(1, new GEventData() {
			@Override
			public String toString() {
				return "自定义事件";
			}

			@Override
			public void reset() {

			}
		});
	}
	public void fly(){
		actor.setAnimation(0,"Fall2",false);
		// Divides the track's end time by the time scale to get real seconds, e.g. 1.2 at scale
		// 0.5 gives 2.4 s, so the move lasts as long as Fall2 plays.
		float endTime = actor.getAnimationState().getCurrent(0).getEndTime()/ actor.getTimeScale();
		float ax = actor.getX();
		float ay = actor.getY();
		Vector2 v1 = new Vector2(ax+100,ay-100);
		Vector2 v2 = new Vector2(ax+250,ay-100);
		Vector2 v3 = new Vector2(ax+300,ay);
		Bezier<Vector2> bezier = new Bezier<>(v1, v2, v3);
		Actions.moveBy(25,0,0.3f);
		// Slides the actor 300 px right, with fade easing, over the animation's length.
		actor.addAction(Actions.moveBy(300,0,endTime, Interpolation.fade));
	}
	@Override
	public boolean gKeyDown(int keycode) {
		// The ruler sees every key before the screen handles it.
		rule.setKeyDown(keycode);
		switch (keycode){
			case Input.Keys.LEFT:
				// Each arrow press shifts the stage 15 px.
				GameStage.translate(-15,0);
				break;
			case Input.Keys.RIGHT:
				GameStage.translate(15,0);
				break;
			case Input.Keys.D:
				fly();
				break;
			case Input.Keys.R:
				actor.setPosition(100,340);
				actor.setAnimation(0,"Stand",true);
				break;
		}
		return super.gKeyDown(keycode);
	}
	@Override
	public void dispose() {

	}
}
