/*
 * Group-based button whose first child is a background TextureActor sized from a region. Pressing
 * fades the group to alpha and, when scaleButton is set, scales it to scaleValue about its
 * centered origin; releasing restores full alpha and scale 1. Children added on top share the fade
 * and scale because they are drawn inside the group.
 */
package com.norsatia.gameLogic.button;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

public class GroupButton extends Group {

    protected boolean scaleButton = true;// 是否伸缩
    protected float alpha = 0.8f;// 透明
    protected float scaleValue = 0.9f;// 伸缩值
    private int id;
    private TextureActor bg = new TextureActor();

    public GroupButton() {
        addActor(bg);
        addListener();
    }

    public GroupButton(TextureRegion region) {
        this();
        setRegion(region);
    }

    /**
     * Each constructor runs this() first, so the background and press listener exist before the
     * region or options are applied.
     */
    public GroupButton(TextureRegion region, boolean scale) {
        this();
        setRegion(region);
        scaleButton = scale;
    }

    public GroupButton(TextureRegion region, float alpha) {
        this();
        setRegion(region);
        this.alpha = alpha;
    }

    public GroupButton(TextureRegion region, float scaleValue, float alpha) {
        this();
        setRegion(region);
        this.scaleValue = scaleValue;
        this.alpha = alpha;
    }

    public GroupButton(TextureRegion region, float scaleValue, boolean scale) {
        this();
        setRegion(region);
        this.scaleButton = scale;
        this.scaleValue = scaleValue;
    }


    private void addListener() {
        addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                buttonDown();
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                buttonUp();
            }

        });
    }


    public void setRegion(TextureRegion region) {
        // A null region leaves size and background unchanged.
        if (region != null) {
            bg.setRegion(region);
            float imgw = region.getRegionWidth();
            float imgh = region.getRegionHeight();
            setSize(imgw, imgh);
            setOrigin(imgw / 2, imgh / 2);
        }
    }

    private void buttonDown() {
        // Writes alpha straight into the group color, so any alpha set elsewhere is replaced by 1
        // on release.
        getColor().a = alpha;
        if (scaleButton) {
            setScale(scaleValue);
        }
    }

    private void buttonUp() {
        getColor().a = 1;
        setScale(1);
    }

    public void setScaleButton(boolean scaleButton) {
        this.scaleButton = scaleButton;
    }

    public void setScaleValue(float scaleValue) {
        this.scaleValue = scaleValue;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }



    public void addActor(Actor actor, float x, float y) {
        actor.setPosition(x, y);
        addActor(actor);
    }

    /**
     * The replacement background goes in at index 0 so it is drawn under the other children. The
     * group takes the actor's current width and height rather than a region size.
     */
    public void changeBg(TextureActor actor) {
        if (actor != null) {
            removeActor(bg);
            bg = actor;
            addActorAt(0, bg);
            float imgw = actor.getWidth();
            float imgh = actor.getHeight();
            setSize(imgw, imgh);
            setOrigin(imgw / 2, imgh / 2);
        }
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
