/*
 * Shows the role screen. On load it fetches a bitmap font, texture pack 10 and the game data; the
 * custom loader initialises GameData so role data exists before init. init adds the shared RoleUI
 * and a pause button that fades back to the menu.
 */
package com.norsatia.screen;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.selrelio.AssetManger.GAssetManagerImpl;
import com.selrelio.AssetManger.GAssetsManager;
import com.selrelio.tools.Tools;
import com.norsatia.GMain;
import com.norsatia.core.transitions.GTransitionFade;
import com.norsatia.core.util.GScreen;
import com.norsatia.core.util.GameLayer;
import com.norsatia.core.util.GameStage;
import com.norsatia.gameLogic.button.TextureButton;
import com.norsatia.gameLogic.data.GameData;
import com.norsatia.gameLogic.ui.RoleUI;

public class GameDataScreen extends GScreen {

    @Override
    public void loadAssets() {
        GAssetsManager.loadBitmapFont("font/font1.fnt");
        Tools.loadPackTextureRegion(10);

        GAssetManagerImpl.GDataAssetLoad gameData =new  GAssetManagerImpl.GDataAssetLoad() {
            @Override
            public Object load(String fileName, FileHandle file) {
                // Returning true marks the "gameData" entry as loaded once GameData has been
                // initialised.
                GameData.initGameData();
                return true;
            }
        };

        GAssetsManager.loadCustomData("gameData",gameData);
    }

    @Override
    public void init() {
        // RoleUI is reached through a static getter, and initUI runs each time this screen
        // initialises.
        RoleUI reloUI = RoleUI.getRoleUI();
        reloUI.initUI();
        GameStage.addActor(reloUI, GameLayer.ui);

        TextureButton pause = new TextureButton(Tools.getImage(407));
        pause.setPosition(760,10);
        pause.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // The press leaves for MenuScreen with a one-second fade and is claimed by
                // returning true.
                GMain.getGMain().setScreen(new MenuScreen(), GTransitionFade.init(1f));
                return true;
            }
        });

        GameStage.addToLayer(GameLayer.ui,pause);
    }



    @Override
    public void dispose() {

    }



}
