/*
 * Builds a full-screen lock panel, used as a single instance through getLockUI. create clears the
 * group, calls Util.pageAdd and adds a background image, a 770x430 nine-patch panel and a close
 * button wired to close. onCreateView keeps the LockData. close drops that data, removes the group
 * and calls Util.pageRemove to pair with pageAdd, showing MainUI again when teaching is at G_8 and
 * C_GO_SKILL.
 */
package com.norsatia.gameLogic.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.selrelio.tools.Tools;
import com.norsatia.core.util.NinePatchActor;
import com.norsatia.gameLogic.button.TextureButton;
import com.norsatia.gameLogic.data.GameData;
import com.norsatia.gameLogic.data.LockData;
import com.norsatia.gameLogic.data.Wealth;
import com.norsatia.gameLogic.group.Teaching;
import com.norsatia.gameLogic.scene.GameAssist;
import com.norsatia.gameLogic.ui.mvp.Contract;
import com.norsatia.gameLogic.ui.mvp.UIGroup;
import com.norsatia.pak.GameConstant;
import com.norsatia.tools.Util;

public class LockUI extends UIGroup implements Contract.ILockView {
    /**
     * Single instance created lazily by getLockUI; the constructor is private.
     */
    private static LockUI lockUI;
    private LockData data;
    private Group panel;

    public void initUI() {

    }

    @Override
    public void create() {
        // Clearing first lets create rebuild the single instance without stacking actors from
        // earlier calls.
        clear();
        Util.pageAdd();
        setSize(GameConstant.SCREEN_WIDTH, GameConstant.SCREEN_HEIGHT);
        Image image = new Image(Tools.getImage(1));
        addActor(image);
        panel = new Group();
        panel.setSize(770, 430);
        panel.setPosition(40, 50);
        addActor(panel);
        NinePatchActor ninePatchActor = GameAssist.creatNinePatch(770, 430);
        panel.addActor(ninePatchActor);
        TextureButton close = GameAssist.getAllClose();
        close.setPosition(720, 15);
        panel.addActor(close);
        close.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                close();
            }
        });
    }

    @Override
    public void onCreateView(LockData data) {
        this.data=data;
        data.getGrid();
        data.getIndex();
    }

    @Override
    public void onUpdateView(LockData data) {

    }


    @Override
    public void unLock(int grid, LockData data) {

    }

    @Override
    public void onCurrentSpot(int oldGrid, int index, LockData data, boolean flip) {

    }

    interface lockListener {
        void change(int grid);

        void unlock(int grid);
    }


    @Override
    public void visible(boolean isVisible) {
        setVisible(isVisible);
    }

    @Override
    public void show() {
        visible(true);
    }

    @Override
    protected void refresh() {
    }

    @Override
    protected void close() {
        // The data is cleared before super.close, so later view callbacks on this instance have no
        // LockData until onCreateView runs again.
        data = null;
        super.close();
        remove();
        Util.pageRemove();
        if(Teaching.getGroudId()==Teaching.G_8&&Teaching.getChildId()==Teaching.C_GO_SKILL){
            MainUI.getMainUI().setVisible(true);
        }
    }
    /**
     * Only adds to the in-memory Wealth; no write call is made here.
     */
    public void addConsumeX(int value) {
        Wealth wealth = GameData.getWealth();
        wealth.addConsumeX(value);
    }


    private LockUI() {}
    public static LockUI getLockUI() {
        if (lockUI == null) {
            lockUI = new LockUI();
        }
        return lockUI;
    }
}
