/*
 * Test screen that loads UI assets and game data, then builds a background, particle systems, the
 * wealth bar and a five-item slide group when it opens. The other methods each build one panel or
 * widget and put it on a GameStage layer. Several of them wrap the widget in a RuleGroup through
 * addTest or addTarget, and each such call replaces the shared group field. Letter keys in
 * gKeyDown start a bezier-animated actor, show tips, or switch debug drawing on whichever
 * RuleGroup was stored last. SActor is a TextureActor with its own scene2d event dispatch.
 */
package com.norsatia.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Bezier;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.DelayedRemovalArray;
import com.badlogic.gdx.utils.Pools;
import com.selrelio.AssetManger.GAssetManagerImpl;
import com.selrelio.AssetManger.GAssetsManager;
import com.selrelio.Particle.GParticleSystem;
import com.selrelio.tools.Tools;
import com.norsatia.core.action.CHBezierToAction;
import com.norsatia.core.action.CustomActions;
import com.norsatia.core.exSprite.GNumSprite;
import com.norsatia.core.exSprite.GShapeSprite;
import com.norsatia.core.util.GScreen;
import com.norsatia.core.util.GSound;
import com.norsatia.core.util.GameLayer;
import com.norsatia.core.util.GameStage;
import com.norsatia.gameLogic.button.FreeActor;
import com.norsatia.gameLogic.button.KillButton;
import com.norsatia.gameLogic.button.TextureActor;
import com.norsatia.gameLogic.button.TouchButton;
import com.norsatia.gameLogic.constant.A;
import com.norsatia.gameLogic.data.GameData;
import com.norsatia.gameLogic.group.RuleGroup;
import com.norsatia.gameLogic.scene.GameAssist;
import com.norsatia.gameLogic.ui.ExpUp;
import com.norsatia.gameLogic.ui.GameAlienUp;
import com.norsatia.gameLogic.ui.GameFailure;
import com.norsatia.gameLogic.ui.GameSuccess;
import com.norsatia.gameLogic.ui.SetUp;
import com.norsatia.gameLogic.ui.SkillUpUI;
import com.norsatia.gameLogic.ui.components.AlienItem;
import com.norsatia.gameLogic.ui.components.SlideGrop;
import com.norsatia.gameLogic.ui.components.SlideRound;
import com.norsatia.gameLogic.ui.components.WealthGroup;

public class UIScreen extends GScreen {
	BitmapFont font;
	/**
	 * Shared by wealth, button, addTest, addTarget and gKeyDown; each builder assigns a fresh
	 * RuleGroup here, so keys H and S affect only the most recent one.
	 */
	private RuleGroup group = new RuleGroup();
	
	@Override
	public void loadAssets() {
		Gdx.app.error("GDX", "UIScreen.loadAssets()");
		GAssetsManager.loadSpine(8);
		Tools.loadPackTextureRegion(10);
		Tools.loadPackTextureRegion(7);
		Tools.loadPackTextureRegion(8);
		Tools.loadPackTextureRegion(5);
		Tools.loadPackTextureRegion(6);
		
		// Custom data loader for the "gameData" key: when the asset manager processes it,
		// GameData.initGameData runs and true is stored as the loaded object.
		GAssetManagerImpl.GDataAssetLoad gameData = new GAssetManagerImpl.GDataAssetLoad() {
			
			@Override
			public Object load(String fileName, FileHandle file) {
				GameData.initGameData();
				return true;
			}
		};
		GAssetsManager.loadCustomData("gameData", gameData);
		
		// 粒子特效
		GAssetsManager.loadParticleEffect(26);
	}
	
	public class SActor extends TextureActor {

		/**
		 * Hands the event to this actor's capture or normal listeners. Listeners are read between
		 * begin and end, so any removed during dispatch are taken out only after the loop. With no
		 * listeners it returns early and leaves the event's listener actor unset. The return value
		 * is the event's cancelled flag.
		 */
		@Override
		public boolean notify(Event event, boolean capture) {
			if (event.getTarget() == null) throw new IllegalArgumentException(
				"The event target cannot be null.");

			DelayedRemovalArray<EventListener> listeners = capture ? getCaptureListeners() : getListeners();
			if (listeners.size == 0) return event.isCancelled();

			event.setListenerActor(this);
			event.setCapture(capture);
			if (event.getStage() == null) event.setStage(getStage());

			listeners.begin();
			for (int i = 0, n = listeners.size; i < n; i++) {
				
				EventListener listener = listeners.get(i);
				// A listener that handles a touchDown registers touch focus with the stage, so
				// later drag and up events for that pointer and button go back to the same
				// listener.
				if (listener.handle(event)) {
					event.handle();
					if (event instanceof InputEvent) {
						InputEvent inputEvent = (InputEvent)event;
						if (inputEvent.getType() == InputEvent.Type.touchDown) {
							event.getStage().addTouchFocus(listener, this, inputEvent.getTarget(),
								inputEvent.getPointer(), inputEvent.getButton());
						}
					}
				}
				
			}
			listeners.end();

			return event.isCancelled();
		}

