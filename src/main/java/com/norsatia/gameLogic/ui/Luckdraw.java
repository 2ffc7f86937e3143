/*
 * Builds and runs a lucky-draw overlay: a dimmed screen with a spinning image (choujiang_1), a
 * press button (choujiang_5), a bobbing hand hint, a close button and a counter of remaining
 * draws. A press spins choujiang_1 for delayTime seconds. In loading mode (isLoadingin) the spin
 * gives no reward and closes the overlay. Otherwise a random index picks both the final angle and
 * the reward, which is granted when the spin ends. The instance is a lazily created singleton
 * whose constructor runs init() once; addCLose() and addPressMask() must be called after
 * construction, because they position or attach actors built in init().
 */
package com.norsatia.gameLogic.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RotateByAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.selrelio.tools.Tools;
import com.norsatia.core.exSprite.GNumSprite;
import com.norsatia.core.exSprite.GShapeSprite;
import com.norsatia.core.message.GMessage;
import com.norsatia.gameLogic.button.TextureButton;
import com.norsatia.gameLogic.constant.MS;
import com.norsatia.gameLogic.data.GameData;
import com.norsatia.gameLogic.group.PassRankGroup;
import com.norsatia.gameLogic.group.Teaching;
import com.norsatia.gameLogic.scene.GameAssist;
import com.norsatia.gameLogic.scene.StartScreen;
import com.norsatia.gameLogic.ui.components.WealthGroup;
import com.norsatia.pak.GameConstant;
import com.norsatia.tools.GluckPreferences;

import java.util.Random;

public class Luckdraw extends Group {
	/**
	 * Single shared instance handed out by getLuckdraw().
	 */
	private static Luckdraw luckdraw;
	public static Runnable runnable;
	/**
	 * Starts true; while true, a press spins 2850 degrees, grants nothing and removes the overlay
	 * when the spin ends.
	 */
	public static boolean isLoadingin = true;
	/**
	 * Set true only when a loading-mode spin finishes.
	 */
	public static boolean isLuckDraw = false;
	Image choujiang_1;
	private Image choujiang_2, choujiang_3;
	Image choujiang_5;
	/** 遮罩 */
	private GShapeSprite shadow;
	/** 遮罩 */
	Actor shadow2;
	/** The close */
	TextureButton close;
	GNumSprite gSpriteTime;
	Image hand;
	/**
	 * Cleared when a spin starts and set again by the delayed runnable; while false, both the
	 * close button and the press targets only show the "too fast" toast.
	 */
	private boolean canPress = true;
	/**
	 * Index chosen at press time and read later by the delayed runnable, so the spin angle and the
	 * reward switch must use the same index.
	 */
	int ramNum = 0;
	/**
	 * Spin length in seconds: 3 plus the dial time converted from milliseconds, e.g. 2000 ms gives
	 * 5 s. It is also used as the delay before the result runs.
	 */
	float delayTime = 3;

