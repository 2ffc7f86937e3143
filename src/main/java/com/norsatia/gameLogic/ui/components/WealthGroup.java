/*
 * Shows the player's gold and diamond counts as a single shared bar with a buy button for each,
 * and keeps the numbers on screen in step with the Wealth object taken from GameData. intiUI
 * builds the two AddWealth buttons, which own the number sprites; the set, add and trundle methods
 * write to the Wealth first and then update the sprite, either at once or through
 * Util.changeNumAction over END_TIME. The canClick flag gates both buttons: buyDG clears it when
 * it opens the store, so later presses are refused until setCanClick(true) is called. intiUI must
 * run before the bar is acted on, because act reads diamondNum and wealth every frame.
 */
package com.norsatia.gameLogic.ui.components;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.selrelio.Particle.GameParticle;
import com.selrelio.tools.Tools;
import com.norsatia.GMain;
import com.norsatia.core.exSprite.GNumSprite;
import com.norsatia.core.message.GMessage;
import com.norsatia.core.util.GameLayer;
import com.norsatia.core.util.GameStage;
import com.norsatia.gameLogic.button.TextureActor;
import com.norsatia.gameLogic.constant.MS;
import com.norsatia.gameLogic.data.GameData;
import com.norsatia.gameLogic.data.Wealth;
import com.norsatia.gameLogic.group.PopUp;
import com.norsatia.gameLogic.group.Receive;
import com.norsatia.gameLogic.group.ReceiveGroup;
import com.norsatia.gameLogic.listener.CheckUpListener;
import com.norsatia.gameLogic.scene.GameAssist;
import com.norsatia.gameLogic.ui.StoreUI;
import com.norsatia.tools.Util;

public class WealthGroup extends Group {
    private Wealth wealth;

    private GNumSprite goldNum;
    private GNumSprite diamondNum;

    private static WealthGroup wealthGroup;
    private final float END_TIME = .4f;

    private boolean canClick = true;

    private WealthGroup(){}

    /**
     * Calling reset first frees the old sprites and removes every child, so calling intiUI again
     * rebuilds the bar instead of stacking a second set of buttons.
     */
    public void intiUI() {
        reset();
        setSize(400 , 52);
        // Only the two buttons take touches, not the bar's blank area over the hero tabs.
        setTouchable(Touchable.childrenOnly);

        // reset set wealth to null, so it must be fetched from GameData again before the starting
        // gold and diamond are read.
        resetWealth();
        int gold = wealth.getGold();
        int diamond = wealth.getDiamond();

        TextureRegion numRegion = Tools.getImage(314);
        goldNum = GNumSprite.getNumSprite(numRegion, gold, -2, (byte) 3);
        goldNum.setName("goldNum");
        goldNum.setWidth(goldNum.getWidth());

        // The three arguments are the background image, the number sprite that AddWealth moves
        // into itself, and the particle resource id.
        AddWealth buyGold = new AddWealth(Tools.getImage(311), goldNum, 38);
        addActor(buyGold);
        buyGold.setCheckUpListener(new CheckUpListener.CheckUpAdapter(){
            @Override
            public boolean check(InputEvent event, float x, float y, int pointer, int button) {
                return canClick;
            }

            @Override
            public void up(InputEvent event, float x, float y, int pointer, int button) {
                // The gift popup is shown only when none of the four conditions holds, and buyDG
                // goes to showGif as a callback; in every other case the store opens at once. The
                // gold button creates its own group on the max layer to hold the popup.
                if (!PopUp.isA() && !(GameData.delayTime > 0f) && !GMessage.isAD() && !GMain.isNosdk){
                    Group tempgroup = new Group();
                    GameStage.addToLayer(GameLayer.max,tempgroup);
                    ReceiveGroup.showGif(new Runnable() {
                        @Override
                        public void run() {
                            buyDG(1);
                        }
                    },tempgroup, PopUp.ChoiceGift());
                }else {
                    buyDG(1);
                }
            }
        });
        // moveBy is relative to the default (0, 0), so the gold button ends at (-43, -7), level
        // with the diamond button at (172, -7).
        buyGold.moveBy(-43, -7);

        diamondNum = GNumSprite.getNumSprite(numRegion, diamond, -2, (byte) 3);
        diamondNum.setName("diamondNum");
        diamondNum.setWidth(diamondNum.getWidth());

        AddWealth buyDiamond = new AddWealth(Tools.getImage(312), diamondNum, 39);
        buyDiamond.setPosition(172, -7);
        addActor(buyDiamond);
        buyDiamond.setCheckUpListener(new CheckUpListener.CheckUpAdapter(){
            @Override
            public boolean check(InputEvent event, float x, float y, int pointer, int button) {
                return canClick;
            }

            @Override
            public void up(InputEvent event, float x, float y, int pointer, int button) {
                if (!PopUp.isA() && !(GameData.delayTime > 0f) && !GMessage.isAD() && !GMain.isNosdk){
                    // Unlike the gold path, this call gives showGif an array of Receive instead of
                    // a holder group.
                    ReceiveGroup.showGif(new Runnable() {
                        @Override
                        public void run() {
                            buyDG(2);
                        }
                    }, new Receive[]{PopUp.ChoiceGift()});
                }else {
                    buyDG(2);
                }
            }
        });
    }

