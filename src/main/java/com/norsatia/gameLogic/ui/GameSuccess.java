/*
 * Shows the level-clear screen and applies its rewards. initUI credits gold (plus GameLogic's
 * extra gold), consume-X and experience to the current alien and wealth. It queues the level-up
 * popup if the alien levelled, then lays out stars, numbers, tags and a confirm button. The
 * setters feed the fields that initUI reads, so they are called before it. Pressing confirm shows
 * a ReceiveGroup of first-pass rewards, plays an ad, opens a PassRankGroup or returns to the main
 * screen through gotoGame. initUI also records the star count, advances the trial-teaching stage
 * and saves the game data.
 */
package com.norsatia.gameLogic.ui;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Array;
import com.selrelio.Particle.GParticleSystem;
import com.selrelio.Particle.GameParticle;
import com.selrelio.tools.Tools;
import com.norsatia.GMain;
import com.norsatia.core.exSprite.GNumSprite;
import com.norsatia.core.message.GMessage;
import com.norsatia.core.transitions.GTransitionFade;
import com.norsatia.core.util.GSound;
import com.norsatia.core.util.GameLayer;
import com.norsatia.core.util.GameStage;
import com.norsatia.gameLogic.act.event.DefaultData;
import com.norsatia.gameLogic.ad.ADNoticeInterface;
import com.norsatia.gameLogic.button.GProgressActor;
import com.norsatia.gameLogic.button.TextureActor;
import com.norsatia.gameLogic.button.TouchButton;
import com.norsatia.gameLogic.config.TaskConfig;
import com.norsatia.gameLogic.constant.MS;
import com.norsatia.gameLogic.data.AlienData;
import com.norsatia.gameLogic.data.EntityData;
import com.norsatia.gameLogic.data.GameData;
import com.norsatia.gameLogic.data.SelectInfo;
import com.norsatia.gameLogic.group.PassRankGroup;
import com.norsatia.gameLogic.group.PopUp;
import com.norsatia.gameLogic.group.Receive;
import com.norsatia.gameLogic.group.ReceiveGroup;
import com.norsatia.gameLogic.group.Teaching;
import com.norsatia.gameLogic.my.GuangGao;
import com.norsatia.gameLogic.scene.GameAssist;
import com.norsatia.gameLogic.scene.GameLogic;
import com.norsatia.gameLogic.scene.MainScreen;
import com.norsatia.pak.GameConstant;

public class GameSuccess extends Group {
    /**
     * Static, so it is shared by every GameSuccess. It is set to 1 the first time the confirm path
     * reaches the pass-rank branch, and from then on that branch goes straight to gotoGame.
     * Nothing in this class sets it back to 0.
     */
    public static int isLuck = 0;
    /**
     * Read and cleared on the confirm path when rewards are pending and GMessage.isAD or
     * GMain.isNosdk holds. When true, it sends the player to MainScreen with pop 1 instead of
     * calling gotoGame.
     */
    public static  boolean aaa;
    /** Set by the teaching steps that go on in the main menu. */
    public static boolean toMainScreen;
    private int gold;
    private int exp;
    private int cx;
    private boolean cHp;
    private boolean cTime;
    /**
     * Defaults shown by the hp and timer numbers when setNumber is not called.
     */
    private int hp = 60, endtime = 120;

    public void setInfo(int exp, int gold, int cx) {
        this.exp = exp;
        this.gold = gold;
        this.cx = cx;
    }

    public void setNumber(int hp, int endtime) {
        this.hp = hp;
        this.endtime = endtime;
    }

