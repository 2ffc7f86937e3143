/*
 * Builds a revive panel whose artwork, buttons and layout depend on PopUp flags, on GMessage's ad,
 * multiPag, blur and buy values, and on whether GameData.firstRelive is still 0. All revive-type
 * controls share reviveListener. In ad mode on the first revive it plays a rewarded ad, and
 * otherwise it calls noticeInterface.sendSuccess directly, while close controls call close.
 * noticeInterface chooses between a free first revive and a payment request through
 * GMessage.send(4), which can be retried once. success grants 5000 gold, saves, and reports to the
 * notice set with setNotice; close reports a cancel. The notice should be set before the player
 * taps, because both paths notify only when it is non-null.
 */
package com.norsatia.gameLogic.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.selrelio.Actors.ActorSprite;
import com.selrelio.tools.Tools;
import com.norsatia.core.exSprite.GShapeSprite;
import com.norsatia.core.exSprite.GTextActor;
import com.norsatia.core.message.GMessage;
import com.norsatia.core.message.NoticeInterface;
import com.norsatia.core.util.GSound;
import com.norsatia.gameLogic.ad.ADNoticeInterface;
import com.norsatia.gameLogic.button.FreeActor;
import com.norsatia.gameLogic.button.TextureActor;
import com.norsatia.gameLogic.button.TextureButton;
import com.norsatia.gameLogic.button.TouchButton;
import com.norsatia.gameLogic.constant.MS;
import com.norsatia.gameLogic.data.GameData;
import com.norsatia.gameLogic.scene.GameAssist;
import com.norsatia.gameLogic.ui.components.WealthGroup;
import com.norsatia.pak.GameConstant;
import com.norsatia.pak.PAK_ASSETS;

/**
 * 复活面板
 *
 */
public class Revive extends UIFill implements PAK_ASSETS {

    private static int[] imgs = {613, 26, 108, 21, 106, 25};
    /**
     * Caller's callback for the final outcome: sendSuccess after a revive, sendCancel after
     * closing.
     */
    private NoticeInterface notice;


