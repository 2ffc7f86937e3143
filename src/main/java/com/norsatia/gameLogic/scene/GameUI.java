/*
 * Builds the in-game control overlay: the hero and boss health bars, the attack, skill,
 * special-attack, direction, pause and "go" controls, and routes button input to the GameControl
 * passed in. After construction the group subscribes to three GEvent channels (1 for the hero, 3
 * for stage data, 0 for the boss), which update the bars and drive the boss intro, the sliding
 * special attack and the win and lose flows. A static reference to the most recent instance is set
 * at the end of the constructor and cleared by clear(). Visibility and button pausing are coupled:
 * the setVisible override pauses the skill buttons whenever the overlay is hidden. Timed
 * end-of-game steps run as action sequences on the private actions actor, so they only advance
 * while this group is acted.
 */
package com.norsatia.gameLogic.scene;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.selrelio.Actors.GSimpleAction;
import com.selrelio.Particle.GameParticle;
import com.selrelio.tools.Tools;
import com.sg.garrobex.entity.RankResult;
import com.norsatia.GMain;
import com.norsatia.core.action.CustomActions;
import com.norsatia.core.exSprite.GNumSprite;
import com.norsatia.core.message.GMessage;
import com.norsatia.core.message.NoticeInterface;
import com.norsatia.core.util.GImage;
import com.norsatia.core.util.GSound;
import com.norsatia.core.util.GameLayer;
import com.norsatia.core.util.GameStage;
import com.norsatia.gameLogic.act.event.DefaultData;
import com.norsatia.gameLogic.act.event.GEvent;
import com.norsatia.gameLogic.act.event.GEvents;
import com.norsatia.gameLogic.button.AttackButton;
import com.norsatia.gameLogic.button.GProgressActor;
import com.norsatia.gameLogic.button.KillButton;
import com.norsatia.gameLogic.button.MoveButton;
import com.norsatia.gameLogic.button.SkillButton;
import com.norsatia.gameLogic.button.TextureActor;
import com.norsatia.gameLogic.button.TextureButton;
import com.norsatia.gameLogic.constant.A;
import com.norsatia.gameLogic.constant.GRunnable;
import com.norsatia.gameLogic.constant.MS;
import com.norsatia.gameLogic.data.AlienData;
import com.norsatia.gameLogic.data.EntityData;
import com.norsatia.gameLogic.data.GameData;
import com.norsatia.gameLogic.data.SkillData;
import com.norsatia.gameLogic.group.ComeBoss;
import com.norsatia.gameLogic.group.ReceiveGroup;
import com.norsatia.gameLogic.group.Revive;
import com.norsatia.gameLogic.group.SlidingGroup;
import com.norsatia.gameLogic.group.StoryGroup;
import com.norsatia.gameLogic.group.Teaching;
import com.norsatia.gameLogic.listener.CheckUpListener;
import com.norsatia.gameLogic.listener.DirButtonListener;
import com.norsatia.gameLogic.ui.GameFailure;
import com.norsatia.gameLogic.ui.GameSuccess;
import com.norsatia.gameLogic.ui.SetUp;
import com.norsatia.pak.GameConstant;

/**
 * 游戏主界面，操作界面
 */
public class GameUI extends Group {
    /**
     * Assigned as the constructor's last step and nulled in clear(), so getGameUI returns null
     * before construction and after clearing.
     */
    private static GameUI gameUI;

    static public GameUI getGameUI() {
        return gameUI;
    }

    /**
     * Invisible child that only hosts timed action sequences from moveScreen and gameShow, so they
     * tick with this group's act and stop when it is cleared.
     */
    private Actor actions = new Actor();
    private GameControl gameControl;

    private MoveButton moveButton;
    /** 必杀按钮 */
    private KillButton killButton;
    /** 血量不足30%提示光效 */
    private GameParticle alienHpRed;
    /**
     * One-shot latch for the low-health warning. It is reset on construction and on revive, so the
     * warning fires at most once per life.
     */
    private boolean low30 = false;
    /** 主角血条 */
    private GProgressActor alienHp;
    private Group alienHpGroup;
    private TextureActor head;
    private Array<SkillButton> skillButtons = new Array<SkillButton>(4);
    /**
     * Four x,y positions indexed by skill slot 0 to 3, read by the loop in addSkillButton.
     */
    private int[][] skillPostion = {{646, 402}, {653, 329}, {711, 278}, {781, 279}};