    public void setComplete(boolean cHp, boolean cTimer) {
        this.cHp = cHp;
        this.cTime = cTimer;
    }
    /**
     * Makes the confirm runnable do its work only once per initUI; initUI resets it to false.
     */
    public static boolean isIn = false;
    public void initUI() {
        // Removes actors from any earlier initUI call, so the same group can be rebuilt.
        clear();
        isIn = false;
        setSize(GameConstant.SCREEN_WIDTH, GameConstant.SCREEN_HEIGHT);
        TextureActor bg = new TextureActor(Tools.getImage(0));
        bg.getColor().a = 0.7f;
        addActor(bg);
        GSound.playSound(65);
        //处理数据
        AlienData alienData = GameData.getCurrentAlien();
        // Stats are read before addExp so the level-up popup can show differences, e.g. hp 100
        // before and 130 after gives +30.
        int oldLevel = alienData.getLevel();
        int oldHp = alienData.getHp();
        int oldAttack = alienData.getAttack();
        int oldDefence = alienData.getDefence();
        int oldFighting = alienData.getFighting();
        // The credited gold includes GameLogic.getExtraGold(), while the goldNum sprite below
        // shows only the gold field.
        GameData.getWealth().addGold(gold + GameLogic.getExtraGold());
        GameData.getWealth().addConsumeX(cx);
        alienData.addExp(exp);
        //升级处理
        boolean isUp = alienData.isUp();

        int level = alienData.getLevel();
        int currentExp = alienData.getExp();
        int nextExp = alienData.getNextExp();

        if (isUp) {
            int newHp = alienData.getHp();
            int newAttack = alienData.getAttack();
            int newDefence = alienData.getDefence();
            int newFighting = alienData.getFighting();
            GameAlienUp alienUp = GameAlienUp.getGameAlienUp();
            alienUp.setInfo(oldLevel, level, newHp - oldHp, newAttack - oldAttack,
                    newDefence - oldDefence, oldFighting, newFighting);
            alienUp.setPlay(false);
            alienUp.initUI();
            GameStage.addToLayer(GameLayer.max, alienUp);
        }
        float[][] xy = new float[3][];
        xy[0] = new float[]{330, 148};
        xy[1] = new float[]{386, 135};
        xy[2] = new float[]{458, 148};
        // Particle spots for each star are the star position shifted by 20 on both axes, e.g. star
        // 0 at 330,148 bursts at 350,168.
        float xys[][] = new float[3][];
        xys[0] = new float[]{350, 168};
        xys[1] = new float[]{406, 155};
        xys[2] = new float[]{478, 168};

        // Star count: 1 for clearing, plus one each for the hp and time goals, so it ranges from 1
        // to 3, matching the three rows of xy and xys. The same value is saved by setStarNum.
        int leng = 1;
        if (cHp) leng++;
        if (cTime) leng++;
        final GameParticle shine = GameAssist.getParticleSystem(40, 1, 10).create(MS.CENTER_X, 171);
        addActor(shine);
        TextureActor panel = new TextureActor(Tools.getImage(401));
        panel.setPosition(399, 30);
        TextureActor success = new TextureActor(Tools.getImage(403));
        success.setName("success");
        success.setPosition(276, 94);
        addActor(success);

        // Each star starts hidden. Its sequence waits i*0.5s, plays sound count+70 with a particle
        // burst, waits 0.3s and then shows, so the third star appears at 1.3s.
        for (int i = 0; i < leng; i++) {
            // Final copy of i for the Runnable, since the loop variable cannot be captured.
            final int count=i;
            TextureActor starActor = new TextureActor(Tools.getImage(i + 388));
            starActor.setName("star-" + i);
            starActor.setPosition(xy[i][0], xy[i][1]);
            starActor.setVisible(false);
            addActor(starActor);
            Action delay = Actions.delay(i * 0.5f);
            Action run = Actions.run(new Runnable() {
                @Override
                public void run() {
                    GSound.playSound(count + 70);
                    GParticleSystem particleSystem = GameAssist.getParticleSystem(41);
                    particleSystem.create(GameSuccess.this, xys[count][0], xys[count][1]);
                }
            });
            Action delay1 = Actions.delay(0.3f);
            Action show = Actions.show();
            starActor.addAction(Actions.sequence(delay, run, delay1, show));
        }

        GNumSprite goldNun = GNumSprite.getNumSprite(Tools.getImage(496), gold, "+", -4, (byte) 0);
        goldNun.setName("goldNum");
        goldNun.setPosition(379, 209);
        addActor(goldNun);

        GameLogic.getActivty();
        GNumSprite xNun = GNumSprite.getNumSprite(Tools.getImage(496), cx, "+", -4, (byte) 0);
        xNun.setName("XNun");
        xNun.setPosition(445, 210);
        addActor(xNun);

        GNumSprite levlNum = GNumSprite.getNumSprite(Tools.getImage(394), level, -4, (byte) 0);
        levlNum.setName("levlNum");
        levlNum.setPosition(351, 228);
        addActor(levlNum);

        GProgressActor expProgress = new GProgressActor(Tools.getImage(399), Tools.getImage(391));
        expProgress.setMax(nextExp);
        expProgress.setProgress(currentExp);
        expProgress.setName("expProgress");
        expProgress.setPosition(378, 230);
        addActor(expProgress);

        GNumSprite expNum = GNumSprite.getNumSprite(Tools.getImage(496), "+" + exp
                , "+", -4, (byte) 0);
        expNum.setName("expNum");
        expNum.setPosition(506, 232);
        addActor(expNum);

        GNumSprite hpNum = GNumSprite.getNumSprite(Tools.getImage(400), hp, -1, (byte) 0);
        hpNum.setName("hpNum");
        hpNum.setPosition(468, 297);

        GNumSprite timerNum = GNumSprite.getNumSprite(Tools.getImage(400), endtime, -1, (byte) 0);
        timerNum.setName("timerNum");
        timerNum.setPosition(468, 315);

        // The success tag always uses the complete image; the hp and time tags follow cHp and
        // cTime.
        TextureActor successTag = createTag(true);
        successTag.setPosition(481, 270);
        successTag.setName("successTag");
        addActor(successTag);
        TextureActor hpTag = createTag(cHp);
        hpTag.setPosition(481, 290);
        hpTag.setName("hpTag");
        addActor(hpTag);
        TextureActor timeTag = createTag(cTime);
        timeTag.setPosition(481, 309);
        timeTag.setName("timeTag");
        addActor(timeTag);

        final TouchButton sure = new TouchButton(Tools.getImage(497), Tools.getImage(498));
        sure.setName("sure");
        sure.setPosition(383, 347);
        addActor(sure);
        // First-pass rewards, shared by the runnable and the listener. It may get one more entry
        // from PopUp.passRank below before any button press.
        final Array<Receive> one = checkOnePass();

        // Runs when the screen ends, either directly from confirm or from ReceiveGroup. With no
        // pending rewards and both ad checks passing, it shows ad 4, and success, cancel and
        // failure all lead to gotoGame. Otherwise it calls gotoGame when PopUp.isD is false,
        // isLuck is set or GameData.delayTime > 0. Failing those, it marks isLuck and adds a
        // PassRankGroup, or calls gotoGame under GMain.isNosdk.
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                System.err.println("isIn:"+isIn);
                if(isIn)return;
                isIn = true;
                if (one.size == 0 && GMessage.getBestirAd() && GuangGao.isVido()) {
                    //视频
                    GMessage.showAd(4, new ADNoticeInterface() {
                        @Override
                        public void sendSuccess() {
                            gotoGame();
                            System.out.println("===视频成功===");
                        }

                        @Override
                        public void sendCancel() {
                            gotoGame();
                        }

                        @Override
                        public void sendFail() {
                            gotoGame();
                        }
                    });
                }else
                if(!PopUp.isD()||(isLuck != 0)||GameData.delayTime>0) {

                    System.err.println("gotoGame333");
                    gotoGame();

                }else if(isLuck == 0) {
                    if(isLuck == 0) {
                        isLuck = 1;
                        if (!GMain.isNosdk){
                            PassRankGroup pass = new PassRankGroup();
                            addActor(pass);
                        } else {
                            gotoGame();
                        }
                    }
                }
            }
        };

        // Added after the runnable is built, but the runnable reads one.size only when it runs, so
        // this entry also rules out the ad branch.
        if(PopUp.isPopFee()){
            one.add(PopUp.passRank());
        }
        // Rank type 1 selects the simple track, the same test firstPass uses.
        boolean simple;
        if (GameLogic.getRankType() == 1) {
            simple = true;
        } else {
            simple = false;
        }
        // checkOnePass has already run above, so its firstPass check saw the selection as it was
        // before SelectInfo.go.
        if (firstPass()) {
            SelectInfo.go(simple);
        }
        GameData.getSelectInfo().setStarNum(GameLogic.getRank(), simple, leng);
        // With rewards pending, it either leaves at once (ads or no SDK: remove the parent, then
        // MainScreen or gotoGame depending on aaa) or shows a ReceiveGroup whose end runnable is
        // the one above. With no rewards, the runnable runs directly.
        sure.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                MS.playButton();
                System.err.println("one.size:"+one.size);
                if (one.size > 0) {
                    if(GMessage.isAD()||GMain.isNosdk) {

                        System.err.println("aaaaaaaaaaaaaaaa~~~~~~~~"+aaa);
                        if(getParent()!=null) {
                            getParent().remove();
                        }
                        if(aaa){
                            aaa= false;
                            MainScreen.setMain(0);
                            MainScreen.setPop(1);
                            GMain.getGMain().setScreen(new MainScreen(), GTransitionFade.init(0));
                        }else {
                            gotoGame();
                        }
                    }else {
                        ReceiveGroup group = ReceiveGroup.receiveGroup();
                        group.setEndRunnable(runnable);
                        group.initUI();
                        group.setPosition(0, 0);
                        group.addReceive(one);
                        getParent().addActor(group);
                        group.start();
                    }
                } else if (runnable != null) {
                    runnable.run();
                }
                return super.touchDown(event, x, y, pointer, button);
            }
        });
        // Trial stages advance once the simple or elite selection index reaches a threshold: 2 for
        // stages 0 and 1, 3 for stage 2, 5 for stage 3. Stage 2 also locks alien 3 and makes alien
        // 0 current.
        int simpleRank = SelectInfo.getSelectSimpleIndex();
        int eliteRank = SelectInfo.getSelectEliteIndex();
        switch (Teaching.getTryOut()){
            case 0:
                if(simpleRank==2||eliteRank==2){
                    Teaching.nextTryOut();
                }
                break;
            case 1:
                if(simpleRank==2||eliteRank==2){
                    Teaching.nextTryOut();
                }
                break;
            case 2:
                if(simpleRank==3||eliteRank==3){
                    System.err.println("免费试用结束");
                    AlienData alienData1 = GameData.getAlienData(3);
                    alienData1.lock();
                    GameData.setCurrentAlien(0);
                    Teaching.nextTryOut();
                }
                break;
            case 3:
                if(simpleRank==5||eliteRank==5){
                    Teaching.nextTryOut();
                }
                break;
            default:break;
        }
        // Teaching checks run after the trial update and before saving, so any teaching progress
        // they make is written below.
        Teaching.getTeaching().checkTeach(Teaching.G_1, Teaching.C_RANK_ONE);
        Teaching.getTeaching().checkTeach(Teaching.G_4, Teaching.C_RANK_TOW);
        Teaching.getTeaching().checkTeach(Teaching.G_2, Teaching.C_SUCCESS);
        Teaching.getTeaching().checkTeach(Teaching.G_5, Teaching.C_SUCCESS_TOW);
        // Saves run last so the rewards, stars and trial changes made above are persisted.
        GameData.writeFreeData();
        GameData.writeWealth();
        GameData.writeData();
        GameData.writeDay();
    }

    /**
     * Returns rewards only on the first pass of the current rank and while the teaching group is
     * below G_8. They are read from task config 0 for that rank, and each entry becomes a Receive.
     * Every DefaultData is freed after conversion and the list is then cleared. In all other cases
     * the array is empty.
     */
    private Array<Receive> checkOnePass() {
        Array<Receive> one = new Array<>(3);
        if (firstPass() && Teaching.groudId < Teaching.G_8) {
            TaskConfig taskConfig = EntityData.getTaskconfig(0);
            TaskConfig.Task task = taskConfig.getTask(GameLogic.getRank());
            if (task != null) {
                Array<DefaultData> data = task.getData();
                if (data.size != 0) {
                    for (DefaultData defaultData : data) {
                        Receive receive = PopUp.passRank(defaultData.what, defaultData.intValue);
                        one.add(receive);
                        defaultData.free();
                    }
                    data.clear();
                }
            }
        }
        return one;
    }

    /**
     * True when the current rank equals SelectInfo's selection index for the current track (simple
     * when rank type is 1).
     */
    private boolean firstPass() {
        return GameLogic.getRank() == SelectInfo.getSelectIndex(GameLogic.getRankType() == 1);
    }

    /**
     * Image 392 marks a met goal, 393 an unmet one.
     */
    private TextureActor createTag(boolean complete) {
        int i = complete ? 392 : 393;
        return new TextureActor(Tools.getImage(i));
    }

    /**
     * Saves activity data, clears the banner and switches to a new MainScreen with a fade.
     * setMain(1) is called only when the teaching group is below G_2 or above G_6, and setMain(0)
     * follows in every case. Being static, it is also called from the ad callbacks.
     */
    public static void gotoGame() {
        GameData.writeActivity();
        System.err.println("gotoGamegotoGamegotoGame===");
        if( Teaching.getGroudId()<Teaching.G_2|| Teaching.getGroudId()>Teaching.G_6){
            MainScreen.setMain(1);
        }
        GMessage.clearBanner();
        MainScreen.setMain(0);
        GMain.getGMain().setScreen(new MainScreen(), GTransitionFade.init(0));
    }

}