    /**
     * i goes straight to StoreUI.initUI: the gold button passes 1 and the diamond button 2. When
     * isNosdk is set nothing happens and canClick stays unchanged.
     */
    public void buyDG (int i){
        if(!GMain.isNosdk){
            MS.playButton();
            StoreUI storeUI = StoreUI.getStoreUI();
            storeUI.initUI(i);

            // With canClick false, both buttons' check calls return false, so touchDown refuses
            // every press while the store is open.
            setCanClick(false);
            GameStage.addToLayer(GameLayer.sprite, storeUI);
        }
    }

    public boolean isCanClick() {
        return canClick;
    }

    public void setCanClick(boolean canClick) {
        this.canClick = canClick;
    }

    /**
     * Each number sprite gets free() and its reference is dropped, and clear() detaches all
     * children. Both fields stay null until intiUI creates new sprites.
     */
    private void reset() {
        if (goldNum != null) {
            goldNum.free();
            goldNum = null;
        }
        if (diamondNum != null) {
            diamondNum.free();
            diamondNum = null;
        }
        wealth = null;
        clear();
    }

    /**
     * Only the shared Wealth changes if the bar has not been built yet, because goldNum is still
     * null then.
     */
    public void setGoldNum(int gold) {
        resetWealth();
        wealth.setGold(gold);
        if (goldNum != null) {
            goldNum.setNum(gold);
        }
    }

    public void addGoldNum(int gold) {
        resetWealth();
        wealth.addGold(gold);
        if (goldNum != null) {
            goldNum.setNum(wealth.getGold());
        }
    }

    /**
     * The old total is read before the new one is stored so the count can roll between them.
     * Example: gold 100, trundleGoldToNum(250) rolls the display from 100 to 250 over 0.4 seconds.
     */
    public void trundleGoldToNum(int gold) {
        resetWealth();
        int g = wealth.getGold();
        wealth.setGold(gold);
        if (goldNum != null) {
            Action action = Util.changeNumAction(goldNum, g, gold, END_TIME);
            goldNum.addAction(action);
        }
    }

    /**
     * Same as trundleGoldToNum but relative. Example: gold 100, addTrundleGold(50) stores 150 and
     * rolls the display from 100 to 150.
     */
    public void addTrundleGold(int gold) {
        resetWealth();
        int g = wealth.getGold();
        wealth.addGold(gold);
        if (goldNum != null) {
            Action action = Util.changeNumAction(goldNum, g, wealth.getGold(), END_TIME);
            goldNum.addAction(action);
        }
    }

    public void setDiamondNum(int diamond) {
        resetWealth();
        wealth.setDiamond(diamond);
        if (diamondNum != null) {
            diamondNum.setNum(diamond);
        }
    }

    /**
     * A negative amount spends diamonds; BookPersenter passes -needDiamond here, so the model and
     * the display drop together.
     */
    public void addDiamondNum(int diamond) {
        resetWealth();
        wealth.addDiamond(diamond);
        if (diamondNum != null) {
            diamondNum.setNum(wealth.getDiamond());
        }
    }

