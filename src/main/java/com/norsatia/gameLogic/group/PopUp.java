/*
 * Builds the game's purchase and gift pop-ups and grants what they give. Factories such as
 * createPopWindows assemble Receive panels from texture actors and buttons, choosing the layout
 * from GMessage.getMultiPag() and GMessage.getBlur(). Their buttons start GMessage.send payments
 * whose success path calls success(), which grants goods and persists data. A second family
 * (LiBaoGroup, createButton, selects, linqu) puts ad-rewarded gift groups straight onto the stage
 * and hands out rewards directly or after GMessage.showAd succeeds. Gift rotation and the current
 * gift group live in static fields, so every caller shares them.
 */
package com.norsatia.gameLogic.group;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.selrelio.Actors.ActorImage;
import com.selrelio.Actors.ActorSprite;
import com.selrelio.tools.Tools;
import com.norsatia.core.exSprite.GNumSprite;
import com.norsatia.core.exSprite.GShapeSprite;
import com.norsatia.core.exSprite.GTextActor;
import com.norsatia.core.message.GMessage;
import com.norsatia.core.message.NoticeInterface;
import com.norsatia.core.util.GameLayer;
import com.norsatia.core.util.GameStage;
import com.norsatia.gameLogic.ad.ADNoticeInterface;
import com.norsatia.gameLogic.button.FreeActor;
import com.norsatia.gameLogic.button.TextureButton;
import com.norsatia.gameLogic.button.TouchButton;
import com.norsatia.gameLogic.constant.MS;
import com.norsatia.gameLogic.data.AlienData;
import com.norsatia.gameLogic.data.GameData;
import com.norsatia.gameLogic.data.Goods;
import com.norsatia.gameLogic.data.Spot;
import com.norsatia.gameLogic.my.MyLog;
import com.norsatia.gameLogic.scene.GameAssist;
import com.norsatia.gameLogic.scene.GameLogic;
import com.norsatia.gameLogic.scene.GameScreen;
import com.norsatia.gameLogic.ui.GameSuccess;
import com.norsatia.gameLogic.ui.MainUI;
import com.norsatia.gameLogic.ui.components.GifLeft;
import com.norsatia.gameLogic.ui.components.WealthGroup;
import com.norsatia.pak.GameConstant;
import com.norsatia.pak.PAK_ASSETS;
import com.norsatia.tools.GluckPreferences;
import com.norsatia.tools.PayItem;

/**
 * Every member is static: pop-ups come from static factory calls, and the state they share sits in
 * the static fields below.
 */
public class PopUp implements PAK_ASSETS {
    private static final int BIG = 0;
    public static final int INT_JIERILIBAO = 0;// 节日礼包
    public static final int INT_MEIRILIBAO = 1;// 每日礼包
    /**
     * GIFT_GUOGUANLIBAO also serves as a getMultiPag() mode value, in isPopFee, isBoxPopFee and
     * the layout switch of createPopWindows.
     */
    public static final int GIFT_JIERILIBAO = 0;// 节日礼包
    public static final int GIFT_MEIRILIBAO = 1;// 每日礼包
    public static final int GIFT_LUCKYLIBAO = 2;// 幸运礼包
    public static final int GIFT_GUOGUANLIBAO = 3;// 过关礼包
    public static final int GIFT_ZHAOHUANDSJ = 4;// 召唤礼包
    /**
     * Rank threshold for isPopFee: outside mode 3 the rank must exceed 3. isBoxPopFee uses TO_RANK
     * - 1, so there a rank of 3 is already enough.
     */
    public static final int TO_RANK = 3;
    /**
     * Gift group most recently built by activityGift, MeiRiLiBao, luckyLiBao, guoGuanLiBao or
     * ZhaoHuanDSJ. The act override in LiBaoGroup reads it when isImplement is set.
     */
    public static Group group;
    public static boolean drawMax = false;
    /**
     * Gift type (0 to 4) of that group, set together with group. The act override passes it to
     * selects.
     */
    public static int i;
    /**
     * First argument for GMessage.showAd. createButton sets it to 3 for the lucky gift (i == 2)
     * and to 0 otherwise, and the ad click reads it at touch time.
     */
    static int j;
    /**
     * str and strs hold the reward text that linqu builds for GMessage.tips.
     */
    static String str;
    static String[] strs;
    // 各计费点的价格
    static String[] price = {"29", "20", "10", "0.1", "8", "10", "20", "29", "20", "29", "20", "6", "20", "6", "10",
            "14", "21", "28", "8", "15"};
    /**
     * Upper bound for changeGiftNum's random pick. (int)(Math.random() * 2.0) is 0 or 1, and
     * adding 1 gives 1 or 2, so the random path never yields 0.
     */
    private static double randomPayNum = 2.0;

    /**
     * 是否弹出
     */
    public static boolean isPopFee() {
        // Decides whether a paid pop-up may appear. In mode 3 only a positive rank is needed. In
        // any other mode the rank must exceed TO_RANK and the mode must be positive. Examples:
        // mode 1 with rank 4 gives true, mode 1 with rank 3 gives false, and mode 0 gives false at
        // any rank.
        boolean f = true;
        if (GMessage.getMultiPag() == GIFT_GUOGUANLIBAO) {

            if (GameLogic.getRank() <= 0) {
                f = false;
            }
        } else {

            if (GameLogic.getRank() <= TO_RANK || GMessage.getMultiPag() <= 0) {
                f = false;
            }
        }

        return f;
    }

    /**
     * 是否弹出
     */
    public static boolean isBoxPopFee() {
        // Same test as isPopFee with the rank bar lowered by one. Mode 1 with rank 3 gives true
        // here but false in isPopFee.
        boolean f = true;
        if (GMessage.getMultiPag() == GIFT_GUOGUANLIBAO) {

            if (GameLogic.getRank() <= 0) {
                f = false;
            }
        } else {

            if (GameLogic.getRank() <= TO_RANK - 1 || GMessage.getMultiPag() <= 0) {
                f = false;
            }
        }

        return f;
    }

    public static boolean isA() {
        return GMessage.getMultiPag() == 0;
    }

    /**
     * True for modes 0 and 4. createPopWindows skips its getBlur() styling of the small image only
     * in these modes.
     */
    public static boolean isAE() {

        return GMessage.getMultiPag() == 0 || GMessage.getMultiPag() == 4;
    }

    public static boolean isC() {
        return GMessage.getMultiPag() == 2;
    }

    public static boolean isD() {
        return GMessage.getMultiPag() == 3;
    }

    /**
     * Only in mode 3 with getSuperBuy() == 0 does createPopWindows place its faint full-screen
     * mask, which turns a tap anywhere into a buy.
     */
    public static boolean isAddMask() {
        return isD() && GMessage.getSuperBuy() == 0;
    }

    // 宝箱
    public static Receive box() {
        return ChoiceGift();
    }

    // 复活关闭
    public static Receive reviveClose() {
        // While alien 4 is locked this offers ZhaoHuanX, whose pay id 7 unlocks alien 4 in
        // success(). Otherwise it offers the big-box pack, pay id 1.
        AlienData alienX = GameData.getAlienData(4);
        return !alienX.isUnlock() ? ZhaoHuanX(null) : XianShiDaBaoXiang();

    }

