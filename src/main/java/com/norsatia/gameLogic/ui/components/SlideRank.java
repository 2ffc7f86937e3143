/*
 * Horizontal pager holding CHAPTER SelectChapter pages side by side, one screen width apart,
 * inside a clipping group. The visible page is chosen by moving groupContent to x = -index *
 * spacing. goLeft, goRight and setIndex change index, animate the move and report the change to a
 * SelectListener. Bounds for the goLeft/goRight steps come from setBorder, which initUI calls with
 * 0 and 5. When a bound is negative, checkBorder fills it from the page count. The gesture
 * listener only records the touch start and fills the bounds.
 */
package com.norsatia.gameLogic.ui.components;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.utils.Array;
import com.selrelio.Actors.GClipGroup;
import com.norsatia.gameLogic.data.SelectInfo;
import com.norsatia.pak.GameConstant;

public class SlideRank extends Group {

    /**
     * Number of chapter pages built by initUI.
     */
    private final int CHAPTER = 6;

    private GClipGroup scrollPane;
    private Group groupContent;
    private Array<SelectChapter> selectChapters = new Array<>(CHAPTER);

    private int panelWidth;

    private boolean simple;
    private int spacing;
    private int index = 0;
    /**
     * -1 means unset until setBorder or checkBorder fills the bound.
     */
    private int leftIndex = -1;
    private int rightIndex = -1;

    public int getIndex() {
        return index;
    }

    public void initUI(boolean simple) {
        this.simple = simple;
        // clear() drops old pages and listeners, so initUI can run again.
        this.clear();
        selectChapters.clear();
        // Bounds are set before the saved chapter is checked against rightIndex below.
        setBorder(0, 5);
        setSize(GameConstant.SCREEN_WIDTH, 420);
        spacing = GameConstant.SCREEN_WIDTH;
        //滑动组件
        scrollPane = new GClipGroup();
        scrollPane.setSize(getWidth(), getHeight());
        addActor(scrollPane);
        //游戏当前关卡记录
        index = SelectInfo.getSelectChapter(simple);
        // A saved chapter beyond the right bound falls back to leftIndex, e.g. 7 becomes 0.
        if (index > rightIndex) {
            index = leftIndex;
        }
        //装载章节组件
        groupContent = new Group();
        groupContent.setHeight(getHeight());
        for (int i = 0; i < CHAPTER; i++) {
            SelectChapter value = new SelectChapter();
            value.initUI(simple, i);
            // Page i sits at x = i * screen width, so page 2 starts two screens to the right.
            value.setX(spacing * i);
            groupContent.addActor(value);
            selectChapters.add(value);
        }
        panelWidth = selectChapters.size * GameConstant.SCREEN_WIDTH;
        groupContent.setWidth(panelWidth);
        // Shows the saved chapter immediately: index 2 puts groupContent at -2 * screen width.
        groupContent.setX(index * -spacing);
        scrollPane.addActor(groupContent);
        scrollPane.addListener(gestureListener);
    }

    public void uptateIcons() {

    }

    /**
     * moveToLeft increments index, so this slides toward the next page on the right.
     */
    public void goLeft() {
        checkBorder();
        int beforeIndex = index;
        moveToLeft();
        // At a bound the index does not change, so there is no animation and no callback.
        if (beforeIndex != index) {
            moveToPostion();
            if (selectListener != null) {
                selectListener.change(simple, index, leftIndex, rightIndex);
            }
        }
    }

    public void goRight() {
        checkBorder();
        int beforeIndex = index;
        moveToRight();
        if (beforeIndex != index) {
            moveToPostion();
            if (selectListener != null) {
                selectListener.change(simple, index, leftIndex, rightIndex);
            }
        }
    }

    public void setIndex(int index) {
        // Clamps to the page count, not to leftIndex and rightIndex.
        index = MathUtils.clamp(index, 0, selectChapters.size - 1);
        if (index != this.index) {
            this.index = index;
            moveToPostion();
            if (selectListener != null) {
                selectListener.change(simple, this.index, leftIndex, rightIndex);
            }
        }
    }

    private void moveToLeft() {
        // Stops at rightIndex without wrapping.
        index = index >= rightIndex ? rightIndex : ++index;
    }

    private void moveToRight() {
        // Stops at leftIndex without wrapping.
        index = index <= leftIndex ? leftIndex : --index;
    }

    private void moveToPostion() {
        // Animates over 0.2 seconds; each call adds another action to groupContent.
        groupContent.addAction(Actions.moveTo(-index * spacing, 0, 0.2f, Interpolation.linear));
    }

    /**
     * 移动到指定
     */
    public void moveToPostion(int index) {
        // Jumps instantly but leaves index untouched, so later steps start from the stored index.
        groupContent.addAction(Actions.moveTo(-index * spacing, 0, 0));
    }

    /**
     * 检查边界
     */
    private void checkBorder() {
        // Fills only bounds that are still negative; values from setBorder are kept.
        if (rightIndex < 0) {
            rightIndex = selectChapters.size - 1;
        }
        if (leftIndex < 0) {
            leftIndex = 0;
        }
    }

    @Override
    public void setVisible(boolean visible) {
        super.setVisible(visible);
        if (visible) {
            // Refreshes the current icon on the saved chapter's page, which must be in
            // 0..CHAPTER-1.
            int tempIndex = SelectInfo.getSelectChapter(simple);
            selectChapters.get(tempIndex).update();
        }
    }

    /**
     * 章节切换回调
     */
    private SelectListener selectListener = new SelectListener() {
        @Override
        public void change(boolean simple, int index, int leftIndex, int rightIndex) {
            System.out.println("SlideRank.selectListener.change():" + simple + " index:" + index + " leftIndex:" + leftIndex + " rightIndex:" + rightIndex);
        }
    };

    /**
     * 实现滑动功能
     */
    private ActorGestureListener gestureListener = new ActorGestureListener() {
        private float beforeX;
        private int beforeIndex;

        @Override
        public void touchDown(InputEvent event, float x, float y, int pointer, int button) {
            beforeX = x;
            beforeIndex = index;
            // Makes sure the bounds are set before any movement that follows the touch.
            checkBorder();
        }

        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

        }

        @Override
        public void pan(InputEvent event, float x, float y, float deltaX, float deltaY) {

        }
    };

    /**
     * Replaces the single listener rather than adding another.
     */
    public void addSelectListener(SelectListener listener) {
        this.selectListener = listener;
    }

    public void setBorder(int left, int right) {
        // No checks are made; initUI overwrites these with 0 and 5.
        this.leftIndex = left;
        this.rightIndex = right;
    }

    public interface SelectListener {
        void change(boolean simple, int index, int leftIndex, int rightIndex);
    }

}