    public void trundleDiamondToNum(int diamond) {
        resetWealth();
        int d = wealth.getDiamond();
        wealth.setDiamond(diamond);
        if (diamondNum != null) {
            Action action = Util.changeNumAction(diamondNum, d, diamond, END_TIME);
            diamondNum.addAction(action);
        }
    }

    public void addTrundeDiamond(int diamond) {
        resetWealth();
        int d = wealth.getDiamond();
        wealth.addDiamond(diamond);
        if (diamondNum != null) {
            Action action = Util.changeNumAction(diamondNum, d, wealth.getDiamond(), END_TIME);
            diamondNum.addAction(action);
        }
    }

    /**
     * The first Wealth found is cached and kept until reset clears it; later calls do not ask
     * GameData again.
     */
    private void resetWealth() {
        if (wealth == null) {
            wealth = GameData.getWealth();
        }
    }

    /**
     * The diamond display is overwritten with the model value on every frame, after super.act has
     * run the actions, so changes made straight on the Wealth still show up.
     */
    @Override
    public void act(float delta) {
        super.act(delta);
        diamondNum.setNum(wealth.getDiamond());
    }

    /**
     * Creates one instance on first request and returns it on every later call, so every caller
     * shares the same bar and the same canClick flag.
     */
    public static WealthGroup getWealthGroup() {
        if (wealthGroup == null) {
            wealthGroup = new WealthGroup();
        }
        return wealthGroup;
    }

    /**
     * A button made of a background, the moved-in number sprite, a particle effect and a plus
     * icon. It grows to 1.1 scale while pressed and hands click decisions to its CheckUpListener.
     */
    public class AddWealth extends Group {
        private CheckUpListener checkUpListener;

        private ClickListener clickListener = new ClickListener() {
            // Marks a press that check accepted, so enter and exit change the scale only while a
            // press is in progress.
            private boolean isDown;
            @Override
            public void enter(InputEvent event, float x, float y, int pointer, Actor fromActor) {
                super.enter(event, x, y, pointer, fromActor);
                if (isDown) {
                    setScale(1.1f);
                }
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                boolean result = false;
                // A refused or missing check returns false, so the ClickListener never sees the
                // press and clicked is not called. Pointer and button are passed to check as 0.
                if (checkUpListener != null && checkUpListener.check(event, x, y, 0, 0)) {
                    isDown = true;
                    setScale(1.1f);
                    result = super.touchDown(event, x, y, pointer, button);
                }
                return result;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                isDown = false;
                setScale(1f);
            }

            @Override
            public void exit(InputEvent event, float x, float y, int pointer, Actor toActor) {
                super.exit(event, x, y, pointer, toActor);
                if (isDown) {
                    setScale(1f);
                }
            }

            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Only the first tap of a quick series reaches up; taps that ClickListener counts
                // as repeats are ignored.
                if (getTapCount() <= 1) {
                    checkUpListener.up(event, x, y, 0, 0);
                }
            }
        };

        public AddWealth(TextureRegion bgRegion, GNumSprite numSprite, int resId) {
            setSize(bgRegion.getRegionWidth(), bgRegion.getRegionHeight());
            // A centred origin makes the 1.1 press scale grow evenly around the middle of the
            // button.
            setOrigin(Align.center);
            TextureActor bgActor = new TextureActor(bgRegion);
            bgActor.setName("bgActor");
            addActor(bgActor);

            // The number, particle and plus icon sit at fixed pixel offsets from the background's
            // bottom left corner.
            numSprite.setPosition(60, 8);
            addActor(numSprite);
            GameParticle particle = GameAssist.getParticleSystem(resId, 1, 1).create(50, 20);
            particle.setPosition(83, 16);
            addActor(particle);
            TextureRegion addRegion = Tools.getImage(313);
            TextureActor addActor = new TextureActor(addRegion);
            addActor.setName("addActor");
            addActor.setPosition(135, 6);
            addActor(addActor);
            addListener(clickListener);
        }

        public void setCheckUpListener(CheckUpListener checkUpListener) {
            this.checkUpListener = checkUpListener;
        }
    }
}
