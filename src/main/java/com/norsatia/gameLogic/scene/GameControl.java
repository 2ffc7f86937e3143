/*
 * Runs one battle map as a scene2d Group. It loads an ActMap, adds the scrolling background,
 * spawns the player alien behind an entry particle and an optional story intro, then each frame
 * steers the alien, moves it and scrolls the camera. Scrolling first runs the wave check, which
 * releases the next enemy wave once no enemies remain and the alien reaches the wave's startX, and
 * installs that wave's leftX/rightX bounds. The static control, isButtonPause and isUP fields are
 * shared state read by other classes. setUIGroup must be called within 0.65 s of construction,
 * because the delayed reveal uses gameUI.
 */
package com.norsatia.gameLogic.scene;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Array;
import com.selrelio.AssetManger.GAssetsManager;
import com.selrelio.Particle.GParticleSystem;
import com.selrelio.tools.Tools;
import com.norsatia.GMain;
import com.norsatia.core.message.GMessage;
import com.norsatia.core.spine.SpineActor;
import com.norsatia.core.util.GShapeTools;
import com.norsatia.core.util.GSound;
import com.norsatia.core.util.GameLayer;
import com.norsatia.core.util.GameStage;
import com.norsatia.core.xml.ActMap;
import com.norsatia.core.xml.OutEnemy;
import com.norsatia.gameLogic.act.alien.Alien;
import com.norsatia.gameLogic.act.event.DefaultData;
import com.norsatia.gameLogic.config.TaskConfig;
import com.norsatia.gameLogic.constant.MS;
import com.norsatia.gameLogic.data.EntityData;
import com.norsatia.gameLogic.data.GameData;
import com.norsatia.gameLogic.group.AutoBg;
import com.norsatia.gameLogic.group.ManageBg;
import com.norsatia.gameLogic.group.PopUp;
import com.norsatia.gameLogic.group.ReceiveGroup;
import com.norsatia.gameLogic.group.StoryGroup;
import com.norsatia.gameLogic.group.Teaching;
import com.norsatia.gameLogic.my.MyLog;
import com.norsatia.pak.GameConstant;

public class GameControl extends Group{
	
	/**
	 * Holds the most recently constructed instance; getControl returns null before any
	 * construction.
	 */
	private static GameControl control;
	public static GameControl getControl()
	{
		return control;
	}
	/**
	 * Set during the entry animation and the chest popup. moveRole and moveSrceen read this field
	 * directly, so a GameLogic pause alone does not stop them.
	 */
	private static boolean  isButtonPause;
	public static boolean isButtonPause()
	{
		return isButtonPause || GameLogic.isGamePause();
	}
	public static void buttonPause()
	{
		isButtonPause = true;
	}
	public static void buttonResume()
	{
		isButtonPause = false;
	}
	
	/**
	 * half of the screen width
	 */
	public static final int SCREEN_POS = 424;
	
	/**
	 * Replaced every frame in run by the alien's camera speed.
	 */
	private int		CAMERA_SPEED		= 363;
	
	/**
	 * 1 means right: run passes dirKey == 1 as isRight.
	 */
	private int						dirKey = 1;
	
	/**
	 * True while no move key is held; runDir steers the alien only when this is false.
	 */
	private static boolean			isUP = true;
	private ActMap 	actMap;
	private float 	mapWidth;
	private float 	mapHeight;
	
	/**
	 * The map's ground value, cast to int to pick the background and the music file.
	 */
	private float 	groound;
	private Alien	alien;
	/**
	 * leftX, rightX and startX are the current wave's bounds; rightX starts at mapWidth in load.
	 */
	private float  	leftX;
	private float	rightX;
	private float	startX;
	/**
	 * True while a wave is pending but the alien is still left of its startX.
	 */
	private boolean isGo = false;
	
	/**
	 * Index into actMap.outEnemys of the next wave, starting at 0; -1 after the last wave stops
	 * further checks.
	 */
	private int		nextOut = 0;
	private int     currentOut = 0;
	private GameUI gameUI;
	public static boolean isCardScreenBoss = false;
	