    // 排位赛
    public static Receive passRank() {
        // While alien 3 is locked this offers ZhaoHuanDiJa (pay id 6, unlocking alien 3).
        // Otherwise it falls back to ChoiceGift, which can return null.
        AlienData alienX = GameData.getAlienData(3);
        return !alienX.isUnlock() ? ZhaoHuanDiJa(null) : ChoiceGift();
    }

    private static void closeTip() {
    }// end method closeTip()

    private static TextureRegion region(int resId) {
        return Tools.getImage(resId);
    }// end method region(int)

    public static Receive createPopWindows(int drawId, int buyPayId, Runnable run) {
        // Uses no vertical offset for the big image and selects the first coordinate set (size 0)
        // of every layout helper.
        return createPopWindows(drawId, buyPayId, run, 0, 0);
    }

    public static Receive createPopWindows(int drawId, int buyPayId, Runnable run, int offseY) {
        return createPopWindows(drawId, buyPayId, run, offseY, 0);
    }

    public static Receive createPopWindowsGif(int drawId, int buyPayId, Runnable run) {
        // Gift panels shift the big image down by 66 and use the size-0 coordinates.
        return createPopWindows(drawId, buyPayId, run, 66, 0);
    }

    /**
     * Builds one purchase panel but does not add it to any layer; the caller places it. drawId
     * picks the background, buyPayId picks the images, the price label and the goods, and size 0
     * picks the first coordinate set of every helper, any other value the second. A tap on a buy
     * actor runs noticeInterface.sendSuccess, which starts the payment. A paid result runs
     * successRunnable, and the close actors run listener c.
     */
    public static Receive createPopWindows(int drawId, int buyPayId, Runnable run, int offseY, int size) {

        // Every listener below captures this one receive, so every path closes the same panel.
        final Receive receive = Receive.receive();

        FreeActor bg = FreeActor.createTextureActor(region(drawId));
        receive.addActor(bg);
        // The background sits at (106, 26) inside the panel, while the panel size comes from the
        // background's own width and height.
        bg.moveBy(106, 26);
        float w = bg.getWidth();
        float h = bg.getHeight();

        receive.setSize(w, h);

        // 回调
        final Runnable successRunnable = new Runnable() {

            @Override
            public void run() {
                receive.sure();
                success(buyPayId);
                if (run != null) {
                    run.run();
                }
                GameAssist.addBuySuccess(GameStage.getLayer(GameLayer.max));
            }
        };

        // Here sendSuccess means the player chose to buy and starts GMessage.send rather than
        // reporting a payment. sendCancel is the close path.
        final NoticeInterface noticeInterface = new NoticeInterface.NoticeAdapter() {

            @Override
            public void sendSuccess() {

                // Shows the panel again, since the first-cancel path of listener c hides it before
                // opening the refusal dialog.
                receive.setVisible(true);
                GMessage.send(buyPayId, new NoticeInterface.NoticeAdapter() {

                    @Override
                    public void sendSuccess() {

                        // In mode 3 a paid result moves GameSuccess.isLuck from 1 to 2 before the
                        // goods are granted.
                        if (PopUp.isD() && GameSuccess.isLuck == 1) {
                            GameSuccess.isLuck = 2;
                        }

                        successRunnable.run();
                    }// end sendSuccess()

                    @Override
                    public void sendCancel() {
                        // A declined payment passes the cancel on through GMessage.sendCancel only
                        // while isLuck is 1, then closes the panel.
                        if (GameSuccess.isLuck == 1) {
                            GMessage.sendCancel();
                        }
                        receive.sure();
                        // When isTowMBSDK holds (mode 1 and simId 0), the payment is requested a
                        // second time. Its success still runs successRunnable, its cancel only
                        // calls sure(), and the return skips the sure() below.
                        if (isTowMBSDK()) {
                            GMessage.send(buyPayId, new NoticeInterface.NoticeAdapter() {

                                @Override
                                public void sendSuccess() {
                                    successRunnable.run();
                                }// end sendSuccess()

                                @Override
                                public void sendCancel() {
                                    receive.sure();
                                }// end sendCancel()

                            });
                            return;
                        }

                        System.err.println("receive.sure()");
                        receive.sure();
                    }// end sendCancel()

                });
            }// end sendSuccess()

            // 关闭
            @Override
            public void sendCancel() {
                // Closing uses close(), not sure() as the purchase paths do.
                if (GameSuccess.isLuck == 1) {
                    GMessage.sendCancel();
                }
                receive.close();
                closeTip();
            }

        };

        // Shared buy listener, attached to every buy-type actor and to the full-screen areas. The
        // getTapCount() check ignores the second tap of a quick double tap, so one tap series
        // starts one payment.
        ClickListener b = new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {

                if (getTapCount() > 1) {
                    return;
                }

                noticeInterface.sendSuccess();
            }
        };

