/*
 * Builds the main hub screen. On the first entry without a skipped story, control passes to the
 * RoleUI try-out flow. Otherwise init lays out the background, wealth bar, gift widgets and the
 * linked main and level-select panels. Two static fields, main (set by setMain) and pop (set by
 * setPop), must be set before init reads them: main picks the visible panel and pop picks a panel
 * to open on entry. pop goes back to POP_DEF after each normal init, so a request applies to one
 * entry only.
 */
package com.norsatia.gameLogic.scene;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.selrelio.AssetManger.GAssetsManager;
import com.selrelio.tools.Tools;
import com.norsatia.GMain;
import com.norsatia.core.message.GMessage;
import com.norsatia.core.util.GScreen;
import com.norsatia.core.util.GSound;
import com.norsatia.core.util.GameLayer;
import com.norsatia.core.util.GameStage;
import com.norsatia.gameLogic.constant.MS;
import com.norsatia.gameLogic.data.GameData;
import com.norsatia.gameLogic.group.PopUp;
import com.norsatia.gameLogic.group.ReceiveGroup;
import com.norsatia.gameLogic.group.Teaching;
import com.norsatia.gameLogic.ui.MainUI;
import com.norsatia.gameLogic.ui.RoleUI;
import com.norsatia.gameLogic.ui.SelectRankUI;
import com.norsatia.gameLogic.ui.SetUp;
import com.norsatia.gameLogic.ui.components.GifBottom;
import com.norsatia.gameLogic.ui.components.GifLeft;
import com.norsatia.gameLogic.ui.components.GifTop;
import com.norsatia.gameLogic.ui.components.WealthGroup;
import com.norsatia.tools.Util;

import java.util.Map;

public class MainScreen extends GScreen {

    /**
     * Values for main: they decide which of the two panels init shows.
     */
    public static final int TYPE_MAIN = 0;                                // 主界面
    public static final int TYPE_RANK = 1;                                // 选关界面

    /**
     * Values for pop, read by init only while main is TYPE_MAIN.
     */
    public static final int POP_DEF = -1;                                // 打开面板 默认
    public static final int POP_ROLEUP = 0;                                // 打开面板 角色升级
    public static final int POP_SKILLUP = 1;                            // 打开面板 技能升级

    /**
     * Static so other code can reach the left gift widget; init moves it when the level-select
     * panel is shown.
     */
    public static GifLeft gifLeft;

    private static int main = TYPE_MAIN;                                // 那个界面进入
    private static int pop = POP_DEF;                                    // 打开面板

    /**
     * Cleared by the first init that takes the RoleUI branch, so the next init builds the hub.
     * StartScreen also clears it when the tutorial child id is 28.
     */
    public static boolean firstIn = true;    //第一次
    /**
     * When true, init skips the RoleUI branch even on the first entry.
     */
    public static boolean tiaoguo = false;//判断是否是跳过剧情打招呼


