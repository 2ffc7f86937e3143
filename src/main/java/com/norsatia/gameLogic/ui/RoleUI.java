/*
 * Runs the character-selection screen shown before a stage starts. create builds a full-screen
 * slider of five alien items with roleId preselected, and RolePresenter drives the view through
 * the Contract.IRoleView callbacks. showGoBattle stores the stage rank and type, which goGame
 * later uses to pick a chapter and load the stage file. initUI can change the chosen alien during
 * tutorial try-out steps. checkRole decides whether the stage starts, a trial offer pops up, or
 * alien 1 is bought for 30000 gold.
 */
package com.norsatia.gameLogic.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;
import com.selrelio.tools.Tools;
import com.norsatia.GMain;
import com.norsatia.core.transitions.GTransitionFade;
import com.norsatia.core.util.GameLayer;
import com.norsatia.core.util.GameStage;
import com.norsatia.gameLogic.data.AlienData;
import com.norsatia.gameLogic.data.GameData;
import com.norsatia.gameLogic.data.SelectInfo;
import com.norsatia.gameLogic.group.LoadingGroup;
import com.norsatia.gameLogic.group.PopUp;
import com.norsatia.gameLogic.group.ReceiveGroup;
import com.norsatia.gameLogic.group.Teaching;
import com.norsatia.gameLogic.scene.GameAssist;
import com.norsatia.gameLogic.scene.GameLogic;
import com.norsatia.gameLogic.scene.GameScreen;
import com.norsatia.gameLogic.ui.components.AlienItem;
import com.norsatia.gameLogic.ui.components.SlideGrop;
import com.norsatia.gameLogic.ui.components.WealthGroup;
import com.norsatia.gameLogic.ui.mvp.Contract;
import com.norsatia.gameLogic.ui.mvp.RolePresenter;
import com.norsatia.gameLogic.ui.mvp.UIGroup;
import com.norsatia.pak.GameConstant;
import com.norsatia.tools.Util;

public class RoleUI extends UIGroup implements Contract.IRoleView {

    private static RoleUI roleUI;
    public BitmapFont bitmapFont;

    private SlideGrop<AlienItem> slideGrop;

    private RolePresenter presenter = new RolePresenter();

    /**
     * Selected alien index, used for the slider, alienItems and GameData alien lookups, so it is
     * expected to be 0 to 4.
     */
    private int roleId = 0;

    private Array<AlienItem> alienItems = new Array<AlienItem>(5);

    private int rank;

    private int rankType;

    /**
     * Separate from the actor's visibility. It gates the try-out and tutorial checks in initUI, is
     * set by showGoBattle and is cleared by hideGBattle.
     */
    private boolean visible = true;

    private RoleUI() {}

    public void setRank(int rank) {
        this.rank = rank;
    }

    public static RoleUI getRoleUI() {
        if (roleUI == null) {
            roleUI = new RoleUI();
        }
        return roleUI;
    }

    public void showGoBattle(int rank, int rankType){
        visible = true;
        this.rank = rank;
        this.rankType = rankType;
    }

    public void hideGBattle() {
        visible = false;
    }

    public void initUI() {
        int id = GameData.getCurrentAlienId();
        initUI(id);
    }

    public void initUI(int roleId) {
        this.roleId = roleId;

        if (visible) {
            // Try-out step 1 on rank 2 hands the player alien 3 if it is still locked and always
            // advances the step. Step 3 on rank 4 advances only when alien 3 is unlocked;
            // otherwise it hands alien 3 over again and keeps the step.
            switch (Teaching.getTryOut()) {
                case 1:
                {
                    AlienData tryAlien = GameData.getAlienData(3);
                    if (rank == 2) {
                        if (!tryAlien.isUnlock()) {
                            tryAlien();
                        }
                        Teaching.nextTryOut();
                    }
                    break;
                }
                case 3:
                {
                    AlienData tryAlien = GameData.getAlienData(3);
                    if (rank == 4) {
                        if (tryAlien.isUnlock()) {
                            Teaching.nextTryOut();
                        } else {
                            tryAlien();
                        }
                    }
                    break;
                }
            }
        }

        bitmapFont = GameAssist.getBitmapFont1();

        // The presenter is registered and initialised only after roleId and any try-out choice are
        // settled.
        addPresenters(presenter);

        presenter.init(this);

        if (visible) {
            Teaching.getTeaching().checkTeach(Teaching.G_1, Teaching.C_ROLE_MOVE);
        }
    }

    /**
     * Makes alien 3 current both in saved data and in roleId, so a later create preselects it.
     */
    public void tryAlien() {
        GameData.setCurrentAlien(3);
        roleId = 3;
    }

    @Override
    public void create() {
        clear();

        // Balanced by Util.pageRemove in close.
        Util.pageAdd();

        setSize(GameConstant.SCREEN_WIDTH, GameConstant.SCREEN_HEIGHT);

        Image image = new Image(Tools.getImage(1));
        addActor(image);

        slideGrop = new SlideGrop<>();
        slideGrop.initUI();
        alienItems.clear();
        for (int i = 0; i < 5; i++) {
            AlienItem alienItem = new AlienItem();
            alienItem.initUI(i);
            alienItems.add(alienItem);
        }
        slideGrop.add(alienItems);
        addActor(slideGrop);

        // 设置当前选择项
        slideGrop.setSelectedIndex(roleId);
    }

