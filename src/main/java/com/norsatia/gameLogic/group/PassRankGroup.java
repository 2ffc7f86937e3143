/*
 * Card-draw screen shown over a dark mask: eight face-down cards sit in a 4-by-2 grid and only the
 * first click counts. The clicked card flips to a fixed face, then the other seven flip to faces
 * taken from the shuffled card array. Two seconds after the click the screen either leaves at once
 * through doit, shows an ad and leaves from act once the ad reports back, or plays
 * ReceiveGroup.showGif and then runs runnable, which may offer an accept button (qblq, with gou
 * sharing its listener) and a dismiss button (cha). doit removes this group and its parent and
 * calls GameSuccess.gotoGame.
 */
package com.norsatia.gameLogic.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.selrelio.tools.Tools;
import com.norsatia.GMain;
import com.norsatia.core.exSprite.GShapeSprite;
import com.norsatia.core.message.GMessage;
import com.norsatia.gameLogic.ad.ADNoticeInterface;
import com.norsatia.gameLogic.button.TextureActor;
import com.norsatia.gameLogic.constant.MS;
import com.norsatia.gameLogic.data.GameData;
import com.norsatia.gameLogic.data.Wealth;
import com.norsatia.gameLogic.ui.GameSuccess;
import com.norsatia.gameLogic.ui.Luckdraw;
import com.norsatia.gameLogic.ui.components.WealthGroup;
import com.norsatia.pak.GameConstant;

import java.util.Random;

/**
 * 过关抽卡界面
 */
public class PassRankGroup extends Group {

    Image guoguan001, cha, gou, qblq;
    Image[] guoguan;
    private GShapeSprite shadow;
    private boolean isPressed = false;// 只能点击一次

    /**
     * One face value per non-chosen card; init replaces it with a shuffled 0..6, and otherCardShow
     * adds 114 to get an image id.
     */
    private int[] card = new int[7];
    private int choiceID;
    /**
     * Ad outcome counter: 0 while waiting; sendSuccess, sendFail and sendCancel raise it; act
     * leaves once at 1 or 2, then parks it at 3.
     */
    int isGuoguan = 0;
    /**
     * Shared position into card for otherCardShow's delayed reveals; it counts up once per
     * revealed card.
     */
    int tempcardId = 0;
    TextureActor guoguan002;