	private AutoBg autoBg;
	
	/**
	 * These match cases 0, 1 and 2 in the getEnemy* switches.
	 */
	private final int small = 0;
	private final int medium = 1;
	private final int boss = 2;
	
	private GParticleSystem		showAlienParticle;
	
	private GParticleSystem		outShowAlienParticle;
	
	/**
	 * Both flags are set when a wave spawns and consumed by the next check that finds the enemy
	 * list empty.
	 */
	private boolean checkLocation;
	private boolean drop;
	/**
	 * control is assigned first so code reached from init can use getControl. load must run before
	 * the background, which needs groound and mapWidth.
	 */
	public GameControl(String strMapId) {
		control = this;
		load(strMapId);
		// For example, a ground of 2.0 selects "bgm_zhandou2.mp3".
		int groundId =(int)groound;
		autoBg = ManageBg.getBg(groundId, mapWidth);
		GameScreen.music = "bgm_zhandou" + groundId + ".mp3";
		this.addActor(autoBg);
		showAlienParticle = GameAssist.getParticleSystem(0);
		outShowAlienParticle = GameAssist.getParticleSystem(1);
		init();
	}
	private void init()
	{
		// The alien starts hidden at (424, 340) and is revealed by outParticle's delayed action.
		alien = GameLogic.createAlien(GameData.getCurrentAlienId());
		alien.setPosition(SCREEN_POS, 340);
		alien.setVisible(false);
		GameLogic.addlien(alien);
		outAlien();
	}
	private void outAlien()
	{
		// Input stays paused until endRunnable resumes it; the entry sound plays after 0.05 s.
		buttonPause();
		outParticle();
		final int id = GameData.getCurrentAlienId();
		addAction(Actions.delay( 0.05f,Actions.run(new Runnable() {
			@Override
			public void run() {
				GSound.playSound(MS.getChuSound(id));
			}
		})));
	}
	private void outParticle()
	{
		outShowAlienParticle.create(GameLogic.getpEffectFS(), SCREEN_POS, 300);
		GSound.playSound(6);
		final Runnable endRunnable = new Runnable() {
			
			@Override
			public void run() {
				GameControl.buttonResume();
				// Moves the tutorial forward to the role-move step only if it is still at an
				// earlier step.
				if(Teaching.childId < Teaching.C_ROLE_MOVE) {
					Teaching.canNext = true;
					Teaching.childId = Teaching.C_ROLE_MOVE;
				}
				 Teaching.getTeaching().checkTeach(Teaching.G_1, Teaching.C_ROLE_MOVE);
			}
		};
		final StoryGroup s = StoryGroup.getStoryGroup();
		// Asks whether a "start" story exists for this rank; the flag is true when the rank type
		// is 1.
		final boolean  have = s.have(GameLogic.getRank(), "start", GameLogic.getRankType() == 1 );
		Action run = Actions.run(new Runnable() {
			@Override
			public void run() {
				alien.setVisible(true);
				gameUI.setVisible(true);
				// With a story, endRunnable runs when the story ends; without one, play resumes at
				// once.
				if(have)
				{
					s.initUI();
					s.setEndRunnable(endRunnable);
					GameStage.addToLayer(GameLayer.top, s);
				}else
				{
					endRunnable.run();
				}
			}
		});
		addAction(Actions.delay(0.65f,run ));
	}
	public void showAlienChange()
	{
		alien.particleA(showAlienParticle);
	}
	private void load(String strMapId)
	{
		actMap = GAssetsManager.getActMap(strMapId);
		mapWidth = actMap.width;
		mapHeight = actMap.height;
		groound = actMap.ground;
		rightX = mapWidth;
		// sizeBy adds to the current size, so a fresh zero-size group ends up mapWidth by
		// mapHeight.
		this.sizeBy( mapWidth, mapHeight);
	}
	/**移动摄像机**/
	public void moveSrceen(float x,float y,boolean isRight,float delta)
	{
		// The wave check runs even while paused or at a bound.
		outEnemyCheck(x);
		if(isButtonPause || isCanMove(x,SCREEN_POS,isRight))return;
		// The target offset is alien x minus 424, clamped to [0, mapWidth - SCREEN_WIDTH]. The
		// camera steps toward it by at most delta*speed, and only in the facing direction.
		// Example: setOffX 100, target 110, delta 1/60, speed 363 gives a step of 6.05; a target
		// of 103 clips the step to 3.
		tempX = (int) (x - SCREEN_POS);
		tempX = clamp(tempX, 0, (int)(getMapWidth() - GameConstant.SCREEN_WIDTH));

		float tempSpeed = delta* CAMERA_SPEED;
		if(!isRight)
		{
			if(Tools.setOffX > tempX){
				if(Tools.setOffX - tempSpeed < tempX){
					cameraSpeed = tempX - Tools.setOffX;
				}else{				
					cameraSpeed = -tempSpeed;
				}
				translate(cameraSpeed);
			}
		} else{
			if(Tools.setOffX < tempX )
			{
				if(Tools.setOffX + tempSpeed > tempX)
				{		
					cameraSpeed = tempX - Tools.setOffX;
				}else
				{					
					cameraSpeed = tempSpeed;
				}
				translate(cameraSpeed);
			}
		}
	}
	/**是不是移动到了地图的边界**/
	private boolean isCanMove(float x,int posX,boolean isRight)
	{
		 // && binds tighter than ||. The result is true when moving left with x-424 at or below
		 // leftX, or moving right with x+424 at or beyond rightX; scrolling then stops.
		 return !isRight && x - posX <= leftX || isRight && posX + x >= rightX;
	}
	public void translate(float cameraSpeed)
	{
		GameStage.translate(cameraSpeed, 0);
		// Keeps the background in step with the camera offset after the stage moves.
		autoBg.setOffx(Tools.setOffX);
	}
	public void hideBg()
	{
		autoBg.setVisible(false);
	}
	public void showBg()
	{
		autoBg.setVisible(true);
	}
	@Override
	public void act(float delta) {
		super.act(delta);
		// Steering comes before movement, so a held key takes effect in the same frame.
		runDir();
		run(delta);
	}
	private void run(float delta)
	{
		CAMERA_SPEED = this.alien.getCameraSpeed();
		moveRole(delta);
		moveSrceen(this.alien.getX(), this.alien.getY(), dirKey == 1,delta);
	}
	private int tempX;
	private float cameraSpeed;
	/**刷新人物位置**/
	private void moveRole(float delta)
	{
		if(isButtonPause)
			return;
		float x;
		// Signed by the alien's facing direction; when backing off or attack-moving, it is
		// multiplied again by getMoveDir.
		float vx =CAMERA_SPEED * delta * alien.getDir();
		if(alien.isBack() || alien.isAtkMover())
		{
			x = alien.getX() + alien.getMoveDir() * vx;
		}else {
			if(!alien.isMoveing())return;
			x = (alien.getX() + vx);
		}
		// The clamp to [setOffX, rightX] comes first, then the clamp to [0, mapWidth], so the map
		// limits win. Example: x = -5 with setOffX 0 becomes 0.
		if(x > rightX)
		{
			x = rightX;
		}else if(x < Tools.setOffX)
		{
			x = Tools.setOffX;
		}
		if(x < 0)
		{
			x = 0;
		}
		else if(x > mapWidth)
		{
			x = mapWidth;
		}
		alien.setX(x);
	}
	public static boolean isKeyUp()
	{
		return isUP;
	}
	public float getMaxHp()
	{
		return alien.getMaxHp();
	}
	
