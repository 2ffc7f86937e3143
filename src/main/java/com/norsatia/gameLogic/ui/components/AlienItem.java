/*
 * Shows one unlockable alien card with a portrait, an unlock button and a price badge; id picks
 * the image, the price and the purchase kind from parallel arrays. A tap tries, in order, an ad
 * offer, a fixed gold purchase, a gold purchase without SDK, and a paid purchase through MainUI,
 * and otherwise shows a tip. The purchase paths in this file end in unlock, which refreshes
 * visibility, saves data and plays a particle effect. initUI must run before refresh, unlock or
 * toString, since they read the id and actors it sets.
 */
package com.norsatia.gameLogic.ui.components;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.selrelio.Particle.GParticleSystem;
import com.selrelio.tools.Tools;
import com.norsatia.GMain;
import com.norsatia.core.exSprite.GNumSprite;
import com.norsatia.core.message.GMessage;
import com.norsatia.gameLogic.ad.ADNoticeInterface;
import com.norsatia.gameLogic.button.TextureActor;
import com.norsatia.gameLogic.button.TouchButton;
import com.norsatia.gameLogic.constant.BuyType;
import com.norsatia.gameLogic.constant.MS;
import com.norsatia.gameLogic.data.AlienData;
import com.norsatia.gameLogic.data.GameData;
import com.norsatia.gameLogic.group.PopUp;
import com.norsatia.gameLogic.scene.GameAssist;
import com.norsatia.gameLogic.ui.MainUI;

public class AlienItem extends Group {

    private int id;
    private TouchButton unlockButton;

    private TextureActor relo;

    private Group goldGroup;
    private GNumSprite goldNum;

    private BuyType buyType = BuyType.gold;

    /**
     * Indexed by id 0 to 4, so any other id throws in initUI and in the click handler. Id 0 costs
     * nothing and is marked free.
     */
    private final int[] goldNumber = { 0, 30000, 30000, 40000, 50000 };
    private final BuyType[] buyTypes = { BuyType.free, BuyType.gold, BuyType.rmb, BuyType.rmb, BuyType.rmb };

    private ClickListener clickListener = new ClickListener() {
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            // Cancelling keeps ancestor listeners from acting on this touch, while super still
            // tracks it so clicked fires.
            event.cancel();
            return super.touchDown(event, x, y, pointer, button);
        }

        @Override
        public void clicked(InputEvent event, float x, float y) {
            if (getTapCount() > 1) {
                return;
            }
            MS.playButton();

            // Price for this id. Only the no-SDK branch uses it, since id 1 has its own fixed
            // 30000 branch.
            int gold = goldNumber[id];
            // Branch order matters: when the ad offer is on, id 1 goes to it, and the id 1 gold
            // branch is reached only when the offer is off.
            if (!PopUp.isA() && id == 1 && GMessage.getBestirAd()) {
                PopUp.ZhaoHuanDSJ(new ADNoticeInterface() {
                    @Override
                    public void sendSuccess() {
                    }

                    @Override
                    public void sendFail() {
                    }

                    @Override
                    public void sendCancel() {
                    }
                });
            } else if (id == 1 && GameData.getGold() >= 30000) {
                GameData.unlockAlien(id);
                WealthGroup.getWealthGroup().addGoldNum(-30000);
                unlock();
            } else if (GMain.isNosdk && GameData.getGold() >= gold) {
                GameData.unlockAlien(id);
                WealthGroup.getWealthGroup().addGoldNum(-gold);
                unlock();
            } else if (id != 1 && !GMain.isNosdk) {
                // With an SDK present, ids other than 1 go to MainUI.ZhaoHuan, which is handed
                // unlock to run later; no gold is taken here.
                MainUI.ZhaoHuan(id, new Runnable() {
                    @Override
                    public void run() {
                        unlock();
                    }
                });
            } else {
                GMessage.tips("金币不足无法购买");
            }

            Gdx.app.log("GDX_LOG", "AlienItem.clickListener().clicked unlockButton" + id);
        }

    };

    public AlienItem() {
    }

    public void initUI(int id) {
        this.clear();
        this.setSize(300, 340);

        this.id = id;

        this.buyType = buyTypes[id];

        int rid = 327;
        // Portrait image ids run on from 358 by id, and id 4 gets an extra offset.
        this.relo = new TextureActor(new TextureRegion(Tools.getImage(id + 358)));
        this.relo.moveBy(-20, 0);
        if (id == 4)
            this.relo.moveBy(-50, -30);
        this.addActor(relo);

        this.unlockButton = new TouchButton(Tools.getImage(rid), Tools.getImage(328));
        // When the ad offer applies to id 1, the button is rebuilt with one image for both states,
        // replacing the one created just above.
        if (id == 1 && GMessage.isAD() && !PopUp.isA() && GMessage.getBestirAd()) {
            rid = 110;
            this.unlockButton = new TouchButton(Tools.getImage(rid), Tools.getImage(rid));
        }
        this.unlockButton.setVisible(true);
        this.unlockButton.addListener(clickListener);
        this.unlockButton.setPosition(this.getWidth() / 2, 214, Align.center);
        this.addActor(unlockButton);

        this.goldGroup = new Group();
        this.goldGroup.setSize(116, 32);
        TextureActor goldBg = new TextureActor(Tools.getImage(326));
        this.goldGroup.addActor(goldBg);
        this.goldNum = new GNumSprite(Tools.getImage(337), this.goldNumber[id], -1, (byte) 3);
        this.goldNum.setWidth(100);
        this.goldNum.setPosition(65, 7);
        this.goldGroup.addActor(this.goldNum);

        this.goldGroup.setPosition(this.getWidth() / 2 + 5, 280, Align.center);
        this.goldGroup.setOrigin(Align.center);
        this.goldGroup.setScale(0.7f);

        this.addActor(this.goldGroup);

        refresh();
    }

    @Override
    public Actor hit(float x, float y, boolean touchable) {
        // Hits are limited to the card's own 300 by 340 bounds, so the parts of the shifted
        // portrait that lie outside it cannot be touched.
        if (touchable && this.getTouchable() != Touchable.enabled)
            return null;
        if (x >= 0 && x < getWidth() && y >= 0 && y < getHeight())
            return super.hit(x, y, touchable);
        else
            return null;
    }


    public void refresh() {
        System.err.println("refresh+id:" + id);
        AlienData alienData = GameData.getAlienData(id);
        // refresh only hides the badge and never shows it again; a fresh initUI builds a visible
        // one.
        this.unlockButton.setVisible(!alienData.isUnlock());

        // The badge hides when the alien is unlocked, when it is not a gold purchase and an SDK is
        // present, or when id 1 is on the ad offer. && binds tighter than ||, which groups the
        // middle test.
        if (alienData.isUnlock() || this.buyType != BuyType.gold && !GMain.isNosdk || (GMessage.isAD() && GMessage.getBestirAd() && id == 1))
            this.goldGroup.setVisible(false);
    }

    public int getId() {
        return this.id;
    }

    public void unlock() {
        refresh();
        // The gold purchases end here after taking the price: save both, as the pay paths do.
        GameData.writeData();
        GameData.writeWealth();
        GParticleSystem unlockParticle = GameAssist.getParticleSystem(43);
        unlockParticle.create(this, this.getWidth() / 2, this.getHeight() / 2);
    }

    @Override
    public String toString() {
        return id + "[" + this.relo.getName() + "]";
    }

}
