/*
 * Title screen. A spine cover plays its intro clip; when that clip completes, the logo, a tap
 * prompt and a full-screen touch layer appear, and a touch on that layer switches to MainScreen.
 * init may also show an ad or a random gift, reads saved settings and tutorial progress, starts
 * music and calls initGame. render pumps the asset loader in the same staged way as
 * StartLogoScreen. run switches to MainScreen when dianjiss is 1 or 2, and repeated back presses
 * set GMain.isTeachJump.
 */
package com.norsatia.gameLogic.scene;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.utils.Align;
import com.selrelio.AssetManger.GAssetManagerImpl;
import com.selrelio.AssetManger.GAssetsManager;
import com.selrelio.tools.Tools;
import com.esotericsoftware.spine.AnimationState;
import com.norsatia.GMain;
import com.norsatia.core.message.GMessage;
import com.norsatia.core.spine.SpineActor;
import com.norsatia.core.util.GScreen;
import com.norsatia.core.util.GSound;
import com.norsatia.core.util.GameLayer;
import com.norsatia.core.util.GameStage;
import com.norsatia.gameLogic.ad.ADNoticeInterface;
import com.norsatia.gameLogic.button.TextureActor;
import com.norsatia.gameLogic.constant.MS;
import com.norsatia.gameLogic.data.GameData;
import com.norsatia.gameLogic.group.PopUp;
import com.norsatia.gameLogic.group.Receive;
import com.norsatia.gameLogic.group.ReceiveGroup;
import com.norsatia.gameLogic.group.Teaching;
import com.norsatia.gameLogic.ui.Luckdraw;
import com.norsatia.pak.GameConstant;
import com.norsatia.tools.GluckPreferences;

public class StartScreen extends GScreen {
        /**
         * Static, so back presses are counted across all StartScreen instances. Nothing here
         * resets it, so once it reaches TOUCH_TEACH_COUNT (6), every later back press also sets
         * isTeachJump.
         */
        private static int count = 0;
        private static final int TOUCH_TEACH_COUNT = 6;
        public static int loginNum = 0;// 登陆次数
        public static Luckdraw luckdraw;// 转盘界面
        public static boolean luckdrawing = false;
        public static float needTime;
        public static float time = 0;
        public static boolean isStartGame = false;
        /**
         * Polled by run: a value of 1 or 2 switches to MainScreen, then it becomes 3 so the switch
         * is not repeated every frame.
         */
        public static int dianjiss = 0;// 判断是否点击启动游戏

        private SpineActor spineActor;// spine关卡1
        private TextureActor logoName;// logo关卡2
        private TextureActor touchTip;// 触碰关卡3
        private Group allScreen;// 全屏事件7

        private Runnable run = new Runnable() {

                @Override
                public void run() {
                        GameStage.addToLayer(GameLayer.ui, spineActor, logoName, touchTip, allScreen);
                        GMessage.loginJinli();

                }
        };

        private int index = 0;
        /**
         * When true, a touch on the full-screen layer writes tutorial progress as group 10, child
         * 28 before leaving. That also makes the child-28 check clear MainScreen.firstIn.
         */
        static boolean ceshi = false; // 测试

