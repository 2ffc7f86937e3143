/*
 * Shows a pop-up listing six gifts, each unlocked by reaching a required level and claimable once.
 * initUI() builds a panel with a clipped, drag-scrollable list of Item rows. Each Item shows a
 * "not finished" label or a claim button, based on the selected level index and
 * GameData.miGiftIsGet. Claiming marks the gift, grants it through PopUp, saves wealth, then
 * refreshAll() refreshes every row and writes activity data. Util.pageAdd() on build is matched by
 * Util.pageRemove() when the panel is closed.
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
import com.norsatia.core.exSprite.GTextActor;
import com.norsatia.gameLogic.button.TextureActor;
import com.norsatia.gameLogic.button.TextureButton;
import com.norsatia.gameLogic.button.TouchButton;
import com.norsatia.gameLogic.constant.MS;
import com.norsatia.gameLogic.data.GameData;
import com.norsatia.gameLogic.data.SelectInfo;
import com.norsatia.gameLogic.group.PopUp;
import com.norsatia.gameLogic.group.UIFill;
import com.norsatia.gameLogic.scene.GameAssist;
import com.norsatia.tools.Util;

/**
 * MIUI活动礼包
 */
public class MiuiGift extends UIFill {


    /**
     * Lazily created singleton, so initUI() may run more than once on the same instance.
     */
    private static MiuiGift miuiGift = null;

    private MiuiGift() {
    }

    /**
     * 单例式创建
     *
     * @return MiuiGift
     */
    public static MiuiGift getMiuiGift() {
        if (miuiGift == null)
            miuiGift = new MiuiGift();
        return miuiGift;
    }

    // 礼包的需求关卡数
    private final int[] tactics = {1, 3, 8, 15, 22, 30};
    // 礼包对应的图片
    private final int[] IMGID = {86, 87, 88, 89, 81, 82};
    // 面板
    private Group panel;
    // 礼包列表
    private Group content;
    // 礼包项集合
    private Array<Item> items = new Array<Item>(7);

    @Override
    public void initUI() {
        super.initUI();
        Util.pageAdd();

        int w = 644;
        int h = 389;
        panel = new Group();
        panel.setSize(w, h);
        panel.setPosition(MS.CENTER_X, 240, Align.center);
        addActor(panel);


        TextureActor bg = new TextureActor(Tools.getImage(85));
        panel.addActor(bg);

        // Drops rows from an earlier build so refreshAll() touches only the current ones.
        items.clear();
        content = new Group();
        content.setSize(575, 488);
        //剪切
        GClipGroup clipGroup = new GClipGroup();
        clipGroup.setSize(380, 210);
        clipGroup.setClip(0, 0, 380, 210);
        // The clip window shows 380×210 of the 575×488 content group; anything outside it is cut
        // off.
        clipGroup.setPosition(panel.getWidth() / 2 + 20, 206, Align.center);
        panel.addActor(clipGroup);

        // Rows sit 70 px apart from y = 0 to 350, inside the 488 px content height.
        for (int i = 0; i < 6; i++) {
            Item item = new Item(i);
            item.setY(i * 70);
            item.setX(40);
            item.refresh();
            items.add(item);
            content.addActor(item);
        }
        clipGroup.addActor(content);

        clipGroup.addListener(new ActorGestureListener() {
            float cY;

            public void pan(InputEvent event, float x, float y, float deltaX,
                            float deltaY) {
                // A vertical drag moves the content by deltaY. It is clamped between 0 and -(488 -
                // 210) = -278, so the list cannot scroll past either end.
                cY = content.getY() + deltaY;
                // 上移没法上移动所以当y值大于0时候让y等于0
                if (cY > 0) {
                    cY = 0;

                }
                // 当移动到最底部的时候content的高度-剪切区域的高度，为Y值
                if (cY < -(content.getHeight() - clipGroup.getHeight())) {
                    cY = -(content.getHeight() - clipGroup.getHeight());
                }

                content.setY(cY);

            }
        });

        TextureButton close = GameAssist.getAllClose();
        close.setPosition(515, 25);
        close.addListener(new ClickListener() {

            public void clicked(InputEvent event, float x, float y) {
                // Ignores the extra clicks counted in a rapid multi-tap, so the panel closes once.
                if (getTapCount() <=1) {
                    MS.playBlack();
                    Util.pageRemove();
                    remove();
                }
            }

        });

        panel.addActor(close);

    }

    /**
     * Calls GameData.getActivityData(), refreshes every row's claim button, then persists the
     * result with GameData.writeActivity().
     */
    private void refreshAll() {
        GameData.getActivityData();
        for (Item item : items) {
            item.refresh();
        }
        GameData.writeActivity();
    }

    /**
     * 活动礼包
     */
    public class Item extends Group {

        private int id;
        // 领取按钮
        private TouchButton receive;
        //未完成
        GTextActor noReceive;

        /**
         * A row for gift id, indexing both tactics (required level) and IMGID (row image).
         */
        public Item(int id) {
            /*** 形象 */
            this.id = id;
            setSize(340, 68);
            TextureActor bg = new TextureActor(Tools.getImage(IMGID[id]));
            addActor(bg);

            /*** 未完成 */

            noReceive = Recharge.creatText("未完成");
            noReceive.setPosition(285, 40, Align.center);
            addActor(noReceive);

            boolean visible = false;
            // Shown while the selected level index is at most the requirement. For example, id 2
            // (requirement 8) shows it for index 8 or lower.
            if (SelectInfo.getSelectSimpleIndex() < tactics[id] + 1) {
                visible = true;
            }
            noReceive.setVisible(visible);

            /*** 领取按钮 */
            receive = new TouchButton(
                    Tools.getImage(84),
                    Tools.getImage(78));
            receive.setPosition(285, 35, Align.center);
            receive.setVisible(false);
            addActor(receive);
            receive.addListener(new ClickListener() {
                public void clicked(InputEvent event, float x, float y) {
                    if (getTapCount() <=1) {
                        MS.playBuyButton();
                        execute();
                        // The claim is marked in miGiftIsGet before the gift is granted and wealth
                        // saved; refreshAll() then hides this row's button.
                        PopUp.miActivityGift(1);
                        GameData.writeWealth();
                        GameAssist.tip("领取成功");
                        noReceive.setVisible(false);
                        refreshAll();

                    }
                }
            });
        }

        private void execute() {
            GameData.miGiftIsGet[id] = 1;
        }

        public int getId() {
            return id;
        }


        /**
         * The button shows only when the level index exceeds the requirement (e.g. index 9 or more
         * for id 2) and miGiftIsGet[id] is not 1.
         */
        public void refresh() {
            boolean visible = false;
            if (SelectInfo.getSelectSimpleIndex() >= tactics[id] + 1)
                visible = true;
            if (GameData.miGiftIsGet[id] == 1)
                visible = false;
            receive.setVisible(visible);
        }

    }
}
