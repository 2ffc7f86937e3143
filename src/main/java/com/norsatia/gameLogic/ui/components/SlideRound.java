/*
 * Shows a row of items as an endless, looping carousel inside a clipped group, with the centre
 * item drawn at full size and its neighbours shrunk by their distance from the centre. The items
 * are kept in array in order, and showMap maps slot numbers from gridLeft to gridRight (centre 0)
 * to the items now on screen. While an item rolls in or out, one extra slot on each side is used.
 * Dragging, tapping a side item or calling goIndex runs roll() one step per frame.
 * leftmove/rightmove bring in the wrapped next item and shift the slot keys, and endAction reports
 * the new centre item. The call order is add items, optionally setGridWidth before that, then
 * initUI.
 */
package com.norsatia.gameLogic.ui.components;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.selrelio.Actors.GClipGroup;
import com.selrelio.Actors.GSimpleAction;
import com.norsatia.gameLogic.listener.ClickCallListener;

/**
 * 实现无限循环
 */
public class SlideRound<T extends Actor> extends GClipGroup {
    /**
     * True while a roll animation runs; pan, touch and click handling ignore input until an
     * animation end clears it.
     */
    private boolean click;
    /**
     * Pixels left to roll in the current animation; actionClick, actionUp and goActon all set and
     * count down this single field.
     */
    private float distance;
    /**
     * Pixels every actor moves per roll() call, whatever the drag speed.
     */
    private final float speed = 3;
    private Array<T> array = new Array<>(5);

    /**
     * key 从左至右-2~2,中间是0
     */
    private ObjectMap<Integer, T> showMap = new ObjectMap<>(3);

    /**
     * 每项间距
     */
    private int gridWidth = 80;

    /**
     * 缩放比
     */
    private float scaleWidth = 0.2f;

    private ClickCallListener<T> callListener;

    private ActorGestureListener gestureListener;
    private ClickListener clickListener;
    /**
     * Gestures and clicks are only handled when array has at least this many items.
     */
    private int showGrid = 3;
    private int gridLeft = -1;
    private int gridRight = 1;
    /**
     * Layout centre is (width / 2, height / 2) = (120, 40); these do not follow the cw/ch passed
     * to the constructor, which only size the clip.
     */
    private int width = 240;
    private int height = 80;

