/*
 * A single shared store overlay with three tabs, each a content group of goods items built from
 * the info table in row order. initUI(type) rebuilds the whole overlay each time it opens and then
 * calls select(type) to check one tab button and show its content. The store closes from either of
 * two buttons, and both take the same path: re-enable wealth clicks, call close(), then remove the
 * overlay. Clicking a goods item's price button starts a payment for its payId. On success,
 * PayItem.executeGoods applies the purchase and a buy-success notice is added to the top layer.
 * When ad rewards are on, gglibao adds an ad slot with a countdown to the first tab.
 */
package com.norsatia.gameLogic.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.selrelio.Actors.ActorImage;
import com.selrelio.tools.Tools;
import com.norsatia.GMain;
import com.norsatia.core.exSprite.GNumSprite;
import com.norsatia.core.message.GMessage;
import com.norsatia.core.message.NoticeInterface;
import com.norsatia.core.util.GameLayer;
import com.norsatia.core.util.GameStage;
import com.norsatia.gameLogic.ad.ADNoticeInterface;
import com.norsatia.gameLogic.button.GroupButton;
import com.norsatia.gameLogic.button.TextureActor;
import com.norsatia.gameLogic.button.TextureButton;
import com.norsatia.gameLogic.button.TouchButton;
import com.norsatia.gameLogic.constant.MS;
import com.norsatia.gameLogic.data.GameData;
import com.norsatia.gameLogic.group.PopUp;
import com.norsatia.gameLogic.group.ReceiveGroup;
import com.norsatia.gameLogic.scene.GameAssist;
import com.norsatia.gameLogic.ui.components.WealthGroup;
import com.norsatia.pak.GameConstant;
import com.norsatia.pak.PAK_ASSETS;
import com.norsatia.tools.ADCountdown;
import com.norsatia.tools.PayItem;
import com.norsatia.tools.Util;

public class StoreUI extends Group implements PAK_ASSETS {
    /**
     * 商品配置：图片id、计费点id、金额、x偏移、y偏移
     */
    private final int[][] info = {
            {540, 0, 29, 0, 0},
            {539, 1, 15, 0, 0},
            {543, 11, 5, 0, 0},
            {545, 9, 29, 0, 0},
            {544, 10, 20, 0, 0},
            {541, 13, 6, 0, 0},
            {542, 12, 20, 0, 0},
    };
    boolean once = false;
    private static int[] imgs = new int[]{613, 26, 108, 21, 106, 25};
    /**
     * Created on first use by getStoreUI; every opening reuses and rebuilds this same Group.
     */
    private static StoreUI storeUI;
    /**
     * Tab buttons in creation order, with id equal to index; select reads exactly three entries.
     */
    private Array<TouchButton> topButtons = new Array<>(3);
    public static final int S_GIF = 0;
    public static final int S_GOLD = 1;
    public static final int S_DIAMOND = 2;

    private Group panel;


    /**
     * One content group per tab, all laid over each other; select shows one and hides the rest.
     */
    private Array<Group> gifContents = new Array<>(3);

    public static final int G_0 = 0;
    public static final int G_1 = 1;
    public static final int G_2 = 2;
    public static final int G_3 = 3;
    public static final int G_4 = 4;
    public static final int G_5 = 5;
    public static final int G_6 = 6;
    /**
     * Run at most once, by close(), and then cleared, so it must be set again before each opening
     * that needs it.
     */
    private Runnable close;

    private StoreUI() {
    }

    public void setClose(Runnable close) {
        this.close = close;
    }