		@Override
		public boolean fire (Event event) {
			// Target and stage are set before the ancestors are walked, so every listener along
			// the path sees the same values.
			if (event.getStage() == null) event.setStage(getStage());
			event.setTarget(this);

			// Collect ancestors so event propagation is unaffected by hierarchy changes.
			Array<Group> ancestors = Pools.obtain(Array.class);
			// Example: with this actor in group B inside root A, ancestors becomes [B, A]. Capture
			// then runs A, B, this actor; the normal pass runs this actor, then bubbles to B, then
			// A.
			Group parent = getParent();
			while (parent != null) {
				ancestors.add(parent);
				parent = parent.getParent();
			}

			try {
				// Notify all parent capture listeners, starting at the root.
				Object[] ancestorsArray = ancestors.items;
				for (int i = ancestors.size - 1; i >= 0; i--) {
					Group currentTarget = (Group)ancestorsArray[i];
					currentTarget.notify(event, true);
					if (event.isStopped()) return event.isCancelled();
				}

				// Notify the target capture listeners.
				notify(event, true);
				if (event.isStopped()) return event.isCancelled();

				// Notify the target listeners.
				notify(event, false);
				// Non-bubbling events stop after the target's own listeners, and parents get only
				// the capture pass.
				if (!event.getBubbles()) return event.isCancelled();
				if (event.isStopped()) return event.isCancelled();

				// Notify all parent listeners, starting at the target.
				for (int i = 0, n = ancestors.size; i < n; i++) {
					((Group)ancestorsArray[i]).notify(event, false);
					if (event.isStopped()) return event.isCancelled();
				}

				return event.isCancelled();
			} finally {
				// Clearing before returning the array to the pool drops its references to the
				// groups, so the pooled instance does not keep the hierarchy alive.
				ancestors.clear();
				Pools.free(ancestors);
			}
		}

		
	}
	@Override
	public void init() {
		// Full-screen background image on the bottom layer, under everything added later.
		Image image = new Image(Tools.getImage(1));
		GameStage.addActor(image, GameLayer.bottom);
		
		new GParticleSystem(26);
		new GParticleSystem(38);
		new GParticleSystem(39);
		new GParticleSystem(40);
		new GParticleSystem(35);
		new GParticleSystem(36);
		new GParticleSystem(25);
		new GParticleSystem(37, 1, 5);
		new GParticleSystem(44, 1, 5);
		
		/*-----------CommonUI-------------*/
		group = new RuleGroup();
		group.setPosition(200, 200);
		
		// The wealth bar is built with intiUI, then placed near the lower-left corner on the ui
		// layer.
		WealthGroup wealthGroup = WealthGroup.getWealthGroup();
		wealthGroup.intiUI();
		
		wealthGroup.setPosition(50, 8);
		GameStage.addActor(wealthGroup, GameLayer.ui);
		// This local shadows the group field, so the calls below act on the SlideGrop, and the
		// field keeps the RuleGroup created just above.
		SlideGrop<AlienItem> group = new SlideGrop<AlienItem>();
		group.initUI();
		group.setPosition(500, 50);
		
		Array<AlienItem> items = new Array<AlienItem>();
		// Builds five AlienItems, giving each its index 0 to 4 so each item can set itself up for
		// that slot.
		for(int index = 0; index < 5; index++) {
			AlienItem ai = new AlienItem();
			ai.initUI(index);
			items.add(ai);
		}
		group.add(items);
		group.debug();
		// Index 2 is the middle of the five items, so the list opens centred.
		group.setSelectedIndex(2, true);
		GameStage.addToLayer(GameLayer.max, group);
	}
	