	private void runDir()
	{
		if(!isUP){
			alien.runDir(dirKey);
		}
	}
	public void stopMove()
	{
		isUP = true;
		alien.stopMove();
	}
	public void moveSlow(int direction)
	{
		// Ignored once the alien is dead or the boss has died.
		if(!alien.isAlive() || GameLogic.isBossDeath())
			return;
		isUP = false;
		dirKey = direction;
		alien.moveSlow();
	}
	public void moveFast(int direction)
	{
		if(!alien.isAlive() || GameLogic.isBossDeath())
			return;
		isUP = false;
		dirKey = direction;
		Gdx.app.log("GDX", "GameControl.moveFast():"+dirKey +": :"+ alien.getDir());
		// Applies the new direction before moveFast instead of waiting for the next frame.
		runDir();
		alien.moveFast();
	}
	public void attack()
	{
		alien.attack();
	}
	public void skill(int skillId)
	{
		alien.sendSkill(skillId);
	}
	public boolean isControl()
	{
		// True whenever the alien cannot take new input.
		return alien.isControl() || alien.isAtkOrSkill() || alien.isFast() || !alien.isAlive() || isButtonPause();
	}
	public void reset()
	{
		
	}
	public void revive()
	{
		alien.revive();
	}
	public int getNextOut() {
		return nextOut;
	}
	public int getCurrentOut()
	{
		return currentOut;
	}
	public boolean isGo()
	{
		return isGo;
	}
	
