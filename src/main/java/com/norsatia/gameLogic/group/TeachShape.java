/*
 * Builds a tutorial spotlight. initShape centres a target actor on (tx, ty) and surrounds it with
 * four half-transparent rectangles covering the rest of the screen; initPanel adds only a
 * half-transparent actor with no hole. The static teachShape methods take an instance from
 * freeGroup and run initShape, and teachShapePanel runs initPanel. The target's hit test gives it
 * touches inside its hit rectangle and passes other touches within its bounds to the group. The
 * size setters do nothing, and the colour setters change only the four rectangles.
 */
package com.norsatia.gameLogic.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.selrelio.tools.Tools;
import com.norsatia.gameLogic.button.FreeActor;
import com.norsatia.pak.GameConstant;

/**
 * 显示某个区域时激活，没有激活的区域都会遮盖一层黑纱
 */
public class TeachShape extends FreeGroup {

    private TeachShape() {
    }

    private FreeActor createShape(float x, float y, float width, float height) {
        // Negative sizes become zero-size rectangles; this happens, for example, when the target's
        // left edge tx - width/2 falls below 0.
        width = width < 0 ? 0 : width;
        height = height < 0 ? 0 : height;
        FreeActor actor = FreeActor.createTextureActor(Tools.getImage(0));
        actor.setBounds(x, y, width, height);
        actor.getColor().a = 0.5f;
        return actor;
    }

    /**
     * 初始化大背板时
     */
    private void initPanel() {
        clear();
        circleActor = FreeActor.freeActor(CircleActor.class);
        circleActor.setRegion(Tools.getImage(0));
        circleActor.getColor().a = 0.5f;
        addActor(circleActor);
    }

    private void initShape(TextureRegion textureRegion, float tx, float ty, float width, float height) {
        clear();
        this.tx = tx;
        this.ty = ty;

        circleActor = FreeActor.freeActor(CircleActor.class);
        circleActor.setRegion(textureRegion);
        circleActor.setSize(width, height);
        circleActor.setPosition(tx, ty, Align.center);
        shapePanel = new Array<FreeActor>(4);

        float yH = ty - height / 2f;
        float yH_S = ty + height / 2f;
        // Example with tx 400, ty 240, width 100 and height 80: yH is 200, yH_S is 280 and xW is
        // 450. The rectangles then cover y 0 to 200 across the screen, x 450 to the right edge
        // between y 200 and 280, y 280 to the top, and x 0 to 350 between y 200 and 280.
        float xW = tx + width / 2f;

        FreeActor actor = createShape(0, 0, GameConstant.SCREEN_WIDTH, yH);
        FreeActor actor1 = createShape(xW, yH, GameConstant.SCREEN_WIDTH - xW, height);
        FreeActor actor2 = createShape(0, yH_S, GameConstant.SCREEN_WIDTH, GameConstant.SCREEN_HEIGHT - yH_S);
        FreeActor actor3 = createShape(0, yH, tx - width / 2f, height);

        addActor(actor);
        addActor(actor1);
        addActor(actor2);
        addActor(actor3);

        // The target is added last, so it draws above the rectangles and is the first child the
        // group tests for hits.
        addActor(circleActor);
        shapePanel.addAll(actor, actor1, actor2, actor3);
    }

    /**
     * 可以使用默认的高度和宽度
     */
    public static TeachShape teachShape(float tx, float ty) {
        TeachShape freeGroup = freeGroup(TeachShape.class);
        TextureRegion textureRegion = Tools.getImage(39);
        freeGroup.initShape(textureRegion, tx, ty, textureRegion.getRegionWidth(), textureRegion.getRegionHeight());
        return freeGroup;
    }

    /**
     * 指定高度和宽度
     */
    public static TeachShape teachShape(float tx, float ty, float width, float height) {
        TeachShape freeGroup = freeGroup(TeachShape.class);
        freeGroup.initShape(Tools.getImage(39), tx, ty, width, height);
        return freeGroup;
    }

