/*
 * Sets up a test scene with a layered scrolling background, one alien, one frozen enemy and a
 * particle effect that follows the mouse. loadAssets queues eight spine assets, a texture pack,
 * three particle effects and a custom gameData load whose loader calls GameData.initGameData. init
 * builds the background from images fetched by index, initialises GameLogic before creating the
 * alien and the enemy, and logs the local and world transform of the enemy's mouthB bone. It then
 * creates the particle and keeps it in a field so gMouseMoved can move it to the pointer.
 */
package com.norsatia.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.utils.Array;
import com.selrelio.AssetManger.GAssetManagerImpl;
import com.selrelio.AssetManger.GAssetsManager;
import com.selrelio.Particle.GParticleSystem;
import com.selrelio.Particle.GameParticle;
import com.selrelio.tools.Tools;
import com.esotericsoftware.spine.Bone;
import com.norsatia.GMain;
import com.norsatia.core.transitions.GTransitionFade;
import com.norsatia.core.util.GScreen;
import com.norsatia.core.util.GameLayer;
import com.norsatia.core.util.GameStage;
import com.norsatia.core.xml.EnemyData;
import com.norsatia.gameLogic.act.alien.Alien;
import com.norsatia.gameLogic.act.enemy.Enemy;
import com.norsatia.gameLogic.act.enemy.EnemyState;
import com.norsatia.gameLogic.button.TextureButton;
import com.norsatia.gameLogic.data.GameData;
import com.norsatia.gameLogic.group.AutoBg;
import com.norsatia.gameLogic.scene.GameLogic;

public class MonsterScreen extends GScreen{
	
	@Override
	public void loadAssets() {
		//人
		for(int i=0;i<8;i++){
			// Queues spine indices 11 through 18, one per pass.
			GAssetsManager.loadSpine(11+i);
		}
		//图片
		Tools.loadPackTextureRegion(10);
		//特效
		Tools.loadParticleEffect(3);
		Tools.loadParticleEffect(8);
		Tools.loadParticleEffect(9);
		// This loader does not read the file. It initialises GameData and returns true as the
		// loaded object, so game data setup runs as part of asset loading.
		GAssetManagerImpl.GDataAssetLoad gameData = new GAssetManagerImpl.GDataAssetLoad() {

			@Override
			public Object load(String fileName, FileHandle file) {
				GameData.initGameData();
				return true;
			}
		};
		
		GAssetsManager.loadCustomData("gameData", gameData);
	}

	@Override
	public void init() {
		AutoBg.Bg ag4 = new AutoBg.Bg(Tools.getImage(5));
		ag4.setRate(0.5f);
		
		AutoBg.BgGroup bgGroup = new AutoBg.BgGroup();
		bgGroup.setRate(0);
		
		AutoBg.Bg ag3 = new AutoBg.Bg(Tools.getImage(4));
		AutoBg.Bg ag0 = new AutoBg.Bg(Tools.getImage(2));
		ag0.setPosition(95, 380);
		AutoBg.Bg ag1 = new AutoBg.Bg(Tools.getImage(3));

		// The group takes its width from ag3 alone. ag0 and ag1 sit inside it at fixed offsets.
		bgGroup.setWidth(ag3.getWidth());
		ag1.setPosition(745, 384);
		
		bgGroup.add(ag3,ag0,ag1);

		AutoBg autoBg = new AutoBg(900,ag4,bgGroup);
		GameStage.addToLayer(GameLayer.bottom, autoBg);
		
		TextureButton pause = new TextureButton(Tools.getImage(407));
		pause.setPosition(760, 10);
		// Switches to a new MenuScreen with fade 1 as soon as the button is pressed, without
		// waiting for release.
		pause.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GMain.getGMain().setScreen(new MenuScreen(), GTransitionFade.init(1));
				return true;
			}
		});

		// Runs before createAlien, addlien and creatEnemy, which all go through GameLogic.
		GameLogic.initGameLogic();
		//测试
		Alien alien = GameLogic.createAlien(0);
		
		alien.setPosition(700, 340);
		
		GameLogic.addlien(alien);
		
		Enemy enemy = GameLogic.creatEnemy(new EnemyData(2, 1, 1, 1));
		
		enemy.setPosition(300, 340);
		// Sets the looping attack1 animation and then stops it, leaving the enemy held in that
		// pose at 0.6 scale.
		enemy.setAnimation(EnemyState.attack1, true);
		enemy.stop();
		enemy.setScale(0.6f);
		
		GameStage.addToLayer(GameLayer.ui,enemy);
		
		// Spine computes bone world values only in updateWorldTransform, so this call must come
		// before the world getters below. findBone returns null if the skeleton has no bone named
		// mouthB.
		enemy.getSkeleton().updateWorldTransform();
		Bone fire = enemy.getSkeleton().findBone("mouthB");
		
		Gdx.app.debug("GDX", "MonsterScreen.init() A:"+fire.getA()+" B:"+fire.getB()+" C:"+fire.getC()+" D:"+fire.getD());
		Gdx.app.debug("GDX", "MonsterScreen.init() R:"+fire.getRotation()+" SX:"+fire.getScaleX()+" SY:"+fire.getScaleY()+" X:"+fire.getX()+" Y:"+fire.getY());
		Gdx.app.debug("GDX", "MonsterScreen.init() WRX:"+fire.getWorldRotationX()+" WRY:"+fire.getWorldRotationY()+" WSX:"+fire.getWorldScaleX()+" WSY:"+fire.getWorldScaleY()+" WSX:"+fire.getWorldSignX()+" WSY:"+fire.getWorldSignY()+" WX:"+fire.getWorldX()+" WY:"+fire.getWorldY());
		
		system = new GParticleSystem(8, 1, 2);
		gameParticle = system.create(GameLayer.top.getGroup(), 400, 200);
		// setSize and setOrigin give the particle a 50 by 50 box that turns about its centre, and
		// setEffectXY(25,25) places the effect at that centre.
		gameParticle.setTransform(false);
		gameParticle.setSize(50,50);
		gameParticle.setOrigin(25, 25);
		gameParticle.setEffectXY(25, 25);
		gameParticle.debug();
		
		Array<Integer> array = new Array<Integer>();
		
		array.contains(1, true);
	}
	
	/**
	 * Both fields are set in init and gameParticle is read by gMouseMoved, so mouse moves must not
	 * arrive before init has run.
	 */
	GameParticle gameParticle;
	GParticleSystem system;
	
	/**
	 * Returns a new 100 by 20 solid red Texture, and the caller must dispose it.
	 */
	public static Texture getPixmap(float rotation){
		int w = 100;
		int h = 20;
		Pixmap pixmap = new Pixmap(w, h, Pixmap.Format.RGBA8888);
		pixmap.setColor(Color.RED);
		pixmap.fill();
		Texture pixmaptex = new Texture(pixmap);
		pixmap.dispose();
		return pixmaptex;
	}

	@Override
	public void dispose() {
		
	}
	
	/**
	 * Moves the particle actor to the pointer position, then passes the event on to GScreen as
	 * usual.
	 */
	@Override
	public boolean gMouseMoved(InputEvent event, float x, float y) {
		gameParticle.setPosition(x, y);
		return super.gMouseMoved(event, x, y);
	}
}