    @Override
    public void initUI() {
        super.initUI();
        GSound.playSound(13);
        // These defaults stay in place only when PopUp.isA() is true; the branch below replaces
        // some or all of them.
        int image = 22;
        int imageButton1 = 602;
        int imageButton2 = 602;
        int imageButton3 = 602;
        int imageButton4 = 608;


        // Trace: with ad mode on, the bestir flag set and firstRelive 0, the panel uses 24 and all
        // four button ids become 103. With firstRelive above 0, or with ad mode or bestir off, the
        // panel uses 22 with buttons 591 and 592, and buttons 3 and 4 keep 602 and 608.
        if (!PopUp.isA()) {

            if (GMessage.isAD() && GMessage.getBestirAd()) {

                if (GameData.firstRelive == 0) {
                    image = 24;
                    imageButton1 = 103;
                    imageButton2 = 103;
                    imageButton3 = 103;
                    imageButton4 = 103;
                    System.out.println("AAAAAAAAAAAAAAAAAAAAAAAAAAAAAA");
                } else {
                    image = 22;
                    imageButton1 = 591;
                    imageButton2 = 592;
                    System.out.println("bbbbbbbbbbbbbbbbbbbbbb");


                }

            } else {
                image = 22;
                imageButton1 = 591;
                imageButton2 = 592;
                System.out.println("ccccccccccccccccccccccccccccc");


            }


        }

        TextureActor panel = new TextureActor(Tools.getImage(image));
        panel.setPosition(MS.CENTER_X, 235, Align.center);
        addActor(panel);

        // Uses 569 when PopUp.isC() is true or multiPag is 5, otherwise 553. Under PopUp.isD()
        // this is overridden by the buy flag: 1 gives 569, anything else 553.
        smallImage = FreeActor.createTextureActor(Tools.getImage((PopUp.isC() || GMessage.getMultiPag() == 5 ? 569 : 553)));
        if (PopUp.isD()) {
            smallImage = null;
            if (GMessage.getBuy() == 1)
                smallImage = FreeActor.createTextureActor(Tools.getImage(569));
            else smallImage = FreeActor.createTextureActor(Tools.getImage(553));

        }
        ActorSprite actor = new ActorSprite(imgs);
        actor.setTexture(2);

        ClickListener reviveListener = new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // ClickListener counts quick successive clicks as taps, so only the first tap of a
                // rapid series acts and repeats cannot trigger several revives or payments.
                if (getTapCount() <= 1) {
                    MS.playBuyButton();

                    // Uses the same three conditions that chose the ad artwork. On ad success,
                    // noticeInterface sees firstRelive 0 and takes the free path, setting it to 1,
                    // and the increment here then makes it 2. Both changes are saved.
                    if (GMessage.isAD() && GameData.firstRelive == 0 && GMessage.getBestirAd()) {

                        GMessage.showAd(2, new ADNoticeInterface() {
                            @Override
                            public void sendSuccess() {
                                noticeInterface.sendSuccess();
                                GameData.firstRelive++;
                                GameData.writeData();
                            }

                            @Override
                            public void sendFail() {
                            }

                            @Override
                            public void sendCancel() {
                                // A cancelled ad shows prompt 4 and leaves the panel open; a
                                // failed ad does nothing.
                                PopUp.popupPrompt(4);
                            }
                        });
                    } else {
                        // Without an ad, noticeInterface decides between a free first revive and a
                        // payment request; firstRelive is then incremented and saved either way.
                        noticeInterface.sendSuccess();
                        GameData.firstRelive++;
                        GameData.writeData();
                    }
                }
            }
        };
        ClickListener closeListener = new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (getTapCount() <= 1) {
                    close();

                }
            }
        };

        // Default revive control, used by layouts 4, 5 and default; layout 3 may swap it for a buy
        // or receive button.
        TouchButton reviveButton = new TouchButton(Tools.getImage(imageButton1), Tools.getImage(imageButton2));
        GameAssist.addButtonParticle(reviveButton);
        reviveButton.setPosition(515, 400);
        reviveButton.addListener(reviveListener);

        // 我买
        TouchButton buyButton = GameAssist.getBuyButton();
        buyButton.addListener(reviveListener);

        // 取消
        TouchButton cancel = GameAssist.getCancel();
        cancel.addListener(closeListener);

        // 确定购买按钮
        TextureButton sure = GameAssist.getSureButton();
        sure.addListener(reviveListener);

        // 购买面板
        FreeActor bigImage = FreeActor.createTextureActor(Tools.getImage(577));
        // Full-screen panel carrying reviveListener, so in layout 1 a tap anywhere not covered by
        // another control counts as a revive.
        FreeGroup buyPanle = FreeGroup.group();
        buyPanle.setSize(GameConstant.SCREEN_WIDTH, GameConstant.SCREEN_HEIGHT);
        buyPanle.addListener(reviveListener);

        // 关闭按钮
        TextureButton colse = new TextureButton(Tools.getImage(587),1.1f);
        colse.addListener(closeListener);
        colse.setPosition(628, 145);

        // multiPag picks the layout. 0 shows the large image with buy and cancel buttons, 1 shows
        // the tap-anywhere panel with close, sure and a second revive button, 3 shows a faint mask
        // that revives on tap, 4 and 5 show an image after the first revive, and any other value
        // shows only close and revive.
        switch (GMessage.getMultiPag()) {
            case 0:
                bigImage.setPosition(189, 317);
                addActor(bigImage);

                buyButton.setPosition(260, 400);
                addActor(buyButton);
                cancel.setPosition(555, 400);
                addActor(cancel);

                break;

            case 1:
                addActor(buyPanle);

                colse.setRegion(Tools.getImage(587));
                colse.setPosition(MS.CENTER_X - 408, 84);
                addActor(colse);


                sure.setPosition(654, 96);
                addActor(sure);

                TouchButton reviveButton1 = new TouchButton(Tools.getImage(imageButton3), Tools.getImage(imageButton4));
                GameAssist.addButtonParticle(reviveButton1);
                reviveButton1.setPosition(515, 400);
                reviveButton1.addListener(reviveListener);
                addActor(reviveButton1);

                break;

            // 点击任意屏幕都复活
            case 3:
                // The mask carries reviveListener but is added only when PopUp.isAddMask() is
                // true. The width of 1800 and the shift of -200, -50 stretch it past the screen
                // edges.
                GShapeSprite shadow = PopUp.createMask(0.05f);
                shadow.addListener(reviveListener);

                if (PopUp.isAddMask())
                    addActor(shadow);
                shadow.setWidth(1800);
                shadow.setHeight(GameConstant.SCREEN_HEIGHT);
                shadow.moveBy(-200, -50);

                colse.setRegion(Tools.getImage(587));
                colse.setPosition(MS.CENTER_X - 408 + 12, 85);
                // The close button starts hidden and the delayed action at the end of this case
                // shows it after 2 seconds; its final position is CENTER_X - 418, 96.
                colse.setVisible(false);

                colse.setPosition(MS.CENTER_X - 418, 96);

                sure.setPosition(MS.CENTER_X + 192, 99);

                TouchButton reviveButton2 = new TouchButton(Tools.getImage(imageButton3), Tools.getImage(imageButton4));
                GameAssist.addButtonParticle(reviveButton2);
                reviveButton2.setPosition(515, 400);
                reviveButton2.addListener(reviveListener);

                // After the first revive, buy value 1 swaps in the buy button and 0 swaps in the
                // receive button, both wired to reviveListener at 515, 400; any other buy value
                // keeps the original revive button.
                if (GameData.firstRelive != 0) {
                    if (GMessage.getBuy() == 1) {  //购买
                        reviveButton = GameAssist.getBuyButton();
                        reviveButton.addListener(reviveListener);
                        reviveButton.setPosition(515, 400);


                    } else if (GMessage.getBuy() == 0) {//领取
                        reviveButton = GameAssist.getReceiveButton();
                        reviveButton.addListener(reviveListener);
                        reviveButton.setPosition(515, 400);


                    }
                }
                addActor(sure);
                addActor(reviveButton);
                addActor(colse);
                colse.addAction(Actions.delay(2, Actions.show()));
                break;
            case 4:
            case 5:

                bigImage.setPosition(189, 317);
                // The image appears only after the first revive: the large one for layout 4,
                // smallImage for layout 5.
                if (GameData.firstRelive != 0) {
                    if (GMessage.getMultiPag() == 4)
                        addActor(bigImage);
                    else addActor(smallImage);
                }
                // Moves close from 628, 145 down to 628, 95; the default layout moves it by 48 to
                // 97.
                colse.setPosition(colse.getX(), colse.getY() - 50);
                addActor(colse);

                addActor(reviveButton);


                break;


            default:


                colse.setPosition(colse.getX(), colse.getY() - 48);
                addActor(colse);



                addActor(reviveButton);


                break;
        }

        // Skipped entirely when PopUp.isAE() is true. Blur 0 draws smallImage in white at alpha
        // 0.2, and 1 draws it tinted yellow. Blur 2 hides the image and shows the price text from
        // PopUp.price[4] at alpha 0.2, hidden on the first revive. Any other value adds nothing
        // here.
        if (!PopUp.isAE())
            switch (GMessage.getBlur()) {
                case 0:
                    smallImage.setColor(Color.WHITE);
                    smallImage.setColor(smallImage.getColor().r, smallImage.getColor().g, smallImage.getColor().b, 0.2f);
                    smallImage.setPosition(MS.CENTER_X - smallImage.getWidth() / 2 + 30, 460);
                    addActor(smallImage);

                    break;
                case 1:
                    smallImage.setColor(Color.YELLOW);
                    smallImage.setPosition(MS.CENTER_X - smallImage.getWidth() / 2 + 30, 460);
                    addActor(smallImage);
                    break;

                case 2:
                    smallImage.setVisible(false);
                    BitmapFont bitmapFont = GameAssist.getBitmapFont1();
                    GTextActor gTextActor = new GTextActor(bitmapFont);
                    gTextActor.setColor(Color.WHITE);
                    gTextActor.setAlignment(Align.center);
                    gTextActor.setText("仅需" + PopUp.price[4] + "元");
                    gTextActor.setScale(0.6f);
                    gTextActor.setSize(100, 18);
                    gTextActor.setColor(gTextActor.getColor().r, gTextActor.getColor().g, gTextActor.getColor().b, 0.2f);
                    gTextActor.setPosition(MS.CENTER_X - gTextActor.getWidth() / 2+210, 360);
                    addActor(gTextActor);
                    if (GameData.firstRelive == 0)
                        gTextActor.setVisible(false);

                    break;
            }

        // Applies after every layout and blur branch, so on the first revive the small image is
        // never visible.
        if (GameData.firstRelive == 0)//第一次不显示图片
            smallImage.setVisible(false);
    }

    FreeActor smallImage;

    /**
     * Reports a cancel to the caller, plays the back sound and detaches the panel.
     */
    private void close() {
        Runnable endRunable = new Runnable() {
            @Override
            public void run() {
                if (notice != null)
                    notice.sendCancel();
            }
        };
        MS.playBlack();
        endRunable.run();
        remove();
    }

    /**
     * Reports success first, then adds 5000 gold, saves wealth and detaches the panel.
     */
    private void success() {
        if (notice != null)
            notice.sendSuccess();
        WealthGroup.getWealthGroup().addGoldNum(5000);
        GameData.writeWealth();
        remove();
    }

    private void cancel() {
        if (notice != null)
            notice.sendCancel();
        MS.playBlack();
        remove();
    }

    /**
     * Called by every revive path. The first revive outside PopUp.isA() is free. Otherwise payment
     * request 4 is sent, and success grants the revive. On cancel, a second request is sent only
     * when PopUp.isTowMBSDK() is true, and a second cancel closes the panel.
     */
    private NoticeInterface noticeInterface = new NoticeInterface.NoticeAdapter() {
        @Override
        public void sendSuccess() {

            if (!PopUp.isA() && GameData.firstRelive == 0) {
                success();
                // Set to 1 directly rather than incremented, so after this path firstRelive is
                // always at least 1.
                GameData.firstRelive = 1;
                GameData.writeData();
            } else {
                GMessage.send(4, new NoticeInterface.NoticeAdapter() {
                    @Override
                    public void sendSuccess() {
                        success();
                    }

                    @Override
                    public void sendCancel() {

                        if (PopUp.isTowMBSDK()) {
                            GMessage.send(4, new NoticeInterface.NoticeAdapter() {
                                @Override
                                public void sendSuccess() {
                                    success();
                                }

                                @Override
                                public void sendCancel() {
                                    close();
                                }

                            });

                        } else {
                            close();

                        }
                    }
                });

            }

        }

        @Override
        public void sendCancel() {
            // Cancel closes the panel without any payment.
            close();
        }
    };


    private void sendPay() {
        MS.playBuyButton();
        noticeInterface.sendSuccess();
    }

    public void setNotice(NoticeInterface notice) {
        this.notice = notice;
    }

}