    /**
     * Runs 0.2 s after the gif callback. It first stores the gift id chosen by PopUp.ChoiceGift2;
     * only GameSuccess.isLuck values 0 and 2 lead anywhere here: 2 leaves at once, 0 adds the
     * offer buttons, and any other value leaves the group in place.
     */
    Runnable runnable = new Runnable() {
        public void run() {
            PopUp.setChangeGiftID1(PopUp.ChoiceGift2());
            System.err.println("GameSuccess.isLuck=======" + GameSuccess.isLuck);
            if (GameSuccess.isLuck == 2) {
                doit();
            }

            if (GameSuccess.isLuck == 0) {
                addActor(qblq);
                qblq.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        super.clicked(event, x, y);
                        remove();
                        // isLuck becomes 1 before the load starts; sendLoad gets two callbacks,
                        // the first grants the allGive rewards and then leaves, the second only
                        // leaves.
                        GameSuccess.isLuck = 1;
                        PopUp.sendLoad(PopUp.getChangeGiftID1(), new Runnable() {
                            @Override
                            public void run() {
                                allGive();
                                doit();
                            }
                        }, new Runnable() {
                            @Override
                            public void run() {
                                doit();
                            }
                        });

                    }
                });
                addActor(cha);
                cha.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        super.clicked(event, x, y);
                        doit();
                    }
                });

                gou = new Image(Tools.getImage(590));
                // The y term (H - h + h) / 2 reduces to H / 2, so gou sits 179 px below
                // mid-screen; horizontally it is centred 230 px right of MS.CENTER_X.
                gou.setPosition(MS.CENTER_X - gou.getWidth() / 2 + 200 + 98 - 68,
                        (GameConstant.SCREEN_HEIGHT - gou.getHeight() + gou.getHeight()) / 2 - 150 - 65 + 36);
                addActor(gou);

                // gou shares qblq's first listener, so clicking either starts the same load.
                gou.addListener(qblq.getListeners().get(0));

                int temp = 0;
                // Gift ids 0, 1 and 2 map to images 43, 44 and 45; any other id leaves temp at 0
                // and shows image 0.
                switch (PopUp.getChangeGiftID1()) {
                    case 0:
                        temp = 43;
                        break;
                    case 1:
                        temp = 44;
                        break;
                    case 2:
                        temp = 45;
                        break;
                    default:
                        break;
                }
                TextureActor info = new TextureActor(Tools.getImage(temp));
                info.setPosition(224, 450);
                // Blur levels 0 to 2 set info's alpha to 0.15, 0.5 with a yellow tint, or 0.2;
                // other values leave it opaque with its default color.
                switch (GMessage.getBlur()) {
                    case 0:
                        info.addAction(Actions.alpha(0.15f));
                        break;
                    case 1:
                        info.setColor(Color.YELLOW);
                        info.addAction(Actions.alpha(0.5f));
                        break;
                    case 2:
                        info.addAction(Actions.alpha(0.2f));
                        break;
                }
                addActor(info);

            }

        }
    };

    public PassRankGroup() {
        isPressed = false;
        init();
    }

    public void init() {
        // The mask is 800 px wide and full screen height, and it is added first so everything
        // after it draws above it.
        shadow = Luckdraw.createMask(0.8f);
        addActor(shadow);
        shadow.setWidth(800);
        shadow.setHeight(GameConstant.SCREEN_HEIGHT);

        guoguan001 = new Image(Tools.getImage(111));
        guoguan001.setPosition(MS.CENTER_X - guoguan001.getWidth() / 2, 240 - guoguan001.getHeight() / 2 - 30);
        addActor(guoguan001);

        guoguan = new Image[8];
        for (int i = 0; i < guoguan.length; i++) {
            guoguan[i] = new Image(Tools.getImage(112));
            // Column i % 4 steps 135 px and row i / 4 steps 152 px, each card centred on its cell;
            // e.g. i = 5 is column 1, row 1, centred at x = 356, y = 306.
            guoguan[i].setPosition(i % 4 * 135 + 184 - guoguan[i].getWidth() / 2 + 37, i / 4 * 152 + 184
                    - guoguan[i].getHeight() / 2 - 30);
            addActor(guoguan[i]);

            final int temp = i;
            guoguan[i].addListener(new ClickListener() {
                public void clicked(InputEvent event, float x, float y) {
                    super.clicked(event, x, y);
                    if (!isPressed) {
                        if (!isPressed) {
                            isPressed = true;
                        }
                        choiceID = temp;
                        // Flip-out: shrinking to 10% width while moving right by 45% of the width
                        // keeps the strip centred; for a 100-px card the 10-px strip lands at
                        // x+45..x+55.
                        guoguan[temp].addAction(Actions.scaleTo(0.1f, 1.0f, 0.3f));
                        float x2 = guoguan[temp].getX();
                        guoguan[temp].addAction(Actions.moveTo(x2 + guoguan[temp].getWidth() * 0.45f, guoguan[temp].getY(), 0.3f));
                        // After 0.3 s the face becomes image 121, and the reverse scale and move
                        // restore width and position; 0.3 s later otherCardShow starts, so the
                        // chosen card is done at 0.6 s.
                        guoguan[temp].addAction(Actions.delay(0.3f, Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                float x3 = guoguan[temp].getX();
                                TextureRegionDrawable textureRegionDrawable = new TextureRegionDrawable(new TextureRegion(Tools.getImage(121)));
                                guoguan[temp].setDrawable(textureRegionDrawable);
                                guoguan[temp].addAction(Actions.scaleTo(1.0f, 1.0f, 0.3f));
                                guoguan[temp].addAction(Actions.moveTo(x3 - guoguan[temp].getWidth()   * 0.45f,
                                        guoguan[temp].getY(), 0.3f));
                                guoguan[temp].addAction(Actions.delay(0.3f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        otherCardShow();
                                    }
                                })));
                            }
                        })));

                        // By 2.0 s every flip has ended: the chosen card finishes at 0.6 s, and
                        // the others start at 0.6 s and finish at 1.2 s.
                        guoguan[temp].addAction(Actions.delay(2.0f, Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                // In this branch the screen leaves at once when PopUp.isAE() is
                                // true or when it got here only through GMain.isNosdk; otherwise
                                // an ad is shown.
                                if (GMessage.isAD() || GMain.isNosdk) {
                                    if (PopUp.isAE() || !GMessage.isAD()) {
                                        doit();
                                        return;
                                    }
                                    // Reset before showAd so act, which polls the counter every
                                    // frame, waits for this ad's first callback; doit then runs
                                    // from act, not from inside the callback.
                                    isGuoguan = 0;
                                    GMessage.showAd(-1, new ADNoticeInterface() {
                                        @Override
                                        public void sendSuccess() {
                                            isGuoguan++;
                                        }

                                        @Override
                                        public void sendFail() {
                                            isGuoguan++;
                                        }

                                        @Override
                                        public void sendCancel() {
                                            isGuoguan++;
                                        }
                                    });

                                } else {
                                    // An empty group is added to this one and handed to showGif;
                                    // its callback queues runnable on this group 0.2 s later.
                                    Group tempGroup = new Group();
                                    addActor(tempGroup);
                                    ReceiveGroup.showGif(new Runnable() {
                                        @Override
                                        public void run() {

                                            addAction(Actions.delay(0.2f, Actions.run(new Runnable() {
                                                @Override
                                                public void run() {
                                                    runnable.run();
                                                }
                                            })));
                                        }
                                    }, tempGroup, PopUp.ChoiceGift());
                                }
                            }

                        })));

                    }
                }
            });// end addListener
        }

        card = getSequence(7);

        qblq = new Image(Tools.getImage(40));
        qblq.setPosition(MS.CENTER_X - qblq.getWidth() / 2 + 200 + 59, (GameConstant.SCREEN_HEIGHT - qblq.getHeight() + qblq.getHeight()) / 2
                + 150 + 30);

        cha = new Image(Tools.getImage(587));
        cha.setPosition(MS.CENTER_X - cha.getWidth() / 2 - 200 - 94 + 60, (GameConstant.SCREEN_HEIGHT - cha.getHeight() + cha.getHeight()) / 2
                - 150 - 82 + 14 + 43);
    }

    @Override
    public void act(float delta) {

        super.act(delta);
        // Once the counter is set to 3, further callbacks only raise it past 2, so doit is not
        // repeated.
        if (isGuoguan == 1 || isGuoguan == 2) {
            doit();
            isGuoguan = 3;
        }
    }

    /**
     * Detaches the parent first, then this group, then hands control to GameSuccess.gotoGame; with
     * no parent only this group is removed.
     */
    public void doit() {
        if (getParent() != null) {
            getParent().remove();
        }
        remove();
        System.err.println("gotoGame111");
        GameSuccess.gotoGame();
    }

    public void otherCardShow() {
        // Each delayed reveal reads card[tempcardId] and then bumps it, so the seven non-chosen
        // cards take card[0] to card[6] in the order their reveals run, not by grid index.
        tempcardId = 0;
        for (int i = 0; i < guoguan.length; i++) {
            if (i == choiceID)
                continue;
            final int temp = i;
            guoguan[temp].addAction(Actions.scaleTo(0.1f, 1.0f, 0.3f));
            float x2 = guoguan[temp].getX();
            guoguan[temp].addAction(Actions.moveTo(x2 + guoguan[temp].getWidth() * 0.45f, guoguan[temp].getY(), 0.3f));
            guoguan[temp].addAction(Actions.delay(0.3f, Actions.run(new Runnable() {
                @Override
                public void run() {
                    float x3 = guoguan[temp].getX();
                    // Card values 0..6 give image ids 114..120.
                    TextureRegionDrawable textureRegionDrawable = new TextureRegionDrawable(new TextureRegion(Tools.getImage(card[tempcardId] + 114)));
                    guoguan[temp].setDrawable(textureRegionDrawable);

                    guoguan[temp].addAction(Actions.scaleTo(1.0f, 1.0f, 0.3f));
                    guoguan[temp].addAction(Actions.moveTo(x3 - guoguan[temp].getWidth() * 0.45f, guoguan[temp].getY(), 0.3f));
                    tempcardId++;
                }
            })));
        }

    }

    /**
     * Returns a permutation of 0..no-1: after filling, the array is only changed by swaps, so each
     * value appears exactly once. Each slot swaps with a random slot from the whole range. no = 0
     * gives an empty array, and a negative no throws NegativeArraySizeException.
     */
    public static int[] getSequence(int no) {
        int[] sequence = new int[no];
        for (int i = 0; i < no; i++) {
            sequence[i] = i;
        }

        Random random = new Random();
        for (int i = 0; i < no; i++) {
            int p = random.nextInt(no);
            int tmp = sequence[i];
            sequence[i] = sequence[p];
            sequence[p] = tmp;
        }
        return sequence;
    }

    /**
     * Grants fixed rewards: exp book 3 by 1 and by 2, consume value 200 and 250, gold 500 and
     * 1000, and 15 diamonds. The two writes at the end save data and wealth after all the changes.
     */
    public void allGive() {
        GameData.getExpBook(3).addNumber(1);
        GameData.getExpBook(3).addNumber(2);
        addConsumeX(200);
        addConsumeX(250);
        WealthGroup.getWealthGroup().addGoldNum(500);
        WealthGroup.getWealthGroup().addGoldNum(1000);
        WealthGroup.getWealthGroup().addDiamondNum(15);
        GameData.writeData();
        GameData.writeWealth();
    }

    /**
     * Static helper used by allGive; it adds value through the Wealth object returned by
     * GameData.getWealth.
     */
    public static void addConsumeX(int value) {
        Wealth wealth = GameData.getWealth();
        wealth.addConsumeX(value);
    }
}