	public void skill() {
		SkillUpUI skillUpUI = SkillUpUI.getSkillUpUI();
		skillUpUI.transform(0);
		skillUpUI.setClose(new Runnable() {
			
			@Override
			public void run() {
			}
		});
		
		GameStage.addToLayer(GameLayer.sprite, skillUpUI);
	}
	public void expUp() {
		
		// Adds 2 to each of the exp book entries at indices 0, 1 and 2.
		for(int i = 0; i < 3; i++) {
			GameData.getExpBooks().get(i).addNumber(2);
		}
		// Adds 1000 diamonds to the wealth bar before the ExpUp panel is built.
		WealthGroup.getWealthGroup().addDiamondNum(1000);
		ExpUp expUp = ExpUp.getExpUp();
		expUp.initUI(4);
		
		
		GameStage.addToLayer(GameLayer.sprite, expUp);
	}
	
	
	public void slideRound() {
		Array<TextureActor> buttons = new Array<TextureActor>(5);
		
		SlideRound<TextureActor> round = new SlideRound<TextureActor>(400, 100);
		round.setSize(240, 80);
		// The clip rectangle matches the 240 by 80 size set just above.
		round.setClip(0, 0, 240, 80);
		round.add(buttons);
		round.initUI();
		
		round.debug();
		
		round.setPosition(200, 100);
		// Runs an empty Runnable after a 2 second delay.
		round.addAction(Actions.delay(2, Actions.run(new Runnable() {
			
			@Override
			public void run() {
			}
		})));
		GameStage.addToLayer(GameLayer.max, round);
	}
	
	public void slideGroup() {
		SlideGrop<TextureActor> group = new SlideGrop<TextureActor>();
		group.initUI();
		group.setPosition(100, 100);
		
		Array<TextureActor> items = new Array<TextureActor>();
		for(int index = 0; index < 5; index++) {
			TextureActor ta = new TextureActor(Tools.getImage(A.getAlienBodyResId(index)));
			// Names run from "0actor" to "4actor", built from the loop index, so each item can be
			// found by name.
			ta.setName(index + "actor");
			items.add(ta);
		}
		group.add(items);
		
		group.debug();
		group.setSelectedIndex(2, true);
		GameStage.addToLayer(GameLayer.max, group);
	}
	
	
	public void wealth() {
		WealthGroup wealthgroup = WealthGroup.getWealthGroup();
		
		GNumSprite num = GNumSprite.getNumSprite(Tools.getImage(314), 1234, -2, (byte) 3);
		
		num.setName("diamondNum");
		num.setWidth(num.getWidth());
		
		// AddWealth is an inner class, so it has to be created through an existing WealthGroup
		// instance.
		WealthGroup.AddWealth addWealth = wealthgroup.new AddWealth(Tools.getImage(312), num, 39);
		
		group = new RuleGroup();
		// The RuleGroup takes AddWealth's width and height so that it covers the widget it wraps.
		group.setSize(addWealth.getWidth(), addWealth.getHeight());
		group.setPosition(50, 10);
		group.setTargetGroup(addWealth);
		GameStage.addToLayer(GameLayer.max, group);
	}
	
	protected void sound() {
		GSound.playSound("win.ogg");
	}
	
