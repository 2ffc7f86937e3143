/*
 * Base for full-screen panels: initUI clears the group, sizes it to the screen and adds a
 * 0.9-alpha backing image first, so it draws beneath later children.
 */
package com.norsatia.gameLogic.group;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.selrelio.tools.Tools;
import com.norsatia.gameLogic.button.TextureActor;
import com.norsatia.pak.GameConstant;

/**
 * 所有面板的实现都需要有的遮罩
 */
public abstract class UIFill extends Group {

    protected TextureActor bgActor;

    public TextureActor getBgActor() {
        return bgActor;
    }

    public void setBgActor(TextureActor bgActor) {
        this.bgActor = bgActor;
    }

    public void initUI() {
        // Subclasses may rerun initUI; clear drops earlier children, actions and listeners.
        clear();
        setSize(GameConstant.SCREEN_WIDTH, GameConstant.SCREEN_HEIGHT);
        bgActor = new TextureActor(Tools.getImage(0));
        bgActor.getColor().a = 0.9f;
        addActor(bgActor);
    }

    public void reset(){

    }
}