    public void checkRole() {
        System.err.println("checkRole");
        roleId = GameData.getCurrentAlienId();
        boolean djCheck = GameData.getAlienData(3).isUnlock();
        // The trial offer appears only on rankType 1 stages below rank 3 while alien 3 is locked
        // and Teaching.childId is under 28. Its callback starts the stage.
        if (rank < 3 && rankType == 1 && !djCheck &&
                Teaching.childId < 28 &&
                !GameData.getAlienData(3).isUnlock()) {

            ReceiveGroup receiveGroup = ReceiveGroup.receiveGroup();
            receiveGroup.initUI();
            receiveGroup.addReceive(PopUp.TiYanDiJa(new Runnable() {
                @Override
                public void run() {
                    goGame();
                }
            }));
            receiveGroup.start();
            GameStage.addToLayer(GameLayer.ui, receiveGroup);
        } else {
            System.err.println("roleId==" + roleId);
            // An unlocked alien starts the stage, and a locked one shows a tip when PopUp.isA() is
            // true. Alien 1 is bought for 30000 gold and unlocked without starting. Any other case
            // falls back to alien 0 and starts.
            boolean isUnlock = GameData.getAlienData(roleId).isUnlock();
            if (isUnlock) {
                goGame();
            } else if(PopUp.isA()) {
                GameAssist.tip(Tools.getImage(494));
            } else if (roleId == 1 && GameData.getGold() >= 30000) {
                GameData.unlockAlien(roleId);
                WealthGroup.getWealthGroup().addGoldNum(-30000);
                // unlockRun indexes alienItems by roleId and skips the item when none exists there.
                unlockRun.run();
            } else {
                GameData.setCurrentAlien(0);
                roleId = 0;
                goGame();
            }
        }
    }

    private void goGame() {
        GameLogic.setRank(rank);
        GameLogic.setRankType(rankType);

        // Chapter and child come from the rank as 0-based values, and the stage file uses them
        // 1-based: chapter 0 with child 2 gives "act_1_3.xml". rankType 1 records the chapter as a
        // simple one, and any other value records it as elite.
        int chapter = SelectInfo.rankToChapter(rank);
        if (rankType == 1) {
            SelectInfo.setSelectSimpleChapter(chapter);
        } else {
            SelectInfo.setSelectEliteChapter(chapter);
        }
        chapter++;
        int child = SelectInfo.rankToChild(rank) + 1;
        GameScreen.act = "act_" + chapter + "_" + child
                + ".xml";
        GameData.writeFreeData();

        GMain.getGMain().loadToScreen(new GameScreen(), GTransitionFade.init(0.0f), new LoadingGroup());

        Gdx.app.error("GDX", "RoleUI.other().clicked()" + rank + " " + rankType + " " + GameScreen.act);
    }

    @Override
    public void close() {

        Util.pageRemove();

        remove();

        super.close();
    }

    /**
     * touchDown returns true so the same listener receives touchUp. The runnable runs on every
     * touchUp, including one released outside the actor.
     */
    public static InputListener getListener(final Runnable runnable) {
        return new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                event.getListenerActor().setColor(new Color(0x00ffffff));
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y,
                                int pointer, int button) {
                event.getListenerActor().setColor(new Color(0xff0000ff));

                runnable.run();
            }
        };
    }

    private Runnable unlockRun = new Runnable() {
        @Override
        public void run() {
            if (roleId < alienItems.size) {
                alienItems.get(roleId).unlock();
            }
            Gdx.app.log("GDX_LOG", "RoleUI.unlockRun.run()"+roleId);
        }
    };

    /**
     * Whatever data the presenter shows, the saved current alien is set from roleId.
     */
    @Override
    public void onShowView(AlienData alienData) {
        GameData.setCurrentAlien(roleId);
    }

    @Override
    public void visible(boolean isVisible) {
        setVisible(isVisible);
    }

    /**
     * Asks the presenter to rebuild the view for roleId. show calls this after making the view
     * visible.
     */
    @Override
    protected void refresh() {
        presenter.transform(roleId);
    }

    @Override
    public void show() {
        setVisible(true);
        refresh();
    }

    private final int[] hpMax = {24732, 27615, 32028, 37088, 40736};
    private final int[] atackMax = {2863, 3182, 3633, 4207, 4592};
    private final int[] defMax = {499, 564, 692, 821, 947};
    private final int[] critMax = {26, 26, 28, 28, 32};
    /**
     * Rows are the hp, attack, defence and crit arrays in that order, each with five entries, so
     * max[stat][i] covers indexes 0 to 4.
     */
    private final int[][] max = {
            hpMax, atackMax, defMax, critMax
    };
    private final String UP = "级";
}