    /**
     * The gesture listener is only attached in initUI and the click listener only by add(Array),
     * so both stay inactive until then.
     */
    public SlideRound(int cw, int ch) {
        callListener = new ClickCallListener<T>() {
            @Override
            public void clicked(T t) {
                Gdx.app.log("GDX_LOG", "SlideRound.clicked()" + t);
            }
        };
        gestureListener = new ActorGestureListener() {

            // allX is the touch-down x, beforeX the last pan deltaX, and pan whether any pan step
            // ran since touch-down.
            private float allX;
            private float beforeX;
            private boolean pan;

            @Override
            public void touchDown(InputEvent event, float x, float y, int pointer, int button) {
                beforeX = 0;
                allX = x;
                pan = false;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // 判断不足展示List长度
                if (pan && showGrid <= array.size && !click) {
                    // 当手指抬起于最后时间点 x是0;
                    if (beforeX == 0) beforeX = x - allX;
                    // Snaps in the direction of the last movement; if the last pan delta was 0,
                    // the sign of the whole drag (x - allX) decides instead.
                    addAction(actionUp(dir(beforeX)));
                }
            }

            @Override
            public void pan(InputEvent event, float x, float y, float deltaX, float deltaY) {
                // 判断不足展示List长度
                if (showGrid <= array.size && !click) {
                    // Each pan event moves everything by speed in the sign of deltaX, not by
                    // deltaX itself; beforeX keeps that delta for touchUp.
                    pan = true;
                    roll(dir(deltaX));
                    beforeX = deltaX;
                }
            }
        };
        clickListener = new ClickListener() {

            private float after = 0;

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                boolean touchDown = false;
                // 判断不足展示List长度
                if (showGrid <= array.size && !click) {
                    after = x;
                    // Returning false while busy or short of items stops ClickListener tracking
                    // this press, so clicked never fires for it.
                    touchDown = super.touchDown(event, x, y, pointer, button);
                }
                return touchDown;
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                float deltaX = after - x;
                // A horizontal drift over 2 px cancels the tap so that a drag is not also taken as
                // a click.
                if (Math.abs(deltaX) > 2) {
                    cancel();
                }
            }

            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (getTapCount() <= 1 && !click) {
                    Actor tx = event.getListenerActor();
                    // Finds the slot of the tapped item by identity; tapping slot 1 gives dir(-1)
                    // = -1, rolling left one grid so that item becomes the centre.
                    int index = showMap.findKey(tx, true);
                    Gdx.app.error("GDX", "SlideRound.clickListener.clicked()" + index);
                    if (index == 0) {
                        event.cancel();
                    } else {
                        addAction(actionClick(dir(-index)));
                    }
                }
            }
        };

        setClip(0, 0, cw, ch);
    }

    /**
     * Takes effect on the next changed() or setIndex call, so call it before add and initUI.
     */
    public void setGridWidth(float scaleWidth, int gridWidth, int gridLeft, int gridRight) {
        this.scaleWidth = scaleWidth;
        this.gridWidth = gridWidth;
        this.gridLeft = gridLeft;
        this.gridRight = gridRight;
    }

    /**
     * Rebuilds the layout around item 0 and starts listening for drags; it throws unless at least
     * four items were added.
     */
    public SlideRound<T> initUI() {
        clear();

        if (array.size == 0 || showMap.size == 0)
            throw new IllegalArgumentException("Use SlideRound#add add item");

        if (array.size < 4) throw new IllegalArgumentException("Use SlideRound item size must >3");
        setIndex(0);
        addListener(gestureListener);

        return this;
    }

    /**
     * Unlike add(Array), this does not attach clickListener to the item.
     */
    public void add(T actor) {
        array.add(actor);
        changed();
    }

    public void add(Array<T> actor) {
        array.addAll(actor);
        changed();

        // Attaches the tap listener to every item in array, including items added by earlier
        // calls.
        for (int i = 0; i < array.size; i++)
            array.get(i).addListener(clickListener);
    }

    /**
     * 负数key取数组末尾的项
     */
    private void changed() {
        showMap.clear();
        if (array.size > 0) {
            int i;
            // Negative keys wrap to the end of the array. With gridLeft -1 and five items, key -1
            // holds item 4 and keys 0..gridRight hold items 0..gridRight. Needs at least -gridLeft
            // items; keys past the last item are left empty.
            for (i = gridLeft; i < 0; i++)
                showMap.put(i, array.get(array.size + i));
            for (i = 0; i <= gridRight && i < array.size; i++)
                showMap.put(i, array.get(i));
        }
    }

    public boolean isClick() {
        return click;
    }

    /**
     * Sign of deltaX as -1, 0 or 1.
     */
    private int dir(float deltaX) {
        return deltaX < 0 ? -1 : (deltaX > 0 ? 1 : 0);
    }

    /**
     * Runs after a roll finishes: it re-enables input and hands the centre item (slot 0) to
     * callListener.
     */
    private Action endAction() {
        return Actions.run(new Runnable() {
            @Override
            public void run() {
                click = false;
                if (callListener != null) {
                    T find = showMap.get(0);
                    callListener.clicked(find);
                }
            }
        });
    }

    /**
     * Rolls exactly one grid; with gridWidth 80 that is 27 steps of 3 px before distance reaches
     * 0.
     */
    private Action actionClick(int dir) {
        Action action;
        if (dir == 0) {
            action = Actions.run(emptyRunnable);
        } else {
            distance = gridWidth;

            click = true;// can't click
            Action start = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                @Override
                public boolean run(float delta, Actor actor) {
                    roll(dir);
                    distance -= speed;
                    return distance <= 0;
                }
            });
            action = Actions.sequence(start, endAction());
        }
        return action;
    }

    /**
     * Finishes a drag by rolling on in the release direction until the next grid position is
     * reached.
     */
    private Action actionUp(int dir) {
        Action action;
        if (dir == 0) {
            action = endAction();
        } else {
            click = true;// can't click

            T find = showMap.get(0);
            // tempX becomes the centre item's offset from the middle.
            tempX = find.getX(1);
            tempX -= (width / 2);

            if (dir < 0) {
                // Moving left with offset -20, 60 px more carries it to the next grid; with offset
                // 30, 30 px brings it back to the middle. Moving right mirrors this.
                distance = tempX < 0 ? gridWidth + tempX : tempX;
            } else {
                distance = tempX < 0 ? -tempX : gridWidth - tempX;
            }

            Action start = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                @Override
                public boolean run(float delta, Actor actor) {
                    boolean end = false;
                    roll(dir);
                    distance -= speed;
                    if (distance <= 0) {
                        click = false; // can click
                        end = true;
                    }
                    return end;
                }
            });
            action = Actions.sequence(start, endAction());
        }
        return action;
    }

    /**
     * 以index为中心重新布局
     *
     * @param index
     */
    public void setIndex(int index) {
        // Fewer than four items leaves the layout untouched; otherwise all children are dropped
        // and every slot is refilled.
        if (array.size < 4) return;// 必须大于3
        clearChildren();
        showMap.clear();

        int left = index + gridLeft;
        int right = index + gridRight;
        // Both edges wrap here: with five items, index 0 puts item 4 at gridLeft and index 4
        // puts item 0 at gridRight.
        if (index == 0) {
            left = array.size + gridLeft;
        } else if (index == array.size - 1) {
            right = gridRight - 1;
        }
        showMap.put(gridLeft, array.get(left));
        // Inner slots use wrapped indices; slot 0 is written again just below with
        // array.get(index).
        for (int i = gridLeft + 1; i < gridRight; i++)
            showMap.put(i, array.get((index + i + array.size) % array.size));
        showMap.put(0, array.get(index));
        showMap.put(gridRight, array.get(right));

        float scale;
        Actor actor;
        for (int i = gridLeft; i <= gridRight; i++) {
            // Slot i sits at x = 120 + gridWidth * i with scale 1 - |i * scaleWidth|, so with the
            // defaults slot -1 is at x 40, scale 0.8.
            scale = 1 - Math.abs(i * scaleWidth);
            actor = showMap.get(i);
            actor.setPosition(width / 2 + gridWidth * i, height / 2, Align.center);
            Gdx.app.error("GDX", "SlideRound.initUI()" + actor.getX());
            actor.setOrigin(Align.center);
            actor.setScale(scale);
            super.addActor(actor);
        }
    }

    /**
     * Does nothing when index is already the centre; comparison uses the identity of the centre
     * item.
     */
    public void goIndex(int index) {
        T find = showMap.get(0);
        int findIndex = array.indexOf(find, true);
        if (index != findIndex) {
            int size = array.size / 2;
            int difference = findIndex - index;
            int dir = -1;
            // Choose the shorter way round. Rolling right (1) brings earlier items in. With five
            // items, moving from 0 to 3 gives difference -3 < -2, so dir is 1 and rate
            // min(3, 5 - 3) = 2 grids.
            if (difference > 0 && difference <= size || difference < -size) {
                dir = 1;
            }
            difference = Math.abs(difference);
            difference = Math.min(difference, array.size - difference);
            Gdx.app.log("GDX_LOG", "SlideRound.goIndex():" + difference + " " + dir);
            addAction(goActon(dir, difference));
        }
    }

    /**
     * Rolls rate grids (for example 2 grids = 160 px, 54 steps); no endAction follows, so
     * callListener is not told of the new centre.
     */
    private Action goActon(int dir, int rate) {
        distance = gridWidth * rate;

        click = true;// can't click
        Action start = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                boolean end = false;
                roll(dir);
                distance -= speed;
                if (distance <= 0) {
                    click = false; // can click
                    end = true;
                }
                return end;
            }
        });
        return start;
    }

    /**
     * Scratch x shared by roll and actionUp.
     */
    private float tempX = 0;

    /**
     * Moves every actor in slots gridLeft - 1 through gridRight + 1 by speed * dir, rescales it by
     * its new distance from the middle, then lets leftmove or rightmove refill and shift the
     * slots; afterwards slot 0 is raised to the top of the drawing order.
     */
    private void roll(int dir) {
        // 0是中心
        T actor;
        float scale;
        for (int i = gridLeft - 1; i <= gridRight + 1; i++) {
            actor = showMap.get(i);
            if (actor != null) {
                tempX = actor.getX(1);
                tempX += speed * dir;//按方向控制角色移动的方向
                // 透视缩放
                scale = 1 - Math.abs((tempX - width / 2) * scaleWidth / gridWidth);
                // With the defaults, an actor 40 px from the middle gets 1 - 40 * 0.2 / 80 = 0.9.
                actor.setScale(scale);
                actor.setPosition(tempX, height / 2, Align.center);
            }
        }

        if (dir < 0) {
            leftmove();
        } else if (dir > 0) {
            rightmove();
        }
        // 保证中间的在最上面
        showMap.get(0).setZIndex(gridWidth);
    }

    /**
     * When rolling left, the leftmost slot's x decides when a new item enters on the right and
     * when all slot keys shift down by one.
     */
    private void leftmove() {
        // 左缩小与右放大为一组
        float x = showMap.get(gridLeft).getX(1);
        int lastRightIndex = gridRight + 1;
        T rightLastActor = showMap.get(lastRightIndex);

        float scale;
        // Home x of slot gridLeft, 40 with the defaults.
        float leftBord = width / 2 + gridLeft * gridWidth;

        // 右边要追加一个
        if (x < leftBord && rightLastActor == null) {
            T rightActor = showMap.get(gridRight); // 原来最靠近右边的一个
            int last = array.indexOf(rightActor, true);
            // The entering item is the one after slot gridRight's item, wrapping from the last
            // item to the first; with three slots, four items keep it distinct from the ones on
            // screen.
            if (last == array.size - 1)
                last = 0;
            else
                last++;
            T rightLastActor1 = array.get(last);
            rightLastActor1.setPosition(width / 2 + gridWidth * lastRightIndex, height / 2, Align.center);
            rightLastActor1.setOrigin(Align.center);
            // Placed at slot gridRight + 1's home (x 200, scale 0.6 with the defaults).
            scale = 1.0f - scaleWidth * lastRightIndex;
            rightLastActor1.setScale(scale);
            showMap.put(lastRightIndex, rightLastActor1);
            super.addActor(rightLastActor1);
        }

        // Once the leftmost item has travelled a full grid past its home, it leaves the stage and
        // each remaining key moves one slot left.
        if (x < leftBord - gridWidth) {
            // delete first
            int lastLeftIndex = gridLeft - 1;
            T temp = showMap.get(lastLeftIndex);
            if (temp != null) {
                temp.remove();
                showMap.put(lastLeftIndex, null);
            }
            // 重新赋值
            T lastActor;
            // Stops at the first empty slot; slot gridRight + 1 is emptied after its item moves to
            // gridRight.
            for (int i = gridLeft; i <= gridRight + 1; i++) {
                lastActor = showMap.get(i);
                if (lastActor == null)
                    break;

                // 第一位要删除
                if (i == gridLeft) {
                    lastActor.remove();
                    showMap.put(i, null);
                } else {
                    showMap.put(i - 1, lastActor);
                }

                if (i == gridRight + 1)
                    showMap.put(i, null);
            }
        }

    }

    /**
     * Mirror of leftmove: the rightmost slot's x decides when the wrapped previous item enters at
     * slot gridLeft - 1 and when all keys shift up by one.
     */
    private void rightmove() {
        float x = showMap.get(gridRight).getX(1);
        int lastLeftIndex = gridLeft - 1;
        T leftLastActor = showMap.get(lastLeftIndex);
        float scale;

        float rightBord = width / 2 + gridRight * gridWidth;

        // 再右的左侧要追加一个
        if (x > rightBord && leftLastActor == null) {
            T leftActor = showMap.get(gridLeft); // 原来最靠近左边的一个
            int last = array.indexOf(leftActor, true);
            if (last == 0)
                last = array.size - 1;
            else
                last--;
            T leftLastActor1 = array.get(last);
            leftLastActor1.setOrigin(Align.center);
            leftLastActor1.setPosition(width / 2 + gridWidth * lastLeftIndex, height / 2, Align.center);
            // Slot gridLeft - 1 is placed at x -40 with scale 1 - |0.2 * -2| = 0.6 with the
            // defaults.
            scale = Math.abs(scaleWidth * lastLeftIndex);
            leftLastActor1.setScale(1 - scale);
            showMap.put(lastLeftIndex, leftLastActor1);
            super.addActor(leftLastActor1);
        }
        // Past rightBord + gridWidth the rightmost item leaves and keys shift right, walking from
        // gridRight downward.
        if (x > rightBord + gridWidth) {
            // delete first
            int lastRightIndex = gridRight + 1;
            T temp = showMap.get(lastRightIndex);
            if (temp != null) {
                temp.remove();
                showMap.put(lastRightIndex, null);
            }

            T lastActor;
            // 重新赋值
            for (int i = gridRight; i >= gridLeft - 1; i--) {
                lastActor = showMap.get(i);
                if (lastActor == null)
                    break;

                // 第一位要删除
                if (i == gridRight) {
                    lastActor.remove();
                    showMap.put(i, null);
                } else {
                    showMap.put(i + 1, lastActor);
                }

                if (i == gridLeft - 1)
                    showMap.put(i, null);
            }
        }
    }

    /**
     * 禁用
     */
    @Override
    public void addActor(Actor actor) {
        // Children are managed only through array and showMap; internal code uses super.addActor.
        throw new UnsupportedOperationException("Use SlideRound#add.");
    }

    @Override
    public void addActorAt(int index, Actor actor) {
        throw new UnsupportedOperationException("Use SlideRound#add.");
    }

    @Override
    public void addActorBefore(Actor actorBefore, Actor actor) {
        throw new UnsupportedOperationException("Use SlideRound#add.");
    }

    @Override
    public void addActorAfter(Actor actorAfter, Actor actor) {
        throw new UnsupportedOperationException("Use SlideRound#add.");
    }

    /**
     * Replaces the default logging callback; null silences end-of-roll notifications.
     */
    public void setCallListener(ClickCallListener<T> callListener) {
        this.callListener = callListener;
    }

    /**
     * Used by actionClick when dir is 0, so that case does nothing.
     */
    private Runnable emptyRunnable = new Runnable() {
        @Override
        public void run() {
        }
    };
}
