/*
 * Runs a step-by-step tutorial from one lazily created instance, with progress kept in static
 * fields: groudId is the stage and childId the step. Screens call checkTeach with their own stage
 * and index, and it decides whether to show the current step. executeTeaching then puts a
 * highlighted TeachShape overlay for that step on the top layer. Tapping the overlay calls next(),
 * and touchDU replays the tap on whatever lies underneath, so the real button still works. When
 * teachRun is set, it re-enters executeTeaching after that replay, which chains steps together;
 * all progress is saved through writeTeach in the same field order that readTeach reads.
 */
package com.norsatia.gameLogic.group;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.selrelio.Actors.GSimpleAction;
import com.selrelio.tools.Tools;
import com.norsatia.GMain;
import com.norsatia.core.action.CustomActions;
import com.norsatia.core.exSprite.GTextActor;
import com.norsatia.core.exSprite.UIAlign;
import com.norsatia.core.message.GMessage;
import com.norsatia.core.util.GRecord;
import com.norsatia.core.util.GameLayer;
import com.norsatia.core.util.GameStage;
import com.norsatia.gameLogic.act.event.DefaultData;
import com.norsatia.gameLogic.act.event.GEvent;
import com.norsatia.gameLogic.act.event.GEventData;
import com.norsatia.gameLogic.act.event.GEvents;
import com.norsatia.gameLogic.button.FreeActor;
import com.norsatia.gameLogic.button.TextureActor;
import com.norsatia.gameLogic.constant.GRunnable;
import com.norsatia.gameLogic.data.ExpBook;
import com.norsatia.gameLogic.data.GameData;
import com.norsatia.gameLogic.data.Goods;
import com.norsatia.gameLogic.data.Wealth;
import com.norsatia.gameLogic.listener.TouchListener;
import com.norsatia.gameLogic.my.MyLog;
import com.norsatia.gameLogic.scene.GameAssist;
import com.norsatia.gameLogic.scene.GameControl;
import com.norsatia.gameLogic.scene.GameLogic;
import com.norsatia.gameLogic.scene.GameUI;
import com.norsatia.gameLogic.scene.MainScreen;
import com.norsatia.gameLogic.ui.Bulletin;
import com.norsatia.gameLogic.ui.GameSuccess;
import com.norsatia.tools.PayItem;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Tutorial progress lives in static fields shared by every caller. The overlay, the listeners and
 * the helper actor live on the single instance returned by getTeaching.
 */
public class Teaching {
	// 第一环节 ===========================================================================
	public static final int C_GO_RANK = 1;// 点击前往关卡
	/**
	 * Step ids run one after another from 1 to C_END. next() adds exactly one, so the numeric
	 * order here is the order in which steps are reached.
	 */
	public static final int C_SELECT_RANK = 2;// 选择第一个关卡
	public static final int C_GO_GAME = 3;// 点击开始战斗
	public static final int C_ROLE_MOVE = 4;// 角色移动
	public static final int C_ATTACK = 5;// 攻击
	public static final int C_ROLE_DOUBLE = 6;// 双击冲刺
	public static final int C_SKILL = 7;// 释放技能
	public static final int C_RANK_ONE = 8;// 解锁消灭关卡
	public static final int C_SUCCESS = 9;// 点击返回主界面

	public static final int C_PASS = 10;// 点击跳过

	public static final int C_GO_ROLE = 11;// 点击去升练
	public static final int C_GO_UP = 12;// 点击升级突破
	public static final int C_USE_EXPBOOK = 13;// 使用经验书

	// 第二环节 ==========================================================================
	public static final int C_GO_RANK_TOW = 14;// 出点点击关卡

	public static final int C_SELECT_RANK_TOW = 15;// 点选择关卡

	public static final int C_GO_GAME_TOW = 16;// 点击挑战
	public static final int C_KILL = 17;// 释放绝技

	public static final int C_SLIDE = 18;// 划屏消灭怪兽

	public static final int C_RANK_TOW = 19;// 解锁第二关
	public static final int C_SUCCESS_TOW = 20;// 点击返回主界面

	public static final int C_PASS_TOW = 21;// 点击跳过

	// 第三环节 ==========================================================================
	public static final int C_GO_LOCK = 22;// 出点点击英雄

	public static final int C_CHARGED = 23; // 宇宙火花充能

	public static final int C_CHARGED_SUCCESS = 24; // 宇宙火花充能

	public static final int C_GO_SKILL = 25; // 提升技能
	public static final int C_SKILL_UP = 26; // 提升技能
	public static final int C_SKILL_UP_SUCCESS = 27; // 提升技能

	public static final int C_END = 28;