        @Override
        public void init() {
                System.err.println("StartScreen");
                touchTip = new TextureActor(Tools.getImage(47));// 点击启动游戏
                // The tap prompt and the logo both start hidden; only the spine completion
                // listener shows them.
                touchTip.setPosition(MS.CENTER_X, 400, Align.center);
                touchTip.setVisible(false);
                logoName = new TextureActor(Tools.getImage(37));
                logoName.setPosition(200, 90, Align.center);
                logoName.setVisible(false);

                // Skipped when PopUp.isA() is true or getIntoSelectGift returns 1. Otherwise an ad
                // is requested if GMessage.isAD(), and if not, one gift from PopUp.ChoiceGift is
                // shown. The ad callbacks and the gift runnable are empty, so the screen carries
                // on the same way whatever the outcome.
                if (!PopUp.isA() && GMessage.getIntoSelectGift() != 1) {
                        if (GMessage.isAD()) {
                                GMessage.showAd(-1, new ADNoticeInterface() {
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
                        } else {
                                System.err.println("开始游戏随机礼包");
                                ReceiveGroup.showGif(new Runnable() {
                                        @Override
                                        public void run() {
                                        }
                                }, new Receive[] { PopUp.ChoiceGift() });
                        }
                }

                // The layer covers the whole screen but stays hidden until the intro clip ends;
                // scene2d skips hidden actors when hit-testing, so earlier touches do not leave
                // the screen.
                allScreen = new Group();
                allScreen.setSize(GameConstant.SCREEN_WIDTH, GameConstant.SCREEN_HEIGHT);
                allScreen.setVisible(false);
                allScreen.addListener(new InputListener() {

                        @Override
                        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                                System.err.println("allScreen.addListener~~~");
                                if (ceshi == true) {
                                        Teaching.groudId = 10;
                                        Teaching.childId = 28;
                                        Teaching.writeTeach();
                                }
                                // With child id 28, firstIn is cleared, so MainScreen.init takes
                                // its normal layout branch instead of the RoleUI branch.
                                if (Teaching.childId == 28) {
                                        MainScreen.firstIn = false;
                                }
                                StartScreen.this.setScreen(new MainScreen());
                                return true;
                        }
                });

                spineActor = new SpineActor("fengmian");
                spineActor.setPosition(MS.CENTER_X, 240);
                spineActor.setAnimation(0, "chuxian", false);
                spineActor.addStateListener(new AnimationState.AnimationStateAdapter() {
                        // 出现动画播完后循环播放并显示点击提示
                        @Override
                        public void complete(int trackIndex, int loopCount) {
                                // The looping clip is queued on track 0 after the intro. The
                                // listener then removes itself, so later loop completions do not
                                // run this again.
                                spineActor.addAnimation(0, "putong", true, 0);
                                touchTip.setVisible(true);
                                logoName.setVisible(true);
                                allScreen.setVisible(true);
                                spineActor.removeStateListener(this);
                        }
                });

                GameStage.addToLayer(GameLayer.ui, spineActor, logoName, touchTip, allScreen);
                GMessage.loginJinli();

                // 读取配置
                GameData.readMSData();
                // Tutorial state is read here in init, and the touch layer becomes visible only
                // after the intro clip, so the touch handler's childId check sees the saved
                // progress.
                Teaching.readTeach();
                Teaching.readNewTeach();

                // 初始化音乐并播放
                GSound.initMusic(6);
                GSound.playMusic();

                initGame();
                PopUp.isA();


        }

        @Override
        public void run(float delta) {
                // Only values 1 and 2 trigger the switch; 0 and 3 leave the screen as it is.
                if (dianjiss == 1 || dianjiss == 2) {
                        setScreen(new MainScreen());
                        dianjiss = 3;
                }
        }

        public void initGame() {
                // loginNum is static, so this block runs only on the first StartScreen init in the
                // process; later visits skip the login bookkeeping and the activity gift.
                if (loginNum == 0) {
                        loginNum = 1;

                        if (GluckPreferences.getFirstLogin()) { // 今日第一次登陆
                                // 新增登陆时间
                                System.err.println("今天第一次登陆");
                                GluckPreferences.saveloginTime();
                        } else {
                                System.err.println("今天第N" + "次登陆");
                        }

                        // needTime and time are static and are zeroed only on this first login.
                        needTime = 0;
                        time = 0;

                        // The activity gift opens only when PopUp.isA() is false and
                        // GMessage.getDial() returns 0.
                        if (!PopUp.isA()) {
                                if (GMessage.getDial() == 0) {
                                        Teaching.popActivityGif();

                                }
                        }

                }

        }

        @Override
        public void render(float delta) {
                super.render(delta);
                // Same staged loader as StartLogoScreen: assets are queued on the second frame,
                // then update runs each frame until isFinished.
                switch (index) {
                case 0:

                        index++;
                        break;
                case 1:
                        index++;
                        initAessets();
                        break;
                case 2:
                        GAssetsManager.update();
                        if (GAssetsManager.isFinished()) {
                                index++;
                        }
                        break;

                default:
                        break;
                }
        }

        @Override
        public void loadAssets() {

                Tools.loadTextureRegion(32);// 启动声明界面

                Tools.loadTextureRegion(47);// 点击图片
                Tools.loadTextureRegion(37);// LOGO2
                GAssetsManager.loadMusic(6);
                GAssetsManager.loadSpine(7);
        }

        @Override
        public void dispose() {

                Tools.unloadTextureRegion(32);// 启动声明界面

                Tools.unloadTextureRegion(47);// 点击图片
                Tools.unloadTextureRegion(37);// LOGO2

                GSound.clear();
                GAssetsManager.unloadSpine(7);
        }

        public static void initAessets() {
                Tools.loadPackTextureRegion(7);
                // When the manager reaches "gameData", GameData.initGameData runs and true is
                // stored as the loaded value.
                GAssetsManager.loadCustomData("gameData", new GAssetManagerImpl.GDataAssetLoad() {

                        @Override
                        public Object load(String name, FileHandle file) {
                                GameData.initGameData();
                                return true;
                        }
                });
                GAssetsManager.loadBitmapFont("font/font1.fnt");
                GAssetsManager.loadBitmapFont("font/info.fnt");
                Tools.loadTextureRegion(1);
                Tools.loadTextureRegion(0);
                Tools.loadTextureRegion(41);

                Tools.loadPackTextureRegion(11);
                Tools.loadPackTextureRegion(13);
                Tools.loadPackTextureRegion(3);
                Tools.loadPackTextureRegion(5);
                Tools.loadPackTextureRegion(6);

        }

        @Override
        public boolean gKeyDown(int keycode) {
                // Only Keys.BACK is counted. The method returns false for every key, so this
                // screen never marks the event as handled.
                if (keycode == Keys.BACK) {
                        count++;
                        if (count >= TOUCH_TEACH_COUNT) {
                                GMain.isTeachJump = true;
                        }
                }
                return false;
        }
}
