/*
 * Builds a test scene with a layered scrolling background on the bottom layer and a Rule actor on
 * the max layer at (RX, RY), and passes every key press to that Rule. loadAssets also registers a
 * custom "gameData" entry whose loader runs GameData.initGameData once the asset manager reaches
 * it.
 */
package com.norsatia.screen;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Array;
import com.selrelio.AssetManger.GAssetManagerImpl;
import com.selrelio.AssetManger.GAssetsManager;
import com.selrelio.tools.Tools;
import com.norsatia.core.spine.SpineActor;
import com.norsatia.core.util.GScreen;
import com.norsatia.core.util.GameLayer;
import com.norsatia.core.util.GameStage;
import com.norsatia.gameLogic.data.GameData;
import com.norsatia.gameLogic.group.AutoBg;
import com.norsatia.tools.Rule;

public class TestScreen extends GScreen {
    AutoBg auto ;
    Rule rule;


    private final int RX = 200;
    private final int RY = 200;

    private Array<SpineActor> spines = new Array<SpineActor>(4);

    public TestScreen(){

    }

    @Override
    public void loadAssets() {
        GAssetsManager.loadSpine(8);
        GAssetsManager.loadSpine("moster_01");
        GAssetsManager.loadSpine("moster_02");
        Tools.loadPackTextureRegion(10);
        //加载游戏数据
        GAssetManagerImpl.GDataAssetLoad gameData = new GAssetManagerImpl.GDataAssetLoad() {

            @Override
            public Object load(String fileName, FileHandle file) {
                GameData.initGameData();
                return true;
            }
        };
        // The loader ignores its file argument; it only initialises the game data and returns true
        // as the loaded object.
        GAssetsManager.loadCustomData("gameData",gameData);


    }

    @Override
    public void init() {
        AutoBg.Bg bottomBg = new AutoBg.Bg(Tools.getImage(5));
        // The bottom image and the front group get different rates, 0.5 and 0, so the two layers
        // are set apart from each other.
        bottomBg.setRate(0.5f);
        AutoBg.BgGroup bgGroup = new AutoBg.BgGroup();
        bgGroup.setRate(0);
        AutoBg.Bg mode = new AutoBg.Bg(Tools.getImage(4));
        AutoBg.Bg team0 = new AutoBg.Bg(Tools.getImage(2));
        team0.setPosition(95, 380);
        AutoBg.Bg team1 = new AutoBg.Bg(Tools.getImage(3));
        // The group takes its width from the mode image, and the two team images are placed at
        // fixed coordinates inside it.
        bgGroup.setWidth(mode.getWidth());
        team1.setPosition(745, 384);
        bgGroup.add(mode,team0,team1);
        // The bottom image is passed before the group, along with the value 900.
        AutoBg autoBg = new AutoBg(900,bottomBg,bgGroup);
        GameStage.addToLayer(GameLayer.bottom,autoBg);

        //准星
        rule = new Rule();
        // The constants place the Rule at (200, 200).
        rule.setShowPostion(RX,RY);
        GameStage.addToLayer(GameLayer.max,rule);

    }

    @Override
    public void dispose() {

    }

    @Override
    public boolean gKeyDown(int keycode) {
        // The Rule sees each keycode before the base handler does.
        rule.setKeyDown(keycode);
        return super.gKeyDown(keycode);
    }
}