    /**
     * boss 血条
     */
    private GProgressActor enemyHp;
    private Group enemyHpGroup;
    /**
     * Captured once at construction and used to pick the attack, skill and special-attack icons.
     */
    private int alienId;

    /**
     * Build order matters: setVisible(false) at the end goes through the override into
     * pauseButton, which uses moveButton, so addButtonMove must run first. The pause button is
     * only added once the tutorial child id is past C_PASS.
     */
    public GameUI(GameControl gameControl) {
        low30 = false;
        alienId = GameData.getCurrentAlienId();
        setTransform(false);
        this.gameControl = gameControl;
        setSize(GameConstant.SCREEN_WIDTH, GameConstant.SCREEN_HEIGHT);

        addActor(actions);

        leftHp();
        rightHp();
        // 攻击按钮
        addButtonAttack();
        // 技能按钮
        addSkillButton();
        // 转向按钮
        addButtonMove();
        // 暂停
        if (Teaching.getChildId() > Teaching.C_PASS)
            addPause();
        addGo();
        addEvents();
        // Starts hidden, which also pauses the skill buttons until something calls
        // setVisible(true).
        setVisible(false);
        gameUI = this;
    }

    @Override
    public void clear() {
        super.clear();
        gameUI = null;
    }

    @Override
    public void act(float delta) {
        // Re-pins the overlay to the current horizontal camera offset every frame, before the
        // children act, so the overlay stays on screen as the view scrolls.
        setX(Tools.setOffX);
        super.act(delta);
    }