    /**
     * 指定底图，高度和宽度
     */
    public static TeachShape teachShape(TextureRegion textureRegion, float tx, float ty, float width, float height) {
        TeachShape freeGroup = freeGroup(TeachShape.class);
        freeGroup.initShape(textureRegion, tx, ty, width, height);
        return freeGroup;
    }

    public static TeachShape teachShapePanel() {
        TeachShape freeGroup = freeGroup(TeachShape.class);
        freeGroup.initPanel();
        return freeGroup;
    }

    /**
     * 全面后面的背景图
     */
    private Array<FreeActor> shapePanel = new Array<FreeActor>(4);

    private CircleActor circleActor;

    @Override
    public void act(float delta) {
        this.setX(Tools.setOffX);
        super.act(delta);
    }

    public float getTx() {
        return tx;
    }

    public float getTy() {
        return ty;
    }

    private float tx, ty;

    @Override
    public void reset() {
        super.reset();
        if (circleActor != null) {
            circleActor = null;
        }
        if (shapePanel != null) {
            // shapePanel is cleared rather than replaced, so after reset setAlpha and the colour
            // setters reach nothing until initShape runs again.
            shapePanel.clear();
        }
        this.tx = 0;
        this.ty = 0;
    }

    /**
     * Calls that set this group's bounds or size have no effect; only the target and the
     * rectangles carry sizes.
     */
    @Override
    @Deprecated
    public void setBounds(float x, float y, float width, float height) {
    }

    /**
     * Needs circleActor from an init method. After reset it is null. A null listener (a step whose
     * shape takes no touch) adds nothing: libGDX refuses null listeners.
     */
    public void setCircleListener(EventListener listener) {
        if (listener != null)
            circleActor.addListener(listener);
    }

    public void setAlpha(float a) {
        for (int i = 0; i < shapePanel.size; i++) {
            shapePanel.get(i).getColor().a = a;
        }
    }

    @Override
    public void setColor(float r, float g, float b, float a) {
        for (int i = 0; i < shapePanel.size; i++) {
            shapePanel.get(i).setColor(r, g, b, a);
        }
    }

    @Override
    public void setColor(Color color) {
        for (int i = 0; i < shapePanel.size; i++) {
            shapePanel.get(i).setColor(color);
        }
    }

    @Override
    @Deprecated
    public void setHeight(float height) {
    }

    /**
     * 点击的区域
     */
    public void setHitBounds(float x, float y, float right, float top) {
        circleActor.setHitBounds(x, y, right, top);
    }

    @Override
    @Deprecated
    public void setSize(float width, float height) {
    }

    @Override
    public void setTouchable(Touchable touchable) {
        if (circleActor != null) {
            circleActor.setTouchable(touchable);
        }
    }

    @Override
    @Deprecated
    public void setWidth(float width) {
    }

    public static class CircleActor extends FreeActor {

        private float hitX, hitY, hitRight, hitTop;

        @Override
        public void setSize(float width, float height) {
            super.setSize(width, height);
            // Any resize resets the hit area to the whole actor, so setHitBounds must come after
            // setSize to take effect.
            setHitBounds(0, 0, width, height);
        }

        /**
         * The bounds are the left, bottom, right and top edges in the actor's own coordinates,
         * with right and top exclusive; for example, (10, 10, 50, 40) accepts x from 10 up to 50
         * and y from 10 up to 40.
         */
        public void setHitBounds(float x, float y, float right, float top) {
            hitX = x;
            hitY = y;
            hitRight = right;
            hitTop = top;

        }

        @Override
        public Actor hit(float x, float y, boolean touchable) {
            if (touchable && getTouchable() != Touchable.enabled) return null;
            Actor actor = null;
            // A touch outside the hit area but inside the actor's bounds goes to the parent group;
            // a touch outside the bounds returns null, so the group goes on to test its other
            // children.
            if (x >= hitX && x < hitRight && y >= hitY && y < hitTop) {
                actor = this;
            } else if (x >= 0 && x < getWidth() && y >= 0 && y < getHeight()) {
                actor = getParent();
            }
            return actor;
        }
    }
}
