/*
 * Shows four top-up reward tiers and lets the player claim each one once enough money has been
 * paid. For every tier, initUI compares PayItem.getPayMoney() with the target and places a "未完成"
 * label, a "已领取" label or a claim button, plus a progress line. Claiming grants the tier's Goods,
 * marks it received through PayItem, saves data, and swaps the button for a "已领取" label in the
 * same slot of buttons.
 */
package com.norsatia.gameLogic.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.selrelio.tools.Tools;
import com.norsatia.core.exSprite.GTextActor;
import com.norsatia.gameLogic.button.TextureActor;
import com.norsatia.gameLogic.button.TextureButton;
import com.norsatia.gameLogic.button.TouchButton;
import com.norsatia.gameLogic.constant.MS;
import com.norsatia.gameLogic.data.GameData;
import com.norsatia.gameLogic.data.Goods;
import com.norsatia.gameLogic.group.UIFill;
import com.norsatia.gameLogic.scene.GameAssist;
import com.norsatia.tools.PayItem;
import com.norsatia.tools.Util;

/**
 * 充值
 */
public class Recharge extends UIFill {

    private static Recharge recharge;
    private Recharge(){}

    private Group panel;

    public static Recharge getRecharge() {
        if (recharge == null) {
            recharge = new Recharge();
        }

        return recharge;
    }

    /**
     * Targets are in whole units. getPayMoney() is compared against target*100, so the paid amount
     * is counted in hundredths.
     */
    private final int[] targetMoneys = {30, 50, 80, 120};
    /**
     * Slot i holds whichever actor currently stands for tier i, so click can remove and replace it
     * by index.
     */
    private Array<Actor> buttons = new Array<Actor>(4);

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

        TextureActor bg = new TextureActor(Tools.getImage(79));
        panel.addActor(bg);

        buttons.clear();

        for (int i = 0; i < 4; i++) {
            Actor touchButton;
            int target = targetMoneys[i];
            int current = PayItem.getPayMoney();
            // Example: with 4500 paid, tier 0 (3000) is reached and tier 1 (5000) is not, and
            // their labels read "(45/30)" and "(45/50)". The division truncates, so 4599 also
            // shows 45.
            if (current < target*100) {
                touchButton = creatText("未完成");
                touchButton.setPosition(545, 95 + i*70, Align.center);
            } else if (PayItem.isReceive(i)) {
                touchButton = creatText("已领取");
                touchButton.setPosition(545, 95 + i*70, Align.center);
            } else {
                touchButton = new TouchButton(Tools.getImage(70), Tools.getImage(78));
                touchButton.setPosition(545, 88+i*70, Align.center);
                touchButton.addListener(clickListener(i));
            }

            buttons.add(touchButton);
            panel.addActor(touchButton);

            GTextActor gTextActor = new GTextActor(GameAssist.getBitmapFont1());
            gTextActor.setSize(90, 17);
            gTextActor.setColor(Color.WHITE);
            gTextActor.setAlignment(Align.center);
            gTextActor.setText("(" + (current / 100) + '/' + target + ')');
            gTextActor.setPosition(545, 110 + i*70, Align.center | Align.bottom);
            panel.addActor(gTextActor);
        }

        TextureButton close = GameAssist.getAllClose();
        close.setPosition(605, 10);
        close.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (getTapCount() <= 1) {
                    MS.playBlack();
                    Util.pageRemove();
                    Recharge.this.remove();

                }
            }
        });

        panel.addActor(close);

    }

    private ClickListener clickListener(final int index) {
        return new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (getTapCount() <= 1) {

                    MS.playBuyButton();
                    click(index);

                }
            }
        };
    }

    /**
     * Tier 3 adds 60000 gold and 400 diamonds. If alien 4 is already unlocked, it adds 40000 gold
     * and 100 diamonds more. Otherwise it unlocks alien 4 and refreshes the main UI.
     */
    private void click(int index) {
        Goods goods = new Goods();
        switch (index) {
            case 0:
                goods.gold = 15000;
                break;
            case 1:
                goods.gold = 35000;
                break;
            case 2:
                goods.gold = 60000;
                break;
            case 3:
                goods.gold = 60000;
                goods.diamond = 400;
                if (GameData.getAlienData(4).isUnlock()) {
                    goods.gold += 40000;
                    goods.diamond += 100;
                } else {
                    GameData.unlockAlien(4);
                    // Any exception from refreshing MainUI is logged at debug level and swallowed,
                    // so the reward below is still granted.
                    try {
                        MainUI.getMainUI().refresh();
                    } catch (Exception e) {
                        Gdx.app.debug("GDX", "Recharge.click():"+e.toString());
                    }
                }
                break;
        }

        // Goods are granted before the tier is marked received, and both are saved before the
        // panel changes.
        PayItem.executeGoods(goods);
        PayItem.receive(index);
        GameAssist.tip("领取成功");
        GameData.writeWealth();
        GameData.writeData();

        // 显示"已领取"
        GTextActor touchButton = creatText("已领取");
        touchButton.setPosition(545, 95 + index*70, Align.center);
        Actor actor = buttons.get(index);
        actor.remove();
        panel.addActor(touchButton);
        buttons.set(index, touchButton);
    }

    /**
     * NewYear also uses this for its row labels. It returns a centred 93x20 label in the shared
     * bitmap font.
     */
    public static GTextActor creatText(String txt) {
        GTextActor buttonText = new GTextActor(GameAssist.getBitmapFont1());
        buttonText.setSize(93, 20);
        buttonText.setColor(GameAssist.getColor(0xf5d872ff));
        buttonText.setText(txt);
        buttonText.setAlignment(Align.center);
        return buttonText;
    }
}
