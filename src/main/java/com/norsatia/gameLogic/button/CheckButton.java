/*
 * Toggle button group: a click flips a checked flag and adds or removes a selector child. An
 * optional callback can veto checking and is told about select and cancel. Entering with the
 * pointer sets state to move and calls Util.shake; act then waits until the group has no running
 * actions, calls Util.autoScale2 once and stays in wait.
 */
package com.norsatia.gameLogic.button;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.norsatia.tools.Util;

public class CheckButton extends Group {

    private Actor select;

    private State state = State.stop;

    private boolean isChecked;

    private CheckCallBack callBack;

    public CheckButton() {
        addClickListener();
    }

    public CheckButton(float duration) {
        // The listener is registered only after the delay action runs, so clicks during the delay
        // are ignored; that pending action also keeps act from leaving stop until it finishes.
        addAction(Actions.sequence(Actions.delay(duration), Actions.run(new Runnable() {
            @Override
            public void run() {
                addClickListener();
            }
        })));
    }

    public boolean addClickListener() {
        addListener(new ClickListener(){
            @Override
            public void enter(InputEvent event, float x, float y, int pointer, Actor fromActor) {
                super.enter(event, x, y, pointer, fromActor);
                flip();
            }

            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Taps after the first within the tap window are ignored, so a quick double click
                // toggles once instead of twice.
                if (getTapCount() <= 1) {
                    if (isChecked()) {
                        check(false);
                    } else {
                        // Unchecking is never vetoed; checking needs a null callback or run
                        // returning true.
                        if (callBack == null || callBack.run())
                            check(true);
                    }
                }
            }
        });
        return true;
    }

    public void setSelecetor(Actor select) {
        this.select = select;
    }

    public void checkCallBack(CheckCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        switch (state) {
            case stop:
            case move:
                if (getActions().size == 0) {
                    Util.autoScale2(this);
                    state = State.wait;
                }
                break;
            case wait:
                break;
        }
    }

    private void flip() {
        state = State.move;
        Util.shake(this);
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void check(boolean isChecked) {
        this.isChecked = isChecked;
        // With no selector set only the flag changes, and neither select nor cancel is called.
        if (select != null) {
            if (isChecked) {
                addActor(select);
                if (callBack != null) {
                    callBack.select();
                }
            } else {
                select.remove();
                if (callBack != null) {
                    callBack.cancel();
                }
            }
        }
    }

    private enum State {
        stop, wait, move
    }

    @Override
    protected void sizeChanged() {
        super.sizeChanged();
        // Keeps the origin centered so scaling and rotation pivot around the middle.
        setOrigin(getWidth() / 2, getHeight() / 2);
    }

    public void addActor(Actor actor, float x, float y) {
        addActor(actor);
        actor.setPosition(x, y);
    }

    public interface CheckCallBack {

        boolean run();

        void cancel();

        void select();
    }
}