        // Close listener. In mode 0, or once the first-cancel flag is nonzero, it closes straight
        // away. Otherwise it hides the panel, stores the flag as 1 and opens the cruelRefusedTo
        // dialog, whose cancel callback forwards to the parent notice of receive, if one is set.
        ClickListener c = new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (isA() || GluckPreferences.getIsFirstCancleGif().intValue() != 0) {
                    if (GameSuccess.isLuck == 1) {
                        GMessage.sendCancel();
                    }
                    noticeInterface.sendCancel();
                } else {
                    receive.setVisible(false);
                    // The flag is stored before the dialog opens, so the refusal dialog can appear
                    // only once for as long as that stored value stays nonzero.
                    GluckPreferences.saveIsFirstCancleGif(1);
                    System.err.println("残忍拒绝");
                    cruelRefusedTo(new Runnable() {
                        @Override
                        public void run() {
                            if (receive.getParentNotice() != null) {
                                receive.getParentNotice().sendCancel();
                            }
                        }
                    }, buyPayId, run);
                }
            }
        };

        // Three buy-type buttons are made up front. Only those that the chosen layout adds become
        // visible, and they all share listener b.
        TouchButton immediatelyBuy = GameAssist.getBuyButton();// 购买
        immediatelyBuy.addListener(b);

        TouchButton buy = GameAssist.getBuyButton();// 购买
        buy.addListener(b);

        TouchButton receiveButton = GameAssist.getReceiveButton();
        receiveButton.addListener(b);

        // 大图
        FreeActor bigImage = FreeActor.createTextureActor(region(getBigImage(buyPayId)));

        // 小图

        FreeActor smallImage = FreeActor.createTextureActor(region(getMoneySmallImage(buyPayId)));
        // The small price image starts at half alpha. The getBlur() step further down can recolour
        // it or hide it.
        smallImage.getColor().a = 0.5f;
        TextureButton close = GameAssist.getCloseButton();// 关闭
        close.addListener(c);

        // Full-screen area that buys on any tap. Mode 1 offsets it by the negation of
        // getPostion(size), so once the panel itself moves to getPostion(size) at the end, the
        // area lines up with the screen origin.
        FreeGroup buypanle = FreeGroup.group();
        buypanle.setSize(GameConstant.SCREEN_WIDTH, GameConstant.SCREEN_HEIGHT);
        buypanle.addListener(b);

        // 确定
        TextureButton sure = GameAssist.getSureButton();
        sure.addListener(b);

        // 取消
        TouchButton cancel = GameAssist.getCancel();
        cancel.addListener(c);

        Spot p = new Spot(0, 0, 0);
        // Layout depends on the pay mode. Mode 0 uses buy and cancel buttons, mode 1 makes the
        // whole screen a buy area, mode 3 uses a delayed close button, modes 4 and 5 use an
        // immediate-buy button, and every other mode takes the default layout.
        switch (GMessage.getMultiPag()) {
            case 0:
                // 金额

                p = getPrice(size);
                // offseY moves only the big image. The buttons keep the fixed corner positions.
                bigImage.setPosition(p.x, p.y + offseY);
                receive.addActor(bigImage);

                // 按钮
                p = getLeftBottom(size);
                buy.setPosition(p.x, p.y);
                receive.addActor(buy);

                // 按钮
                p = getRightBottom(size);
                cancel.setPosition(p.x, p.y);
                receive.addActor(cancel);
                break;
            case 1:
                p = getPostion(size);
                buypanle.setPosition(-p.x, -p.y);
                receive.addActor(buypanle);

                p = getLeftTop(size);
                // Mode 1 reskins the close button with texture 587 and nudges it 5 right and 3
                // down from the top-left point.
                close.setRegion(region(587));
                close.setPosition(p.x + 5, p.y - 3);

                receive.addActor(close);
                receive.addActor(smallImage);

                p = getRightTop(size);
                sure.setPosition(p.x, p.y);
                receive.addActor(sure);

                // 按钮
                p = getRightBottom(size);
                receiveButton.setPosition(p.x, p.y);
                receive.addActor(receiveButton);

                break;
            case GIFT_GUOGUANLIBAO:

                // The mask gets the buy listener even when isAddMask is false; it then simply is
                // not on the panel.
                GShapeSprite rectangle = createMask(0.05f);
                if (isAddMask()) {
                    receive.addActor(rectangle);
                }
                rectangle.addListener(b);
                rectangle.setWidth(800);
                rectangle.setHeight(GameConstant.SCREEN_HEIGHT);
                rectangle.moveBy(-100, -40);

                p = getLeftTop(size);
                close.setRegion(region(587));
                close.setPosition(p.x + 5, p.y - 3);
                // The close button stays hidden and appears only after a 2-second delay action.
                close.setVisible(false);
                receive.addActor(close);

                close.addAction(Actions.delay(2.f, Actions.show()));

                p = getRightTop(size);

                sure.setPosition(p.x, p.y);

                receive.addActor(smallImage);
                // 按钮

                p = getRightBottom(size);
                // When getBuy() is 1, the claim button is replaced by a fresh buy button with the
                // same listener, placed at the same bottom-right point.
                if (GMessage.getBuy() == 1) {

                    receiveButton = GameAssist.getBuyButton();// 购买
                    receiveButton.addListener(b);
                }
                receive.addActor(sure);

                receiveButton.setPosition(p.x, p.y);
                receive.addActor(receiveButton);
                break;
            case 4:
            case 5:

                p = getPrice(size);
                // Mode 4 shows the big image at the price point plus offseY. Mode 5 shows the
                // small image instead.
                if (GMessage.getMultiPag() == 4) {
                    bigImage.setPosition(p.x, p.y + offseY);
                    receive.addActor(bigImage);
                } else {
                    receive.addActor(smallImage);
                }

                p = getRightTop(size);
                close.setPosition(p.x + 5, p.y - 3);
                receive.addActor(close);

                p = getRightBottom(size);
                immediatelyBuy.setPosition(p.x, p.y);
                receive.addActor(immediatelyBuy);

                break;
            default:

                p = getRightTop(size);
                // The default layout pulls the close button 14 left and 12 down from the top-right
                // point.
                close.setPosition(p.x - 14, p.y - 12);
                receive.addActor(close);
                receive.addActor(smallImage);

                p = getRightBottom(size);
                immediatelyBuy.setPosition(p.x, p.y);
                receive.addActor(immediatelyBuy);

                break;
        }

        // getBlur() styling runs only outside modes 0 and 4. Style 0 puts a white image at alpha
        // 0.2, style 1 a fully opaque yellow image, and style 2 hides the image and shows a price
        // label instead. The horizontal position is computed from the panel width and the vertical
        // one from getSmallPostion.
        if (!isAE()) {
            switch (GMessage.getBlur()) {
                case 0:
                    smallImage.setColor(Color.WHITE);
                    smallImage.setColor(smallImage.getColor().r, smallImage.getColor().g, smallImage.getColor().b, 0.2f);
                    smallImage.setPosition(receive.getWidth() / 2f + 100f, getSmallPostion(size).y, Align.center);
                    break;
                case 1:
                    smallImage.setColor(Color.YELLOW);
                    smallImage.setPosition(receive.getWidth() / 2f + 100f, getSmallPostion(size).y, Align.center);
                    break;
                case 2:
                    smallImage.setVisible(false);
                    BitmapFont bitmapFont = GameAssist.getBitmapFont1();
                    GTextActor l = new GTextActor(bitmapFont);
                    l.setColor(Color.WHITE);
                    l.setAlignment(Align.center);
                    // The local price shadows the static array, hence PopUp.price. buyPayId must
                    // be below 20, the array's length. Example: buyPayId 15 reads "14", so the
                    // label reads 仅需14元.
                    String price = "" + PopUp.price[buyPayId];

                    // For pay id 3 the label shows 0.01 instead of the table value when isCMCCSDK
                    // is true.
                    if (buyPayId == 3) {
                        if (isCMCCSDK()) {
                            price = "0.01";
                        }
                    }

                    l.setText("仅需" + price + "元");
                    l.setScale(0.6f);
                    l.setSize(100, 18);
                    l.setColor(l.getColor().r, l.getColor().g, l.getColor().b, 0.2f);
                    l.setPosition(receive.getWidth() / 2f + 40f, getSmallPostion(size).y);
                    // 添加标签
                    receive.addActor(l);
                    break;
                default:
                    break;
            }

        }
        // Positions the panel last and centres its origin, so any scale or rotation action pivots
        // around its middle.
        p = getPostion(size);
        receive.setPosition(p.x, p.y);

        receive.setOrigin(Align.center);

        return receive;

    }

    /**
     * Of this point only the y field is read, by the getBlur() step. It returns one value for size
     * 0 and another for every other size.
     */
    private static Spot getSmallPostion(int size) {
        if (size == 0) {
            return new Spot(0, 0, 420);
        }
        return new Spot(0, 0, 400);
    }

    // 得到左上角
    private static Spot getLeftTop(int size) {
        // Each corner helper returns a new Spot, so callers may keep or change it. Size 0 selects
        // the first set of coordinates and any other size the second.
        if (size == 0) {
            return new Spot(0, 114, 42);
        }
        return new Spot(0, 25, 90);
    }

    // 得到右上角
    private static Spot getRightTop(int size) {
        if (size == 0) {
            return new Spot(0, 535, 39);
        }
        return new Spot(0, 430, 90);
    }

    // 得到左下角
    private static Spot getLeftBottom(int size) {
        if (size == 0) {
            return new Spot(0, 130, 350);
        }
        return new Spot(0, 10, 320);
    }

    // 得到右下角
    private static Spot getRightBottom(int size) {
        if (size == 0) {
            return new Spot(0, 415, 350);
        }
        return new Spot(0, 300, 320);
    }

    /**
     * Anchor for the big image in modes 0 and 4; createPopWindows adds offseY to its y.
     */
    private static Spot getPrice(int size) {
        if (size == 0) {
            return new Spot(0, 105, 189);
        }
        return new Spot(0, 250, 250);
    }

    // 得到位置
    private static Spot getPostion(int size) {
        // Final panel position, also used in negated form to line up mode 1's full-screen buy
        // area.
        if (size == 0) {
            return new Spot(0, 100, 40);
        }
        return new Spot(0, 180, 60);
    }

    /**
     * Gift 0 grants its own Goods bundle and marks the Mi1 gift as taken. Gifts 1 to 6 grant one
     * identical smaller bundle. Every call, even with an unlisted i, writes data and wealth.
     */
    public static void miActivityGift(int i) {
        switch (i) {
            case 0:

                PayItem.executeGoods(new Goods(3000, 50, 100, 1));
                GameData.setMi1Giftget(1);
                break;
            case 1:

                PayItem.executeGoods(new Goods(0, 20, 100, 1));
                break;
            case 2:

                PayItem.executeGoods(new Goods(0, 20, 100, 1));
                break;
            case 3:

                PayItem.executeGoods(new Goods(0, 20, 100, 1));
                break;
            case 4:
                PayItem.executeGoods(new Goods(0, 20, 100, 1));
                break;
            case 5:
                PayItem.executeGoods(new Goods(0, 20, 100, 1));
                break;
            case 6:
                PayItem.executeGoods(new Goods(0, 20, 100, 1));
                break;
            default:
                break;
        }
        GameData.writeData();
        GameData.writeWealth();
    }// end method miActivityGift(int)

    /**
     * Grants a payment again. For pay ids 15 to 17 it applies an extra explicit Goods bundle
     * before executeGoods(payType), and unlike success it unlocks no aliens.
     */
    public static void successAgain(int payType) {
        switch (payType) {
            case 3:
                Teaching.buyXS_Gif();
                break;
            case 15:
                PayItem.executeGoods(new Goods(10000, 100, 1000, 1));
                break;
            case 16:

                PayItem.executeGoods(new Goods(20000, 150, 2000, 2));
                break;
            case 17:

                PayItem.executeGoods(new Goods(28000, 200, 2800, 3));
                break;
            default:
                break;
        }

        // firstBuy goes from 1 to 2 and is saved only on that change, so later purchases leave it
        // alone.
        if (GameData.firstBuy == 1) {
            GameData.firstBuy = 2;
            GameData.writeData();
        }

        PayItem.executeGoods(payType);

        // GifLeft.update is a one-shot callback: it runs once and is then cleared.
        if (GifLeft.update != null) {
            GifLeft.update.run();
            GifLeft.update = null;
        }
    }// end method successAgain(int)

    /**
     * Grants a completed payment. Pay ids 5, 6 and 7 unlock aliens 2, 3 and 4, pay id 3 runs the
     * starter-gift step, and pay id 6 also ends the tryout when Teaching.getTryOut() is below 4.
     * Every id then goes through executeGoods.
     */
    public static void success(int payType) {
        switch (payType) {
            case 3:
                Teaching.buyXS_Gif();
                break;
            case 5:
                GameData.unlockAlien(2);
                break;
            case 6:
                if (Teaching.getTryOut() < 4) {
                    Teaching.TryEnd();
                }
                GameData.unlockAlien(3);
                break;
            case 7:
                GameData.unlockAlien(4);
                break;
            default:
                break;
        }

        if (GameData.firstBuy == 1) {
            GameData.firstBuy = 2;
            GameData.writeData();
        }

        PayItem.executeGoods(payType);

        if (GifLeft.update != null) {
            GifLeft.update.run();
            GifLeft.update = null;
        }
    }// end method success(int)

    /**
     * Maps a pay id to the big-image resource, defaulting to 551. Pay id 3 gets its own image only
     * when getSmall() is 0. Example: pay id 16 gives 572.
     */
    private static int getBigImage(int buyPayId) {
        int id = 551;
        switch (buyPayId) {
            case 0:
            case 7:
            case 9:
                id = 575;
                break;
            case 1:
                id = 565;
                break;
            case 2:
            case 5:
            case 14:
                id = 562;
                break;
            case 3:
                if (GMessage.getSmall() == 0) {
                    id = 568;
                }
                break;
            case 4:
                id = 577;
                break;
            case 6:
            case 8:
            case 10:
            case 12:
                id = 570;
                break;
            case 11:
                id = 582;
                break;
            case 15:
                id = 564;
                break;
            case 16:
                id = 572;
                break;
            case 17:
                id = 574;
                break;
            default:
                break;
        }
        return id;
    }// end method getBigImage(int)

    /**
     * True in every pay mode except 0.
     */
    public static boolean isActivity() {
        return !isA();
    }// end method isActivity()

    /**
     * Each pay id has two small-image variants. The alternate one is chosen when isC holds, when
     * the mode is 5, or in mode 3 with getBuy() == 1, since && binds tighter than ||. Pay ids 15
     * to 17 do not test isC, and pay id 3 does not test mode 5. Example: pay id 4 gives 569 in
     * mode 2 and 553 in mode 1.
     */
    private static int getMoneySmallImage(int buyPayId) {
        int id = 551;
        switch (buyPayId) {
            case 0:
            case 7:
            case 9:
                if (isC() || GMessage.getMultiPag() == 5 || isD() && GMessage.getBuy() == 1) {
                    id = 581;
                } else {
                    id = 558;
                }

                break;
            case 2:
            case 5:
            case 14:
                if (isC() || GMessage.getMultiPag() == 5 || isD() && GMessage.getBuy() == 1) {
                    id = 576;
                } else {
                    id = 556;
                }
                break;
            case 3:
                if (GMessage.getSmall() == 0) {
                    if (isC() || isD() && GMessage.getBuy() == 1) {
                        id = 585;
                    } else {
                        id = 559;
                    }
                } else if (isC() || isD() && GMessage.getBuy() == 1) {
                    id = 586;
                } else {
                    id = 560;
                }

                break;
            case 4:
                if (isC() || GMessage.getMultiPag() == 5 || isD() && GMessage.getBuy() == 1) {
                    id = 569;
                } else {
                    id = 553;
                }
                break;
            case 1:
                if (isC() || GMessage.getMultiPag() == 5 || isD() && GMessage.getBuy() == 1) {
                    id = 567;
                } else {
                    id = 566;
                }
                break;
            case 6:
            case 8:
            case 10:
            case 12:
                if (isC() || GMessage.getMultiPag() == 5 || isD() && GMessage.getBuy() == 1) {
                    id = 580;
                } else {
                    id = 557;
                }
                break;

            case 11:
                if (isC() || GMessage.getMultiPag() == 5 || isD() && GMessage.getBuy() == 1) {
                    id = 584;
                } else {
                    id = 583;
                }
                break;
            case 15:
                if (GMessage.getMultiPag() == 5 || isD() && GMessage.getBuy() == 1) {
                    id = 563;
                } else {
                    id = 550;
                }
                break;
            case 16:

                if (GMessage.getMultiPag() == 5 || isD() && GMessage.getBuy() == 1) {
                    id = 571;
                } else {
                    id = 554;
                }
                break;
            case 17:
                if (GMessage.getMultiPag() == 5 || isD() && GMessage.getBuy() == 1) {
                    id = 573;
                } else {
                    id = 555;
                }
                break;
            default:
                break;
        }
        return id;
    }// end method getMoneySmallImage(int)

    public static int getGiftID() {
        return GMessage.getGiftID();
    }

    /**
     * Number of gifts counted while the rotation flag is still off. addGiftShwoTime increments it.
     */
    private static int giftShowTime = 0;
    /**
     * Once the flag is set, this counter cycles 2, 1, 0 and then back to 2.
     */
    private static int changeGiftID = 2;
    private static int changeGiftID1 = 2;
    /**
     * Switched on once giftShowTime exceeds getGiftID(). No method here switches it off again.
     */
    private static boolean isUseChanggeGiftID = false;
    /**
     * Marks that a gift was just picked, so addGiftShwoTime counts each pick only once.
     */
    private static boolean isRMorJYorZZ = false;

    public static int getChangeGiftID1() {
        return changeGiftID1;
    }

    public static void setChangeGiftID1(int changeGiftID1) {
        PopUp.changeGiftID1 = changeGiftID1;
    }

    /**
     * Rotation index for RoleUIChoiceGift. It is incremented before use, so the first call shows
     * case 1, and the index wraps to 0 on reaching roleUIchoiceMax.
     */
    public static int roleUIchoieid = 0;
    public static int roleUIchoiceMax = 7;

    // 图片顺序
    private static int[] imgs = {613, 26, 108, 21, 106, 25, 23,};

    /**
     * Acts only after ChoiceGift or ChoiceGift2 has set the pick flag. It then either steps
     * changeGiftID down, wrapping 0 to 2, or adds one to giftShowTime, and clears the flag so that
     * repeated calls count nothing more.
     */
    public static void addGiftShwoTime() {

        if (isRMorJYorZZ) {
            if (isUseChanggeGiftID) {
                changeGiftID--;
                if (changeGiftID < 0) {
                    changeGiftID = 2;
                }
            } else {
                giftShowTime++;
            }
            isRMorJYorZZ = false;
        }
    }

    /**
     * When getRndGift() is 0 the result is a random 1 or 2. Otherwise it is GMessage.getGiftID(),
     * the only way to get 0 here.
     */
    public static int changeGiftNum() {
        int temp;
        if (GMessage.getMessage().getRndGift() == 0) {

            temp = (int) (Math.random() * randomPayNum) + 1;
        } else {
            temp = getGiftID();
        }
        return temp;
    }

    /**
     * Sets firstBuy to 1 on every call, so a purchase started here makes success() move it to 2
     * and save it. Cases 2 and 3 reuse passRank and reviveClose, and any index outside 0 to 6
     * falls back to ChoiceGift.
     */
    public static Receive RoleUIChoiceGift() {

        roleUIchoieid++;
        if (roleUIchoieid >= roleUIchoiceMax) {
            roleUIchoieid = 0;
        }
        GameData.firstBuy = 1;
        Receive receive;
        switch (roleUIchoieid) {
            // 战力充值
            case 0:

                receive = createPopWindows(20, 0, null, 66);
                break;
            case 1:// 现实大宝箱

                receive = createPopWindows(48, 1, null, 66);

                break;
            case 2:// 排位赛

                receive = passRank();

                break;
            case 3:// 复活

                receive = reviveClose();

                break;
            case 4:// 水晶宝箱

                receive = createPopWindows(50, 8, null, 66);
                break;
            case 5:

                receive = createPopWindows(34, 16, null, 66);

                break;
            case 6:

                receive = createPopWindows(52, 17, null, 66);

                break;
            default:

                receive = ChoiceGift();
                break;
        }

        return receive;
    }// end method RoleUIChoiceGift()

    /**
     * One-shot override that lets ChoiceGift build a panel even when GMessage.isAD() is false;
     * ChoiceGift resets it.
     */
    public static boolean isCanLiBao = false;

    /**
     * Returns null unless GMessage.isAD() or isCanLiBao holds. When isCMCCSDK holds, the pick
     * comes from changeGiftNum: 0 gives the starter pack (pay id 15), 2 gives pay id 17, and any
     * other value gives pay id 16. Otherwise the panel uses pay id 0.
     */
    public static Receive ChoiceGift() {

        Receive receive = null;

        if (GMessage.isAD() || isCanLiBao) {
            isCanLiBao = false;
            MyLog.Log_StackTrace("====计费点====");

            if (isCMCCSDK()) {

                isRMorJYorZZ = true;

                // A negative difference, such as getGiftID() of 1 with giftShowTime of 2, switches
                // on the rotation flag for all later picks.
                int temp = getGiftID() - giftShowTime;

                if (temp < 0) {
                    isUseChanggeGiftID = true;
                }

                if (isUseChanggeGiftID) {
                    temp = changeGiftID;
                }

                temp = getGiftID();

                temp = changeGiftNum();
                switch (temp) {
                    // 入门礼包
                    case 0:

                        receive = createPopWindows(42, 15, null, 66);
                        break;
                    case 2:

                        receive = createPopWindows(52, 17, null, 66);
                        break;
                    default:

                        receive = createPopWindows(34, 16, null, 66);

                        break;
                }// end switch

            } else {

                receive = createPopWindows(20, 0, null, 66);
            }
        }

        return receive;
    }// end method ChoiceGift()

    /**
     * Runs the same pick as ChoiceGift without building a panel and returns the gift number, which
     * sendLoad accepts.
     */
    public static int ChoiceGift2() {
        isRMorJYorZZ = true;
        int temp = getGiftID() - giftShowTime;
        if (temp < 0) {
            isUseChanggeGiftID = true;
        }

        if (isUseChanggeGiftID) {
            temp = changeGiftID;
        }

        temp = getGiftID();

        temp = changeGiftNum();
        return temp;
    }

    /**
     * Gift numbers 0, 1 and 2 map to pay ids 15, 16 and 17. Any other number sends nothing and
     * runs neither callback.
     */
    public static void sendLoad(int giftID, Runnable runnable, Runnable finish) {
        switch (giftID) {
            case 0:
                send(15, runnable, finish);
                break;
            case 1:
                send(16, runnable, finish);
                break;
            case 2:
                send(17, runnable, finish);
                break;
            default:
                break;
        }
    }



    /**
     * Payment without a panel. Success grants the goods through success(), runs runnable and shows
     * the effect on the top layer. Cancel runs only finish, and success never runs it.
     */
    public static void send(final int payType, final Runnable runnable, final Runnable finish) {
        System.err.println("buyPayId==" + payType);
        GMessage.send(payType, new NoticeInterface.NoticeAdapter() {

            public void sendSuccess() {

                PopUp.success(payType);
                if (runnable != null) {
                    runnable.run();

                }

                GameAssist.addBuySuccess(GameStage.getLayer(GameLayer.top));
            }

            // 购买失败
            public void sendCancel() {
                if (finish != null) finish.run();
            }

        });

    }// end method send(int, Runnable, Runnable)


    // 入门礼包
    public static Receive RuMenLiBao(Runnable run) {
        // Each named factory fixes a background and a pay id; this one uses pay id 15, the same
        // pack ChoiceGift shows for gift 0.
        return createPopWindows(42, 15, run, 66);
    }

    // 精英礼包
    public static Receive JingYingLiBao(Runnable run) {
        return createPopWindows(34, 16, run, 66);
    }

    public static Receive ZhanShenLiBao(Runnable run) {
        return createPopWindows(52, 17, run, 66);
    }

    public static Receive ZhaoHuanDiJa(Runnable run) {
        // Pay id 6, which success() turns into unlocking alien 3.
        return createPopWindows(53, 6, run, 66);
    }// end method ZhaoHuanDiJa()

    public static Receive ZhaoHuanMengBiYouSi(Runnable run) {
        // Pay id 5, which success() turns into unlocking alien 2.
        return createPopWindows(54, 5, run, 66);
    }// end method ZhaoHuanMengBiYouSi()

    public static Receive ZhaoHuanX(Runnable run) {
        // Pay id 7, which success() turns into unlocking alien 4.
        return createPopWindows(55, 7, run, 66);
    }

    /** 超人大礼包 */
    public static Receive ChaoRenDaLiBao() {
        return createPopWindows(19, 2, null, 66);
    }

    /** 战力充值礼包 */
    public static Receive ZhanliChongCiLiBao() {
        return createPopWindows(20, 0, null, 66);
    }

    /** 现实大宝箱 */
    public static Receive XianShiDaBaoXiang() {
        return createPopWindows(48, 1, null, 66);
    }

    public static Receive XianMiGift() {
        // Returns the free panel from miHappyGift, which involves no payment.
        return miHappyGift();
    }

    /** 金币大宝箱 */
    public static Receive JinBiDaBaoXiang() {

        return createPopWindowsGif(33, 9, null);
    }

    /** 新手礼包 */
    public static Receive XinShouBaoXiang(Runnable runnable) {

        // Pay id 3, for which success() also runs Teaching.buyXS_Gif.
        return createPopWindowsGif(49, 3, runnable);
    }

    /** 水晶宝箱 */
    public static Receive ShuijingBaoXiang() {

        return createPopWindowsGif(50, 8, null);
    }

    /** 钻石大宝箱 */
    public static Receive ZuanSiDaBaoXiang() {

        return createPopWindowsGif(56, 12, null);
    }

    /** 试用狄迦提示 */
    public static Receive TiYanDiJa(final Runnable run) {

        // Free panel that involves no payment and is not added to any layer here. Claiming it
        // closes the panel, unlocks alien 3 directly and then runs run.
        final Receive r = Receive.receive();
        // 背景图片
        FreeActor bg = FreeActor.createTextureActor(region(46));
        bg.moveBy(120, 0);
        r.addActor(bg);

        float w = bg.getWidth();
        float h = bg.getHeight();

        r.setSize(w, h);

        TouchButton b = GameAssist.getReceiveButton();// button
        b.setPosition(415, 350);
        r.addActor(b);
        b.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (getTapCount() > 1) {
                    return;
                }
                // 点击领取
                r.sure();
                GameData.unlockAlien(3);

                if (run != null) {
                    run.run();
                }
                Gdx.app.error("GDX", "ReceiveGroup.TiYanDiJa(...).new ClickListener() {...}.clicked()");
            }

        });

        r.setPosition(100, 45);
        r.setOrigin(Align.center);
        return r;

    }// end method TiYanDiJa()

    /**
     * Reward panel. type picks the icon (2 and 3 have their own, any other type the default), and
     * num is shown as "x" plus num. Claiming adds num as gold for type 0, as consumeX for type 2
     * and to GameData.getExpBook(type) for type 3. Any other type grants nothing, yet wealth is
     * still written.
     */
    public static Receive passRank(final int type, final int num) {
        final Receive r = Receive.receive();
        // 背景图片
        FreeActor bg = FreeActor.createTextureActor(region(30));
        r.addActor(bg);
        bg.moveBy(120, 0);
        float w = bg.getWidth();
        float h = bg.getHeight();

        r.setSize(w, h);
        int typeId = 593;
        switch (type) {
            case 2:
                typeId = 612;
                break;
            case 3:
                typeId = 601;
                break;
            default:
                break;
        }
        FreeActor fa = FreeActor.createTextureActor(region(typeId));
        fa.setName("typeActor");
        fa.setPosition(435, 100);
        r.addActor(fa);

        // 数字
        GNumSprite nw = GNumSprite.getNumSprite(region(609), "x" + num, "x", -1, (byte) 3);
        nw.setWidth(nw.getWidth());
        nw.setPosition(490, 181);
        r.addActor(nw);

        switch (type) {
            case 3:
                // Type 3 moves the number up 5 to fit its icon.
                nw.setPosition(490, 176);
                break;
            default:
                break;
        }

        TouchButton b = GameAssist.getReceiveButton(); // button
        b.setPosition(415, 350);
        r.addActor(b);
        b.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (getTapCount() > 1) {
                    return;
                }
                // 点击领取
                r.sure();

                switch (type) {
                    case 0:
                        WealthGroup.getWealthGroup().addGoldNum(num);
                        break;
                    case 2:
                        MainUI.getMainUI().lockUI.addConsumeX(num);
                        break;
                    case 3:
                        GameData.getExpBook(type).addNumber(num);
                        break;
                    default:
                        break;
                }
                GameData.writeWealth();
            }// end clicked(InputEvent, float, float)
        });

        r.setPosition(100, 40);
        r.setOrigin(Align.center);
        return r;
    }// end method passRank(int, int)

    /**
     * Claiming closes the panel and then grants gift 0 of miActivityGift, which also saves the
     * data.
     */
    public static Receive miHappyGift() {

        final Receive r = Receive.receive();
        // 背景图片
        FreeActor bg = FreeActor.createTextureActor(region(83));
        r.addActor(bg);
        bg.moveBy(50, 50);
        float w = bg.getWidth();
        float h = bg.getHeight();

        r.setSize(w, h);

        TouchButton b = GameAssist.getMi1Button(); // button
        b.setPosition(465, 350);
        r.addActor(b);
        b.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (getTapCount() > 1) {
                    return;
                }
                // 点击领取
                r.sure();

                miActivityGift(0);

            }// end clicked(InputEvent, float, float)
        });

        // 改变位置
        r.setPosition(100, 40);
        r.setOrigin(Align.center);
        return r;
    }// end method miHappyGift()

    /** 战场中获取宝箱 */
    public static Receive battlefieldBox(final int num) {
        final Receive r = Receive.receive();
        // 背景图片
        FreeActor bg = FreeActor.createTextureActor(region(51));
        r.addActor(bg);
        bg.moveBy(120, 0);
        float w = bg.getWidth();
        float h = bg.getHeight();

        r.setSize(w, h);

        // 数字
        GNumSprite nw = GNumSprite.getNumSprite(region(609), "x" + num, "x", -1, (byte) 3);
        nw.setWidth(nw.getWidth());
        nw.setPosition(248, 137);
        r.addActor(nw);

        TouchButton b = GameAssist.getReceiveButton(); // button
        b.setPosition(415, 350);
        r.addActor(b);
        b.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (getTapCount() > 1) {
                    return;
                }
                // 点击领取
                r.sure();
                GameLogic.extraGold(num);
                Gdx.app.error("GDX", "ReceiveGroup.battlefieldBox(...).new ClickListener() {...}.clicked()");
            }// end clicked(InputEvent, float, float)
        });

        r.setPosition(100, 40);
        r.setOrigin(Align.center);
        return r;
    }// end method battlefieldBox(int)

    /** 创建遮罩 */
    public static GShapeSprite createMask(float alpha) {
        // Screen-sized rectangle filled black at the given alpha. The callers widen it to 800
        // afterwards.
        GShapeSprite gs = new GShapeSprite();
        gs.createRectangle(true, 0, 0, GameConstant.SCREEN_WIDTH, GameConstant.SCREEN_HEIGHT);
        gs.setColor(new Color(0f, 0f, 0f, alpha));
        return gs;
    }// end method createMask()

    /** 做到残忍拒绝 */
    public static void cruelRefusedTo(Runnable cancle, final int payType, final Runnable run) {

        final Receive r = Receive.receive();

        ReceiveGroup activity = new ReceiveGroup() {
            @Override
            public void act(float delta) {
                super.act(delta);
                // Resets X to Tools.setOffX on every frame, so the dialog follows the horizontal
                // screen offset.
                setX(Tools.setOffX);
            }
        };
        activity.initUI();
        activity.addReceive(r);
        activity.start();
        GameStage.addToLayer(GameLayer.max, activity);
        // 遮罩图片
        GShapeSprite rectangle = createMask(0.8f);
        r.addActor(rectangle);

        rectangle.setWidth(800);
        rectangle.setHeight(GameConstant.SCREEN_HEIGHT);

        FreeActor bg = FreeActor.createTextureActor(region(91));
        r.addActor(bg);
        bg.setPosition(150, 70);
        float w = bg.getWidth();
        float h = bg.getHeight();
        r.setSize(w, h);

        TouchButton b = new TouchButton(region(93), null);
        b.setPosition(265, 270);

        b.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The click sound plays even for the ignored second tap of a double tap.
                MS.playButton();
                if (getTapCount() > 1) {
                    return;
                }
                r.sure();
                cancle.run();

            }// end clicked(InputEvent, float, float)
        });

        r.addActor(b);

        TouchButton b1 = new TouchButton(region(92), null);
        b1.setPosition(465, 270);

        b1.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                MS.playButton();
                if (getTapCount() > 1) {
                    return;
                }
                r.sure();

                GMessage.send(payType, new NoticeInterface.NoticeAdapter() {

                    @Override
                    public void sendSuccess() {
                        PopUp.success(payType);
                        if (run != null) {
                            run.run();
                        }

                        cancle.run();
                        GameAssist.addBuySuccess(GameStage.getLayer(GameLayer.top));
                    }

                    @Override
                    public void sendCancel() {
                        cancle.run();

                    }// end sendCancel()
                });

            }// end clicked(InputEvent, float, float)
        });

        r.addActor(b1);

        r.setOrigin(Align.center);

    }// end method cruelRefusedTo(Runnable, int, Runnable)

    public static void activityGift(ADNoticeInterface run) {
        // Each gift entry point sets group and i before createButton, so the act override and
        // selects later act on this gift. The close-button position differs per gift.
        group = LiBaoGroup(0, 192);
        i = 0;
        createButton(group, 225, 55, i, run);// 创建关闭按钮和激活按钮
    }// end method activityGift(ADNoticeInterface)

    public static void MeiRiLiBao(ADNoticeInterface run) {// 每日礼包
        group = LiBaoGroup(5, 192);
        i = 1;
        createButton(group, 195, 50, i, run);// 创建关闭按钮和激活按钮
    }// end method MeiRiLiBao(ADNoticeInterface)

    /**
     * 礼包点击实现
     */
    public static boolean isImplement = false;
    public static Group luckyLiBao(ADNoticeInterface run) {// 幸运礼包
        // The background changes while gameBaginLiBao is true, and selects then grants nothing for
        // this gift.
        group = LiBaoGroup(GameScreen.gameBaginLiBao ? 6 : 1, 192);
        i = 2;
        createButton(group, 195, 50, i, run);// 创建关闭按钮和激活按钮
        return group;
    }// end method luckyLiBao(ADNoticeInterface)

    public static Group guoGuanLiBao(ADNoticeInterface run) {// 过关礼包
        group = LiBaoGroup(1, 192);
        i = 3;
        createButton(group, 195, 50, i, run);// 创建关闭按钮和激活按钮
        return group;
    }// end method guoGuanLiBao(ADNoticeInterface)

    public static void ZhaoHuanDSJ(ADNoticeInterface run) {
        group = LiBaoGroup(3, 192);
        i = 4;
        createButton(group, 195, 50, i, run);// 创建关闭按钮和激活按钮
    }// end method ZhaoHuanDSJ(ADNoticeInterface)

    /** 弹窗提示 */
    public static void popupPrompt(int type) {
        // The local group shadows the static field, so this prompt leaves PopUp.group as it is. A
        // tap anywhere on it removes it, and so does a 5-second delay action. The close image has
        // no listener of its own.
        Group group;
        if (type == 4 || type == 3) {
            group = LiBaoGroup(2, 240);
        } else {
            group = LiBaoGroup(4, 240);
        }
        final Group vup = group;
        ActorImage colse = new ActorImage(587);
        colse.setPosition(565, 225);
        group.addActor(colse);
        group.setPosition(Tools.setOffX, 0);
        group.addAction(Actions.delay(5, Actions.run(new Runnable() {
            @Override
            public void run() {
                vup.remove();
            }
        })));
        group.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (getTapCount() > 1) {
                    return;
                }
                vup.remove();
            }
        });
    }// end method popupPrompt()

    /**
     * @param img    底图
     * @param height 图片高度
     * @return 返回弹出的这个Group对象
     */
    public static Group LiBaoGroup(int img, int height) {
        // Adds the group to the stage at LAYER5_MAX before returning it, so callers only add
        // buttons. img is passed to setTexture on a sprite built from the imgs list.
        Group vGroup = new Group() {

            @Override
            public void act(float delta) {
                super.act(delta);
                // isImplement is a one-shot trigger. The next act of any group built here grants
                // gift PopUp.i to PopUp.group at double amounts (k = 2) and clears the flag, so it
                // fires only once.
                if (PopUp.isImplement) {
                    PopUp.isImplement = false;
                    System.err.println("PopUp.i=" + PopUp.i);
                    System.err.println("PopUp.group=" + PopUp.group);
                    PopUp.selects(PopUp.i, PopUp.group, 2);
                }

            }
        };
        ActorImage mask = new ActorImage(0, -50, -80);
        mask.setScale(2);
        mask.setAlpha(0.9f);
        vGroup.addActor(mask);
        ActorSprite baoxiang = new ActorSprite(imgs);
        baoxiang.setTexture(img);
        baoxiang.setPosition(MS.CENTER_X, height, Align.center);
        vGroup.addActor(baoxiang);
        GameStage.addActor(vGroup, GameConstant.LAYER5_MAX);
        return vGroup;
    }

    /**
     * @param group 添加到的group
     * @param cx    close 距离点初始点的横坐标
     * @param i     礼包类型
     */
    public static void createButton(final Group group, int cx, int height, final int i, final ADNoticeInterface run) {
        // The close button appears after one second. Closing removes the group; the lucky gift (i
        // == 2) then unpauses the game, and every other gift removes the parent as well and
        // returns to the game. The claim button l1 shows an ad when getBestirAd() is true and
        // grants the reward at k = 1 only on ad success; otherwise it grants at once, without
        // calling run.
        MyLog.Log_StackTrace("====弹视频广告====");

        final ActorImage close = new ActorImage(587);
        close.setPosition(cx, height);
        group.addActor(close);
        ClickListener l = new ClickListener() {
            // Returning true makes this listener receive the matching touchUp, which shrinks the
            // button back after the press.
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                close.setScale(1.1f);
                return true;
            }

            // Runs on any release that follows a press on the button, not only on a release inside
            // it.
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                close.setScale(1.0f);
                MS.playButton();
                group.remove();
                if (i == 2) {
                    GameLogic.setPause(false);
                } else {
                    // 这个地方处理需要移除自己父类对象
                    if (group.getParent() != null) {
                        group.getParent().remove();
                    }
                    GameSuccess.gotoGame();
                }
            }
        };
        close.addListener(l);

        close.setVisible(false);
        close.addAction(Actions.sequence(Actions.delay(1), Actions.run(new Runnable() {

            @Override
            public void run() {
                close.setVisible(true);
            }
        })));

        TouchButton l1 = new TouchButton(Tools.getImage(103), Tools.getImage(103));
        GameAssist.addButtonParticle(l1);
        l1.setPosition(530, 350);
        group.addActor(l1);

        TextureButton l2 = new TextureButton(Tools.getImage(28), true, 1.1f);
        l2.setPosition(550, l1.getHeight() + 350 + 5);
        l2.addListener(l);
        if (i == 2) j = 3;
        else j = 0;
        l1.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                l1.setScale(1.1f);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                l1.setScale(1.0f);
                MS.playButton();

                // 判断是否能启动广告
                if (GMessage.getBestirAd()) {
                    System.err.println("通过判断下一步显示广告");
                    // The ad reads PopUp.j at touch time, so a later createButton call changes it.
                    // Ad cancel or failure does nothing and leaves the group open.
                    GMessage.showAd(PopUp.j, new ADNoticeInterface() {

                        @Override
                        public void sendSuccess() {
                            selects(i, group, 1);
                            if (run != null) {
                                run.sendSuccess();
                            }
                        }

                        @Override
                        public void sendCancel() {
                        }

                        @Override
                        public void sendFail() {
                        }

                    });
                } else {
                    // 直接执行
                    selects(i, group, 1);
                }
            }
        });

    }

    /**
     * 发放礼包奖励并关闭当前group
     */
    public static void selects(int i, Group group, int k) {
        // k multiplies every amount: 1 for a direct or ad claim, 2 for the isImplement path.
        // Example: gift 0 with k = 2 calls linqu(40000, 0, 4000, 0, 4). Gift 4 ignores k, and
        // gifts 0 and 1 also clear their stored availability through save.
        switch (i) {
            case 0:
                linqu(k * 20000, k * 0, k * 2000, k * 0, k * 2);

                save(0);

                group.remove();

                break;
            case 1://每日礼包
                linqu(k * 200, k * 10, k * 200, k * 0, k * 1);
                save(1);
                MainUI.meirilibao.setVisible(false);
                group.remove();
                break;
            case 2://幸运礼包
                // While gameBaginLiBao is true the lucky gift grants nothing; it still unpauses
                // the game, and the flag is cleared afterwards.
                if (!GameScreen.gameBaginLiBao) {
                    linqu(k * 200, k * 10, k * 200, k * 0, k * 1);
                }
                GameLogic.setPause(false);
                group.remove();
                GameScreen.gameBaginLiBao = false;
                break;
            case 3://过关礼包
                linqu(k * 200, k * 10, k * 200, k * 0, k * 1);
                if (group.getParent() != null) {
                    group.getParent().remove();
                }
                group.remove();
                GameSuccess.gotoGame();
                break;
            case 4:
                GameData.unlockAlien(1);
                MainUI.unlockRun.run();
                GameData.writeData();
                group.remove();
                break;

            default:
                break;
        }
    }

    /**
     * 获得内容字符事件
     */
    public static void linqu(int gold, int diamond, int consumeX, int expBookA, int expBookC) {
        // Applies the five amounts as one Goods, persists wealth, then shows a tip listing only
        // the positive amounts. Example: linqu(200, 10, 200, 0, 1) shows 获得：金币X:200 钻石X:10
        // 光影石X:200 高级经验书:1.
        Goods m = new Goods();

        m.gold = gold;
        m.diamond = diamond;
        m.consumeX = consumeX;
        m.expBookA = expBookA;
        m.expBookC = expBookC;
        PayItem.executeGoods(m);

        GameData.writeWealth();
        // strs is rebuilt with empty strings on each call, so amounts from an earlier call never
        // leak into the tip.
        strs = new String[5];
        for (int i = 0; i < strs.length; i++)
            strs[i] = "";
        if (gold > 0)
            strs[0] = "金币X:" + gold;
        if (diamond > 0)
            strs[1] = " 钻石X:" + diamond;
        if (consumeX > 0)
            strs[2] = " 光影石X:" + consumeX;
        if (expBookA > 0)
            strs[3] = " 初级经验书X:" + expBookA;
        if (expBookC > 0)
            strs[4] = " 高级经验书:" + expBookC;
        str = "获得：" + strs[0] + strs[1] + strs[2] + strs[3] + strs[4];
        GMessage.tips(str);
    }

    /**
     * 将每日礼包存入本地
     */
    public static void save(int i) {
        // 1 clears the daily-gift flag and any other value clears the festival-gift flag; both
        // cases then save the day data.
        if (i == 1) {
            GameData.meirilibao = false;
        } else {
            GameData.jierilibao = false;
        }
        GameData.writeDay();
    }

    public static boolean isTowMBSDK() {
        // True only in pay mode 1 with simId 0; createPopWindows then retries a declined payment
        // once.
        return isPag(1) && GMessage.simId() == 0;
    }

    public static boolean isCMCCSDK() {
        // Decided by GMessage.simId() being 0 alone, whatever the pay mode.
        return GMessage.simId() == 0;
    }

    public static boolean isPag(int x) {
        return GMessage.getMultiPag() == x;
    }
}