    /**
     * type is a tab index; its values 0–2 match S_GIF, S_GOLD and S_DIAMOND and are passed
     * straight to select.
     */
    public void initUI(int type) {
        // Wealth clicks stay off while the store is open; both close handlers turn them back on.
        WealthGroup.getWealthGroup().setCanClick(false);
        ExpUp.getExpUp().close();
        // Clearing children and both arrays lets repeated openings rebuild from scratch instead of
        // stacking actors, and keeps the array indexes 0–2 that select relies on.
        clear();
        // Paired with Util.pageRemove in close().
        Util.pageAdd();
        topButtons.clear();
        gifContents.clear();
        setSize(GameConstant.SCREEN_WIDTH, GameConstant.SCREEN_HEIGHT);

        // Added first so it draws behind the panel and everything on it.
        Image image = new Image(Tools.getImage(1));
        addActor(image);

        panel = new Group();
        panel.setSize(740, 430);
        panel.setPosition(60, 40);
        addActor(panel);

        Image bg = new Image(Tools.getImage(538));
        bg.setPosition(0, 10);
        panel.addActor(bg);

        // Button i uses image 532+i twice and 535+i as its third region; for example, i = 1 gives
        // 533, 533, 536.
        for (int i = 0; i < 3; i++) {
            final int assetsId = 532 + i;
            final TouchButton touchButton = new TouchButton(
                    Tools.getImage(assetsId),
                    Tools.getImage(assetsId),
                    Tools.getImage(assetsId + 3)
            );
            touchButton.setId(i);
            touchButton.setName("touchButton" + i);
            // Provisional only: select(type) at the end of initUI moves every button to y = 21 +
            // i*111.
            touchButton.setPosition(-37.5f, i * 104 + 60);
            topButtons.add(touchButton);
            panel.addActor(touchButton);
            /**
             * 无SDK时只显示第一个按钮
             */
            if (GMain.isNosdk){
                // Without an SDK, only the first tab button (image 532) stays visible.
                if (assetsId!=532){
                    touchButton.setVisible(false);
                }
            }
            touchButton.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // Taps after the first in a multi-tap are ignored, so a quick double tap
                    // switches tabs only once.
                    if (getTapCount() > 1) {
                        return;
                    }
                    MS.playButton();
                    TouchButton seftButton = (TouchButton) event.getListenerActor();
                    select(seftButton.getId());
                }
            });
        }
        if (GMessage.isAD()){
            ReceiveGroup.showAd();
        }
        // All three share one size and position; visibility decides which one shows.
        for (int i = 0; i < 3; i++) {
            Group conntent = new Group();
            conntent.setSize(695, 239);
            conntent.setPosition(37.5f, 107);
            panel.addActor(conntent);
            gifContents.add(conntent);
        }

        final Array<GoodsItem> goodsItems = new Array<>(7);
        for (int i = 0; i < info.length; i++) {
            int[] c = info[i];
            GoodsItem goodsItem = new GoodsItem(
                    Tools.getImage(c[0]), c[1], c[2], c[3], c[4]
            );
            goodsItems.add(goodsItem);
        }


        Group group0 = gifContents.get(0);
        final GoodsItem goodsItem0 = goodsItems.get(0);
        // -95 / 2 is integer division, giving -47 before it becomes a float.
        goodsItem0.setPosition(75, -95 / 2);

        final GoodsItem goodsItem1 = goodsItems.get(1);
        goodsItem1.setPosition(375, -95 / 2);

        group0.addActor(goodsItem0);
        group0.addActor(goodsItem1);

        // With ad rewards on, gglibao moves these two items to the outer slots, x = -10 and x =
        // 461, and fills the middle slot with the ad offer.
        if (GMessage.getBestirAd()) {
            gglibao(goodsItem0, goodsItem1, group0);
        }



        Group group1 = gifContents.get(1);
        GoodsItem goodsItem2 = goodsItems.get(2);
        // The three items sit at x = -10, 225 and 461, with y = -100 / 2 = -50.
        goodsItem2.setPosition(-10, -100 / 2);

        GoodsItem goodsItem3 = goodsItems.get(3);
        goodsItem3.setPosition(225, -100 / 2);

        GoodsItem goodsItem4 = goodsItems.get(4);
        goodsItem4.setPosition(461, -100 / 2);

        group1.addActor(goodsItem2);
        group1.addActor(goodsItem3);
        group1.addActor(goodsItem4);

        Group group2 = gifContents.get(2);
        GoodsItem goodsItem5 = goodsItems.get(5);
        goodsItem5.setPosition(75, -100 / 2);

        GoodsItem goodsItem6 = goodsItems.get(6);
        goodsItem6.setPosition(375, -100 / 2);
        group2.addActor(goodsItem5);
        group2.addActor(goodsItem6);
        /**
         * 无SDK时隐藏前两个商品
         */
        if (GMain.isNosdk){
            goodsItem0.setVisible(false);
            goodsItem1.setVisible(false);
        }
        TextureButton close = GameAssist.getAllClose();
        close.setPosition(720, 35);
        panel.addActor(close);
        close.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                WealthGroup.getWealthGroup().setCanClick(true);
                close();
                remove();
            }
        });

        // Must run after topButtons and gifContents are filled, because select reads both arrays.
        select(type);

        // A second way out that takes the same three steps as the panel's close button.
        TextureButton backMain = new TextureButton(Tools.getImage(339), 1.1f);
        backMain.setPosition(40, 22, Align.center);
        addActor(backMain);
        backMain.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                WealthGroup.getWealthGroup().setCanClick(true);
                close();
                remove();
            }
        });
    }

    /**
     * Runs the callback and then clears it, so it fires once per setClose; pageRemove runs every
     * time.
     */
    private void close() {
        if (close != null) {
            close.run();
        }
        close = null;

        Util.pageRemove();
    }

    /**
     * Checks the button whose id matches index. Every branch puts button i at (-32.5, 21 + i*111);
     * for example, i = 2 lands at y = 243.
     */
    private void select(int index) {
        for (int i = 0; i < 3; i++) {
            TouchButton button = topButtons.get(i);
            int bid = button.getId();
            button.setChecked(bid == index);
            if (bid == index) {
                switch (bid){
                    case 0:
                        button.setPosition(-65/2f,21+i*111);
                        break;
                    case 1:
                        button.setPosition(-65/2f,21+i*111);
                        break;
                    case 2:
                        button.setPosition(-65/2f,21+i*111);
                        break;
                }
            }else {
                switch (bid){
                    case 0:
                        button.setPosition(-65/2f,21+i*111);
                        break;
                    case 1:
                        if (index == 0){
                            button.setPosition(-65/2f,21+i*111);
                        }else {
                            button.setPosition(-65/2f,21+i*111);
                        }
                        break;
                    case 2:
                        button.setPosition(-65/2f,21+i*111);
                        break;
                }
            }
            // In no-SDK mode, content 0 is shown whatever index was asked for.
            if (GMain.isNosdk){
                gifContents.get(i).setVisible(i == 0);
            }else {
                gifContents.get(i).setVisible(i == index);
            }
        }
    }

    /**
     * Creates the instance on first call and returns the same one after that.
     */
    public static StoreUI getStoreUI() {
        if (storeUI == null) storeUI = new StoreUI();
        return storeUI;
    }
    /**
     * Moves the two paid items aside, then adds the ad goods image in the middle, the ad button,
     * and adButton2, which is shown only while the ad countdown runs.
     */
    private void gglibao(final Group gl1, final Group gl2, final Group group0) {
        System.err.println("进入观看广告礼包");
        gl1.setPosition(-10, -100 /2);
        gl2.setPosition(461, -100 /2);

        TextureActor goods = new TextureActor(Tools.getImage(109));
        goods.setPosition(225, -100 /2);
        group0.addActor(goods);
        TextureActor adButton = new TextureActor(Tools.getImage(103));
        adButton.setScale(1.1f);
        adButton.setPosition(280, 255);

        group0.addActor(adButton);

        final ActorImage adButton2 = new ActorImage(104, 286, 256, group0);
        adButton2.setScale(1.1f);
        adButton2.setVisible(false);
        // A countdown still running from an earlier view brings the overlay back and resumes the
        // display; when the countdown ends, the overlay is hidden.
        if (ADCountdown.getCurSec() > 0) {
            adButton2.setVisible(true);
            ADCountdown.showADCountdown(group0, 348, 242, new Runnable() {
                @Override
                public void run() {
                    adButton2.setVisible(false);
                }
            });
        } else {
            adButton2.setVisible(false);
        }

        adButton.addListener(new InputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                adButton.setColor(Color.GRAY);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                adButton.setColor(255, 255, 255, 255);

                MS.playButton();

                // On success, the reward goes through PopUp.linqu, the overlay is shown and the
                // countdown restarts at 3599. Fail and cancel do nothing, so the button stays
                // usable.
                GMessage.showAd(1, new ADNoticeInterface() {
                    @Override
                    public void sendSuccess() {
                        PopUp.linqu(200, 10, 200, 0, 1);
                        adButton2.setVisible(true);
                        ADCountdown.setCurSec(3599);
                        GameData.writeDay();
                        ADCountdown.showADCountdown(group0, 348, 242, new Runnable() {
                            @Override
                            public void run() {
                                adButton2.setVisible(false);
                            }
                        });
                    }

                    @Override
                    public void sendFail() {

                    }

                    @Override
                    public void sendCancel() {

                    }
                });
            }
        });
    }

    /**
     * Shows one product image with a price button under it; clicking the button pays for this
     * item's payId.
     */
    public class GoodsItem extends Group {
        private int payId;

        public GoodsItem(TextureRegion gifRegion, int payId, int money, float offsetX, float offsetY) {
            this.payId = payId;
            TextureActor showActor = new TextureActor(gifRegion);
            // Taking its size from the image lets the price button be placed against the image's
            // width and height.
            setSize(showActor.getWidth(), showActor.getHeight());
            addActor(showActor);

            GroupButton sure = new GroupButton(Tools.getImage(546), 1f, false);

            TextureActor rmbIcon = new TextureActor(Tools.getImage(548));
            rmbIcon.setPosition(37, 10);

            GNumSprite moneyNum = GNumSprite.getNumSprite(Tools.getImage(549), money, -1, (byte) 0);
            moneyNum.setPosition(15, 14);

            sure.addActor(rmbIcon);
            sure.addActor(moneyNum);

            // The button is centred at (width/2 + offsetX, height + 35). For a 200×150 image with
            // offset 0, that is (100, 185), above the image in scene2d's y-up coordinates.
            sure.setPosition(getWidth() / 2 + offsetX, getHeight() + 20 + 15, Align.center);
            addActor(sure);

            // clickListener is already set here, because field initializers run before the
            // constructor body even when declared below it.
            sure.addListener(clickListener);
        }

        private ClickListener clickListener = new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Only the first tap of a multi-tap starts a purchase.
                if (getTapCount() <= 1) {
                    MS.playBuyButton();

                    // Shared by the direct payment and the cancel-retry path, so both grant the
                    // goods the same way.
                    final Runnable successRunnable = new Runnable() {
                        @Override
                        public void run() {
                            PayItem.executeGoods(payId);
                            GameAssist.addBuySuccess(GameStage.getLayer(GameLayer.top));
                        }
                    };
                    NoticeInterface noticeInterface = new NoticeInterface.NoticeAdapter() {
                        @Override
                        public void sendSuccess() {
                            successRunnable.run();
                        }

                        // A cancel triggers one more payment attempt for the same payId, but only
                        // when PopUp.isTowMBSDK() is true. A cancel on that second attempt ends
                        // the purchase.
                        @Override
                        public void sendCancel() {
                            if (PopUp.isTowMBSDK()) {
                                System.err.println("GMessage.send6666666");
                                GMessage.send(payId, new NoticeInterface.NoticeAdapter() {
                                    @Override
                                    public void sendSuccess() {
                                        successRunnable.run();
                                    }

                                    @Override
                                    public void sendCancel() {

                                    }
                                });
                            }
                        }
                    };
                    // When PopUp.isA() is true, TowSure asks for confirmation and then sends the
                    // same payId and noticeInterface itself; otherwise payment is sent straight
                    // away.
                    if (PopUp.isA()) {
                        TowSure towSure = TowSure.getTowSure();
                        towSure.initUI(payId, noticeInterface);
                        GameStage.addToLayer(GameLayer.top, towSure);
                    } else {
                        System.err.println("GMessage.send5555555");
                        GMessage.send(payId, noticeInterface);
                    }

                }
            }
        };
    }
}
