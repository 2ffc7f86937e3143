/*
 * Shows a declaration image on the top layer for two seconds, then starts loading StartScreen
 * behind a LoadingGroup. Meanwhile render steps a counter through three stages: one idle frame,
 * then initAessets queues fonts, texture packs and the gameData loader, then GAssetsManager.update
 * runs each frame until it reports finished. loadAssets loads the declaration, logo and tap
 * images, a music track and a spine set; dispose unloads the images and the spine set.
 */
package com.norsatia.gameLogic.scene;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.selrelio.AssetManger.GAssetManagerImpl;
import com.selrelio.AssetManger.GAssetsManager;
import com.selrelio.tools.Tools;
import com.norsatia.core.message.GMessage;
import com.norsatia.core.spine.SpineActor;
import com.norsatia.core.util.GScreen;
import com.norsatia.core.util.GSound;
import com.norsatia.core.util.GameLayer;
import com.norsatia.core.util.GameStage;
import com.norsatia.gameLogic.button.TextureActor;
import com.norsatia.gameLogic.data.GameData;
import com.norsatia.gameLogic.group.LoadingGroup;
import com.norsatia.gameLogic.ui.Luckdraw;

public class StartLogoScreen extends GScreen {


        public static int loginNum = 0;// 登陆次数
        public static Luckdraw luckdraw;// 转盘界面
        public static boolean luckdrawing = false;
        public static float needTime;
        public static float time = 0;
        public static boolean isStartGame = false;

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

        /**
         * Render stage: 0 waits one frame, 1 queues assets, 2 pumps the loader, and 3 or more does
         * nothing.
         */
        private int index = 0;

        @Override
        public void init() {
                // 启动声明界面，两秒后进入开始界面
                TextureActor declaration = new TextureActor(Tools.getImage(32));
                GameStage.addToLayer(GameLayer.top, declaration);
                // The delay holds the screen switch for two seconds of stage time, counted from
                // when the action starts running.
                declaration.addAction(Actions.delay(2, Actions.run(new Runnable() {

                        @Override
                        public void run() {
                                System.err.println("StartLogoScreen");
                                GScreen.loadScreen(new StartScreen(), null, new LoadingGroup());

                        }
                })));
        }

        @Override
        public void render(float delta) {
                super.render(delta);
                // Queueing happens on the second rendered frame rather than in init. From then on
                // update runs every frame until isFinished, after which index passes 2 and later
                // frames fall to default.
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

                // The three unloads mirror the image loads in loadAssets; music 6 has no matching
                // unload call here.
                Tools.unloadTextureRegion(32);// 启动声明界面

                Tools.unloadTextureRegion(47);// 点击图片
                Tools.unloadTextureRegion(37);// LOGO2

                GSound.clear();
                GAssetsManager.unloadSpine(7);
        }

        public static void initAessets() {
                Tools.loadPackTextureRegion(7);
                // The custom loader ignores name and file. When the asset manager reaches
                // "gameData", it runs GameData.initGameData and stores true as the loaded value,
                // so game data is initialized as part of the queued load.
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
}
