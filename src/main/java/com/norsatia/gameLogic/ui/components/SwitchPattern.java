/*
 * Lets the player pick between a simple and an elite mode with two overlapping image buttons. The
 * selected button shows its full image and ignores touches, while the other shows its gray image
 * and accepts them. A completed press on the other button flips simple, updates the given
 * RankReward with the static iii, swaps the images and then notifies the switch listener. initUI
 * must run before setSimple, because both buttons are created there.
 */
package com.norsatia.gameLogic.ui.components;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.selrelio.tools.Tools;
import com.norsatia.gameLogic.button.TextureButton;
import com.norsatia.gameLogic.listener.ClickCallListener;

/**
 * 难度系数切换
 */
public class SwitchPattern extends Group {

    private boolean simple;
    private TextureRegion simpleRegion;
    private TextureRegion simpleGrayRegion;
    private TextureRegion eliteRegion;
    private TextureRegion eliteGrayRegion;
    private TextureButton simpleButton;
    private TextureButton eliteButton;
    private ClickCallListener<Boolean> listener;// true为点击简单按钮，false为点击精英按钮

    /**
     * Static, so one value is shared by every instance and passed to reward.update on each switch.
     */
    public static int iii;// 奖励索引

    public void initUI(boolean isSimple, final RankReward reward) {
        this.simple = isSimple;

        clear();
        setSize(183, 89);

        simpleRegion = Tools.getImage(243);
        simpleGrayRegion = Tools.getImage(244);
        eliteRegion = Tools.getImage(241);
        eliteGrayRegion = Tools.getImage(242);

        simpleButton = new TextureButton(simpleRegion, false);

        eliteButton = new TextureButton(eliteGrayRegion, false);

        eliteButton.setPosition(75, 25);

        // Removes the buttons' own listeners so that only the touch handlers added below react.
        simpleButton.clearListeners();
        eliteButton.clearListeners();
        simpleButton.moveBy(-38, 26);

        addActor(simpleButton);
        addActor(eliteButton);
        switchBution();

        simpleButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                boolean touchDown = true;
                // Returning false refuses the press while simple mode is already chosen, so no
                // touchUp follows; an accepted press dims the button to alpha 0.9.
                if (simple) {
                    touchDown = false;
                } else {
                    event.getListenerActor().getColor().a = 0.9f;
                }
                return touchDown;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Runs for any accepted press, wherever the pointer is released, then restores
                // alpha and switches to simple.
                event.getListenerActor().getColor().a = 1f;
                simple = true;
                reward.update(iii, simple);
                switchBution();
                if (listener != null) listener.clicked(simple);
            }
        });
        eliteButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                boolean touchDown = true;
                // Same rule as the simple button, reversed: a press is refused while elite mode is
                // chosen.
                if (!simple) {
                    touchDown = false;
                } else {
                    event.getListenerActor().getColor().a = 0.9f;

                }
                return touchDown;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                event.getListenerActor().getColor().a = 1f;
                simple = false;
                reward.update(iii, simple);
                switchBution();
                if (listener != null) listener.clicked(simple);
            }
        });
    }

    public boolean isSimple() {
        return simple;
    }

    /**
     * Changes mode and images only; reward and listener are not called.
     */
    public void setSimple(boolean simple) {
        this.simple = simple;
        switchBution();
    }

    /**
     * Swaps images and touchability so that only the unselected button can be pressed.
     */
    private void switchBution() {
        if (simple) {
            simpleButton.setRegion(simpleRegion);
            eliteButton.setRegion(eliteGrayRegion);
            simpleButton.setTouchable(Touchable.disabled);
            eliteButton.setTouchable(Touchable.enabled);
        } else {
            simpleButton.setRegion(simpleGrayRegion);
            eliteButton.setRegion(eliteRegion);
            simpleButton.setTouchable(Touchable.enabled);
            eliteButton.setTouchable(Touchable.disabled);
        }
    }

    public void addSwitchListener(ClickCallListener<Boolean> listener) {
        this.listener = listener;
    }
}