	/**
	 * tryOut holds one of these values. nextTryOut adds one, so starting from T_BENG it passes
	 * T_ING and T_SWITCH and reaches T_EDN after three calls.
	 */
	public static final int T_BENG = 1;
	public static final int T_ING = 2;
	public static final int T_SWITCH = 3;
	public static final int T_EDN = 4;
	public static final int T_OFF = 0;

	/**
	 * These start values (stage 1, step C_GO_GAME) apply only until readTeach replaces them with
	 * saved progress.
	 */
	public static int groudId = 1;// 主ID
	public static int childId = C_GO_GAME;// 子ID

	/**
	 * Stage ids compared against groudId. checkTeach treats groudId of G_10 or more as a finished
	 * tutorial.
	 */
	public static final int G_1 = 1;
	public static final int G_2 = 2;
	public static final int G_3 = 3;
	public static final int G_4 = 4;
	public static final int G_5 = 5;
	public static final int G_6 = 6;
	public static final int G_7 = 7;
	public static final int G_8 = 8;
	public static final int G_9 = 9;
	public static final int G_10 = 10;

	/**
	 * Bit flags stored in gifBuy. isGifBuy tests bit ONE_XS and isOneGif tests bit ONE_GIFS.
	 * buyXS_Gif assigns ONE_XS to the whole value, so any ONE_GIFS bit is cleared.
	 */
	private static final int ONE_XS = 1, ONE_GIFS = 2;

	/**
	 * Stays T_EDN until readTeach loads a saved value or checkTeach moves from stage 5 to stage 6
	 * and sets it to 1.
	 */
	private static int tryOut = T_EDN;
	private static int gifBuy = 0;
	/**
	 * 0 means the bulletin has not been shown yet. popActivityGif sets it to 1, and writeTeach
	 * saves it with the rest of the progress.
	 */
	private static int bulletinTime = 0;

	public static final int TRY = 3;

