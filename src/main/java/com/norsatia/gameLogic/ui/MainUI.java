/*
 * Builds the game's main hub screen as a single scene2d group, with a five-role carousel on the
 * right, entry, settings and store buttons along the bottom, corner buttons for gifts, redeem
 * codes and exit, and a three-tab panel showing role stats, skill upgrades and the lock grid. The
 * selected role is the static roleId, which the carousel sets and the three inner panels
 * (RoleInfo, SkillUpUI, LockUI) read whenever they redraw. initUI must run before refresh, select
 * or any carousel use, because it creates the carousel, the five AlienItems and the tab buttons
 * that those methods index. The three panels talk to their presenters through the Contract view
 * callbacks, and dialogs such as the store and exp-up screens call back into this group through
 * endRun and endLeftRun when they close.
 */
package com.norsatia.gameLogic.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.selrelio.Actors.GSimpleAction;
import com.selrelio.Particle.GameParticle;
import com.selrelio.tools.Tools;
import com.sg.garrobex.entity.LockExtra;
import com.sg.garrobex.entity.LockWuling;
import com.norsatia.GMain;
import com.norsatia.core.action.CustomActions;
import com.norsatia.core.exSprite.GNumSprite;
import com.norsatia.core.exSprite.GTextActor;
import com.norsatia.core.message.GMessage;
import com.norsatia.core.message.NoticeInterface;
import com.norsatia.core.spine.SpineActor;
import com.norsatia.core.util.GSound;
import com.norsatia.core.util.GTools;
import com.norsatia.core.util.GameLayer;
import com.norsatia.core.util.GameStage;
import com.norsatia.gameLogic.ad.ADNoticeInterface;
import com.norsatia.gameLogic.button.GroupButton;
import com.norsatia.gameLogic.button.SProgressActor;
import com.norsatia.gameLogic.button.TextureActor;
import com.norsatia.gameLogic.button.TextureButton;
import com.norsatia.gameLogic.button.TouchButton;
import com.norsatia.gameLogic.constant.A;
import com.norsatia.gameLogic.constant.AttriEnum;
import com.norsatia.gameLogic.constant.MS;
import com.norsatia.gameLogic.data.AlienData;
import com.norsatia.gameLogic.data.EntityData;
import com.norsatia.gameLogic.data.ExpBook;
import com.norsatia.gameLogic.data.GameData;
import com.norsatia.gameLogic.data.LockData;
import com.norsatia.gameLogic.data.SkillData;
import com.norsatia.gameLogic.data.Spot;
import com.norsatia.gameLogic.data.Wealth;
import com.norsatia.gameLogic.group.PopUp;
import com.norsatia.gameLogic.group.Receive;
import com.norsatia.gameLogic.group.ReceiveGroup;
import com.norsatia.gameLogic.group.Teaching;
import com.norsatia.gameLogic.listener.ClickCallListener;
import com.norsatia.gameLogic.scene.GameAssist;
import com.norsatia.gameLogic.scene.MainScreen;
import com.norsatia.gameLogic.ui.components.AlienItem;
import com.norsatia.gameLogic.ui.components.GifBottom;
import com.norsatia.gameLogic.ui.components.SelectChapter;
import com.norsatia.gameLogic.ui.components.SlideGrop;
import com.norsatia.gameLogic.ui.components.WealthGroup;
import com.norsatia.gameLogic.ui.mvp.BookPersenter;
import com.norsatia.gameLogic.ui.mvp.Contract;
import com.norsatia.gameLogic.ui.mvp.LockPresenter;
import com.norsatia.gameLogic.ui.mvp.SkillPresenter;
import com.norsatia.gameLogic.ui.mvp.UIGroup;
import com.norsatia.pak.PAK_ASSETS;
import com.norsatia.tools.ActiveGiftsData;
import com.norsatia.tools.Util;

/**
 * Hub screen reached only through getMainUI, since the constructor is private; its field
 * initializers create roleInfo, lockUI and skillUpUI once at construction, and every later initUI
 * call re-attaches those same panel objects.
 */
public class MainUI extends UIGroup implements PAK_ASSETS {
    /**
     * 右侧 人物选择
     */
    private TextureButton leftButton;
    private TextureButton rightButton;

    /**
     * 选择的人物id
     */
    private static int roleId;

    /**
     * Returns the static roleId, which starts at 0 and changes only when a carousel item is
     * clicked, so it is shared by every MainUI and panel instance.
     */
    public int getRoleId() {
        return roleId;
    }

    /**
     * True only for role ids 2, 3 and 4; for example roleId 1 or 0 gives false.
     */
    public boolean isUnlockMan() {
        return getRoleId() == 2 || getRoleId() == 3 || getRoleId() == 4;
    }

    /**
     * Static list of the five carousel items, where the index equals the item id (0 to 4).
     * unlockRun, refresh and roleRefresh index it directly, so it has to hold exactly the five
     * items added by initRight.
     */
    private static Array<AlienItem> alienItems = new Array<>(5);

    /**
     * Static callback that the summon popups receive; it unlocks the carousel item for whatever
     * roleId holds when it runs, not when it was created, and throws if alienItems has not been
     * filled by initRight yet.
     */
    public static Runnable unlockRun = new Runnable() {
        @Override
        public void run() {
            alienItems.get(roleId).unlock();
            Gdx.app.error("GDX", "MainUI.unlockRun.new Runnable() {...}.run()" + roleId);
        }
    };
    /**
     * 选关界面
     */
    private SelectRankUI rankUI;
    private TextureActor roleName;