	private void outEnemyCheck(float x)
	{
		// Only runs when no enemies are alive and waves remain; a null entry stops the check.
		if(GameLogic.getEnemys().size <= 0 && nextOut != -1)
		{
			OutEnemy oe = this.actMap.outEnemys.get(nextOut);
			if(oe == null)return;
			
			this.startX = oe.startX;
			this.rightX = oe.rightX;
			// After a wave is cleared, the camera jumps to center on the alien if the alien is
			// right of center and more than 424 short of the new rightX.
			if(checkLocation)
			{
				this.checkLocation = false;
				float ax = this.alien.getX();
				float offsetx = Tools.setOffX + SCREEN_POS;
				if(ax > offsetx && ax + SCREEN_POS < rightX)
				getControl().translate(ax - offsetx);
			}
			
			if(drop)
			{
				MyLog.Log_StackTrace("====去掉游戏中掉落宝箱===");
				drop = false;
			}
			// Reaching startX spawns the wave, advances nextOut and installs its leftX.
			if(x < startX)
			{
				isGo = true;
			}else {
				isGo = false;
				currentOut = oe.id;
				nextOut = oe.nextId;
				this.leftX = oe.leftX;
				this.drop = oe.drop;
				this.checkLocation = true;
				
				GameLogic.outEnemy(oe);
				if(nextOut == -1)
				{
					GameLogic.lastWave = true;
				}
			}
		}
	}
	/**
	 * Builds a reward popup from task config 1 for the current rank. A chest actor flies in
	 * through GameAssist's action, opens and pauses the game; the popup's end runnable unpauses
	 * and fades the chest out.
	 */
	private void box()
	{
		TaskConfig   task= EntityData.getTaskconfig(1);
		TaskConfig.Task t = task.getTask(GameLogic.getRank());
		if(t == null)
		{
			Gdx.app.error("GDX", "GameControl.box()::::::::::: task is null "+task.toString());
			return;
		}
		 Array<DefaultData> data = t.getData();
		 int size = data.size;
		 if(size == 0)
		 {
			 Gdx.app.error("GDX", "GameControl.box():::::::::::task.getData().size is 0 "+ t.toString());
			 return;
		 }
		// The chest starts 100 px ahead of the alien in its facing direction.
		float x = alien.getX() + 100 * alien.getDir();
		float y = alien.getY();
		 final SpineActor  actor = new SpineActor("baoxiang");
		 final ReceiveGroup     g = ReceiveGroup.receiveGroup();
		 g.initUI();
		 g.setPosition(0, 0);
		 g.setEndRunnable(new Runnable() {
			
			@Override
			public void run() {
				GameLogic.setPause(false);
				gameUI.pauseButton(false);
				actor.addAction(Actions.sequence(Actions.alpha(0.1f,0.1f),Actions.removeActor()));
				GameControl.buttonResume();
			}
		});
		 for (int i = 0; i < size; i++) {
			int num= data.get(i).intValue;
			// Each entry is freed after its value is read, and the array is cleared afterwards.
			data.get(i).free();
			g.addReceive(PopUp.battlefieldBox(num));
		}
		 data.clear();
		 // An extra paid box is offered only when a fee popup applies, an SDK is present and ads
		 // are off.
		 if(PopUp.isBoxPopFee() && !GMain.isNosdk && !GMessage.isAD())
		 {
			 g.addReceive(PopUp.box());
		 }
		actor.setAnimation(0, "Close", true);
		actor.setPosition(x, y);
		Action moveto = GameAssist.getBoxAction(x, y);
		Action run = Actions.run(new Runnable() {
			
			@Override
			public void run() {
				actor.setAnimation(0, "open", false);
				GameLogic.setPause(true);
				gameUI.pauseButton(true);
				GameControl.buttonPause();
				gameUI.addActor(g);
				g.start();
			}
		});
		actor.addAction(Actions.sequence(moveto,run));
		GameStage.addToLayer(GameLayer.ui, actor);
	 }
	/**
	 * Unknown types return 0; the same holds for gold and X below.
	 */
	public int getEnemyExp(int enemyType) {
		int exp = 0;
		switch (enemyType) {
		case 0:
			exp = actMap.smallExp;
			break;
		case 1:
			exp = actMap.mediumExp;
			break;
		case 2:
			exp = actMap.bossExp;
			break;
		default:
			break;
		}
		return exp;
	}
	public int getEnemyGold(int enemyType) {
		int gold = 0;
		switch (enemyType) {
		case 0:
			gold = actMap.smallGold;
			break;
		case 1:
			gold= actMap.mediumGold;
			break;
		case 2:
			gold = actMap.bossGold;
			break;
		default:
			break;
		}
		return gold;
	}
	public int getEnemyX(int enemyType) {
		int enemyx = 0;
		switch (enemyType) {
		case 0:
			enemyx = actMap.smallX;
			break;
		case 1:
			enemyx = actMap.mediumX;
			break;
		case 2:
			enemyx = actMap.bossX;
			break;
		default:
			break;
		}
		return enemyx;
	}
	public int getEndTime()
	{
		// The casts truncate any fraction.
		return (int)actMap.endTime;
	}
	public int getEndHp()
	{
		return (int)actMap.endHp;
	}
	@Override
	public void draw(Batch batch, float parentAlpha) 
	{
	
		super.draw(batch, parentAlpha);
		if(getDebug())
		{
			// Debug markers: blue at leftX, red at startX, yellow at the right edge.
			GShapeTools.drawRectangle(batch, Color.BLUE, leftX, 0, 4, GameConstant.SCREEN_HEIGHT, true);
			GShapeTools.drawRectangle(batch, Color.RED, startX, 0, 2, GameConstant.SCREEN_HEIGHT, true);
			GShapeTools.drawRectangle(batch, Color.YELLOW, rightX - 4, 0, 4, GameConstant.SCREEN_HEIGHT, true);
		}
	}
	public ActMap getActMap() {
		return actMap;
	}
	public float getGroound() {
		return groound;
	}
	public float getMapWidth() {
		return mapWidth;
	}
	public void setMapWidth(float mapWidth) {
		this.mapWidth = mapWidth;
	}
	public float getMapHeight() {
		return mapHeight;
	}
	public void setMapHeight(float mapHeight) {
		this.mapHeight = mapHeight;
	}
	/**
	 * Returns min when value is below min and max when value is above max. Example:
	 * clamp(-5,0,800)=0 and clamp(900,0,800)=800. If max is below min, any value at or above min
	 * yields max.
	 */
	public static int clamp(int value, int min, int max)
	{
		if(value >= min)
		{
			if(value > max)
			{
				min = max;
			}else
			{
				min = value;
			}
		}
		return min;
	}
	public void setUIGroup(GameUI gameUI)
	{
		this.gameUI = gameUI;
	}

}