	/**
	 * Set to false by checkTeach when it shows a step, and back to true by next(). While it is
	 * false, every checkTeach call returns false, so one step cannot be shown twice.
	 */
	public static boolean canNext = true;
	/**
	 * Invisible helper actor that only hosts delayed actions and the enemy poll. It is cleared
	 * before each use so that actions still pending from an earlier step are dropped.
	 */
	private Actor actor = new Actor();
	/**
	 * Cancelling the event keeps the tap from reaching anything below the overlay. Next the
	 * overlay is disabled and freed, and the step advances. touchDU then posts a replayed tap at
	 * the overlay's target point, and that tap runs on a later frame after childId has already
	 * moved on.
	 */
	private ClickListener touchListener = new ClickListener() {
		public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
			if (shape != null) {
				event.cancel();
				shape.setTouchable(Touchable.disabled);
				shape.addAction(CustomActions.FreeActor());
				next();
				Gdx.app.log("GDX_LOG", "Teaching.touchListene.clicked() x" + x + " y" + y + " tx" + shape.getTx()
						+ " ty" + shape.getTy() + " ix" + Gdx.input.getX() + " iy" + Gdx.input.getY());

				touchDU((int) shape.getTx(), (int) shape.getTy());
			}
		};
	};

	/**
	 * Same as touchListener, but it first unpauses GameLogic. It is used by the in-battle steps
	 * that pause the game before showing their overlay.
	 */
	private ClickListener touchListenerTow = new ClickListener() {
		public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
			if (shape != null) {
				GameLogic.setPause(false);
				event.cancel();
				shape.setTouchable(Touchable.disabled);
				shape.addAction(CustomActions.FreeActor());
				next();
				Gdx.app.log("GDX_LOG", "Teaching.touchListene.clicked() x" + x + " y" + y + " tx" + shape.getTx()
						+ " ty" + shape.getTy() + " ix" + Gdx.input.getX() + " iy" + Gdx.input.getY());

				touchDU((int) shape.getTx(), (int) shape.getTy());
			}
		};
	};

	public static int getTryOut() {
		return tryOut;
	}

	/**
	 * Ends the try-out at once and saves the change.
	 */
	public static void TryEnd() {
		tryOut = T_EDN;
		writeTeach();
	}

	public static void setTryOut(int tryOut) {
		Teaching.tryOut = tryOut;
		writeTeach();
	}

	/**
	 * Moves tryOut to the next T_ value and saves it. No upper bound is checked here.
	 */
	public static void nextTryOut() {
		tryOut++;
		writeTeach();
	}

	public static void buyXS_Gif() {
		gifBuy = ONE_XS;
		writeTeach();
	}

	public static boolean isGifBuy() {
		return (gifBuy & ONE_XS) == ONE_XS;
	}

	public static boolean isOneGif() {
		return (gifBuy & ONE_GIFS) == ONE_GIFS;
	}

	public static boolean getGifBuy(int bit) {
		return gifBuy == ONE_XS;
	}

	/**
	 * Shows the bulletin at most once. This happens only after the tutorial has reached C_END and
	 * while PopUp.isA() is false. The log line runs on every call, whether or not the bulletin was
	 * shown.
	 */
	public static void popActivityGif() {
		if (!PopUp.isA() && bulletinTime == 0 && childId == C_END) {
			bulletinTime = 1;
			Bulletin bulletin = Bulletin.getBulletin();
			bulletin.init();
			GameStage.addToLayer(GameLayer.ui, bulletin);
		}
		MyLog.Log("============去除开机礼包=============");
	}

	/**
	 * Callback run by touchDU's posted runnable after the replayed tap, and cleared straight
	 * afterwards, so it fires at most once. The version from getRun re-enters executeTeaching to
	 * chain to the next step.
	 */
	private GRunnable<Object> teachRun;

	/**
	 * The overlay currently on stage. Each creatShape variant removes the previous one before
	 * building a new one.
	 */
	private TeachShape shape;

	public void setRun(GRunnable<Object> runnable) {
		this.teachRun = runnable;
	}

	public void clearRun() {
		this.teachRun = null;
	}

	public static int getGroudId() {
		return groudId;
	}

	public static int getChildId() {
		return childId;
	}

	// 检测是否需要指引
	public boolean checkTeach(int excuteId, int indexId) {
		if ((GMain.isTeachJump)) {
			return false;
		}

		Gdx.app.log("GDX_LOG", "Teaching.checkTeach() excuteId=" + excuteId + " indexId=" + indexId + " groudId="
				+ groudId + " childId=" + childId);
		// 不可进入 或已结束
		if (canNext == false || groudId >= G_10) {
			return false;
		}

		// Only the current stage or the one after it may trigger a step. For example, with groudId
		// 2 only excuteId 2 or 3 gets through.
		if (excuteId < groudId || excuteId > groudId + 1) {
			return false;
		}

		// Moves on from a finished stage when a caller from the following stage arrives. Stage 2
		// with childId at or past C_SUCCESS jumps to stage 3 at C_GO_ROLE. Stage 5 jumps to stage
		// 6 at C_GO_LOCK and starts the try-out. Stage 9 ends the tutorial and saves; the first
		// two jumps are not saved here.
		switch (groudId) {
		case G_2:// 出点关卡二
			if (excuteId != G_2 && childId >= C_SUCCESS) {
				groudId = G_3;
				childId = C_GO_ROLE;
			}
			break;
		case G_5:
			if (excuteId != G_5 && childId >= C_SUCCESS_TOW) {
				groudId = G_6;
				childId = C_GO_LOCK;
				// 体验时间
				tryOut = 1;
			}
			break;
		case G_9:
			if (excuteId != G_9) {
				groudId = G_10;
				childId = C_END;
				writeTeach();
			}
			break;
		}

		// After any stage jump, the request runs only if it names the stage that is now current.
		// Some cases rewind childId, so a step that was interrupted is shown again from the screen
		// that holds it.
		if (groudId == excuteId) {
			switch (excuteId) {
			// In stage 1, indexId 1 or 2 rewinds to the rank-entry or rank-select step when
			// progress has gone past it. indexId C_ROLE_MOVE hides the skill and kill buttons
			// until those steps teach them.
			case G_1:
				// 点选关卡
				if (childId > indexId && indexId == G_1) {
					childId = C_GO_RANK;
				} else if (childId > indexId && indexId == G_2) {
					childId = C_SELECT_RANK;
				} else if (indexId == C_ROLE_MOVE) {
					GameUI gUI = GameUI.getGameUI();
					if (gUI != null) {
						gUI.setSkillShow(false);
						gUI.setKillSow(false);
					}
				}
				break;
			case G_4:
				if (childId > indexId && indexId == C_GO_RANK_TOW) {
					childId = C_GO_RANK_TOW;
				} else if (childId > indexId && indexId == C_SELECT_RANK_TOW) {
					childId = C_SELECT_RANK_TOW;
				}
				break;
			case G_3:
				if (childId > C_GO_ROLE) {
					childId = C_GO_ROLE;
				}
				break;
			case G_6:
				if (childId > C_GO_LOCK) {
					childId = C_GO_LOCK;
				}

				break;
			case G_2:
				break;
			case G_5:
				break;
			case G_7:
				break;
			case G_8:
				break;
			case G_9:
				break;
			default:
				return false;
			}

			// Blocks further checks until the step being shown finishes through next().
			canNext = false;
			executeTeaching();
			return true;
		}

		return false;
	}

	// 下一步Ids
	public static void next() {
		// Advances one step and saves. The listed ids each open a new stage, so reaching one also
		// raises groudId. Traced from step 8 with groudId 1: next() gives childId 9 (C_SUCCESS)
		// and groudId 2. C_PASS stays in stage 2. C_GO_ROLE makes it 3, and later C_END is reached
		// in stage 9.
		childId++;
		canNext = true;

		switch (childId) {
		case C_SUCCESS:
		case C_GO_ROLE:
		case C_GO_RANK_TOW:
		case C_SUCCESS_TOW:
		case C_GO_LOCK:
		case C_CHARGED_SUCCESS:
		case C_GO_SKILL:
		case C_SKILL_UP_SUCCESS:
			groudId++;
			break;
		}
		writeTeach();
	}

	/**
	 * Uses the default 130 by 130 highlight.
	 */
	private TeachShape creatShape(float x, float y, String txt) {
		return creatShape(x, y, 130, 130, txt);
	}

	/**
	 * Builds an overlay with a tip dialog offset by (50, 60) inside it. It also adds a particle
	 * effect at the overlay's target point, which is the same point touchDU later taps.
	 */
	private TeachShape creatShape(float x, float y, float w, float h, String txt) {
		if (shape != null) {
			shape.remove();
		}
		TeachShape _shape = TeachShape.teachShape(x, y, w, h);
		Group tipGroup = tip(txt);
		tipGroup.setPosition(50, 60);

		_shape.addActor(tipGroup);
		GameAssist.addParticle(44, _shape, _shape.getTx(), _shape.getTy());
		return _shape;
	}

	private TeachShape creatShapeNoTip(float x, float y) {
		return creatShapeNoTip(x, y, 130, 130);
	}

	/**
	 * Builds the swipe-step panel with its tip dialog. It adds an untouchable image that
	 * repeatedly runs a one-second linear move toward (320, 260); because the image ignores
	 * touches, the panel still receives the swipe.
	 */
	private TeachShape creatShapeSlide(String txt) {
		if (shape != null) {
			shape.remove();
		}

		TeachShape _shape = TeachShape.teachShapePanel();
		Group tipGroup = tip(txt);
		tipGroup.setPosition(40, 50);

		_shape.addActor(tipGroup);

		FreeActor freeActor = FreeActor.createTextureActor(Tools.getImage(223));
		freeActor.setPosition(550, 260);
		freeActor.setTouchable(Touchable.disabled);
		freeActor.addAction(Actions.repeat(-1,// 无限重复
				CustomActions.goTo(320, 260, 1f, CustomActions.linear)));
		_shape.addActor(freeActor);

		return _shape;
	}

	/**
	 * Same as creatShape but with no tip dialog, for steps where the highlight alone is enough.
	 */
	private TeachShape creatShapeNoTip(float x, float y, float w, float h) {
		if (shape != null) {
			shape.remove();
		}

		TeachShape _shape = TeachShape.teachShape(x, y, w, h);
		GameAssist.addParticle(44, _shape, _shape.getTx(), _shape.getTy());
		return _shape;
	}

	/**
	 * Builds the tip dialog from a frame, a half-size character image, a name plate and a 220 by
	 * 70 text box at font size 19. The order of addActor sets the draw order, so the frame is
	 * drawn first and the text last, on top.
	 */
	public Group tip(String tipTxt) {
		FreeGroup tipGroup = FreeGroup.group();
		TextureActor kuang = new TextureActor(Tools.getImage(35));
		kuang.setPosition(52, 160);

		FreeActor npc = FreeActor.createTextureActor(Tools.getImage(524));
		npc.setScale(0.5f);
		npc.getRegion().flip(false, false);
		npc.moveBy(20, -28);

		FreeActor npcName = FreeActor.createTextureActor(Tools.getImage(38));
		npcName.setScale(0.75f);
		npcName.setPosition(62, 167);

		GTextActor textActor = new GTextActor(GameAssist.getBitmapFont1());
		textActor.setSize(220, 70);
		textActor.setText(tipTxt);
		textActor.setAlignment(UIAlign.topLeft);
		textActor.setColor(Color.WHITE);
		textActor.setFontSzie(19);
		textActor.setPosition(88, 203);

		tipGroup.addActor(kuang);
		tipGroup.addActor(npc);
		tipGroup.addActor(npcName);
		tipGroup.addActor(textActor);

		return tipGroup;
	}

	/**
	 * Reached only through getTeaching.
	 */
	private Teaching() {
	}

	/**
	 * Shows the overlay for the current childId. When MainScreen.tiaoguo is set, nothing is shown
	 * at all.
	 */
	private void executeTeaching() {
		if (MainScreen.tiaoguo) {
			return;
		}

		Gdx.app.log("GDX_LOG", "Teaching.executeTeaching() groud " + groudId + " child " + childId);

		// Some steps are never shown directly and are jumped over here. These jumps set childId
		// only and leave groudId as it was, unlike next(). For example, C_CHARGED_SUCCESS (24)
		// becomes C_GO_SKILL (25) while groudId stays where next() left it.
		if (childId == C_GO_UP) {
			childId = C_USE_EXPBOOK;
		}
		if (childId == C_CHARGED_SUCCESS) {
			childId = C_GO_SKILL;
		}
		if (childId == C_GO_GAME_TOW) {
			childId = C_KILL;
		}

		switch (childId) {
		case C_GO_RANK:
			shape = creatShape(622, 452, 130, 130, "点击“进入关卡”，开启铠甲勇士的冒险之旅吧!");
			// The hit bounds limit the tappable area to part of the 130 by 130 overlay.
			shape.setHitBounds(0, 40, 130, 100);

			shape.setCircleListener(touchListener);
			GameStage.addToLayer(GameLayer.top, shape);
			break;
		case C_SELECT_RANK:
			shape = creatShapeNoTip(276, 270);
			shape.setHitBounds(30, 20, 110, 110);

			shape.setCircleListener(touchListener);
			GameStage.addToLayer(GameLayer.top, shape);
			break;
		// The overlay ignores touches, so the movement arrows below it keep working. This step
		// ends through the game event registered in gameTeachingEvent rather than through a tap.
		case C_ROLE_MOVE:
			shape = creatShape(180, 404, 130, 130, "点击左右箭头可以控制角色移动哦~");
			shape.setTouchable(Touchable.disabled);
			shape.setCircleListener(null);
			GameStage.addToLayer(GameLayer.top, shape);
			gameTeachingEvent();
			break;
		// Waits 0.3 seconds on the helper actor before pausing the game and showing the attack
		// overlay.
		case C_ATTACK:
			actor.clear();
			GameStage.addToLayer(GameLayer.ui, actor);
			actor.addAction(Actions.delay(0.3f, Actions.run(new Runnable() {
				public void run() {
					gameTeachingAattack();
				}
			})));
			break;
		case C_ROLE_DOUBLE:
			// Grants one exp book and saves wealth before showing the dash step.
			GameSuccess.toMainScreen = true;
			// 经验宝书走起~
			Goods goods = new Goods();
			goods.expBookA = 1;
			PayItem.executeGoods(goods);
			GameData.writeWealth();

			shape = creatShape(180, 404, 130, 130, "快速双击按钮，可以向前冲刺一大段距离");
			shape.setHitBounds(20, 30, 100, 100);
			shape.setTouchable(Touchable.enabled);

			shape.setCircleListener(new TouchListener() {
				@Override
				public void tap(InputEvent event, float x, float y, int count, int pointer, int button) {

					// Only a double tap ends this step; single taps are ignored.
					if (count == 2) {

						// Converts the target point to screen coordinates, adding Tools.setOffX as
						// touchDU does. It then posts down, up, down at that point so the real
						// button below also receives a double tap.
						Vector2 vector2 = new Vector2(Tools.setOffX + shape.getTx(), shape.getTy());
						GameStage.getStage().stageToScreenCoordinates(vector2);

						final int sx = (int) vector2.x;
						final int sy = (int) vector2.y;

						Gdx.app.postRunnable(new Runnable() {
							public void run() {
								GameStage.getStage().touchDown(sx, sy, 0, 0);
								GameStage.getStage().touchUp(sx, sy, 0, 0);
								GameStage.getStage().touchDown(sx, sy, 0, 0);
							}
						});

						event.cancel();
						shape.setTouchable(Touchable.disabled);
						shape.addAction(CustomActions.FreeActor());
						next();

						// C_SKILL is not started by any checkTeach call, so it is run here right
						// away.
						if (Teaching.childId == C_SKILL) {
							executeTeaching();
						}
					}
				};
			});
			GameStage.addToLayer(GameLayer.top, shape);
			break;
		case C_SKILL:
			actor.clear();
			GameStage.addToLayer(GameLayer.ui, actor);
			actor.addAction(Actions.delay(0.3f, Actions.run(new Runnable() {
				public void run() {
					GameUI gUI = GameUI.getGameUI();
					if (gUI != null) {
						gUI.setSkillShow(true);
					}

					gameTeachingSkill();
				}
			})));
			break;
		// This step has no overlay. It moves straight on to C_SUCCESS, which is shown by the next
		// checkTeach call.
		case C_RANK_ONE:
			next();
			break;
		case C_SUCCESS:
		case C_SUCCESS_TOW:
			shape = creatShapeNoTip(437, 367);
			shape.setHitBounds(0, 40, 130, 90);

			// After the replayed tap, teachRun re-enters executeTeaching, which shows the skip
			// step that follows.
			teachRun = getRun();
			shape.setCircleListener(touchListener);
			GameStage.addToLayer(GameLayer.top, shape);
			break;
		case C_PASS:
		case C_PASS_TOW:
			// The overlay's place depends on the ad switches; it is added in every case.
			if (GMessage.isAD() && GMessage.getBestirAd()) {
				shape = creatShapeNoTip(590, 370);
			} else {
				shape = creatShapeNoTip(580, 420);
			}

			shape.setHitBounds(0, 40, 130, 90);
			shape.setCircleListener(touchListener);
			GameStage.addToLayer(GameLayer.top, shape);

			// Only the first-stage skip step saves MainScreen.firstIn.
			if (C_PASS == childId) {
				writeNewTeach();
			}
			break;
		case C_GO_ROLE:
			shape = creatShape(506, 61, "提升角色等级能带来大幅的战力提升哦~快来看看吧~");
			teachRun = getRun();
			shape.setCircleListener(touchListener);
			GameStage.addToLayer(GameLayer.top, shape);
			break;
		case C_GO_UP:
			shape = creatShape(552, 345, "点击【升级】，让王鲨将变得更加强力吧");
			teachRun = getRun();
			shape.setCircleListener(touchListener);
			GameStage.addToLayer(GameLayer.top, shape);

			ExpBook expBook = GameData.getExpBook(ExpBook.BookType.primary.getId());
			// 确保拥有經驗書
			if (expBook.getNumber() < 1) {
				expBook.setNumber(1);
			}
			break;
		case C_USE_EXPBOOK:
			// 经验书
			GameSuccess.toMainScreen = true;
			shape = creatShape(516, 341, "使用经验书可以快速提升角色等级哦~");
			shape.setCircleListener(touchListener);
			GameStage.addToLayer(GameLayer.top, shape);
			break;
		case C_GO_RANK_TOW:
			System.err.println("C_GO_RANK_TOW");
			shape = creatShapeNoTip(622, 462);
			shape.setHitBounds(0, 40, 130, 100);
			shape.setCircleListener(touchListener);
			GameStage.addToLayer(GameLayer.top, shape);
			break;
		case C_SELECT_RANK_TOW:
			System.err.println("C_SELECT_RANK_TOW");
			shape = creatShapeNoTip(358, 215);
			shape.setHitBounds(30, 20, 110, 110);
			shape.setCircleListener(touchListener);
			GameStage.addToLayer(GameLayer.top, shape);
			break;
		case C_GO_GAME_TOW:
			System.err.println("C_GO_GAME_TOW");
			shape = creatShapeNoTip(670, 436);
			shape.setHitBounds(0, 40, 130, 100);
			shape.setCircleListener(touchListener);
			GameStage.addToLayer(GameLayer.top, shape);
			break;
		case C_KILL:
			// Sends event 3 with what 0 and intValue 50. The buttons are then paused during the
			// 0.3-second delay and resumed before the kill button is shown.
			DefaultData data = GEventData.eventData(DefaultData.class);
			data.what = 0;
			data.intValue = 50;
			GEvents.notice(3, data);

			actor.clear();
			GameStage.addToLayer(GameLayer.ui, actor);
			GameControl.buttonPause();
			actor.addAction(Actions.delay(0.3f, Actions.run(new Runnable() {
				public void run() {
					GameControl.buttonResume();
					GameUI gUI = GameUI.getGameUI();
					if (gUI != null) {
						gUI.setKillSow(true);
					}
					gameTeachingKill();
				}
			})));
			break;
		case C_SLIDE:
			shape = creatShapeSlide("手指快速滑动屏幕，对怪兽造成连续伤害！");
			shape.setTouchable(Touchable.enabled);
			shape.setCircleListener(new ClickListener() {
				// Replays the touch-down at the same point as a real stage touch and advances the
				// step. Returning false means the overlay takes no further part in this touch.
				public boolean touchDown(com.badlogic.gdx.scenes.scene2d.InputEvent event, float _x, float _y,
						int pointer, int button) {

					Vector2 vector2 = new Vector2(Tools.setOffX + _x, _y);
					GameStage.getStage().stageToScreenCoordinates(vector2);

					final int sx = (int) vector2.x;
					final int sy = (int) vector2.y;

					Gdx.app.postRunnable(new Runnable() {
						public void run() {
							GameStage.getStage().touchDown(sx, sy, 0, 0);
						}
					});

					event.cancel();
					shape.setTouchable(Touchable.disabled);
					shape.addAction(CustomActions.FreeActor());
					next();
					return false;
				};
			});

			// If no swipe comes within 5 seconds, the step still advances, provided it is still
			// C_SLIDE, and the overlay is then freed.
			shape.addAction(Actions.delay(5f, Actions.sequence(Actions.run(new Runnable() {

				@Override
				public void run() {
					if (childId == C_SLIDE) {
						next();
					}
				}
			}), CustomActions.FreeActor())));
			GameStage.addToLayer(GameLayer.top, shape);
			break;
		// This step has no overlay. It moves on to C_SUCCESS_TOW, which is shown by the next
		// checkTeach call.
		case C_RANK_TOW:
			next();
			break;
		case C_GO_LOCK:
			shape = creatShape(748, 60, "宇宙火花是铠甲勇士们力量的源泉，为宇宙火花充能能大幅提升角色战力");
			teachRun = getRun();
			shape.setCircleListener(touchListener);
			GameStage.addToLayer(GameLayer.top, shape);

			Wealth wealth = GameData.getWealth();
			// Raises consumeX to 221 if it is lower; a higher value is left unchanged.
			if (wealth.getConsumeX() < 221) {
				wealth.setConsumeX(221);
			}
			break;
		case C_CHARGED:
			shape = creatShape(640, 400, "战斗中收集到的光影石可以用来给宇宙火花充能~");
			teachRun = getRun();
			shape.setCircleListener(touchListener);
			GameStage.addToLayer(GameLayer.top, shape);
			break;
		case C_CHARGED_SUCCESS:
			shape = creatShape(630, 452, "太棒了！你完成了宇宙火花第一步的充能，铠甲勇士们变得更加强大了！快去关卡中收集更多的光影石吧！");
			shape.setCircleListener(touchListener);
			GameStage.addToLayer(GameLayer.top, shape);
			break;
		case C_GO_SKILL:
			shape = creatShape(622, 65, "提升技能等级能大幅增加技能的威力，快去试试吧~");
			shape.setCircleListener(touchListener);
			GameStage.addToLayer(GameLayer.top, shape);

			// teachRun is assigned in a posted runnable, so it is set on a later frame than the
			// overlay itself.
			Gdx.app.postRunnable(new Runnable() {
				public void run() {
					teachRun = getRun();
				}
			});
			break;
		case C_SKILL_UP:
			shape = creatShape(737, 114, "消耗金币提升技能等级，让技能威力无穷！");
			teachRun = getRun();
			shape.setCircleListener(touchListener);
			GameStage.addToLayer(GameLayer.top, shape);
			break;
		case C_SKILL_UP_SUCCESS:
			shape = creatShape(630, 452, "太棒了！恭喜你完成了技能的升级，铠甲勇士的技能拥有了更大的威力，快去关卡中一展身手吧！");
			shape.setCircleListener(touchListener);
			GameStage.addToLayer(GameLayer.top, shape);
			break;
		}
	}

	// 游戏指引事件
	private void gameTeachingEvent() {
		GEvent gameEvent = GEvent.event(4);
		gameEvent.setExecute(new GEvent.Execute<DefaultData>() {
			@Override
			public void execute(DefaultData eventData) {
				switch (eventData.what) {
				case 0:
					int outId = eventData.intValue;

					if (GameLogic.getRank() == 1) {

						if (outId == 0) {
							shape.addAction(CustomActions.FreeActor());
							next();
							executeTeaching();
						} else if (outId == 1) {
							executeTeaching();
						}
					}
					break;
				}
			}
		});
		GEvents.addEvent(gameEvent);
	}

	// 游戏指引事件
	private void gameTeachingAattack() {
		// Pauses the game; touchListenerTow unpauses it when the overlay is tapped.
		GameLogic.setPause(true);

		shape = creatShape(770, 403, 130, 130, "使用普通攻击打倒怪兽！");
		shape.setHitBounds(20, 10, 120, 120);

		shape.setCircleListener(touchListenerTow);
		addCheckSkillAction();
		GameStage.addToLayer(GameLayer.top, shape);

		// On Android, calls enter with a null event on every InputListener of the actor named
		// AttackButton on the top layer.
		if (Gdx.app.getType() == Application.ApplicationType.Android) {
			Actor actor = GameStage.getActorAtLayer(GameLayer.top, "AttackButton");
			if (actor != null) {
				Array<EventListener> abl = actor.getListeners();
				for (int i = 0, n = abl.size; i < n; i++) {
					EventListener e = abl.get(i);
					if (e instanceof InputListener) {
						((InputListener) e).enter(null, 0, 0, 0, null);
					}
				}
			}
		}
	}

	// 游戏指引事件
	private void gameTeachingSkill() {
		// Pauses the game for the skill overlay; touchListenerTow unpauses it on tap.
		GameLogic.setPause(true);

		shape = creatShape(682, 442, "释放技能，可以击倒一大片敌人哟~");
		shape.setHitBounds(50, 40, 90, 100);

		shape.setCircleListener(touchListenerTow);
		GameStage.addToLayer(GameLayer.top, shape);

		// On Android, calls enter with a null event on every InputListener of the actor named
		// SkillButton1.
		if (Gdx.app.getType() == Application.ApplicationType.Android) {
			Actor actor = GameStage.getActorAtLayer(GameLayer.top, "SkillButton1");

			if (actor != null) {
				Array<EventListener> skl = actor.getListeners();
				for (int i = 0, n = skl.size; i < n; i++) {
					EventListener e = skl.get(i);
					if (e instanceof InputListener) {
						((InputListener) e).enter(null, 0, 0, 0, null);
					}
				}
			}
		}
	}

	// 游戏指引事件
	private void gameTeachingKill() {
		// Pauses the game for the kill overlay, which is also released by touchListenerTow.
		GameLogic.setPause(true);

		shape = creatShape(590, 405, "在战斗中通过攻击怪兽可以积攒怒气，怒气值满便可释放绝技，对敌人造成连续伤害！");
		shape.setCircleListener(touchListenerTow);
		GameStage.addToLayer(GameLayer.top, shape);
	}

	/**
	 * Checks on every frame through the helper actor. When no enemies are left, it runs
	 * executeTeaching once and returns true to end the check.
	 */
	private void addCheckSkillAction() {
		actor.addAction(GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			public boolean run(float delta, Actor actor) {
				if (GameLogic.getEnemys().size == 0) {
					executeTeaching();
					return true;
				}
				return false;
			};
		}));
	}

	/** 执行点击 */
	private void touchDU(int x, int y) {

		Vector2 vector2 = new Vector2(Tools.setOffX + x, y);
		GameStage.getStage().stageToScreenCoordinates(vector2);

		final int ix = (int) vector2.x;
		final int iy = (int) vector2.y;

		Gdx.app.log("GDX_LOG", "Teaching.touchDU(...)" + x + " " + y + " " + Gdx.input.getX() + " " + Gdx.input.getY()
				+ " [" + ix + ":" + iy + "]" + (shape != null ? shape.hashCode() : null));

		Gdx.app.postRunnable(new Runnable() {
			public void run() {

				GameStage.getStage().touchDown(ix, iy, 0, 0);
				GameStage.getStage().touchUp(ix, iy, 0, 0);

				// Runs teachRun after the replayed tap and then clears it, so each callback fires
				// at most once.
				if (teachRun != null) {
					teachRun.end(null);
				}

				teachRun = null;
			}
		});
	}

	/**
	 * start does nothing. end posts executeTeaching to a later frame instead of calling it in the
	 * middle of touch handling.
	 */
	private GRunnable<Object> getRun() {
		return new GRunnable<Object>() {
			public void start(Object call) {
			}

			public void end(Object call) {
				Gdx.app.postRunnable(new Runnable() {
					public void run() {
						executeTeaching();
					}
				});
			}
		};
	}

	private static Teaching teaching;

	/**
	 * Creates the single instance on first call and returns that same instance afterwards.
	 */
	public static Teaching getTeaching() {
		if (teaching == null) {
			teaching = new Teaching();
		}
		return teaching;
	}

	/**
	 * Reads record 4. The read order must match writeTeach field for field, or every later value
	 * would be loaded into the wrong field.
	 */
	public static void readTeach() {
		GRecord.readRecord(4, new GRecord.RecordReader() {

			@Override
			public void read(DataInputStream dis) throws IOException {
				groudId = dis.readInt();
				childId = dis.readInt();
				tryOut = dis.readInt();
				gifBuy = dis.readInt();
				bulletinTime = dis.readInt();
			}
		});
	}

	/**
	 * Writes stage, step, try-out, gift flags and bulletin flag as record 4, in the order
	 * readTeach expects.
	 */
	public static void writeTeach() {
		GRecord.writeRecord(4, new GRecord.RecordWriter() {

			@Override
			public void write(DataOutputStream dos) throws IOException {
				dos.writeInt(groudId);
				dos.writeInt(childId);
				dos.writeInt(tryOut);
				dos.writeInt(gifBuy);
				dos.writeInt(bulletinTime);
			}
		});
	}

	/**
	 * Record 6 holds only MainScreen.firstIn, read and written separately from the tutorial
	 * progress.
	 */
	public static void readNewTeach() {
		GRecord.readRecord(6, new GRecord.RecordReader() {

			@Override
			public void read(DataInputStream dis) throws IOException {
				MainScreen.firstIn = dis.readBoolean();
			}
		});
	}

	public static void writeNewTeach() {
		GRecord.writeRecord(6, new GRecord.RecordWriter() {

			@Override
			public void write(DataOutputStream dos) throws IOException {
				dos.writeBoolean(MainScreen.firstIn);
			}
		});
	}
}
