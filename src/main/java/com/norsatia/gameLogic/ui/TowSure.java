/*
 * A single shared confirmation dialog shown before a payment. initUI registers the page, then
 * builds a panel with text describing the purchase taken from BuyPayEnum, a buy button and a
 * cancel button. Buy unregisters the page, removes the dialog and sends the payment with the
 * caller's NoticeInterface, which then receives the result. Cancel unregisters the page, runs the
 * optional closeRunnable once and removes the dialog. Either way, each Util.pageAdd is balanced by
 * exactly one pageRemove.
 */
package com.norsatia.gameLogic.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.selrelio.tools.Tools;
import com.norsatia.core.exSprite.GTextActor;
import com.norsatia.core.message.BuyPayEnum;
import com.norsatia.core.message.GMessage;
import com.norsatia.core.message.NoticeInterface;
import com.norsatia.core.util.NinePatchActor;
import com.norsatia.gameLogic.button.FreeActor;
import com.norsatia.gameLogic.button.TouchButton;
import com.norsatia.gameLogic.constant.MS;
import com.norsatia.gameLogic.group.UIFill;
import com.norsatia.gameLogic.scene.GameAssist;
import com.norsatia.tools.Util;

/**
 * 二次确认界面，用于计费点购买确认
 */
public class TowSure extends UIFill {
    /**
     * Created lazily by getTowSure and reused for every confirmation.
     */
    private static TowSure towSure;
    /**
     * Run only on cancel and then cleared; the buy path never runs it.
     */
    private Runnable closeRunnable;
    /**
     * Ignores extra taps so that pageRemove and the runnable cannot run twice for one dialog.
     */
    private ClickListener closeListener = new ClickListener() {
        @Override
        public void clicked(InputEvent event, float x, float y) {
            if (getTapCount() > 1) {
               return;
            }
            MS.playButton();
            Util.pageRemove();
            if (closeRunnable != null) {
                closeRunnable.run();
            }
            closeRunnable = null;
            remove();
        }
    };

    private TowSure() {

    }

    public static TowSure getTowSure() {
        if (towSure == null) {
            towSure = new TowSure();
        }
        return towSure;
    }

    public void setCloseRunnable(Runnable closeRunnable) {
        this.closeRunnable = closeRunnable;
    }

    /**
     * @param payId           计费点id
     * @param noticeInterface 计费点回调
     */
    public void initUI(final int payId, final NoticeInterface noticeInterface) {

        super.initUI();

        // Balanced by the pageRemove in either the buy or the cancel handler.
        Util.pageAdd();

                NinePatch patch =NinePatchActor.creatNinePatch(
                        new TextureRegion(Tools.getImage(471))
                        , 60, 60, 60, 60
                );
                NinePatchActor ninePatchActor = new NinePatchActor(
                        patch, 0, 0, 480, 300
                );
                ninePatchActor.setPosition(MS.CENTER_X, 240, Align.center);
                addActor(ninePatchActor);

        FreeActor npc = FreeActor.createTextureActor(Tools.getImage(524));
        npc.setPosition(145, 95);
        addActor(npc);


        // The message names the pay point, shows getRmb() / 100 as the amount and adds the item's
        // info text, each part on its own line.
        BuyPayEnum me = BuyPayEnum.get(payId);
        String str = "您正在购买计费点" + me.getPayName() +
                ",金额" + (me.getRmb() / 100) + "元" +
                "\n将" + me.getInfo() + "\n是否购买";
        BitmapFont bitmapFont = GameAssist.getBitmapFont1();
        GTextActor textActor = new GTextActor(bitmapFont);
        textActor.setColor(Color.WHITE);
        textActor.setSize(360, 20);
        textActor.setAlignment(Align.center);
        textActor.setPosition(MS.CENTER_X, 165, Align.center);
        textActor.setText(str);
        addActor(textActor);



        TouchButton sure = GameAssist.getBuyButton();
        sure.setName("sure");
        sure.setPosition(284, 280);
        addActor(sure);
        sure.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (getTapCount() > 1) {
                    return;
                }
                // The page is unregistered and the dialog removed before sending, so the caller's
                // notice handles the payment result with the dialog already gone.
                Util.pageRemove();
                remove();
                System.err.println("GMessage.send7777777");
                GMessage.send(payId, noticeInterface);
            }
        });



        TouchButton cancel = GameAssist.getCancel();
        cancel.setPosition( 457, 280);
        addActor(cancel);
        // Cancel sends no payment, so the caller's noticeInterface is never called on this path.
        cancel.addListener(closeListener);
    }

}