    /**
     * 暂停按钮
     */
    public void addPause() {
        TextureButton pause = new TextureButton(Tools.getImage(407));
        pause.setPosition(790, 10);
        addActor(pause);
        pause.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Ignores repeated taps of a multi-click so a rapid double tap opens only one
                // SetUp panel.
                if (getTapCount() <= 1) {
                    MS.playButton();
                    // Order on pause: freeze and cancel the skill and move buttons, set the logic
                    // pause flag, then open SetUp. The close runnable given here only resumes the
                    // buttons.
                    pauseButton(true);
                    GameLogic.setPause(true);
                    SetUp setUp = new SetUp();
                    setUp.initUI(true);
                    setUp.setCloseRunnable(new Runnable() {
                        @Override
                        public void run() {
                            pauseButton(false);
                        }
                    });
                    addActor(setUp);

                    // An advert is requested only when GMessage reports ads enabled; the pause
                    // message is sent either way.
                    if (GMessage.isAD())
                        ReceiveGroup.showAd();
                    GMessage.pauseGame();
                }
            }
        });
    }

    /**
     * 显示前进提示
     */
    public void addGo() {
        // While the game is paused this override skips both super.act and the visibility update,
        // so the fade freezes and the hint keeps its last visibility; otherwise it is shown only
        // while gameControl.isGo() is true.
        GImage goNext = new GImage(Tools.getImage(423)) {
            @Override
            public void act(float delta) {
                if (!GameLogic.isGamePause()) {
                    super.act(delta);
                    setVisible(gameControl.isGo());
                }
            }
        };
        goNext.setPosition(700, 195);
        Action alpha = Actions.alpha(0.4f, 0.6f, Interpolation.linear);
        Action alpha1 = Actions.alpha(1f, 0f, Interpolation.linear);
        Action delay = Actions.delay(1);
        // One cycle fades to 0.4 alpha over 0.6 s, snaps back to full alpha in zero time, then
        // waits 1 s (1.6 s per cycle); repeat(-1) loops it forever.
        Action action1 = Actions.sequence(alpha, alpha1, delay);
        goNext.addAction(Actions.repeat(-1, action1));
        addActor(goNext);
    }

    /**
     * 转向按钮
     */
    private void addButtonMove() {
        moveButton = new MoveButton(Tools.getImage(415), Tools.getImage(416), Tools.getImage(414));
        moveButton.setPosition(33, 360);
        // stop always halts movement. A double press moves fast only when unpaused and the
        // tutorial is past C_ATTACK; a single press moves slowly whenever unpaused.
        moveButton.setButtonListener(new DirButtonListener() {
            public void stop(InputEvent event, float x, float y) {
                gameControl.stopMove();
            }

            @Override
            public void doubleDirection(InputEvent event, float x, float y, int direction) {
                if (!GameLogic.isGamePause() && Teaching.getChildId() > Teaching.C_ATTACK)
                    gameControl.moveFast(direction);
            }

            public void direction(InputEvent event, float x, float y, int direction) {
                if (!GameLogic.isGamePause())
                    gameControl.moveSlow(direction);
            }
        });
        addActor(moveButton);

    }

    /**
     * 主动攻击
     */
    private void addButtonAttack() {
        int imgIndex = A.getAttackIconResId(alienId);
        AttackButton attackButton = new AttackButton(Tools.getImage(imgIndex));
        attackButton.setName("AttackButton");
        attackButton.setPosition(717, 345);
        // The press is accepted only while gameControl.isControl() is false; releasing it calls
        // gameControl.attack().
        attackButton.setCheckuplistener(new CheckUpListener.CheckUpAdapter() {
            @Override
            public boolean check(InputEvent event, float x, float y, int pointer, int button) {
                return !gameControl.isControl();
            }

            @Override
            public void up(InputEvent event, float x, float y, int pointer, int button) {
                gameControl.attack();
            }
        });
        addActor(attackButton);

    }

    /**
     * Every show or hide also resumes or pauses the skill buttons. sliding, the boss intro and
     * gameShow rely on this to lock input while the overlay is hidden.
     */
    @Override
    public void setVisible(boolean visible) {
        super.setVisible(visible);
        pauseButton(!visible);
    }

    /**
     * 暂停技能
     */
    public void pauseButton(boolean pause) {
        // Pausing also cancels any skill or move press in progress. Resuming only clears the pause
        // flag; the attack and special-attack buttons are not touched.
        for (int i = 0; i < skillButtons.size; i++) {
            SkillButton skillButton = skillButtons.get(i);
            skillButton.setPause(pause);
            if (pause)
                skillButton.cancel();
        }
        if (pause)
            moveButton.cancel();
    }

    public void setSkillShow(boolean show) {
        for (int i = 0; i < skillButtons.size; i++) {
            SkillButton skillButton = skillButtons.get(i);
            skillButton.setVisible(show);
        }
    }

    public void setKillSow(boolean show) {
        killButton.setVisible(show);
    }


    /**
     * Slots 0 to 3 map to skill ids 1 to 4. The alien's skill map must hold all four keys, since a
     * missing key makes ObjectMap.get return null and getCd would then throw.
     */
    private void addSkillButton() {
        AlienData alienData = GameData.getCurrentAlien();
        ObjectMap<Integer, SkillData> skillMap = alienData.getSkills();
        for (int i = 0; i < 4; i++) {
            int imgIndex = A.getSkillResId(alienId, i);
            // Copied into a final local so each listener keeps its own skill id rather than the
            // loop counter.
            final int id = i + 1;
            SkillButton button = new SkillButton(Tools.getImage(imgIndex), Tools.getImage(417), Tools.getImage(417));
            button.setName("SkillButton" + id);
            button.setPosition(skillPostion[i][0], skillPostion[i][1]);
            // The button's cooldown length comes from that skill's cd value.
            button.setEndTimer(skillMap.get(id).getCd());
            button.setCheckuplistener(new CheckUpListener.CheckUpAdapter() {
                @Override
                public boolean check(InputEvent event, float x, float y, int pointer, int button) {
                    return !gameControl.isControl();
                }

                @Override
                public void up(InputEvent event, float x, float y, int pointer, int button) {
                    gameControl.skill(id);
                }
            });
            skillButtons.add(button);
            addActor(button);
        }
        // 必杀
        killButton = new KillButton(Tools.getImage(alienId + 460), Tools.getImage(459));
        killButton.setPosition(533, 368);
        // Hidden until the tutorial child id passes C_KILL; setKillSow can change this later.
        killButton.setVisible(Teaching.getChildId() > Teaching.C_KILL);
        addActor(killButton);
        // Usable only when gameControl.isControl() is false and GameLogic reports sliding is
        // allowed. On release it plays a sound, resets the button's gauge, then starts the sliding
        // sequence.
        killButton.setUplistener(new CheckUpListener() {
            @Override
            public boolean check(InputEvent event, float x, float y, int pointer, int button) {
                return !gameControl.isControl() && GameLogic.isSliding();
            }

            @Override
            public void up(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(10);
                killButton.reset();
                sliding();

            }
        });
    }

    /**
     * Camera positions shared between sliding() and gRunnable: oldX is where the view was, newX is
     * where slidingBegin wants it.
     */
    private float oldX = 0;
    private float newX = 0;

    /**
     * 进入滑行
     */
    private void sliding() {
        // Stops game logic, pauses the control buttons, hides the overlay and makes the hero
        // unhittable before recording the current view position. The SlidingGroup added to the
        // bottom layer then drives gRunnable's start and end callbacks.
        GameLogic.setStart(false);
        GameControl.buttonPause();
        setVisible(false);
        GameLogic.getAlien().setCanHit(false);
        oldX = Tools.setOffX + GameControl.SCREEN_POS;

        newX = GameLogic.slidingBegin();

        gameControl.showAlienChange();
        SlidingGroup slidingGroup = new SlidingGroup();
        slidingGroup.setRun(gRunnable);
        slidingGroup.initUI();

        GameStage.addToLayer(GameLayer.bottom, slidingGroup);
    }

    /**
     * start clamps newX into the range [SCREEN_POS, mapWidth - SCREEN_POS] and moves the view by
     * the difference. A target below the lower bound falls back to oldX, so there is no move. For
     * example, with a map width of 2000 and SCREEN_POS of 400, a target of 1800 becomes 1600.
     */
    private GRunnable<Boolean> gRunnable = new GRunnable<Boolean>() {

        @Override
        public void start(Boolean aBoolean) {
            GameLogic.alienVisible(false);
            if (newX < GameControl.SCREEN_POS)
                newX = oldX;
            else if (newX > gameControl.getMapWidth() - GameControl.SCREEN_POS) {
                newX = gameControl.getMapWidth() - GameControl.SCREEN_POS;
            }
            GameControl.getControl().translate(newX - oldX);
        }

        @Override
        public void end(Boolean success) {
            // A successful slide refunds 5 points to the special-attack gauge. The remaining steps
            // undo sliding(): the view moves back by the same distance, then logic restarts and
            // the buttons resume.
            if (success)
                killButton.addValue(5);
            setVisible(true);
            GameLogic.alienVisible(true);
            GameControl.getControl().translate(oldX - newX);
            GameLogic.slidingEnd();
            GameLogic.setStart(true);
            GameControl.buttonResume();
        }
    };

    /**
     * 左边血条
     */
    private void leftHp() {

        // The local head here is separate from the head field, which rightHp uses for the boss
        // portrait.
        alienHpGroup = new Group();
        alienHp = new GProgressActor(Tools.getImage(404), Tools.getImage(406));
        alienHp.setFgXY(56, 9);
        // The bar's maximum comes from gameControl.getMaxHp() and is set again on revive.
        alienHp.setMax(gameControl.getMaxHp());
        alienHp.setPosition(0, 0);

        TextureActor head = new TextureActor(Tools.getImage(454 + GameData.getCurrentAlienId()));
        head.setPosition(23, 21);
        alienHpGroup.setSize(alienHp.getWidth(), alienHp.getHeight());
        alienHpGroup.addActor(alienHp);
        alienHpGroup.addActor(head);
        addActor(alienHpGroup);

    }

    /**
     * 右边血条
     */
    private void rightHp() {
        enemyHpGroup = new Group();
        // Counter of remaining boss bar layers, starting at "x5". The change listener below
        // rewrites it as "x" plus the layer index plus one, so index 2 shows "x3".
        GNumSprite bossHpCount = GNumSprite.getNumSprite(Tools.getImage(381), "x5", "x", -5, (byte)0);
        bossHpCount.setPosition(-47, 4);

        // Layered boss bar with five foreground images. It fills from the right because setLeft is
        // false, and its maximum stays 100 until boss event 1 sets the boss's real maximum.
        enemyHp = new GProgressActor(Tools.getImage(405), Tools.getImage(418), Tools.getImage(419),
                Tools.getImage(420), Tools.getImage(421), Tools.getImage(422));
        enemyHp.setFgXY(11, 10);
        enemyHp.setLeft(false);
        enemyHp.setPosition(0, 0);
        enemyHp.setMax(100);

        enemyHpGroup.setSize(enemyHp.getWidth(), enemyHp.getHeight());
        // Placed at x 480 and hidden until boss event 1.
        enemyHpGroup.setPosition(480, 0);
        enemyHpGroup.setVisible(false);
        enemyHpGroup.addActor(bossHpCount);
        enemyHpGroup.addActor(enemyHp);
        head = new TextureActor();
        head.setPosition(180, 21);
        enemyHpGroup.addActor(head);
        addActor(enemyHpGroup);
        enemyHp.setChangeListener(new GProgressActor.ProgressChange() {
            @Override
            public void end() {
                Gdx.app.debug("GDX", "GameUI.rightHp().new ProgressChange() {...}.end()");
            }

            @Override
            public void change(int currentFgIndex) {
                bossHpCount.setNum("x" + (currentFgIndex + 1));
            }
        });
    }


    /**
     * 监听游戏事件
     */
    private void addEvents() {
        // 监听主角血量与死亡
        GEvent alienEvent = GEvent.event(1);
        // Hero channel: what 0 carries the new HP in floatValue; what 6 starts the death
        // animation, which then leads to gameOverFailure.
        alienEvent.setExecute(new GEvent.Execute<DefaultData>() {

            @Override
            public void execute(DefaultData data) {
                int key = data.what;
                Gdx.app.debug("GDX", "GameUI.addEvents().new Execute() {...}.E_ALIEN:" + key);
                switch (key) {
                    case 0:
                        alienHp.setProgress(data.floatValue);
                        // The first drop below 30 % (e.g. from 0.31 to 0.29) sets the latch and
                        // logs once; later updates skip this branch until the latch is reset.
                        if (!low30 && alienHp.getPercent() < 0.3f) {
                            low30 = true;
                            float x = alienHpGroup.getWidth() / 2;
                            float y = alienHpGroup.getHeight() / 2;
                            Gdx.app.error("GDX", "GameUI.addEvents().new Execute() {...}.execute() 血量不足");
                        }
                        break;
                    case 6:
                        gameShow(new Runnable() {
                            @Override
                            public void run() {
                                gameOverFailure();
                            }
                        });
                        break;
                }
            }
        });
        GEvents.addEvent(alienEvent);

        // 关卡数据事件
        GEvent gameEvent = GEvent.event(3);
        // Stage channel: what 0 adds intValue points to the special-attack gauge.
        gameEvent.setExecute(new GEvent.Execute<DefaultData>() {
            @Override
            public void execute(DefaultData data) {
                Gdx.app.debug("GDX", "GameUI.addEvents().execute():" + data.toString());
                switch (data.what) {
                    case 0:
                        int kill = data.intValue;
                        killButton.addValue(kill);
                        break;
                }
            }
        });
        GEvents.addEvent(gameEvent);

        // boss事件
        GEvent bossEvent = GEvent.event(0);
        // Boss channel: 0 updates the bar, 1 announces the boss, 2 means the boss is defeated, 3
        // starts the camera pan to the boss, and 4 ends the intro.
        bossEvent.setExecute(new GEvent.Execute<DefaultData>() {
            @Override
            public void execute(DefaultData data) {
                int key = data.what;
                Gdx.app.error("GDX", "GameUI.addEvents().new Execute() {...}.E_BOSS:" + key );
                switch (key) {
                    case 0:
                        enemyHp.setProgress(data.floatValue);
                        break;
                    // Sets the bar's maximum, loads the portrait, hides the controls and switches
                    // the music. GameScreen.music must be assigned before playGameMusic reads it.
                    case 1:

                        enemyHp.setMax(data.floatValue);
                        head.setRegion(Tools.getImage(A.getBossHeadResId(GameLogic.getEnemyBoss().getMonsterId())));
                        enemyHpGroup.setVisible(true);
                        setVisible(false);
                        GameControl.buttonPause();
                        GameScreen.music = "bgm_boss.mp3";
                        GameScreen.playGameMusic();
                        break;
                    case 2:
                        enemyHpGroup.setVisible(false);
                        success();
                        break;
                    case 3:
                        moveScreen();
                        break;
                    // Needs boss to have been created by showBoss, which case 3 reaches through
                    // moveScreen. It restores zoom, buttons, overlay and hero visibility, then
                    // runs the tutorial check for the special attack.
                    case 4:
                        boss.setPause();
                        GameStage.setZoom(1.0f);
                        GameControl.buttonResume();
                        setVisible(true);
                        GameLogic.alienVisible(true);
                        GameLogic.setStart(true);
                        Teaching.getTeaching().checkTeach(Teaching.G_4, Teaching.C_KILL);
                        break;
                }
            }
        });
        GEvents.addEvent(bossEvent);
    }

    /**
     * 移动屏幕
     */
    private void moveScreen() {
        // 移动屏幕
        Action moveAction = CustomActions.stageMoveBy(160, 0, 2f);
        final Runnable endRunnable = new Runnable() {
            @Override
            public void run() {
                showBoss();
            }
        };
        final StoryGroup outStory = StoryGroup.getStoryGroup();

        final boolean have = outStory.have(GameLogic.getRank(), "out", GameLogic.getRankType() == 1);
        Action run = Actions.run(new Runnable() {
            @Override
            public void run() {
                if (have) {
                    outStory.initUI();
                    outStory.setEndRunnable(endRunnable);
                    GameStage.addToLayer(GameLayer.top, outStory);
                } else {
                    endRunnable.run();
                }
                Gdx.app.error("GDX", "GameUI.addEvents():::::::::move" );
            }
        });
        Action action = Actions.sequence(moveAction, run);
        actions.addAction(action);
    }


    /**
     * boss亮相
     */
    private void showBoss() {
        // Hides the hero and zooms out to 0.9; the ComeBoss kept in boss is later paused by boss
        // event 4.
        GameLogic.alienVisible(false);
        GameStage.setZoom(0.9f);
        boss = new ComeBoss();
        boss.initUI(GameLogic.getEnemyBoss().getMonsterId());
        GameStage.addToLayer(GameLayer.top, boss);
    }

    private ComeBoss boss;

    /**
     * 游戏结束动画
     */
    private void gameShow(Runnable runnable) {
        // Shared ending for both win and loss. It stops the low-health sound and effect, plays a
        // sound and adds a particle whose action re-pins its x to the current screen position on
        // each call, so it follows the view.
        stopLow30();
        GSound.playSound(78);

        GameParticle gameParticle = GameAssist.addParticle(2, GameLogic.getpEffectFS(), Tools.setOffX + GameControl.SCREEN_POS, 240);
        gameParticle.addAction(GSimpleAction.simpleAction(new GSimpleAction.GActInterface(){
            @Override
            public boolean run(float delta, Actor actor) {
                actor.setX(Tools.setOffX + GameControl.SCREEN_POS);
                return false;
            }
        }));

        // Hides the overlay, zooms to 0.85 and sets GameScreen.decelerate. After a 3 s scale back
        // to 1 on the actions actor, the given runnable runs; both callers clear decelerate there.
        setVisible(false);
        GameStage.setZoom(0.85f);
        GameScreen.decelerate = true;

        Action vAction = CustomActions.stageScale(1f, 3f, Interpolation.fade);

        Action action = Actions.run(runnable);
        actions.addAction(Actions.sequence(vAction, action));
    }

    private void gameOverFailure() {
        GameScreen.decelerate = false;
        setVisible(true);

        // With isNosdk set, the revive offer is skipped when ads are off or firstRelive is
        // nonzero; in every other case Revive is shown.
        if (GMain.isNosdk && (!GMessage.isAD() || GameData.firstRelive != 0)) {
            showFailure();
        } else {
            Revive revive = new Revive();
            revive.initUI();
            revive.setNotice(new NoticeInterface.NoticeAdapter() {
                @Override
                public void sendSuccess() {
                    // 恢复
                    alienHp.setMax(gameControl.getMaxHp());
                    gameControl.revive();
                    low30 = false;
                    GameAssist.addBuySuccess(gameUI);
                }

                @Override
                public void sendCancel() {
                    showFailure();
                }
            });
            addActor(revive);
        }
    }

    /**
     * Rewards are granted and saved before the failure screen is added.
     */
    private void showFailure() {
        failureGive();
        GameFailure gameFailure = new GameFailure();
        gameFailure.initUI();
        addActor(gameFailure);
    }

    private void stopLow30() {
        GSound.stopSound(73);
        // The particle may never have been created, so it is freed only when present.
        if (alienHpRed != null) alienHpRed.free();
    }

    /**
     * 失败计算奖励
     */
    private void failureGive() {
        // Gold is the stage gold plus extra gold, e.g. 120 + 30 adds 150. Wealth and alien data
        // are both written to storage after the additions.
        int exp = GameLogic.getGameExp();
        int gold = GameLogic.getGameGold() + GameLogic.getExtraGold();
        int cX = GameLogic.getGameX();

        GameData.getWealth().addGold(gold);
        GameData.getWealth().addConsumeX(cX);
        GameData.getCurrentAlien().addExp(exp);

        GameData.writeWealth();
        GameData.writeData();
    }

    /**
     * 游戏胜利
     */
    private void success() {
        // The end-story check is made now, but it is only acted on after gameShow's 3 s scale
        // finishes. At that point the overlay is shown again and either the "end" story runs, with
        // gameOverSuccess as its end step, or gameOverSuccess runs directly.
        stopLow30();
        GSound.playSound(69);
        final StoryGroup endStory = StoryGroup.getStoryGroup();

        final Runnable endRunnable = new Runnable() {
            @Override
            public void run() {
                gameOverSuccess();
            }
        };
        final boolean have = endStory.have(GameLogic.getRank(), "end", GameLogic.getRankType() == 1);
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                GameScreen.decelerate = false;
                setVisible(true);
                if (have) {
                    endStory.initUI();
                    endStory.setEndRunnable(endRunnable);
                    GameStage.addToLayer(GameLayer.top, endStory);
                } else {
                    endRunnable.run();
                }
            }
        };

        gameShow(runnable);
    }

    private void gameOverSuccess() {
        GameSuccess gameSuccess = new GameSuccess();
        RankResult rankData = EntityData.getRankToId(GameLogic.getRank());
        int exp = rankData.getExp();
        int gold = rankData.getGold();
        int cX = rankData.getXCrystal();
        // Rank type 2 scales the rewards and rounds up: exp ×2, gold ×1.8, crystal ×1.6. For
        // example exp 40 becomes 80, gold 11 becomes 19.8 and then 20, and crystal 7 becomes 11.2
        // and then 12.
        if(GameLogic.getRankType() == 2){
            exp = (int) Math.ceil(rankData.getExp() * 2);
            gold = (int) Math.ceil(rankData.getGold() * 1.8f);
            cX = (int) Math.ceil(rankData.getXCrystal() * 1.6f);
        }
        gameSuccess.setInfo(exp, gold, cX);

        // endHp is compared with the remaining HP percentage and endTime with the elapsed game
        // time. For example, a bar at 0.72 gives 72, which meets an endHp of 70, so all is true.
        int endHp = GameControl.getControl().getEndHp();
        int endTime = GameControl.getControl().getEndTime();
        gameSuccess.setNumber(endHp, endTime);

        float timer = GameLogic.getGameTime();
        float percent = this.alienHp.getPercent() * 100;
        boolean all = percent >= endHp;
        boolean half = timer <= endTime;

        gameSuccess.setComplete(all, half);

        gameSuccess.initUI();
        addActor(gameSuccess);
    }


}