    /**
     * Rebuilds the whole screen. The order matters: initRight creates slideGrop and alienItems,
     * which refresh needs, and the tab buttons must exist before the final select(0), which
     * indexes topButtons 0 to 2.
     */
    public void initUI(SelectRankUI selectRankUI) {
        this.rankUI = selectRankUI;
        // alienItems is static and initRight appends five items, so without this clear a second
        // initUI would leave the old items at indexes 0 to 4 and refresh would update actors that
        // are no longer on screen.
        alienItems.clear();
        clear();
        initRight();
        // 初始化底部图标
        initBotton();
        // 初始化礼包窗口
        initGift();
        // 初始化电话 兑换码 赠送等按钮
        initOtherButton();
        // Syncs the carousel to GameData's current alien and refreshes all five items; this is
        // valid here only because initRight has already run.
        refresh();

        //初始化新右边
        topButtons.clear();
        gifContents.clear();
        // Background for the tab area, added before the tabs so it draws underneath them.
        TextureActor bg = new TextureActor(Tools.getImage(363));
        bg.setPosition(441, 44);
        addActor(bg);

        int assetsId;
        TouchButton button;
        // Three tab buttons. Each uses image 351+i for its normal and pressed states and 351+i+3
        // for its checked state, so tab 1 uses 352 and 355. They are placed at x 450, 570 and 690,
        // and select later moves them to 445+i*120, y 45.
        for (int i = 0; i < 3; i++) {
            assetsId = 351 + i;
            button = new TouchButton(Tools.getImage(assetsId), Tools.getImage(assetsId), Tools.getImage(assetsId + 3));
            button.setId(i);
            button.setName("touchButton" + i);
            button.setPosition(450 + i * 120, 48);
            topButtons.add(button);
            addActor(button);

            button.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // Ignores the second tap of a double tap so one quick double press does not
                    // switch tabs twice.
                    if (getTapCount() > 1) return;
                    MS.playButton();
                    TouchButton seftButton = (TouchButton) event.getListenerActor();
                    // The button id was set to its loop index, so tab i always opens content group
                    // i.
                    select(seftButton.getId());
                }
            });
        }

        Group conntent;
        // Three content groups of 370x350 stacked at the same spot; select keeps exactly one of
        // them visible.
        for (int i = 0; i < 3; i++) {
            conntent = new Group();
            conntent.setSize(370, 350);
            conntent.setPosition(442, 80);
            addActor(conntent);
            gifContents.add(conntent);
        }

        // Fixed tab mapping: group 0 holds roleInfo, group 1 holds skillUpUI and group 2 holds
        // lockUI. Adding a panel to a new group moves it out of the group it was in before.
        Group group0 = gifContents.get(0);
        group0.addActor(roleInfo);

        Group group1 = gifContents.get(1);
        group1.addActor(skillUpUI);

        Group group2 = gifContents.get(2);
        group2.addActor(lockUI);

        // Starts on the role-info tab; select only works after both loops above have filled
        // topButtons and gifContents.
        select(0);
    }

    /**
     * Tab buttons and their content groups share indexes 0 to 2; select walks both with the same
     * index.
     */
    private Array<TouchButton> topButtons = new Array<>(3);
    private Array<Group> gifContents = new Array<>(3);

    /**
     * Checks the chosen tab and disables touch on it so it cannot be clicked again, and enables
     * the other two. For index 1, button 1 is checked and untouchable, buttons 0 and 2 are
     * enabled, and only content group 1 is visible. Every call resets the button positions to
     * 445+i*120.
     */
    private void select(int index) {
        for (int i = 0; i < 3; i++) {
            TouchButton button = topButtons.get(i);
            int bid = button.getId();

            button.setChecked(bid == index);
            button.setPosition(445 + i * 120, 45);
            button.setTouchable(bid == index ? Touchable.disabled : Touchable.enabled);

            gifContents.get(i).setVisible(i == index);
        }
    }

    /**
     * Created when MainUI is constructed; the RoleInfo constructor reads roleId at that moment,
     * which is 0 unless a role has already been picked.
     */
    public RoleInfo roleInfo = new RoleInfo();
    public LockUI lockUI = new LockUI();

    /**
     * Adds the corner buttons. The daily-gift button is created only when GameData.meirilibao is
     * set, PopUp.isA() is false and both ad checks pass, so meirilibao stays null otherwise.
     */
    private void initOtherButton() {
        // All four conditions must hold; if any fails, no daily-gift button is made and the static
        // meirilibao field keeps its previous value.
        if (GameData.meirilibao && !PopUp.isA() && GMessage.getBestirAd() && GMessage.isAD()) {
            meirilibao = new GroupButton(Tools.getImage(107), 0.9f, 1f);
            meirilibao.setPosition(112, 72, Align.center);
            meirilibao.setScale(0.8f);
            addActor(meirilibao);
            GameAssist.addButtonParticle(20, meirilibao);
            meirilibao.addAction(GameAssist.shakeAction());
            meirilibao.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    meirilibao.setScale(0.8f);
                    if (getTapCount() > 1) return;
                    MS.playButton();
                    // 展示广告
                    GMessage.showAd(0, new ADNoticeInterface() {
                        @Override
                        public void sendSuccess() {
                            PopUp.linqu(0, 80, 0, 0, 0);
                            // Clears the flag and hides the button before GameData.writeDay runs,
                            // so this session does not show the button again after a reward.
                            GameData.meirilibao = false;
                            meirilibao.setVisible(false);
                            GameData.writeDay();
                        }

                        @Override
                        public void sendFail() {

                        }

                        @Override
                        public void sendCancel() {

                        }
                    });
                }
            });
        }

        // moreGame
        TextureButton moreGame = new TextureButton(Tools.getImage(338), 1.1f);
        moreGame.setPosition(40, 190, Align.center);
        moreGame.setVisible(false);
        // The more-games button is created hidden and attached only for the "cmcc" and "ctcc"
        // channel names; its listener is set up in every case.
        if (GMessage.channalName().equals("cmcc") || GMessage.channalName().equals("ctcc")) {
            addActor(moreGame);
        }

        moreGame.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (getTapCount() > 1) return;
                GMessage.moreGame();
            }
        });

        // 退出游戏
        TextureButton exitGame = new TextureButton(Tools.getImage(339), 1.1f);
        // Exit button at the bottom-right; taps are passed to SetUp.exitGame.
        exitGame.setPosition(788, 22, Align.center);
        addActor(exitGame);
        exitGame.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (getTapCount() > 1) return;
                SetUp.exitGame();
            }
        });

        // 打电话
        int idx = 0;
        // idx counts the slots taken from rightPY; the phone button takes slot 0 (y 105) and the
        // counter moves on after it.
        TextureButton callPhone = new TextureButton(Tools.getImage(304), 1.1f);
        callPhone.setPosition(810, rightPY[idx], Align.center);
        callPhone.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (getTapCount() > 1) return;
                MS.playButton();
                CallPhone callPhone = com.norsatia.gameLogic.ui.CallPhone.getCallPhone();
                callPhone.initUI();
                GameStage.addToLayer(GameLayer.top, callPhone);
            }
        });
        idx++;

        // 兑换码
        TextureButton duihuangma = new TextureButton(Tools.getImage(261), 1.1f);
        duihuangma.setPosition(40, 64, Align.center);
        addActor(duihuangma);
        duihuangma.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (getTapCount() > 1) return;
                MS.playButton();
                // Opens the platform text-input dialog with a title, no default text and a hint;
                // any entered text, including an empty string, goes to
                // ActiveGiftsData.getActiveGifts, and cancelling only shows a toast.
                Gdx.input.getTextInput(new Input.TextInputListener() {
                    @Override
                    public void input(String text) {
                        ActiveGiftsData.getActiveGifts(text);
                    }

                    @Override
                    public void canceled() {
                        GMessage.toast("取消兑换", 1);
                    }
                }, "兑换码", null, "请输入兑换码");
            }
        });
        // When the redeem button is visible it moves to rightPY[idx]; with idx at 1 that is y 64,
        // so x 40, y 64, the same spot it was given above, and idx then moves to 2.
        if (duihuangma.isVisible()) {
            duihuangma.setPosition(40, rightPY[idx], Align.center);
            idx++;
        }

        // miuiGift
        TextureButton miGift2Button = new TextureButton(Tools.getImage(90), 1.1f);
        // Tapping opens the MiuiGift singleton after re-initialising it, on the ui layer.
        miGift2Button.setPosition(810, 110, Align.center);
        miGift2Button.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (getTapCount() > 1) return;
                MiuiGift newYear = MiuiGift.getMiuiGift();
                newYear.initUI();
                GameStage.addToLayer(GameLayer.ui, newYear);
            }
        });
    }

    /**
     * Y positions for the stacked side buttons, taken in order through idx.
     */
    private final int[] rightPY = {105, 64, 250};
    private final int MX = 62;
    private final int MY = 105;
    /**
     * Static handle to the daily-gift button, so it outlives a rebuild and is null until the
     * daily-gift conditions first pass.
     */
    public static GroupButton meirilibao;

    /**
     * Looks up the current role's data; it runs through endLeftRun when the exp-up screen closes.
     */
    private void changeLeft() {
        AlienData alienData = GameData.getAlienData(roleId);
    }

    /**
     * Close callback for the store screen; popupMall passes it so the carousel and items refresh
     * after purchases.
     */
    private Runnable endRun = new Runnable() {
        @Override
        public void run() {
            refresh();
        }
    };

    /**
     * Close callback handed to ExpUp by goExpUpUI.
     */
    private Runnable endLeftRun = new Runnable() {
        @Override
        public void run() {
            changeLeft();
        }
    };

    private Group rightRole;
    private SlideGrop<AlienItem> slideGrop;

    /**
     * Builds the right-side role selector. It starts at x 800 and only slides into view when
     * actionRight runs after a carousel click.
     */
    private void initRight() {
        int id = GameData.getCurrentAlienId();

        rightRole = new Group();
        rightRole.setSize(300, 370);
        rightRole.setPosition(800, 35);
        addActor(rightRole);
        // The name image is chosen from GameData's current alien id at build time; the carousel
        // click listener swaps it later.
        roleName = new TextureActor(Tools.getImage(A.getAlienNameResId(id)));
        roleName.setPosition(150, 340, Align.center);


        slideGrop = new SlideGrop<>();
        slideGrop.initUI();
        slideGrop.setY(30);
        // Five items with ids 0 to 4, added in id order so that alienItems.get(id) returns the
        // item with that id.
        for (int i = 0; i < 5; i++) {
            AlienItem alienItem = new AlienItem();
            alienItem.initUI(i);
            alienItems.add(alienItem);
        }

        slideGrop.add(alienItems);
        // Click handling for the carousel: sets the shared roleId, stores it as the current alien
        // in GameData, swaps the name image, then animates and refreshes the panels.
        slideGrop.setCallListener(new ClickCallListener<AlienItem>() {
            @Override
            public void clicked(AlienItem obj) {
                Gdx.app.log("GDX_LOG", "MainUI.initRight().new ClickCallListener() {...}.clicked()" + obj.getId());
                // Every panel reads this static field, so this assignment is what switches the
                // role for RoleInfo, SkillUpUI and LockUI updates.
                roleId = obj.getId();
                GameData.setCurrentAlien(roleId);
                roleName.setRegion(Tools.getImage(A.getAlienNameResId(roleId)));
                int nY = 340;
                roleName.setPosition(150, nY, Align.center);
                actionRight();
            }
        });

        // The left arrow calls slideGrop.goRight and the right arrow calls goLeft.
        leftButton = new TextureButton(Tools.getImage(324), true, 1.1f);
        leftButton.setPosition(0, 255);
        rightButton = new TextureButton(Tools.getImage(325), true, 1.1f);
        rightButton.setPosition(264, 255);

        rightRole.addActor(slideGrop);
        rightRole.addActor(leftButton);
        rightRole.addActor(rightButton);
        rightRole.addActor(roleName);


        leftButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (getTapCount() > 1) return;
                MS.playButton();
                slideGrop.goRight();
            }
        });

        rightButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (getTapCount() > 1) return;
                MS.playButton();
                slideGrop.goLeft();
            }
        });
    }

    /**
     * Plays a short settle animation on the right-side group and then refreshes the role and skill
     * panels for the new roleId.
     */
    private void actionRight() {
        // Clearing first stops repeated clicks from stacking moves; the group is snapped to x 100
        // so each click replays the same motion.
        rightRole.clearActions();
        rightRole.setPosition(100, 35);
        // Moves to x 110 over 0.2 s with pow2In easing, then to x 130 over 0.6 s with damp1, so
        // the group always ends at x 130, y 35.
        Action start = CustomActions.goTo(110, 35, 0.2f, Interpolation.pow2In);
        Action end = CustomActions.goTo(130, 35, 0.6f, CustomActions.damp1);
        rightRole.addAction(Actions.sequence(start, end));

        // Only roleInfo and skillUpUI are refreshed here; lockUI is not updated by a role change.
        roleInfo.update();
        skillUpUI.update();
    }

    /**
     * Shows a summon or reward popup inside the shared ReceiveGroup. Case 1 ignores the runnable;
     * cases 2 to 4 pass it on to their popup.
     */
    public static void ZhaoHuan(int reloId, Runnable runnable) {
        Receive receive = null;
        switch (reloId) {
            case 1:
                receive = PopUp.JinBiDaBaoXiang();
                break;
            case 2:
                receive = PopUp.ZhaoHuanMengBiYouSi(runnable);
                break;
            case 3:
                receive = PopUp.ZhaoHuanDiJa(runnable);
                break;
            case 4:
                receive = PopUp.ZhaoHuanX(runnable);
                break;
        }
        // ReceiveGroup.receiveGroup() supplies the group; it is reset by initUI before the popup
        // is queued and started, then placed on the ui layer.
        ReceiveGroup receiveGroup = ReceiveGroup.receiveGroup();
        receiveGroup.initUI();
        receiveGroup.addReceive(receive);
        receiveGroup.start();
        GameStage.addToLayer(GameLayer.ui, receiveGroup);
    }


    /**
     * Queues the gift-choice popup and, when a rank screen was given to initUI, hides this screen
     * and shows the rank screen; hiding calls the setVisible override below, which pauses the exit
     * handling.
     */
    public void doit() {
        ReceiveGroup.showGifMax(PopUp.ChoiceGift());
        if (rankUI != null) {
            MainUI.this.setVisible(false);
            rankUI.setVisible(true);
            MainScreen.gifLeft.setPosition(430, 228);
        }
    }

    /**
     * Selects GameData's current alien in the carousel and refreshes all five items; needs
     * initRight to have run, otherwise slideGrop is null.
     */
    @Override
    public void refresh() {
        slideGrop.setSelectedIndex(GameData.getCurrentAlienId(), true);
        for (int i = 0; i < 5; i++) {
            alienItems.get(i).refresh();
        }
    }

    /**
     * Same item refresh as refresh but leaves the carousel selection alone.
     */
    public void roleRefresh() {
        for (int i = 0; i < 5; i++) {
            alienItems.get(i).refresh();
        }
    }

    public Array<AlienItem> getAlienItems() {
        return alienItems;
    }

    /**
     * Maps lv, hp, attack and defence to the matching AlienData value; every other attribute gives
     * 0.
     */
    private int attriToNum(AttriEnum attriEnum, AlienData alienData) {
        int num = 0;
        switch (attriEnum) {
            case lv:
                num = alienData.getLevel();
                break;
            case hp:
                num = alienData.getHp();
                break;
            case attack:
                num = alienData.getAttack();
                break;
            case defence:
                num = alienData.getDefence();
                break;
        }

        return num;
    }

    /**
     * 底部按钮
     */

    private void initBotton() {

        // Button that starts the level flow, with a particle effect centred on it.
        TouchButton goRank = new TouchButton(Tools.getImage(329), Tools.getImage(330));
        goRank.setName("进入关卡");
        GameAssist.addParticle(25, goRank, goRank.getWidth() / 2, goRank.getHeight() / 2);
        goRank.setPosition(622, 453, Align.center);
        addActor(goRank);
        goRank.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (getTapCount() > 1) return;
                MS.playButton();
                // When PopUp.isA() is true the role checks are skipped and the rank screen opens
                // at once.
                if (!PopUp.isA()) {
                    // Unlock state is read once here, before any branch can change it.
                    boolean isUnlock = GameData.getAlienData(roleId).isUnlock();
                    // Role 1 with at least 30000 gold and still locked: without ads it is unlocked
                    // directly, 30000 gold is subtracted (45000 becomes 15000) and unlockRun
                    // updates the item, and doit is not called, so the screen stays. With ads and
                    // getBestirAd true, the summon popup is shown instead and its callbacks do
                    // nothing.
                    if (roleId == 1 && GameData.getGold() >= 30000 && !isUnlock && !GMessage.isAD()) {
                        GameData.unlockAlien(roleId);
                        WealthGroup.getWealthGroup().addGoldNum(-30000);
                        unlockRun.run(); // 解锁行为
                    } else if (roleId == 1 && GameData.getGold() >= 30000 && !isUnlock && GMessage.isAD() && GMessage.getBestirAd()) {
                        // All three callbacks are empty, so this branch leaves unlocking to
                        // whatever ZhaoHuanDSJ does itself.
                        PopUp.ZhaoHuanDSJ(new ADNoticeInterface() {
                            @Override
                            public void sendSuccess() {

                            }

                            @Override
                            public void sendFail() {

                            }

                            @Override
                            public void sendCancel() {

                            }
                        });
                    } else if (roleId == 3 && !isUnlock) {
                        // Role 3 while locked: the summon popup receives unlockRun, and doit runs
                        // in the callback passed to showGif.
                        ReceiveGroup.showGif(new Runnable() {
                            @Override
                            public void run() {
                                System.err.println("GameData.getAlienData(roleId).isUnlock();==" + GameData.getAlienData(roleId).isUnlock());

                                doit();
                            }
                        }, PopUp.ZhaoHuanDiJa(unlockRun));
                    } else {
                        doit();
                    }
                } else {
                    doit();
                }
            }
        });

        // 设置
        TextureButton setUp = new TextureButton(Tools.getImage(322), true, 1.1F);
        // Settings button. When PopUp.isD() holds, there is no active delay and the SDK is
        // present, a gift popup appears first and settings open from its callback; otherwise
        // settings open directly.
        setUp.setPosition(144, 417);
        setUp.setName("设置");
        setUp.setOrigin(Align.center);
        addActor(setUp);
        setUp.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (getTapCount() > 1) return;
                MS.playButton();

                // tempgroup is placed on the max layer and passed to showGif.
                if (PopUp.isD() && !(GameData.delayTime > 0) && !GMain.isNosdk) {
                    final Group tempgroup = new Group();
                    GameStage.addToLayer(GameLayer.max, tempgroup);
                    ReceiveGroup.showGif(new Runnable() {
                        @Override
                        public void run() {
                            showSetUp();
                        }
                    }, tempgroup, PopUp.ChoiceGift());
                } else {
                    // 设置
                    showSetUp();
                }
            }
        });

        // 商店
        GroupButton store = new GroupButton(Tools.getImage(323), 1.1f, 1f);
        store.setPosition(80, 417);
        store.setName("商店");
        store.setOrigin(Align.center);
        if (GMain.isNosdk) {
            store.setVisible(false);
        }
        GameAssist.addButtonParticle(24, store);
        addActor(store);
        store.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (getTapCount() > 1) return;
                // The store shows the gift popup first only when PopUp.isA() is false, there is no
                // delay, ads are off and the SDK is present; isCanLiBao is set just before that
                // popup. All other cases open the store directly.
                if (!PopUp.isA() && !(GameData.delayTime > 0) && !GMessage.isAD() && !GMain.isNosdk) {
                    PopUp.isCanLiBao = true;
                    final Group tempgroup = new Group();
                    GameStage.addToLayer(GameLayer.max, tempgroup);
                    ReceiveGroup.showGif(new Runnable() {
                        @Override
                        public void run() {
                            popupMall();
                        }
                    }, tempgroup, PopUp.ChoiceGift());

                } else {
                    popupMall();
                }
            }
        });
    }

    /**
     * A new SetUp is created on each open, not a shared instance, and shown on the ui layer.
     */
    private void showSetUp() {
        SetUp setUp = new SetUp();
        setUp.initUI(false);
        GameStage.addToLayer(GameLayer.ui, setUp);
    }

    /**
     * Single shared instance, created lazily by getMainUI.
     */
    private static MainUI mainUI;

    private MainUI() {
    }

    /**
     * Creates the instance on first call and then always returns the same object.
     */
    public static MainUI getMainUI() {
        if (mainUI == null) {
            mainUI = new MainUI();
        }
        return mainUI;
    }

    /**
     * Re-initialises the shared StoreUI on page 0, registers endRun so the carousel refreshes when
     * the store closes, and shows it on the sprite layer.
     */
    public void popupMall() {
        MS.playButton();
        StoreUI storeUI = StoreUI.getStoreUI();
        storeUI.initUI(0);
        storeUI.setClose(endRun);
        GameStage.addToLayer(GameLayer.sprite, storeUI);
    }

    private void initGift() {
    }

    /**
     * At max level a tip appears, but the exp-up screen still opens afterwards; on close,
     * endLeftRun runs changeLeft.
     */
    public void goExpUpUI() {
        AlienData alienData = GameData.getAlienData(roleId);
        if (alienData.isMaxLevel()) {
            GameAssist.tip(Tools.getImage(489), MS.CENTER_X, 160);
        }

        ExpUp expUp = ExpUp.getExpUp();
        expUp.setClose(endLeftRun);
        expUp.initUI();
        GameStage.addToLayer(GameLayer.sprite, expUp);
    }

    /**
     * Besides changing visibility, showing the screen resumes the exit handling, hides the
     * GifBottom bar and checks five tutorial steps; hiding pauses the exit handling.
     */
    @Override
    public void setVisible(boolean visible) {
        super.setVisible(visible);
        // Each checkTeach call pairs a tutorial group with a step, so coming back to this screen
        // can continue the tutorial.
        if (visible) {
            Util.resumeExit();
            GifBottom.getGifBottom().setVisible(false);
            Teaching.getTeaching().checkTeach(Teaching.G_1, Teaching.C_GO_RANK);
            Teaching.getTeaching().checkTeach(Teaching.G_3, Teaching.C_GO_ROLE);
            Teaching.getTeaching().checkTeach(Teaching.G_4, Teaching.C_GO_RANK_TOW);
            Teaching.getTeaching().checkTeach(Teaching.G_6, Teaching.C_GO_LOCK);
            Teaching.getTeaching().checkTeach(Teaching.G_8, Teaching.C_GO_SKILL);
        } else {
            Util.pauseExit();
        }
    }

    SkillUpUI skillUpUI = new SkillUpUI();

    /**
     * Lock-grid panel in tab 2. It holds five grids (0 to 4), each with a row of dots; LockData's
     * grid is the highest unlocked grid and its index is the lit dot in that grid. LockPresenter
     * drives it through the ILockView callbacks, and create clears the panel before asking the
     * presenter to redraw.
     */
    public class LockUI extends UIGroup implements Contract.ILockView {
        TextureActor bgActor;

        private GNumSprite allCX;
        private GNumSprite needCX;

        private Wealth wealth;

        private LockData data;

        private boolean isRun;

        private final int offsetX = 29;
        private final int offsetY = 29;

        private LockUI() {
            initUI();
        }

        /**
         * The presenter is registered with this view in initUI, which the constructor calls.
         */
        private LockPresenter presenter = new LockPresenter();

        public void initUI() {
            addPresenters(presenter);
            presenter.init(this);
        }

        /**
         * Removes every child, including the arrays' actors from before, and asks the presenter
         * for a fresh view.
         */
        @Override
        public void create() {
            clear();
            presenter.updateView();
        }

        private Array<SelectButton> buttons = new Array<>(5);
        private Array<Display> displays = new Array<>(5);
        private Array<GNumSprite> attributeNums = new Array<>(5);
        /**
         * Up to seven overlay images stacked on the centre emblem, with oldIndex as the next free
         * slot; onCreateView fills index+1 slots and onCurrentSpot adds one per lit dot and resets
         * them when index returns to 0.
         */
        TextureActor[] old = new TextureActor[7];
        int oldIndex = 0;

        /**
         * Builds the panel from fresh data. Buttons and displays must exist before changeGrid and
         * updateEffect, which index them.
         */
        @Override
        public void onCreateView(LockData data) {
            this.data = data;
            // 生成
            bgActor = new TextureActor(Tools.getImage(348));
            bgActor.setPosition(0, 68);
            addActor(bgActor);

            int grid = data.getGrid();
            int index = data.getIndex();

            // Each button's unlocked state comes from the current grid, so setGrid runs before
            // select highlights the chosen one.
            addSelectButton(grid);
            addDisplay();
            addCharged();
            addAttribute();

            // selectGrid starts at 0, so for grid 0 this returns early; the buttons are already
            // highlighted by addSelectButton and each Display already called show(grid) in its
            // constructor, so the view is still right.
            changeGrid(grid);
            updateEffect(grid, index, false);

            // For index 2 this adds images 224, 225 and 226; for index -1 it adds none. The old
            // array has seven slots, so index goes up to 6.
            for (int j = 0; j < index + 1; j++) {
                old[oldIndex] = new TextureActor(Tools.getImage(224 + j));
                old[oldIndex].setPosition(193, 121);
                addActor(old[oldIndex]);
                oldIndex++;
            }

        }

        /**
         * Five grid buttons spaced 75 px apart starting at x -5, all sharing the lockListener
         * below.
         */
        private void addSelectButton(int grid) {
            buttons.clear();
            SelectButton button;
            for (int i = 0; i <= 4; i++) {
                button = new SelectButton(i, Tools.getImage(277 + i));
                button.setName("selectButton" + i);
                // setGrid sets the unlocked flag that select(int) checks, so it has to come first.
                button.setGrid(grid);
                button.setListener(listener);
                button.setPosition(i * 75 - 5, 10);
                button.select(grid);
                addActor(button);
                buttons.add(button);
            }
        }

        /**
         * Five displays at the same position, one per grid, each built from that grid's spot
         * layout; only the one matching the selected grid is visible.
         */
        private void addDisplay() {
            displays.clear();
            Display display;
            for (int i = 0; i <= 4; i++) {
                display = new Display(i, data, EntityData.getLockSpotArray(i));
                display.setName("display" + i);
                display.setPosition(-32, 9);
                displays.add(display);
                addActor(display);
            }
        }

        /**
         * Adds the owned total (allCX) and the required amount (needCX), a button that opens the
         * crystal box popup, and the charge button that sends the selected grid to the presenter.
         */
        private void addCharged() {
            allCX = GNumSprite.getNumSprite(Tools.getImage(269), 54321, -4, (byte) 0);
            allCX.setName("allCX");
            allCX.setScale(0.6f);
            allCX.setPosition(82, 287);
            allCX.setWidth(allCX.getWidth());
            addActor(allCX);

            needCX = GNumSprite.getNumSprite(Tools.getImage(269), 12345, -4, (byte) 0);
            needCX.setName("needCX");
            needCX.setScale(0.6f);
            needCX.setPosition(104, 313);
            needCX.setWidth(needCX.getWidth());
            addActor(needCX);

            GroupButton addXButton = new GroupButton();
            TextureActor buttonC = new TextureActor(Tools.getImage(266));
            buttonC.setScale(0.7f);
            addXButton.changeBg(buttonC);
            addXButton.setName("addButton");
            addXButton.setScaleValue(1.1f);
            addXButton.setPosition(129, 298 - 14);
            addActor(addXButton);
            addXButton.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if (getTapCount() > 1) return;
                    // The purchase sound plays first; when there is no SDK the tap ends there and
                    // no popup opens.
                    MS.playBuyButton();
                    if (GMain.isNosdk) {
                        return;
                    }
                    ReceiveGroup.showGif(PopUp.ShuijingBaoXiang());
                }
            });

            // The charge button also holds a tip image 48 px to the right of its origin.
            TouchButton chargedButton = new TouchButton(Tools.getImage(267), Tools.getImage(268));
            chargedButton.setName("chargedButton");
            chargedButton.setPosition(160, 298);
            TextureActor tip = new TextureActor(Tools.getImage(298));
            tip.setPosition(48, -3);
            chargedButton.addActor(tip);

            addActor(chargedButton);

            chargedButton.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // isRun is true while a delayed grid switch from onCurrentSpot is pending,
                    // which blocks charging until changeGrid clears it.
                    if (isRun) return;
                    MS.playButton();
                    presenter.charged(selectGrid);
                }
            });
        }

        /**
         * Six value rows 18 px apart from y 135, named after AttriEnum ids 0 to 5, filled later by
         * onUpdateView through value().
         */
        private void addAttribute() {

            TextureActor attributeBg = new TextureActor(Tools.getImage(264));
            attributeBg.setName("attributeBg");
            attributeBg.setPosition(495, 65);
            addActor(attributeBg);

            attributeNums.clear();

            GNumSprite numSprite;
            for (int i = 0; i < 6; i++) {
                numSprite = GNumSprite.getNumSprite(Tools.getImage(265), 360, "%", -4, (byte) 3);
                numSprite.setName(AttriEnum.get(i).getAttriName());
                numSprite.setPosition(93, i * 18 + 135);
                numSprite.setWidth(numSprite.getWidth());
                addActor(numSprite);
                attributeNums.add(numSprite);
            }
        }

        /**
         * 选择格子
         */
        private int selectGrid;

        /**
         * Switches the visible grid. isRun is cleared even when nothing changes. Returns false if
         * grid is already selected; otherwise it highlights the matching unlocked button and shows
         * only that grid's display. For example, going from 1 to 3 highlights button 3 and shows
         * display 3.
         */
        private boolean changeGrid(int grid) {
            // Clearing here ends the lock that onCurrentSpot sets while its 1.1 s switch is
            // pending.
            isRun = false;
            if (grid == selectGrid) {
                Gdx.app.debug("GDX", "LockUI.changeGrid() 已经是当前,选择 " + grid);
                return false;
            }
            selectGrid = grid;

            Gdx.app.debug("GDX", "LockUI.changeGrid() 选择了 " + grid);

            for (int i = 0; i < buttons.size; i++) {
                buttons.get(i).select(grid);
            }

            for (int i = 0; i < displays.size; i++) {
                displays.get(i).show(grid);
            }

            return true;
        }

        /**
         * Creates the particle for index (28 + index) and points the display at the current dot.
         * The comments in the branches mark which state each one handles: index -1 is the state
         * after lighting, and a valid index is the moment of lighting.
         */
        private void updateEffect(int grid, int index, boolean first) {
            GameParticle eyeletCircle = GameAssist.getParticleSystem(28 + index).create();
            // With index -1 the particle is created but not added, and for grid > 0 the previous
            // grid's dot 6 is passed to setCurrent; for grid 0 nothing else happens.
            if (index == -1) {
                //点亮后在这
                if (grid != 0) {
                    displays.get(grid - 1).setCurrent(null, 6, first);
                }
            } else {
                // 图标
                eyeletCircle.setPosition(176, 202);
                addActor(eyeletCircle);
                //点亮时在这
                displays.get(grid).setCurrent(null, index, first);
            }
        }

        /**
         * Reloads wealth from GameData on each call, so allCX shows the stored total; the six
         * attribute rows take their text from value().
         */
        @Override
        public void onUpdateView(LockData data) {
            wealth = GameData.getWealth();
            allCX.setNum(wealth.getConsumeX());
            needCX.setNum(data.getNeedX());

            GNumSprite numSprite;
            for (int i = 0; i < 6; i++) {
                numSprite = attributeNums.get(i);
                numSprite.setNum(value(data, i));
            }
        }

        /**
         * Row id to text: 0 hp, 1 attack, 2 defence, 3 crit with "%", 4 speed, 5 hurt reduction
         * with "%", and any other id gives "0". For example, crit 12 gives "12%".
         */
        private String value(LockData data, int id) {
            String value = "0";
            switch (id) {
                case 0:
                    value = Integer.toString(data.getHp());
                    break;
                case 1:
                    value = Integer.toString(data.getAttack());
                    break;
                case 2:
                    value = Integer.toString(data.getDefence());
                    break;
                case 3:
                    value = data.getCrit() + "%";
                    break;
                case 4:
                    value = Integer.toString(data.getSpeed());
                    break;
                case 5:
                    value = data.getHurtReduce() + "%";
                    break;
            }
            return value;
        }

        /**
         * Calling setGrid(grid) on button grid makes id <= grid true, so that button drops its
         * lock image.
         */
        @Override
        public void unLock(int grid, LockData data) {
            this.data = data;

            SelectButton selectButton = buttons.get(grid);
            selectButton.setGrid(grid);
        }

        /**
         * Lights dot index in the given grid. An index of 0 first clears the overlay stack; 0.6 s
         * later the overlay image for this dot is pushed. When change is true, charging is blocked
         * and the panel moves to the data's grid after 1.1 s.
         */
        @Override
        public void onCurrentSpot(int grid, final int index, LockData data, boolean change) {
            GSound.playSound(60);

            this.data = data;
            int changeGrid = data.getGrid();
            displays.get(grid).setIndex(index);

            updateEffect(grid, index, true);
            // The reset happens right away, before the delayed add below, so the first overlay of
            // a new round lands in slot 0.
            if (index == 0) {
                oldIndex = 0;
                for (int i = 0; i < old.length; i++) {
                    if (old[i] != null) {
                        old[i].remove();
                        old[i] = null;
                    }
                }
            }
            // The runnable uses oldIndex at the moment it runs, so two dots lit less than 0.6 s
            // apart still take consecutive slots.
            addAction(Actions.delay(0.6f, Actions.run(new Runnable() {
                @Override
                public void run() {
                    old[oldIndex] = new TextureActor(Tools.getImage(224 + index));
                    old[oldIndex].setPosition(190, 120);
                    addActor(old[oldIndex]);
                    oldIndex++;
                }
            })));

            // changeGrid is read from the data now, not after the delay; returning true from the
            // action makes it run once.
            if (change) {
                isRun = true;
                addAction(Actions.delay(1.1f, GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float delta, Actor actor) {
                        changeGrid(changeGrid);
                        return true;
                    }
                })));
            }
        }

        @Override
        public void visible(boolean isVisible) {
            setVisible(isVisible);
        }

        /**
         * Unlocked buttons switch the visible grid; locked ones only show a "not unlocked" tip.
         */
        private com.norsatia.gameLogic.ui.LockUI.lockListener listener = new com.norsatia.gameLogic.ui.LockUI.lockListener() {
            @Override
            public void change(int grid) {
                MS.playButton();
                changeGrid(grid);
            }

            @Override
            public void unlock(int grid) {
                GameAssist.tip("未解锁", MS.CENTER_X, 160);
            }
        };

        @Override
        public void show() {
            visible(true);
        }

        /**
         * One grid's drawing: a dot per spot labelled with its bonus, a text of the grid's extra
         * bonuses, and lit state taken from LockData. Touch passes through to children only.
         */
        class Display extends Group {

            private Array<Dot> dots = new Array<>(7);
            private ObjectMap<Integer, TextureActor> lines = new ObjectMap<>();
            private GTextActor extraText = null;

            private int id;

            /**
             * Built once per grid in addDisplay; the loop below works out a centre for each pair
             * of neighbouring spots, offset by 29 px, with SelectChapter.calculate.
             */
            public Display(int id, LockData data, Array<Spot> spots) {
                this.id = id;
                setSize(401, 179);
                // The display lies over the grid buttons: let touches through to them.
                setTouchable(Touchable.childrenOnly);
                lines.clear();
                for (int i = 1; i < spots.size; i++) {
                    Spot p1 = spots.get(i - 1);
                    Spot p2 = spots.get(i);
                    float p1x = p1.x + 29;
                    float p1y = p1.y + 29;
                    float p2x = p2.x + 29;
                    float p2y = p2.y + 29;
                    TextureActor actor = new TextureActor(Tools.getImage(274));
                    Vector2 point = SelectChapter.calculate(p1x, p1y, p2x, p2y);

                    actor.setPosition(point.x, point.y, Align.center);
                    actor.setOrigin(Align.center);
                }

                dots.clear();
                for (Spot spot : spots) {
                    Dot dot = new Dot(spot.getId());
                    dot.setPosition(spot.getX(), spot.getY());

                    // Each label is the attribute name, "+", the value, and "%" for crit and hurt
                    // reduction; a crit bonus of 5 reads name+5%.
                    LockWuling lock = data.getLockWuling(id, spot.getId());
                    String fh = "";
                    int attribute = lock.getAttribute();
                    if (AttriEnum.crit.compare(attribute) || AttriEnum.hurtReduce.compare(attribute)) {
                        fh = "%";
                    }
                    dot.setInfo(AttriEnum.get(attribute).getAttriName() + "+" + lock.getValue() + fh);
                    addActor(dot);
                    dots.add(dot);
                }

                // Extra bonuses are joined with three spaces, and trim removes the trailing
                // spaces.
                Array<LockExtra> extras = data.getLockExtra(id);
                StringBuilder builder = new StringBuilder();
                for (LockExtra lockExtra : extras) {
                    builder.append(AttriEnum.get(lockExtra.getAttribute()).getAttriName()).append("+").append(lockExtra.getValue()).append("   ");
                }

                extraText = new GTextActor(GameAssist.getBitmapFontSkill());
                extraText.setColor(GTools.getColor(0x4BFFECFF));
                extraText.setPosition(180, 161);
                extraText.setFontSzie(20);
                extraText.setText(builder.toString().trim());

                // 展示特殊位置
                int grid = data.getGrid();
                int index = data.getIndex();
                // Grids below the current one show all seven dots lit (setIndex(6), which needs at
                // least seven spots), the current grid lights up to its index, and later grids
                // stay unlit.
                if (id < grid) {
                    setIndex(6);
                } else if (id == grid) {
                    setIndex(index);
                }

                show(grid);
            }

            /**
             * Lights dots 0 to index; each of those dots gets setIndex(index) and so becomes lit,
             * since its id is at most index. Index -1 changes nothing.
             */
            public void setIndex(int index) {
                for (int i = 0; i <= index; i++) {
                    Dot dot = dots.get(i);
                    if (dot != null) {
                        dot.setIndex(index);
                    }
                    changeLine(i);
                }
            }

            /**
             * Swaps the line image for the given key when one is stored in lines.
             */
            private void changeLine(int index) {
                TextureActor line = lines.get(index);
                if (line != null) {
                    line.setRegion(Tools.getImage(270));
                }
            }

            /**
             * Visible only for the grid that matches currentGrid, so of the five stacked displays
             * at most one shows.
             */
            public void show(int currentGrid) {
                setVisible(id == currentGrid);
            }

            /**
             * Looks up the dot, logs and returns when it is missing, then runs the end callback at
             * once; with a null actor, as both callers pass, nothing is attached.
             */
            public void setCurrent(final Actor actor, int index, boolean first) {
                final Dot dot = dots.get(index);
                if (dot == null) {
                    Gdx.app.debug("GDX", "LockUI.Display.setCurrent() dot is null");
                    return;
                }

                Runnable end = new Runnable() {
                    @Override
                    public void run() {
                        if (actor != null) {
                            actor.setVisible(true);
                            dot.addBeforeTxt(actor);
                        }
                    }
                };
                end.run();
            }
        }

        /**
         * Grid tab button; id is its grid number. Buttons with id <= the unlocked grid show their
         * icon, and the rest show the lock image. For grid 2, buttons 0 to 2 are usable and 3 and
         * 4 are locked.
         */
        public class SelectButton extends Group {

            private int id;
            private TextureActor bgActor;
            private TextureActor iconActor;
            private TextureActor lockActor;
            private com.norsatia.gameLogic.ui.LockUI.lockListener listener;

            private boolean isUnlock;

            public int getId() {
                return id;
            }

            public boolean isUnlock() {
                return isUnlock;
            }

            /**
             * Starts unselected, and isUnlock stays false until setGrid is called.
             */
            public SelectButton(int grid, TextureRegion bgRegion) {
                this.id = grid;
                setSize(84, 74);

                bgActor = new TextureActor();
                bgActor.setPosition(getWidth() / 2, getHeight() / 2, Align.center);

                iconActor = new TextureActor(bgRegion);
                iconActor.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
                addActor(iconActor);

                lockActor = new TextureActor(Tools.getImage(277 + id));
                lockActor.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
                addActor(lockActor);

                select(false);

                this.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        System.err.println("listener=" + listener);
                        // Double taps and buttons without a listener are ignored.
                        if (getTapCount() > 1 || listener == null) return;
                        System.err.println("isUnlock=" + isUnlock);
                        if (isUnlock) {
                            listener.change(id);
                        } else {
                            listener.unlock(id);
                        }
                    }
                });
            }

            /**
             * Decides lock state from the highest unlocked grid and toggles the lock, background
             * and icon actors to match.
             */
            public void setGrid(int grid) {
                isUnlock = id <= grid;
                if (isUnlock) {
                    lockActor.setVisible(false);
                    bgActor.setVisible(true);
                    iconActor.setVisible(true);
                } else {
                    lockActor.setVisible(true);
                    bgActor.setVisible(false);
                    iconActor.setVisible(false);
                }
            }

            /**
             * Switches the background between the selected and normal images and re-centres it,
             * since the new region may have a different size.
             */
            private void select(boolean select) {
                if (select) {
                    bgActor.setRegion(Tools.getImage(276));
                } else {
                    bgActor.setRegion(Tools.getImage(275));
                }
                bgActor.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
            }

            /**
             * Locked buttons keep their state; only unlocked ones change highlight.
             */
            public void select(int selectId) {
                if (isUnlock) {
                    select(selectId == id);
                }
            }

            public void setListener(com.norsatia.gameLogic.ui.LockUI.lockListener listener) {
                this.listener = listener;
            }
        }

        /**
         * One lock dot: an icon that switches between the lit and unlit images, and a small
         * centred label at its bottom.
         */
        class Dot extends Group {

            private int id;
            private TextureActor icon;
            private GTextActor infoText = null;

            private boolean isUnlock;

            public Dot(int id) {
                this.id = id;
                setSize(56, 56);

                icon = new TextureActor(Tools.getImage(273));
                icon.setPosition(0, 0);
                addActor(icon);

                infoText = new GTextActor(GameAssist.getBitmapFontSkill());
                infoText.setAlignment(Align.center);
                infoText.setSize(70, 10);
                infoText.setPosition(28, 2, Align.center);
                infoText.setFontSzie(15);

                addActor(infoText);
            }

            /**
             * Puts the actor just before infoText in draw order, so the label stays drawn on top.
             */
            public void addBeforeTxt(Actor actor) {
                addActorBefore(infoText, actor);
            }

            public void setInfo(String info) {
                infoText.setText(info);
            }

            /**
             * Lit when this dot's id is at most index; with index 3, dots 0 to 3 are lit.
             */
            public void setIndex(int index) {
                this.isUnlock = id <= index;
                int i = isUnlock ? 271 : 273;

                icon.setRegion(Tools.getImage(i));
            }
        }


        /**
         * Adds to the stored total and sets the label right away; allCX is null until onCreateView
         * runs, hence the check.
         */
        public void addConsumeX(int value) {
            wealth = GameData.getWealth();
            wealth.addConsumeX(value);
            if (allCX != null) {
                allCX.setNum(wealth.getConsumeX());
            }
        }

        /**
         * Same update as addConsumeX, but the label counts from the old total to the new one over
         * 0.4 s.
         */
        public void addTrundeDiamond(int value) {
            wealth = GameData.getWealth();
            int oldX = wealth.getConsumeX();
            wealth.addConsumeX(value);
            if (allCX != null) {
                Action action = Util.changeNumAction(allCX, oldX, wealth.getConsumeX(), 0.4f);
                allCX.addAction(action);
            }
        }

        @Override
        protected void refresh() {
        }

        /**
         * Drops the data, removes the panel and pops a page; the main screen is shown again only
         * while the tutorial sits at group G_8, step C_GO_SKILL.
         */
        @Override
        protected void close() {
            data = null;
            super.close();
            remove();
            Util.pageRemove();
            // Any other tutorial position returns here and leaves MainUI's visibility as it is.
            if (Teaching.getGroudId() != Teaching.G_8 || Teaching.getChildId() != Teaching.C_GO_SKILL) {
                return;
            }
            MainUI.getMainUI().setVisible(true);
        }
    }

    /**
     * Skill tab: four skill rows keyed 1 to 4, filled either by SkillPresenter callbacks or
     * directly from GameData through update.
     */
    public class SkillUpUI extends UIGroup implements Contract.ISkillView {

        private GNumSprite attackNum;
        private GNumSprite critNum;
        private GNumSprite defenceNum;
        private GNumSprite expNum;
        private GNumSprite hpNum;
        private TextureButton leftButton;
        private GNumSprite lvNum;
        private TextureButton rightButton;
        private TextureActor roleName;

        private SkillPresenter presenter = new SkillPresenter();

        private final String N = "\n";
        private final String COLOR_EDN = "[]";
        private final String S = " ";

        /**
         * One builder shared by all SkillItems; each setter empties it and reads toString at once,
         * so texts never mix.
         */
        StringBuilder builder = new StringBuilder();

        private SkillUpUI() {
            initUI();
        }

        public void initUI() {
            int id = roleId;
            initUI(id);
        }

        /**
         * Registers the presenter with this view; the roleId argument is not read.
         */
        public void initUI(int roleId) {
            addPresenters(presenter);
            presenter.init(this);
        }

        /**
         * Rebuilds the rows and asks the presenter to switch to the current role.
         */
        @Override
        public void create() {
            clear();
            right();
            transform(roleId);
        }

        public void transform(int roleId) {
            presenter.transform(roleId);
        }

        private ObjectMap<Integer, SkillItem> skillItems = new ObjectMap<>(4);

        /**
         * Rows for skills 1 to 4 at y 5, 90, 175 and 260, stored by skill id.
         */
        private void right() {
            skillItems.clear();
            for (int i = 1; i < 5; i++) {
                SkillItem item = new SkillItem();
                item.setName("skill" + i);
                item.setPosition(0, (i - 1) * 85 + 5);
                item.init(i);
                skillItems.put(i, item);
                addActor(item);
            }
        }


        /**
         * Asks the presenter for each of the four skills of the current role; results come back
         * through onShowSkill.
         */
        private void showAllSkillInfo() {
            for (int i = 1; i < 5; i++) {
                presenter.show(roleId, i);
            }
        }

        @Override
        public void onShowView(AlienData alienData) {
            Gdx.app.error("GDX", "SkillUpUI.onShowView()" + roleId);
            showAllSkillInfo();
        }

        /**
         * Fills one row from presenter data. The upgrade tip shows while the skill's level is
         * below the role's level, so skill level 10 on a level-12 role shows it and level 12 does
         * not.
         */
        @Override
        public void onShowSkill(int skillId, SkillData skillData, int roleLevel) {
            SkillItem item = skillItems.get(skillId);
            item.setIcon(roleId, skillId);
            item.setNL(skillData.getName(), skillData.getLevel());
            item.setCD(skillData.getCd());
            item.setAD(skillData.getBaseAttack(), skillData.getDamage(), skillData.getNextDamage());
            item.setInfo(skillData.getInfo());
            item.setGD(skillData.getNextLevelGold());
            item.tip(skillData.getLevel() < roleLevel);
        }

        /**
         * Same filling as onShowSkill but read straight from GameData for the current roleId,
         * without the presenter; actionRight calls it after a role change.
         */
        public void update() {
            AlienData alienData = GameData.getAlienData(roleId);
            for (int i = 1; i < 5; i++) {
                SkillItem item = skillItems.get(i);
                item.setIcon(roleId, i);
                SkillData skillData = alienData.getSkill(i);
                item.setNL(skillData.getName(), skillData.getLevel());
                item.setCD(skillData.getCd());
                item.setAD(skillData.getBaseAttack(), skillData.getDamage(), skillData.getNextDamage());
                item.setInfo(skillData.getInfo());
                item.setGD(skillData.getNextLevelGold());
                item.tip(skillData.getLevel() < alienData.getLevel());
            }

        }

        /**
         * Plays particle 42 over this panel, at a point taken from slideGrop's coordinates.
         */
        @Override
        public void upSuccess() {
            float x = MainUI.this.slideGrop.getY(1) + 50;
            float y = MainUI.this.slideGrop.getX(1);
            GameAssist.addParticle(42, this, x, y);
        }

        @Override
        protected void refresh() {

        }

        @Override
        public void visible(boolean isVisible) {
            setVisible(isVisible);
        }

        @Override
        public void show() {
            refresh();
        }

        /**
         * 人物动画
         */
        public class RoleBoy extends Group {

            int id;

            /**
             * Shows the role's looping spine animation at 0.7 scale, raised a little for ids 2, 3
             * and 4.
             */
            public RoleBoy(int id) {
                this.id = id;
                setSize(230, 230);
                SpineActor relo = new SpineActor(A.reloAnimationName(id));
                relo.setAnimation(0, "animation", true);
                relo.setScale(0.7f);
                relo.setSize(100, 100);
                relo.setPosition(130, 130);
                if (id == 2) {
                    relo.setPosition(130, 150);
                }
                if (id == 3) {
                    relo.setPosition(130, 150);
                }
                if (id == 4) {
                    relo.setPosition(130, 140);
                }
                addActor(relo);
            }

            public int getId() {
                return id;
            }

            /**
             * Hits the whole 230x230 box, ignoring children, and returns null when touch is
             * checked but the group is not enabled.
             */
            @Override
            public Actor hit(float x, float y, boolean touchable) {
                if (touchable && this.getTouchable() != Touchable.enabled) return null;
                return x >= 0 && x < getWidth() && y >= 0 && y < getHeight() ? this : null;
            }
        }

        /**
         * One skill row: icon, name and level, cooldown, damage text, description, upgrade cost
         * and an upgrade button with a tip badge.
         */
        public class SkillItem extends Group {
            private GTextActor skillName;
            private GTextActor adTxt;
            private GTextActor cdTxt;
            private GTextActor infoActor;
            private GTextActor goldActor;

            private TextureActor iconActor;

            private BitmapFont bitmapFont;
            private BitmapFont bitmapFontSkill;
            private TextureActor tip;

            /**
             * Sets up the fonts and actors and stores the skill id; the role id and real texts
             * come later from setIcon and the other setters.
             */
            public void init(int id) {
                this.skillId = id;
                setSize(370, 85);
                bitmapFont = GameAssist.getBitmapFont1();
                // Markup is turned on for both fonts so the bracket tags in the texts, such as
                // [SN] and [], work as libGDX colour markup; markupEnabled is set on the fonts
                // themselves, so every actor using them is affected.
                bitmapFont.getData().markupEnabled = true;

                bitmapFontSkill = GameAssist.getBitmapFontSkill();
                bitmapFontSkill.getData().markupEnabled = true;
                // Only even skill ids, 2 and 4, get the stripe background.
                if (id % 2 == 0){
                    TextureActor bg = new TextureActor(Tools.getImage(349));
                    addActor(bg);
                }
                iconActor = new TextureActor(Tools.getImage(A.getSkillResId(0, 1)));
                iconActor.setPosition(68 / 2f, 92 / 2f, Align.center);
                addActor(iconActor);

                TextureActor gold = new TextureActor(Tools.getImage(294));
                gold.setPosition(285, 50);

                skillName = new GTextActor(bitmapFontSkill);
                skillName.setText("[SN]银河猛击迪 12级[]");
                skillName.setSize(150, 20);
                skillName.setFontSzie(18);
                skillName.setPosition(68, 6);
                skillName.setName("skillName");

                cdTxt = new GTextActor(bitmapFontSkill);
                cdTxt.setText("[CD]5秒冷却[]");
                cdTxt.setSize(80, 15);
                cdTxt.setFontSzie(13);
                cdTxt.setPosition(186, 8);
                cdTxt.setName("cdTxt");

                adTxt = new GTextActor(bitmapFontSkill);
                adTxt.setText("[JC]基础攻击:120%\n伤害加成:2775[] [NL](下级 +74)[]");
                adTxt.setSize(200, 30);
                adTxt.setFontSzie(15);
                adTxt.setPosition(68, 23);
                adTxt.setName("adTxt");

                infoActor = new GTextActor(bitmapFont);
                infoActor.setText("[WHITE]铁甲熊愤怒的吼击，向前方发出冲击波[]");
                infoActor.setSize(210, 15);
                infoActor.setFontSzie(14);
                infoActor.setPosition(68, 56);
                infoActor.setName("infoActor");

                goldActor = new GTextActor(bitmapFontSkill);
                goldActor.setText("[GD]2550[]");
                goldActor.setSize(60, 15);
                goldActor.setFontSzie(18);
                goldActor.setPosition(307, 55);
                goldActor.setName("goldActor");

                addActor(skillName);
                addActor(cdTxt);
                addActor(adTxt);
                addActor(infoActor);
                addActor(gold);
                addActor(goldActor);

                TouchButton button = new TouchButton(Tools.getImage(295), Tools.getImage(296));
                button.setPosition(254, 10);
                addActor(button);

                tip = new TextureActor(Tools.getImage(298));
                tip.setPosition(80, 2);
                button.addActor(tip);

                // Uses SkillItem's own roleId and skillId, which setIcon sets, so a row that has
                // not been filled yet would send roleId 0.
                button.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        MS.playButton();
                        presenter.up(roleId, skillId);
                    }
                });
            }

            private int skillId;
            private int roleId;

            /**
             * Skill images are zero-based, so skill 1 uses index 0.
             */
            public void setIcon(int roleId, int skillId) {
                this.roleId = roleId;
                this.skillId = skillId;
                iconActor.setRegion(Tools.getImage(A.getSkillResId(roleId, skillId - 1)));
            }

            /**
             * Builds a text like [SN]name 12级[].
             */
            public void setNL(String name, int level) {
                builder.delete(0, builder.length());
                builder.append("[SN]").append(name).append(" ").append(level).append("级").append("[]");
                skillName.setText(builder.toString());
            }

            public void setCD(int cd) {
                builder.delete(0, builder.length());
                builder.append("[CD]").append(cd).append("秒冷却").append("[]");
                cdTxt.setText(builder.toString());
            }

            /**
             * For attack 120, add 2775 and nl 74 the text is [JC]基础攻击:120% on one line, then
             * 伤害加成:2775[], five spaces and [NL](下级 +74)[].
             */
            public void setAD(int attack, int add, int nl) {
                builder.delete(0, builder.length());
                builder.append("[JC]基础攻击:").append(attack).append("%").append("\n");
                builder.append("伤害加成:").append(add).append("[]").append(" ");
                builder.append("    ");
                builder.append("[NL](下级 +").append(nl).append(")").append("[]");
                adTxt.setText(builder.toString());
            }

            /**
             * The cost is set as a bare number, without the colour tag used elsewhere.
             */
            public void setGD(int gold) {
                goldActor.setText(gold + "");
            }

            public void setInfo(String info) {
                infoActor.setText(info);
            }

            public void tip(boolean visible) {
                tip.setVisible(visible);
            }
        }
    }

    /**
     * Stats tab: four stat rows with bars, level and exp display, three exp-book slots and a paid
     * 20-level upgrade. The constructor draws everything once and update redraws it from GameData
     * for the current roleId.
     */
    public class RoleInfo extends UIGroup implements Contract.IBookView {

        TextureActor bg;
        TextureActor oneUp;

        Array<GNumSprite> nums = new Array<>(4);
        Array<SProgressActor> pros = new Array<>(4);

        /**
         * Per-stat maximums indexed [stat][roleId] for role ids 0 to 4; each stat's bar is filled
         * against the current role's entry, so role 2 hp fills value/32028.
         */
        private final int[] hpMax = {24732, 27615, 32028, 37088, 40736};
        private final int[] atackMax = {2863, 3182, 3633, 4207, 4592};
        private final int[] defMax = {499, 564, 692, 821, 947};
        private final int[] critMax = {26, 26, 28, 28, 32};
        private final int[][] max = {hpMax, atackMax, defMax, critMax};

        Array<GNumSprite> bookNums = new Array<>(3);
        BookPersenter presenter = new BookPersenter();
        GNumSprite[] numSprite = new GNumSprite[3];

        /**
         * Also links the book presenter and loads books for the roleId held at construction time.
         */
        public RoleInfo() {
            setSize(370, 350);
            setPosition(2, 2);
            bitmapFont = GameAssist.getBitmapFont1();
            presenter.init(this);
            // initBook reads roleId, which is 0 unless a role was picked before MainUI was first
            // built.
            presenter.initBook(roleId);

            info = new TextureActor(Tools.getImage(349));
            addActor(info);

            infoName = new TextureActor(Tools.getImage(350));
            infoName.moveBy(30, -3);
            addActor(infoName);

            book = new TextureActor(Tools.getImage(344));
            book.setPosition(0, 86);
            addActor(book);


            AlienData alienData = GameData.getAlienData(roleId);

            nums.clear();
            pros.clear();
            bookNums.clear();


            // Rows 0 to 3 are hp, attack, defence and crit, matching value() and the max table.
            for (int i = 0; i < 4; i++) {
                AttriEnum attriEnum = AttriEnum.get(i);
                GNumSprite numSprite = GNumSprite.getNumSprite(Tools.getImage(265), 1234, "%", -3, (byte) 0);
                numSprite.setName(attriEnum.getAttriName() + "num");
                numSprite.setPosition(120, i * 19 + 10);
                nums.add(numSprite);
                addActor(numSprite);

                SProgressActor progressActor = new SProgressActor(Tools.getImage(357), Tools.getImage(345));
                progressActor.setPosition(173, i * 18 + 12);
                progressActor.setValue(50, 100);
                progressActor.setName(attriEnum.getAttriName() + "progress");
                pros.add(progressActor);
                addActor(progressActor);
                int value = value(alienData, i);
                // Bar range is this role's maximum for the stat.
                int tempMax = max[i][roleId];
                int maxValue = max[i][3];
                float scaleX = tempMax * 1.f / maxValue;
                GNumSprite numSprite1 = nums.get(i);

                // Crit, row 3, is shown with a percent sign.
                if (i == 3) {
                    numSprite1.setNum(value + "%");
                } else {
                    numSprite1.setNum(value);
                }

                SProgressActor progressActor1 = pros.get(i);
                progressActor1.setValue(value, tempMax);
            }
            // Level shows as level/60, and the bar beside it shows exp against the next-level exp.
            lvNum = GNumSprite.getNumSprite(Tools.getImage(315), "44/60", "/", -4, (byte) 0);
            lvNum.setName("lvNum");
            lvNum.setPosition(174, 97);
            addActor(lvNum);
            lvNum.setNum(alienData.getLevel() + "/60");
            progressActor = new SProgressActor(Tools.getImage(357), Tools.getImage(345));
            progressActor.setValue(50, 100);
            progressActor.setPosition(230, 98);
            addActor(progressActor);

            progressActor.setValue(alienData.getExp(), alienData.getNextExp());

            expNumSprite = GNumSprite.getNumSprite(Tools.getImage(346), "120/360", "/", -2, (byte) 0);
            expNumSprite.setWidth(expNumSprite.getWidth());
            expNumSprite.setName("expNumSprite");
            expNumSprite.setPosition(275, 96);
            addActor(expNumSprite);
            expNumSprite.setNum(alienData.getExp() + "/" + alienData.getNextExp());

            TextureActor[] textureActor = new TextureActor[3];

            // Three book slots 116 px apart, each showing how many of that book GameData holds.
            for (int i = 0; i < 3; i++) {
                this.numSprite[i] = GNumSprite.getNumSprite(Tools.getImage(347), 25, -1, (byte) 0);
                this.numSprite[i].setPosition(88 + i * 116, 225);
                this.numSprite[i].setName("num" + i);
                this.numSprite[i].setWidth(this.numSprite[i].getWidth());
                addActor(this.numSprite[i]);
                int number = GameData.getExpBooks().get(i).getNumber();
                this.numSprite[i].setNum(number);

                final int temp = i;
                textureActor[i] = new TextureActor(Tools.getImage(364 + i));
                textureActor[i].setPosition(27 + i * 116, 240);
                // The book is used on touch-down, not on click, and then the whole panel is
                // redrawn; returning true keeps the touch so touchUp is delivered.
                textureActor[i].addListener(new ClickListener() {
                    @Override
                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                        presenter.use(roleId, temp);
                        update();
                        return true;
                    }

                    @Override
                    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                        super.touchUp(event, x, y, pointer, button);
                    }
                });
                addActor(textureActor[i]);
            }

            //角色升级按钮
            tweentyUp = new TextureActor(Tools.getImage(343));
            // The 20-level upgrade button and its price text are added only when the SDK is
            // present.
            tweentyUp.setPosition(135, 290);

            // 提示文字
            GTextActor tip = new GTextActor(bitmapFont, "(花费10元)", true);
            tip.setPosition(263, 302, Align.center);
            tip.setColor(Color.WHITE);
            tip.setName("提示文字");
            tip.setScale(0.8f);
            tip.setSize(90, 20);

            if (!GMain.isNosdk) {

                addActor(tweentyUp);
                addActor(tip);
            }
            tweentyUp.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if (getTapCount() > 1) return;
                    MS.playButton();
                    // Locked roles and max-level roles only get a tip. Otherwise a payment
                    // callback is built that, on success, levels up by 20 and shows the stat
                    // gains.
                    final AlienData alienData = GameData.getAlienData(roleId);
                    if (!alienData.isUnlock()) {

                        GameAssist.tip(Tools.getImage(494), MS.CENTER_X, 160);
                        return;
                    }
                    if (alienData.isMaxLevel()) {
                        GameAssist.tip(Tools.getImage(489), MS.CENTER_X, 160);
                        return;
                    }
                    // Before and after values are read around upLevel20 and passed as differences;
                    // hp going from 1000 to 1500 gives addHp 500.
                    NoticeInterface noticeInterface = new NoticeInterface.NoticeAdapter() {
                        @Override
                        public void sendSuccess() {

                            int oldLevel, level;
                            int oldHp, newHp, addHp;
                            int oldAttack, newAttack, addAttack;
                            int oldDefence, newDefence, addDefence;
                            int oldFighting, fighting;

                            oldLevel = alienData.getLevel();
                            oldHp = alienData.getHp();
                            oldAttack = alienData.getAttack();
                            oldDefence = alienData.getDefence();

                            oldFighting = alienData.getFighting();

                            // All old values must be read before this call, because it changes the
                            // same AlienData.
                            alienData.upLevel20();

                            level = alienData.getLevel();
                            newHp = alienData.getHp();
                            newAttack = alienData.getAttack();
                            newDefence = alienData.getDefence();
                            fighting = alienData.getFighting();

                            GameAlienUp alienUp = GameAlienUp.getGameAlienUp();
                            alienUp.setInfo(oldLevel, level, newHp - oldHp, newAttack - oldAttack, newDefence - oldDefence, oldFighting, fighting);
                            alienUp.initUI();
                            GameStage.addToLayer(GameLayer.top, alienUp);
                            GameAssist.addBuySuccess(GameStage.getLayer(GameLayer.top));
                            update();
                        }

                        @Override
                        public void sendCancel() {

                        }
                    };
                    // When PopUp.isA() is true a confirm dialog carries payment id 14; otherwise
                    // the payment is sent directly.
                    if (PopUp.isA()) {
                        TowSure towSure = TowSure.getTowSure();
                        towSure.initUI(14, noticeInterface);
                        GameStage.addToLayer(GameLayer.top, towSure);
                    } else {
                        GMessage.send(14, noticeInterface);
                    }
                }
            });
        }

        /**
         * Redraws book counts, the four stats with bars, level and exp for the current roleId.
         */
        public void update() {
            AlienData alienData = GameData.getAlienData(roleId);
            for (int i = 0; i < 3; i++) {
                int number = GameData.getExpBooks().get(i).getNumber();
                numSprite[i].setNum(number);
            }

            for (int i = 0; i < 4; i++) {
                int value = value(alienData, i);
                int tempMax = max[i][roleId];
                GNumSprite numSprite1 = nums.get(i);

                if (i == 3) {
                    numSprite1.setNum(value + "%");
                } else {
                    numSprite1.setNum(value);
                }

                SProgressActor progressActor1 = pros.get(i);
                progressActor1.setValue(value, tempMax);
            }
            progressActor.setValue(alienData.getExp(), alienData.getNextExp());
            lvNum.setNum(alienData.getLevel() + "/60");
            expNumSprite.setNum(alienData.getExp() + "/" + alienData.getNextExp());
        }

        /**
         * Stat id to value: 0 hp, 1 attack, 2 defence, 3 crit; any other id gives 0.
         */
        private int value(AlienData alienData, int id) {
            int value = 0;
            switch (id) {
                case 0:
                    value = alienData.getHp();
                    break;
                case 1:
                    value = alienData.getAttack();
                    break;
                case 2:
                    value = alienData.getDefence();
                    break;
                case 3:
                    value = alienData.getCrit();
                    break;
            }
            return value;
        }

        final String LINE = "/";
        BitmapFont bitmapFont;

        TextureActor info;
        TextureActor infoName;
        TextureActor book;
        GNumSprite lvNum;
        GNumSprite expNumSprite;
        private SProgressActor progressActor;

        TextureActor tweentyUp;

        @Override
        public void create() {
        }

        @Override
        public void visible(boolean isVisible) {
        }

        @Override
        public void show() {
        }

        @Override
        public void onShowBook(int index, ExpBook expBook) {
        }

        @Override
        public void upExp(int currentExp, int nextExp) {
        }

        // 购买钻石
        @Override
        public void buyDiamond(int index) {
            // When PopUp.isA() is true only a "not enough diamonds" tip is shown; otherwise a
            // sound plays and the diamond box popup opens.
            if (PopUp.isA()) {
                // 钻石不足 提示
                GameAssist.tip("钻石不足", MS.CENTER_X, 160);
            } else {
                MS.playMoneyBuzhu();
                ReceiveGroup.showGif(PopUp.ZuanSiDaBaoXiang());
            }
        }

        @Override
        public void upLevel(int level) {
        }

        /**
         * Shows the shared level-up dialog with the gains the presenter reports, on the top layer.
         */
        @Override
        public void up(int oldLevel, int level, int addHp, int addAttack, int addDefence, int oldFighting, int fighting) {
            GameAlienUp alienUp = GameAlienUp.getGameAlienUp();
            alienUp.setInfo(oldLevel, level, addHp, addAttack, addDefence, oldFighting, fighting);
            alienUp.initUI();
            GameStage.addToLayer(GameLayer.top, alienUp);
        }

        @Override
        protected void refresh() {
        }
    }

}