	public void init() {
		Random r = new Random();
		delayTime += GMessage.getDialTime() / 1000f;
		shadow = createMask(0.8f);
		addActor(shadow);
		shadow.setWidth(800);
		shadow.setHeight(GameConstant.SCREEN_HEIGHT);
		// Fully transparent, so addPressMask() can use it as an invisible full-screen tap target.
		shadow2 = createMask(0.0f);
		choujiang_1 = new Image(Tools.getImage(57));
		choujiang_2 = new Image(Tools.getImage(58));
		choujiang_3 = new Image(Tools.getImage(59));
		// Texture 61 is shown while the first free draw is still unused; afterwards, or once it is
		// spent, texture 60 is used.
		choujiang_5 = new Image(GluckPreferences.getFirstChoujiang() ? Tools
				.getImage(61) : Tools
				.getImage(60));
		close = GameAssist.getAllClose();
		hand = new Image(Tools.getImage(68));
		System.err.println(
		"GluckPreferences.getBuyCount()==="+GluckPreferences.getBuyCount());
		gSpriteTime = new GNumSprite(Tools.getImage(62),
				GluckPreferences.getBuyCount(), -3);
		choujiang_2.setPosition((GameConstant.SCREEN_WIDTH - choujiang_2.getWidth()) / 2,
				(GameConstant.SCREEN_HEIGHT - choujiang_2.getHeight()) / 2);
		choujiang_3.setPosition((GameConstant.SCREEN_WIDTH - choujiang_3.getWidth()) / 2,
				(GameConstant.SCREEN_HEIGHT - choujiang_3.getHeight()) / 2 - 200);
		// Later actors draw on top, so the press button and the hand appear over the wheel images.
		addActor(choujiang_2);
		addActor(choujiang_1);
		addActor(choujiang_5);
		addActor(choujiang_3);
		addActor(hand);
		choujiang_1.setPosition(MS.CENTER_X - choujiang_1.getWidth() / 2, (GameConstant.SCREEN_HEIGHT - choujiang_1.getHeight()) / 2 - 25);
		choujiang_5.setPosition(MS.CENTER_X - choujiang_5.getWidth() / 2,
				(GameConstant.SCREEN_HEIGHT - choujiang_5.getHeight() + choujiang_1.getHeight()) / 2
						+ 150);
		hand.setPosition(choujiang_5.getX() + choujiang_5.getWidth()/2 - hand.getWidth()/2,
				choujiang_5.getY()-50);
		// The start and end points are captured from the hand's current position, so each loop
		// moves it 50 px down and back over one second.
		hand.addAction(Actions.forever(Actions.sequence(Actions.moveTo(hand.getX(), hand.getY()-50, 0.5f), Actions.moveTo(hand.getX(), hand.getY(), 0.5f))));
		close.setPosition(GameConstant.SCREEN_WIDTH - close.getWidth(), 10);
		close.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				// Closing is refused while a spin is running. On success, the first-draw flag is
				// cleared along with the removal.
				if (!canPress) {
					GMessage.toast("您的点击速度太快!", 1);
				} else {
					StartScreen.luckdrawing = false;
					GluckPreferences.saveFirstChoujiang(false);
					Luckdraw.this.remove();
				}
			}
		});
		choujiang_5.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				if (!canPress) {
					GMessage.toast("您的点击速度太快!", 1);
				} else {
					// The first draw is free; after that at least one stored draw is required.
					if (!GluckPreferences.getFirstChoujiang()
							&& GluckPreferences.getBuyCount() < 1) {
						GMessage.toast("抽奖次数已用完!", 1);
						return;
					} else {
						canPress = false;
						RotateByAction rotateByAction;
						if (isLoadingin) {
							GluckPreferences.saveFirstChoujiang(false);
							// This path uses a fixed rotation and no reward, and only ends the
							// loading flow.
							rotateByAction = Actions.rotateBy(2850,
									delayTime, Interpolation.circleOut);
							addAction(Actions.delay(delayTime, Actions.run(
									new Runnable() {

										@Override
										public void run() {
											canPress = true;
											StartScreen.luckdrawing = false;
											isLuckDraw = true;
											remove();
										}
									})));
						} else {

							// Each value mod 360 gives the final resting angle: 2550→30, 2610→90,
							// 2670→150, 2730→210, 2790→270, matching switch cases 0 to 4.
							int[] ramArray = { 2550, 2610, 2670, 2730, 2790 };
							Random random = new Random();
							ramNum = random.nextInt(ramArray.length);
							// A first free draw leaves the count unchanged; otherwise
							// saveBuyCount(-1) is called before the stored count is shown again.
							if (GluckPreferences.getFirstChoujiang()) {
								gSpriteTime.setNum(GluckPreferences
										.getBuyCount());
							} else {
								GluckPreferences.saveBuyCount(-1);
								gSpriteTime.setNum(GluckPreferences
										.getBuyCount());
							}
							// Subtracting the current angle mod 360 makes the final angle land on
							// the chosen value. For example, rotation 390 (30 mod 360) with target
							// 2610 rotates by 2580 and ends at 2970, which is 90 mod 360.
							rotateByAction = Actions.rotateBy(
									ramArray[ramNum] - choujiang_1.getRotation() % 360, delayTime,
									Interpolation.circleOut);
							// Once the free draw is used, the button switches to the same texture
							// init() picks for later draws.
							if (GluckPreferences.getFirstChoujiang()) {
								GluckPreferences.saveFirstChoujiang(false);
								TextureRegionDrawable textureRegionDrawable = new TextureRegionDrawable(
										new TextureRegion(Tools
												.getImage(60)));
								choujiang_5
										.setDrawable(textureRegionDrawable);
							}
							addAction(Actions.delay(delayTime, Actions.run(
									new Runnable() {
										@Override
										public void run() {
											String string = "";
											// Each case grants the reward for the angle at the
											// same index in ramArray and sets the toast text.
											switch (ramNum) {
											case 0:
												string = "钻石X15!";
												WealthGroup
														.getWealthGroup()
														.addDiamondNum(15);
												
												break;
											case 1:
												string = "光影石X250!";
												PassRankGroup.addConsumeX(250);
												break;
											case 2:
												string = "金币X500!";
												WealthGroup
														.getWealthGroup()
														.addGoldNum(500);
												break;
											case 3:
												string = "初级经验书!";
												GameData
														.getExpBook(3)
														.addNumber(1);
												break;
											case 4:
												string = "金币X1000!";
												WealthGroup
														.getWealthGroup()
														.addGoldNum(1000);
												break;
											}
											GMessage.toast(string, 1);
											// Leaves the result toast on screen for 2 s before
											// closing and re-enabling presses.
											addAction(Actions.delay(2,
													Actions.run(new Runnable() {

														@Override
														public void run() {
															remove();
															canPress = true;
														}
													})));
										}
									})));
						}
						// The rotation and the delayed result run for the same delayTime, so the
						// reward shows as the spin settles.
						choujiang_1.addAction(rotateByAction);
					}
				}
			}
		});
		// Sets the rotation pivot in choujiang_1's local coordinates; every spin turns around this
		// point.
		choujiang_1.setOrigin(41, 79);
	}

	/**
	 * Only in loading mode, adds the transparent full-screen mask so a tap anywhere starts a spin.
	 * It uses the same rate limit, draw-count gate and reward switch as the choujiang_5 listener.
	 */
	public void addPressMask() {
		if (isLoadingin) {
			addActor(shadow2);
			shadow2.setWidth(800);
			shadow2.setHeight(GameConstant.SCREEN_HEIGHT);
			shadow2.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					super.clicked(event, x, y);
						if (!canPress) {
							GMessage.toast("您的点击速度太快!", 1);
						} else {
							if (!GluckPreferences.getFirstChoujiang() && GluckPreferences.getBuyCount() < 1) {
								GMessage.toast("抽奖次数已用完!", 1);
								return;
							} else {
								canPress = false;
								RotateByAction rotateByAction;
									if (isLoadingin) {
										GluckPreferences.saveFirstChoujiang(false);
										rotateByAction = Actions.rotateBy(2850,
												delayTime, Interpolation.circleOut);
										addAction(Actions.delay(delayTime, Actions.run(
												new Runnable() {
													@Override
													public void run() {
														canPress = true;
														StartScreen.luckdrawing = false;
														isLuckDraw = true;
														remove();
													}
												})));
									} else {
										int[] ramArray = { 2550, 2610, 2670, 2730, 2790 };
										Random random = new Random();
										ramNum = random.nextInt(ramArray.length);
										// Same relative rotation as in the press listener, so the
										// wheel lands on the angle for ramNum.
										rotateByAction = Actions.rotateBy(ramArray[ramNum] - choujiang_1.getRotation() % 360, delayTime, Interpolation.circleOut);
										if(GluckPreferences.getFirstChoujiang()){
											GluckPreferences.saveFirstChoujiang(false);
											TextureRegionDrawable textureRegionDrawable = 
													new TextureRegionDrawable(new TextureRegion(Tools.getImage(60)));
											choujiang_5.setDrawable(textureRegionDrawable);
										}
										addAction(Actions.delay(delayTime, Actions.run(new Runnable() {
											@Override
											public void run() {
												String string = "";
												switch (ramNum) {
												case 0:
													string = "钻石X15!";
													WealthGroup
															.getWealthGroup()
															.addDiamondNum(15);
													break;
												case 1:
													string = "光影石X250!";
													PassRankGroup.addConsumeX(250);
													break;
												case 2:
													string = "金币X500!";
													WealthGroup
															.getWealthGroup()
															.addGoldNum(500);
													break;
												case 3:
													string = "初级经验书!";
													GameData
															.getExpBook(3)
															.addNumber(1);
													break;
												case 4:
													string = "金币X1000!";
													WealthGroup
															.getWealthGroup()
															.addGoldNum(1000);
													break;
												}
												GMessage.toast(string, 1);
												addAction(Actions
														.delay(2, Actions.run(new Runnable() {
															@Override
															public void run() {
																remove();
																canPress = true;
															}
														})));
											}
										})));
									}
									choujiang_1.addAction(rotateByAction);
							}
						}
				}
			});
		}
	}

	/**
	 * Adds the close button and the draw counter. The counter is placed relative to choujiang_5,
	 * which init() has already positioned.
	 */
	public void addCLose() {
		addActor(close);
		addActor(gSpriteTime);
		System.err.println("gSpriteTi==="+gSpriteTime);
		// Two-digit counts (10 or more) shift 10 px left to stay centred on the button.
		gSpriteTime.setPosition(choujiang_5.getX() + 105
				+ (GluckPreferences.getBuyCount() < 10 ? 0 : -10),
				choujiang_5.getY() + 12);
	}

	/**
	 * 创建遮罩
	 * 
	 * @param alpha
	 *            透明度
	 */
	public static GShapeSprite createMask(float alpha) {
		// Filled rectangle covering the whole screen in black at the given alpha; alpha 0 gives an
		// invisible actor that still receives taps.
		GShapeSprite gs = new GShapeSprite();
		gs.createRectangle(true, 0, 0, GameConstant.SCREEN_WIDTH, GameConstant.SCREEN_HEIGHT);
		gs.setColor(new Color(0, 0, 0, alpha));
		return gs;
	}

	/**
	 * Creates the instance on first call; later calls return the same one, so init() and its
	 * delayTime addition run once.
	 */
	public static Luckdraw getLuckdraw() {
		if (luckdraw == null) {
			luckdraw = new Luckdraw();
		}
		return luckdraw;
	}

	public Luckdraw() {
		init();
	}

	/**
	 * Forwards to Teaching.popActivityGif().
	 */
	public void runTask() {
		Teaching.popActivityGif();
	}
}
