/*
 * Full-screen intro: initUI clears the group, then adds a background texture and a Spine actor
 * that plays one named animation once. When that animation completes, the listener runs the
 * optional runnable and removes the group from its parent. setRunnable has to be called before
 * completion for the callback to fire.
 */
package com.norsatia.gameLogic.group;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.selrelio.tools.Tools;
import com.esotericsoftware.spine.AnimationState;
import com.norsatia.core.spine.SpineActor;
import com.norsatia.gameLogic.button.TextureActor;
import com.norsatia.gameLogic.constant.MS;
import com.norsatia.pak.GameConstant;

/**
 * 进场动画
 */
public class OutShow extends Group {
    protected TextureActor bgActor;
    private SpineActor spineActor;
    private Runnable runnable;

    /**
     * initUI's id indexes this array, so it must be 0 to 4.
     */
    private String[] animationName = {"ACTyh", "ACTsl", "ACTmbys", "ACTdj",
            "ACTaks"};// 动作名称


    private AnimationState.AnimationStateAdapter listener = new AnimationState.AnimationStateAdapter() {
        @Override
        public void complete(int trackIndex, int loopCount) {
            if (runnable != null) {
                runnable.run();
            }
            // Removal happens whether or not a runnable was set.
            remove();
        }
    };

    public void setRunnable(Runnable runnable) {
        this.runnable = runnable;
    }

    /**
     * @param id index into the animation names
     */
    public void initUI(int id) {
        clear();
        setSize(GameConstant.SCREEN_WIDTH, GameConstant.SCREEN_HEIGHT);
        bgActor = new TextureActor(Tools.getImage(0));
        this.addActor(bgActor);

        spineActor = new SpineActor("ACTChuChang");
        spineActor.setPosition(MS.CENTER_X, 240);
        spineActor.addStateListener(listener);
        spineActor.setAnimation(0, animationName[id], false);
        this.addActor(spineActor);


    }
}