	protected void button() {
		TouchButton button = new TouchButton(Tools.getImage(480), Tools.getImage(481));
		button.setPosition(200, 200);
		
		TextureActor numA = new TextureActor(Tools.getImage(479));
		numA.setPosition(117, 0);
		
		button.addActor(numA);
		
		button.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (getTapCount() > 1) {
				}
			};
		});
		
		GameStage.addActor(button, GameLayer.top);
		// The button is already on the top layer. The RuleGroup only takes it as its target and is
		// added on the max layer.
		group = new RuleGroup();
		group.setTarget(button);
		GameStage.addToLayer(GameLayer.max, group);
	}
	
	protected void gdxButton() {
		TextureRegionDrawable up = new TextureRegionDrawable(Tools.getImage(480));
		TextureRegionDrawable down = new TextureRegionDrawable(Tools.getImage(481));
		Button button = new Button(up, down);
		button.setPosition(200, 200);
		
		TextureActor numA = new TextureActor(Tools.getImage(479));
		numA.setPosition(117, 0);
		
		button.addActor(numA);
		GameStage.addActor(button, GameLayer.top);
		// Logs the tap count only for single taps; clicks with a count above 1 do nothing.
		button.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (getTapCount() > 1) {
				}else {
					Gdx.app.error("GDX", "UIScreen.init().new ClickListener() {...}.clicked()" + getTapCount());
				}
			};
		});
	}
	
	protected void killButton() {
		KillButton button = new KillButton(Tools.getImage(460), Tools.getImage(459));
		button.setPosition(200, 200);
		
		GameStage.addToLayer(GameLayer.top, button);
	}
	
	protected void gameAlienUp() {
		GameAlienUp gameAlienUp = GameAlienUp.getGameAlienUp();
		gameAlienUp.initUI();
		
		addTest(gameAlienUp);
	}
	
	protected void gamefailure() {
		GameFailure gameFailure = new GameFailure();
		gameFailure.initUI();
		addTest(gameFailure);
	}
	
	protected void gamesuccess() {
		GameSuccess gameSuccess = new GameSuccess();
		gameSuccess.setInfo(1, 100, 20);
		gameSuccess.setNumber(60, 120);
		gameSuccess.setComplete(true, false);
		gameSuccess.initUI();
		addTest(gameSuccess);
	}
	
	/**
	 * Wraps a Group with setTargetGroup, while addTarget wraps a plain Actor with setTarget. Both
	 * replace the group field and add the new RuleGroup on the max layer.
	 */
	protected void addTest(Group test) {
		group = new RuleGroup();
		group.setTargetGroup(test);
		GameStage.addToLayer(GameLayer.max, group);
	}
	
	protected void addTarget(Actor test) {
		group = new RuleGroup();
		group.setTarget(test);
		GameStage.addToLayer(GameLayer.max, group);
	}
	
	protected void setUp() {
		SetUp setUp = new SetUp();
		setUp.initUI(false);
		
		addTest(setUp);
	}
	
	protected void gold() {
		// The actor starts at (40, 320) at 0.6 scale.
		float ax = 40, ay = 320;
		FreeActor actor = FreeActor.createTextureActor(
				Tools.getImage(453));
		
		actor.setPosition(ax, ay);
		actor.setScale(.6f);
		actor.debug();
		
		// Control points for the two Bezier paths, each built from two points.
		Vector2 v1 = new Vector2(95, 200), v2 = new Vector2(140, 320);
		Vector2 v3 = new Vector2(150, 240), v4 = new Vector2(175, 320);
		
		Bezier<Vector2> bParamcBezierParam = new Bezier<Vector2>(v1, v2);
		Bezier<Vector2> bParamcBezierParam2 = new Bezier<Vector2>(v3, v4);
		
		// Plays the first path over 0.7 s and the second over 0.5 s, 1.2 s in total, then runs
		// CustomActions.FreeActor.
		actor.addAction(
				Actions.sequence(
						CHBezierToAction.obtain(bParamcBezierParam, .7f), 
						CHBezierToAction.obtain(bParamcBezierParam2, .5f),
						CustomActions.FreeActor()));
		
		
		
		// Line sprites trace the start point (40, 320), then v1, v2, v3 and v4, so the route can
		// be compared with the actor's motion.
		GShapeSprite shape = new GShapeSprite();
		shape.createLine(ax, ay, v1.x, v1.y);
		GShapeSprite shape2 = new GShapeSprite();
		shape2.createLine(v1.x, v1.y, v2.x, v2.y);
		GShapeSprite shape3 = new GShapeSprite();
		shape3.createLine(v2.x, v2.y, v3.x, v3.y);
		GShapeSprite shape4 = new GShapeSprite();
		shape4.createLine(v3.x, v3.y, v4.x, v4.y);
		
		
		GameStage.addToLayer(GameLayer.map, actor);
		
	}
	@Override
	public boolean gKeyDown(int keycode) {
		switch (keycode) {
		case Keys.A:
			// Same actor and paths as gold, except the paths are built with
			// CHBezierToAction.action and linear interpolation instead of obtain.
			float ax = 40, ay = 320;
			FreeActor actor = FreeActor.createTextureActor(
					Tools.getImage(453));
			
			actor.setPosition(ax, ay);
			actor.setScale(.6f);
			actor.debug();
			
			Vector2 v1 = new Vector2(95, 200), v2 = new Vector2(140, 320);
			Vector2 v3 = new Vector2(150, 240), v4 = new Vector2(175, 320);
			
			Bezier<Vector2> bParamcBezierParam = new Bezier<Vector2>(v1, v2);
			Bezier<Vector2> bParamcBezierParam2 = new Bezier<Vector2>(v3, v4);
			
			actor.addAction(
					Actions.sequence(
							CHBezierToAction.action(bParamcBezierParam, .7f, Interpolation.linear), 
							CHBezierToAction.action(bParamcBezierParam2, .5f, Interpolation.linear),
							CustomActions.FreeActor()));
			
			GameStage.addToLayer(GameLayer.map, actor);
			break;

		case Keys.B:
			GameAssist.tip(Tools.getImage(489), 400, 160);
			break;
		case Keys.C:
			GameAssist.tip("这个是自定义提示，我就看看能用多长", 400, 160);
			break;
		case Keys.D:
			GameAssist.tip(0, 1234, 400, 160);
			break;
		case Keys.H:
			// Acts on the group field, the RuleGroup created last; after init alone that is the
			// one made there.
			group.setDebug(false, true);
			break;
		case Keys.S:
			group.debugAll();
			break;
		}
		// Every key, handled here or not, is still passed on to GScreen.
		return super.gKeyDown(keycode);
	}
	
	@Override
	public void dispose() {
	}
	
}
