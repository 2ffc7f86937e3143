/*
 * Shows a festival reward panel: four counters read from ActivityData across the top and seven
 * reward rows in a scrollable list below. Each row is tied to one entry of tactics, which lists
 * the counters it spends, and its claim button appears only while every listed counter is
 * positive. Claiming spends one of each listed counter, grants the row's Goods from getGoods,
 * saves wealth, then refreshAll redraws the counters and buttons and saves the activity data.
 * initUI fills items and nums, so it must run before any claim.
 */
package com.norsatia.gameLogic.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.selrelio.Actors.GClipGroup;
import com.selrelio.tools.Tools;
import com.norsatia.core.exSprite.GNumSprite;
import com.norsatia.core.exSprite.GTextActor;
import com.norsatia.gameLogic.button.TextureActor;
import com.norsatia.gameLogic.button.TextureButton;
import com.norsatia.gameLogic.button.TouchButton;
import com.norsatia.gameLogic.constant.MS;
import com.norsatia.gameLogic.data.ActivityData;
import com.norsatia.gameLogic.data.GameData;
import com.norsatia.gameLogic.data.Goods;
import com.norsatia.gameLogic.group.UIFill;
import com.norsatia.gameLogic.scene.GameAssist;
import com.norsatia.tools.PayItem;
import com.norsatia.tools.Util;

/**
 * 新春活动
 */
public class NewYear extends UIFill {
     
    private static NewYear newYear;
    private NewYear() {}

    public static NewYear getNewYear() {
        if (newYear == null) {
            newYear = new NewYear();
        }
        return newYear;
    }

    private Group panel;
    private Group content;

    /**
     * Row i spends the counters listed in tactics[i]: row 2 needs counters 0, 1, 2 and 3 all at
     * least 1 and takes one from each, while rows 3 to 6 each use a single counter. Every index
     * must be one of the four counters shown by nums.
     */
    private final int[][] tactics = {
            {0, 1}, {2,3}, {0,1,2,3}, {0}, {1}, {2}, {3}
    };
    /**
     * refreshAll walks both lists, so they must hold the actors built by the latest initUI.
     */
    private Array<Item> items = new Array<Item>(7);
    private Array<GNumSprite> nums = new Array<GNumSprite>(4);

