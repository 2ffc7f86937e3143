/*
 * Debug layout tool for placing actors by hand. It reparents the given actors, or a group's
 * children, into this group and disables their own touch handling. Input comes through a listener
 * added to the stage in the constructor. A left click grabs the topmost actor under the pointer,
 * which then follows the mouse until a right click releases it, and the arrow keys nudge the
 * grabbed actor by one unit. P prints every position. draw shows the grabbed actor's integer
 * coordinates at this group's origin.
 */
package com.norsatia.gameLogic.group;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.SnapshotArray;
import com.norsatia.core.util.GameStage;
import com.norsatia.gameLogic.scene.GameAssist;
import com.norsatia.pak.GameConstant;

import java.util.ArrayList;

/**
 * x,y轴定位工具
 *
 */
public class RuleGroup extends Group {

    /**
     * Controlled actors in the order added; searches run from the end, so the most recently added
     * actor wins where actors overlap.
     */
    private ArrayList<Actor> childrens = new ArrayList<Actor>(10);
    private Actor target;
    private float offsetX;
    private float offsetY;

    /**
     * True while no actor is following the mouse.
     */
    private boolean cancle = true;

    private BitmapFont bitmapFont = GameAssist.getBitmapFont1();

    public RuleGroup() {
        setSize(GameConstant.SCREEN_WIDTH, GameConstant.SCREEN_HEIGHT);
        // Registered on the stage rather than on this group, so it receives clicks and keys even
        // though every controlled actor is untouchable.
        GameStage.getStage().addListener(listener);
    }

    private InputListener listener = new InputListener() {

        // Inclusive bounds from position and size only; scale, rotation and origin are ignored.
        private boolean contains(float x, float y, Actor actor) {
            return actor.getX() <= x && actor.getX() + actor.getWidth() >= x &&
                    actor.getY() <= y && actor.getY() + actor.getHeight() >= y;
        }

        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

            // Stage coordinates become this group's local coordinates by subtracting its position,
            // matching the space the children's positions are in.
            float xx = x - RuleGroup.this.getX();
            float yy = y - RuleGroup.this.getY();

            if (cancle && button == Input.Buttons.LEFT) {
                for (int i = childrens.size() - 1; i >= 0; --i) {
                    Actor actor = childrens.get(i);
                    if (contains(xx, yy, actor)) {

                        target = actor;
                        // Keeps the grab point. Example: an actor at 100, 50 clicked at 110, 60
                        // gets offset 10, 10, and moving the mouse to 200, 100 then places it at
                        // 190, 90.
                        offsetX = xx - actor.getX();
                        offsetY = yy - actor.getY();
                        cancle = false;
                        return true;
                    }
                }
            } else {
                // While dragging, a right click releases the actor and a left click keeps it
                // following. When nothing is grabbed, a middle click sets cancle false, so an
                // earlier target resumes following.
                cancle = button == Input.Buttons.RIGHT;
            }
            return true;
        }

        @Override
        public boolean scrolled(InputEvent event, float x, float y, float amountX, float amountY) {
            return super.scrolled(event, x, y, amountX, amountY);
        }

        @Override
        public boolean keyDown(InputEvent event, int keycode) {

            // Prints in reverse order of addition.
            if (keycode == Input.Keys.P) {
                System.out.println("开始输出坐标信息：");
                for (int i = childrens.size() - 1; i >= 0; --i) {
                    Actor actor = childrens.get(i);
                    System.out.println("x:" + actor.getX() + "  y:" + actor.getY() + " " + actor.toString());
                }
                System.out.println("结束输出坐标信息。");
            }


            // Arrow keys need a grabbed actor; before any grab the key is not handled.
            if (target == null) {
                return false;
            }
            float tx = 0;
            float ty = 0;
            // Each press moves one unit: right adds 1 to x, left subtracts 1, down adds 1 to y and
            // up subtracts 1. Any other key moves by zero but still returns true.
            switch (keycode) {
                case Input.Keys.DPAD_RIGHT:
                    tx += 1;
                    break;
                case Input.Keys.DPAD_LEFT:
                    tx -= 1;
                    break;
                case Input.Keys.DPAD_DOWN:
                    ty += 1;
                    break;
                case Input.Keys.DPAD_UP:
                    ty -= 1;
                    break;
            }
            target.moveBy(tx, ty);
            return true;
        }

        // Repositions the grabbed actor so the stored offset is kept under the pointer.
        public boolean mouseMoved(InputEvent event, float x, float y) {
            if (target != null && !cancle) {
                float xx = x - RuleGroup.this.getX() - offsetX;
                float yy = y - RuleGroup.this.getY() - offsetY;
                target.setPosition(xx, yy);
                return super.mouseMoved(event, x, y);
            }
            return super.mouseMoved(event, x, y);
        }
    };

    @Override
    public void draw(Batch batch, float parentAlpha) {

        super.draw(batch, parentAlpha);

        if (target != null) {
            Color color = getColor();
            batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
            // Casting truncates, so 12.7 is shown as 12.
            int x = (int) target.getX();
            int y = (int) target.getY();
            bitmapFont.draw(batch, "x:" + x + " y:" + y, 0, 0);
        }
    }

    /**
     * Throws on a null or empty array. Null elements are logged and skipped. Each actor is made
     * visible and untouchable, then added to this group, which takes it out of its previous
     * parent. debugAll turns on debug outlines for the whole subtree.
     */
    public void setTarget(Actor... targets) {
        if (targets == null || targets.length == 0)
            throw new IllegalArgumentException("parameter targets is null or actors length is 0");
        setVisible(true);
        for (int i = 0; i < targets.length; ++i) {
            Actor actor = targets[i];
            if (actor == null) {
                System.err.println("RuleGroup.setTarget() targets index i=" + i + " is null");
                continue;
            }
            actor.setVisible(true);
            actor.setTouchable(Touchable.disabled);
            childrens.add(actor);
            addActor(actor);
        }

        debugAll();
    }


    /**
     * Copies the group's size and position so the children keep their on-screen places after
     * reparenting. begin() gives a snapshot, so children moved out of group during setTarget do
     * not disturb the loop, and trailing null slots in the snapshot hit setTarget's null check.
     */
    public void setTargetGroup(Group group) {
        if (group == null)
            throw new IllegalArgumentException("parameter group is null");
        this.setSize(group.getWidth(), group.getHeight());
        this.setPosition(group.getX(), group.getY());
        SnapshotArray<Actor> children = group.getChildren();
        Actor[] actors = children.begin();

        if (actors.length == 0) {
            System.err.println("Group no children");
        } else {
            setTarget(actors);
            children.end();
        }


    }

}
