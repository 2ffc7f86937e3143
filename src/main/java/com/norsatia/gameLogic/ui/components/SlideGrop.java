/*
 * Carousel that shows one of its stored actors at a time at (offX, offY). A horizontal drag moves
 * the shown actor within ±spacing. On release, a drag longer than spacing/8 steps the index,
 * wrapping past either end. The actor at the new index is then shown and the callListener is told
 * when the index changed. Items must be added through add() because the inherited Group add
 * methods throw. add and remove reset leftIndex and rightIndex to span the whole array.
 */
package com.norsatia.gameLogic.ui.components;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.utils.Array;
import com.norsatia.gameLogic.listener.ClickCallListener;

/**
 * 复合滑动组
 */
public class SlideGrop<T extends Actor> extends Group {

    //偏移位置
    private float offX, offY;

    /**
     * Holds every item in order; only the one at index is an actual child of the group.
     */
    private Array<T> array = new Array<>(5);

    //间距
    private int spacing = 80;
    //当前
    private T current;
    //当前下标
    private int index;

    private int leftIndex;
    private int rightIndex;
    private int oldIndex;

    //回调
    private ClickCallListener<T> callListener = new ClickCallListener<T>() {
        @Override
        public void clicked(T obj) {
        }
    };

    /**
     * 实现滑动功能
     */
    private ActorGestureListener gestureListener = new ActorGestureListener() {
        private float beforeX;

        @Override
        public void touchDown(InputEvent event, float x, float y, int pointer, int button) {
            beforeX = x;
        }

        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            // spacing / 8 uses integer division: spacing 80 gives a 10-pixel threshold.
            final float deltaX = x - beforeX;
            oldIndex = index;
            // A leftward drag (negative delta) goes to the next index, because moveToLeft
            // increments.
            if (deltaX < -spacing / 8) {
                moveToLeft();
            } else if (deltaX > spacing / 8) {
                moveToRight();
            }
            // The actor snaps back to (offX, offY) even when the index is unchanged, and the
            // listener hears only a real change.
            moveToPostion(oldIndex != index);
        }

        @Override
        public void pan(InputEvent event, float x, float y, float deltaX, float deltaY) {
            if (current != null) {
                // The clamp is on absolute x, so with spacing 80 the actor stays within [-80, 80].
                current.moveBy(deltaX, 0);
                float ax = current.getX();
                if (ax < -spacing) {
                    current.setX(-spacing);
                } else if (ax > spacing) {
                    current.setX(spacing);
                }
            }
        }
    };

    public void setSpacing(int spacing) {
        this.spacing = spacing;
    }

    public void initUI() {
        // In libGDX, clear() also removes listeners, so the gesture listener must be added again
        // after it.
        clear();
        addListener(gestureListener);
    }

    public void goLeft() {
        moveToLeft();
        moveToPostion();
    }

    public void goRight() {
        moveToRight();
        moveToPostion();
    }

    public void setSelectedIndex(int index) {
        setSelectedIndex(index, true);
    }

    public void setSelectedIndex(int index, boolean notice) {
        // Valid range is leftIndex..rightIndex, which changed() sets to 0..size-1.
        if (index < leftIndex || index > rightIndex) {
            throw new IllegalArgumentException("index is " + index);
        }
        this.index = index;
        moveToPostion(notice);
    }

    private void moveToLeft() {
        // Wraps: with 5 items, index 4 goes to 0.
        index = index >= rightIndex ? leftIndex : ++index;
    }

    private void moveToRight() {
        // Wraps the other way: with 5 items, index 0 goes to 4.
        index = index <= leftIndex ? rightIndex : --index;
    }

    private void moveToPostion() {
        moveToPostion(true);
    }

    /**
     * 讲当前cur移动到指定位置
     */
    private void moveToPostion(boolean notice) {
        // Re-shows the item at index and resets its position, which also undoes any drag offset.
        updateActor(index);
        if (notice && callListener != null)
            callListener.clicked(current);
    }

    public void add(T child) {
        array.add(child);
        changed();
    }

    public void add(Array<T> child) {
        // Null or empty input is ignored, so no bounds update runs.
        if (child == null || child.size == 0) return;
        array.addAll(child);
        changed();
    }

    public void removeChild(T child) {
        // Matches by identity, not equals().
        array.removeValue(child, true);
        changed();
    }

    private void changed() {
        leftIndex = 0;
        rightIndex = array.size - 1;
        // Clamps index after a removal shrinks the array, e.g. index 4 with 4 items left becomes
        // 3.
        if (index > rightIndex) {
            index = rightIndex;
        }
        updateActor(index);
        if (getWidth() <= 0 || getHeight() <= 0) {
            // A group with no size adopts the size of the shown item.
            setSize(current.getWidth(), current.getHeight());
        }
    }

    private void updateActor(int index) {
        final T newActor = array.get(index);
        if (current != newActor) {
            removeActor(current);
            current = newActor;
            // Calls super because this class's addActor throws.
            super.addActor(current);
        }
        current.setPosition(offX, offY);
    }

    public void setCallListener(ClickCallListener<T> callListener) {
        this.callListener = callListener;
    }

    @Override
    public void addActor(Actor actor) {
        throw new UnsupportedOperationException("Use SlideGrop#add.");
    }

    @Override
    public void addActorAt(int index, Actor actor) {
        throw new UnsupportedOperationException("Use SlideGrop#add.");
    }

    @Override
    public void addActorBefore(Actor actorBefore, Actor actor) {
        throw new UnsupportedOperationException("Use SlideGrop#add.");
    }

    @Override
    public void addActorAfter(Actor actorAfter, Actor actor) {
        throw new UnsupportedOperationException("Use SlideGrop#add.");
    }
}