    @Override
    public void initUI() {
        super.initUI();
        Util.pageAdd();

        int w = 644;
        int h = 389;
        panel = new Group();
        panel.setSize(w, h);
        panel.setPosition(MS.CENTER_X, 240.0f, Align.center);
        addActor(panel);

        TextureActor bg = new TextureActor(Tools.getImage(69));
        panel.addActor(bg);

        // The shared instance can be initialised again, and without clearing, refreshAll would
        // also update actors from an earlier build.
        items.clear();
        nums.clear();

        ActivityData activityData = GameData.getActivityData();

        // 活动数字显示
        for (int i = 0; i < 4; i++) {
            GNumSprite numSprite = GNumSprite.getNumSprite(Tools.getImage(307),
                    activityData.getActivity(i), -4, (byte) 3);

            numSprite.setName("numSprite"+i);
            numSprite.setSize(22, 20);
            numSprite.setPosition(270 + i*46, 65);
            panel.addActor(numSprite);
            nums.add(numSprite);
        }

        // 创建内容列表
        content = new Group();
        // Height 488 is exactly seven rows: the last row sits at 6*70 and is 68 tall, so 420 + 68
        // = 488.
        content.setSize(575, 488);

        // 创建信息栏剪切区域
        GClipGroup clipGroup = new GClipGroup();
        clipGroup.setSize(575, 230);
        clipGroup.setClip(0, 0, 575, 230);
        clipGroup.setPosition(panel.getWidth() / 2.0f, 226, Align.center);
        panel.addActor(clipGroup);

        for (int i = 0; i < 7; i++) {
            Item item = new Item(i);
            item.setY(i*70);
            item.refresh();
            items.add(item);
            content.addActor(item);
        }

        clipGroup.addActor(content);

        // Dragging moves the list vertically, clamped between -(488 - 230) = -258 and 0, so the
        // list never leaves a gap inside the 230-high clip window.
        clipGroup.addListener(new ActorGestureListener() {
            private float cY;
            @Override
            public void pan(InputEvent event, float x, float y, float deltaX, float deltaY) {
                cY = content.getY()+deltaY;
                if (cY > 0) {
                    cY = 0;
                }

                if (cY < -(content.getHeight()-clipGroup.getHeight())) {
                    cY = -(content.getHeight()-clipGroup.getHeight());
                }

                content.setY(cY);
            }
        });


        TextureButton close = GameAssist.getAllClose();
        close.setPosition(605, 10);
        close.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // A tap count above 1 marks a rapid repeat click, which is ignored.
                if (getTapCount() <= 1) {
                    MS.playBlack();
                    Util.pageRemove();
                    NewYear.this.remove();

                }
            }
        });

        panel.addActor(close);
    }

    private void refreshAll() {
        ActivityData activityData = GameData.getActivityData();
        for (int i = 0; i < nums.size; i++) {
            nums.get(i).setNum(activityData.getActivity(i));
        }

        for (Item item : items) {
            item.refresh();
        }

        GameData.writeActivity();
    }

    /**
     * Maps a row index to its reward. An id outside 0..6 matches no case and returns an empty
     * Goods.
     */
    private static Goods getGoods(int id) {
        Goods goods = new Goods();
        switch (id) {
            case 0:
                goods.gold = 5000;
                break;
            case 1:
                goods.consumeX = 2500;
                break;
            case 2:
                goods.gold = 5000;
                goods.expBookB = 3;
                break;
            case 3:
                goods.gold = 2000;
                break;
            case 4:
                goods.gold = 1000;
                goods.expBookA = 1;
                break;
            case 5:
                goods.expBookB = 1;
                break;
            case 6:
                goods.consumeX = 1000;
                break;
        }

        return goods;
    }

    /**
     * One reward row, 68 high. Its background image is picked by offsetting from its id. The claim
     * button is added after the "未完成" label at almost the same spot, so it is drawn on top of it.
     */
    public class Item extends Group {
        private TouchButton receive;
        private int id;

        public Item(int id) {
            this.id = id;

            setSize(575, 68);

            TextureActor bg = new TextureActor(Tools.getImage(id+71));
            addActor(bg);

            GTextActor noReceive = Recharge.creatText("未完成");
            noReceive.setPosition(525, 40, Align.center);
            addActor(noReceive);

            receive = new TouchButton(Tools.getImage(70), Tools.getImage(78));
            receive.setPosition(520, 35, Align.center);
            receive.setVisible(false);
            addActor(receive);

            receive.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // Counters are spent before the reward is granted, and refreshAll runs last so
                    // the buttons reflect the lowered counters and the new counts get saved.
                    if (getTapCount() <= 1) {
                        MS.playBuyButton();

                        execute();
                        PayItem.executeGoods(NewYear.getGoods(getId()));
                        GameData.writeWealth();
                        GameAssist.tip("领取成功");
                        refreshAll();
                    }
                }
            });
        }

        /**
         * Subtracts one from each counter this row uses, matching the check in refresh.
         */
        private void execute() {
            int[] activityIds = tactics[id];
            ActivityData activityData = GameData.getActivityData();
            for (int i = 0; i < activityIds.length; i++) {
                activityData.addActivity(activityIds[i], -1);
            }
        }

        public int getId() {
            return id;
        }

        /**
         * The loop stops at the first counter that is zero or less. For example, for row 0 with
         * counters 0 and 1 at 3 and 0, the button stays hidden.
         */
        public void refresh() {
            int[] activityIds = tactics[id];
            boolean visible = true;
            ActivityData activityData = GameData.getActivityData();
            for (int i = 0; i < activityIds.length; i++) {
                if (activityData.getActivity(activityIds[i]) <= 0) {
                    visible = false;
                    break;
                }
            }

            receive.setVisible(visible);
        }
    }
}