    @Override
    public void init() {
        GMessage.setGDT(1);
        GMessage.clearBanner();
        // No hub layout is built on this path: RoleUI drives the try-out and battle prompt, and
        // Teaching is put into try-out mode 1.
        if (firstIn && tiaoguo == false) {
            System.err.println("firstIn && !tiaoguo");
            firstIn = false;
            RoleUI reloUI = RoleUI.getRoleUI();
            reloUI.tryAlien();
            reloUI.showGoBattle(1, 1);
            reloUI.checkRole();
            Teaching.setTryOut(1);
        } else {
            Image image = new Image(Tools.getImage(1));
            GameStage.addActor(image, GameLayer.bottom);


            WealthGroup wealthGroup = WealthGroup.getWealthGroup();
            wealthGroup.intiUI();
            wealthGroup.setPosition(135, 8);
            GameStage.addActor(wealthGroup, GameLayer.ui);

            GifTop gifTop = GifTop.getGifTop();
            gifTop.setPosition(208, 417);
            gifTop.initUI();

            GifBottom gifBottom = GifBottom.getGifBottom();
            gifBottom.setPosition(515, 367);
            gifBottom.initUI();

            MainUI mainUI = MainUI.getMainUI();
            SelectRankUI rankUI = SelectRankUI.getSelectRankUI();
            // Each panel receives a reference to the other, so both instances are fetched before
            // either initUI call.
            mainUI.initUI(rankUI);
            rankUI.initUI(mainUI);

            // Only the panel matching main is shown; a value other than the two constants shows
            // neither panel.
            mainUI.setVisible(main == TYPE_MAIN);
            rankUI.setVisible(main == TYPE_RANK);

            gifLeft = GifLeft.getGifLeft();
            gifLeft.setPosition(0, 158);
            gifLeft.initUI();

            GameStage.addToLayer(GameLayer.sprite, mainUI, rankUI, gifLeft, gifTop, gifBottom);

            // On level select, the left widget is told it is not on the main panel and moved from
            // (0,158) to (430,228).
            if (main == TYPE_RANK) {
                GifLeft.getGifLeft().setMain(false);
                gifLeft.setPosition(430, 228);
            }
            if (main == TYPE_MAIN) {
                switch (pop) {
                    case POP_ROLEUP:
                        mainUI.goExpUpUI();
                        break;
                    case POP_SKILLUP:
                        break;
                }
            }
            // Resetting here means a setPop request opens its panel on one entry only.
            pop = POP_DEF;      //进来主界面的时候显示值为默认值
            Gdx.app.error("GDX", "MainScreen.init()");
            // 增加两次关闭游戏
            Util.addExit(new Runnable() {

                @Override
                public void run() {
                    // The exit action ends the game only when Util.isHaveTow() is false and the
                    // tutorial child id is past C_GO_SKILL; in every other case the request does
                    // nothing here.
                    if (!Util.isHaveTow()) {

                        if (Teaching.getChildId() > Teaching.C_GO_SKILL) {
                            SetUp.exitGame();
                        }
                    }
                }
            });

            GSound.initMusic(2);
            GSound.playMusic();
            huaweiBudan();
            //选关界面-随机礼包放这儿
            if (SetUp.cameFromSetup && main == TYPE_RANK && GMessage.getMultiPag() != 0 && GameData.delayTime == 0) {
                // The random gift shows only when returning from settings into level select, with
                // getMultiPag nonzero and GameData.delayTime at 0. Clearing cameFromSetup first
                // stops it from showing again on the next entry.
                SetUp.cameFromSetup = false;//重置从设置界面弹出

                PopUp.drawMax = true;
                ReceiveGroup.showGifMax(PopUp.ChoiceGift());
                System.err.println("随机礼包");
            }
        }
    }

    /**
     * 华为补单方法
     */
    public void huaweiBudan() {
        // Only when GMain.isHuaWei is set: each stored value is parsed as an integer pay id and
        // reported through sendSuccesshuawei. A value that fails to parse is skipped silently, and
        // its key is deleted either way, so no entry is processed on a later init.
        if (GMain.isHuaWei) {
            Map<String, String> map = GMessage.getSharedPreferences();
            for (String key : map.keySet()) {
                System.out.println("key=====" + key);
                try {
                    GMessage.payId = Integer.valueOf(map.get(key));
                    GMessage.sendSuccesshuawei();
                } catch (Exception e) {
                }

                GMessage.delete(key);
            }
        }
    }

    /**
     * 设置主界面
     */
    public static void setMain(int mian) {
        // Takes effect on the next MainScreen.init, the only place main is read.
        MainScreen.main = mian;
    }

    /**
     * 设置打开面板
     */
    public static void setPop(int pop) {
        MainScreen.pop = pop;
    }

    @Override
    public void loadAssets() {
        // Music id 2 is the track that init starts with GSound.initMusic(2).
        GAssetsManager.loadMusic(2);
        Gdx.app.error("GDX", "MainScreen.loadAssets()");
        for (int i = 0; i < MS.soundUis.length; i++) {
            GAssetsManager.loadSound(MS.soundUis[i]);
        }

        Tools.loadPackTextureRegion(8);
        Tools.loadPackTextureRegion(12);
        Tools.loadPackTextureRegion(5);
        Tools.loadPackTextureRegion(6);


        Tools.loadParticleEffect(20);
        Tools.loadParticleEffect(22);
        Tools.loadParticleEffect(23);
        Tools.loadParticleEffect(24);
        Tools.loadParticleEffect(25);
        Tools.loadParticleEffect(26);
        Tools.loadParticleEffect(27);
        Tools.loadParticleEffect(28);
        Tools.loadParticleEffect(35);
        Tools.loadParticleEffect(36);
        Tools.loadParticleEffect(37);
        Tools.loadParticleEffect(21);
        Tools.loadParticleEffect(38);
        Tools.loadParticleEffect(39);
        Tools.loadParticleEffect(42);
        Tools.loadParticleEffect(43);
        Tools.loadParticleEffect(40);
        Tools.loadParticleEffect(44);

    }

    @Override
    public void dispose() {
        // SelectRankUI is a shared instance that the next init fetches again, so it is reset here
        // along with stopping the music.
        SelectRankUI.getSelectRankUI().reset();
        GSound.stopMusic();

    }

}
