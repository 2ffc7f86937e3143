/*
 * Builds a skill test scene with the layered background, a Rule, an alien and a separate "Skill"
 * spine at the same spot, a pause button that switches to MenuScreen, and a segmented progress
 * actor that counts down. The A, S, D and F keys pick skill 1 to 4, which sets the matching alien
 * state and plays the "gingaSkill" animation on the skill spine. The skill spine's "effects" event
 * replaces the current particle and, one second later, makes the background visible again, which
 * undoes the hiding done by F. The autoBg, gameParticle, alien and skill fields are shared between
 * init's listeners and gKeyDown.
 */
package com.norsatia.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.selrelio.Actors.GSimpleAction;
import com.selrelio.AssetManger.GAssetManagerImpl;
import com.selrelio.AssetManger.GAssetsManager;
import com.selrelio.Particle.GParticleSystem;
import com.selrelio.Particle.GameParticle;
import com.selrelio.tools.Tools;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.Bone;
import com.esotericsoftware.spine.Event;
import com.norsatia.GMain;
import com.norsatia.core.spine.SpineActor;
import com.norsatia.core.transitions.GTransitionFade;
import com.norsatia.core.util.GScreen;
import com.norsatia.core.util.GameLayer;
import com.norsatia.core.util.GameStage;
import com.norsatia.gameLogic.act.alien.Alien;
import com.norsatia.gameLogic.act.alien.AlienState;
import com.norsatia.gameLogic.button.AttackButton;
import com.norsatia.gameLogic.button.GProgressActor;
import com.norsatia.gameLogic.button.MoveButton;
import com.norsatia.gameLogic.button.TextureButton;
import com.norsatia.gameLogic.constant.MS;
import com.norsatia.gameLogic.data.GameData;
import com.norsatia.gameLogic.group.AutoBg;
import com.norsatia.gameLogic.listener.CheckUpListener;
import com.norsatia.gameLogic.scene.GameLogic;
import com.norsatia.tools.Rule;

public class TestSkillScreen extends GScreen {
    GParticleSystem system;
    Rule rule;
    private Alien alien;
    private SpineActor skill;
    /**
     * Holds the latest particle, so the next "effects" event can take it off the ui layer before
     * it creates a new one.
     */
    GameParticle gameParticle;
    /**
     * Kept as a field so that gKeyDown can hide the background and the delayed particle action can
     * show it again.
     */
    AutoBg autoBg;

    @Override
    public void loadAssets() {
        GAssetsManager.loadSpine(8);
        GAssetsManager.loadSpine("moster_01");
        GAssetsManager.loadSpine("moster_02");
        GAssetsManager.loadSpine("Skill");

        //加载粒子系統資源
        Tools.loadParticleEffect(3);
        Tools.loadPackTextureRegion(10);
        //加载游戏数据
        GAssetManagerImpl.GDataAssetLoad gameData = new GAssetManagerImpl.GDataAssetLoad() {

            @Override
            public Object load(String fileName, FileHandle file) {
                GameData.initGameData();
                return true;
            }
        };
        // Same custom loader as elsewhere: it ignores the file, runs GameData.initGameData and
        // returns true.
        GAssetsManager.loadCustomData("gameData",gameData);
    }

    @Override
    public void init() {
        AutoBg.Bg bottomBg = new AutoBg.Bg(Tools.getImage(5));
        bottomBg.setRate(0.5f);
        AutoBg.BgGroup bgGroup = new AutoBg.BgGroup();
        bgGroup.setRate(0);
        AutoBg.Bg mode = new AutoBg.Bg(Tools.getImage(4));
        AutoBg.Bg team0 = new AutoBg.Bg(Tools.getImage(2));
        team0.setPosition(95, 380);
        AutoBg.Bg team1 = new AutoBg.Bg(Tools.getImage(3));
        bgGroup.setWidth(mode.getWidth());
        team1.setPosition(745, 384);
        bgGroup.add(mode,team0,team1);
        autoBg = new AutoBg(900,bottomBg,bgGroup);
        GameStage.addToLayer(GameLayer.bottom, autoBg);

        //准星
        rule = new Rule();
        rule.setShowPostion(440,400);
        GameStage.addToLayer(GameLayer.max,rule);

        //创建按钮
        AttackButton attackButton = new AttackButton(Tools.getImage(503));
        attackButton.setPosition(300,300);
        attackButton.setCheckuplistener(new CheckUpListener.CheckUpAdapter(){
            @Override
            public void up(InputEvent event, float x, float y, int pointer, int button) {

            }
        });
        MoveButton moveButton = new MoveButton(Tools.getImage(415),Tools.getImage(416),Tools.getImage(414));
        moveButton.setPosition(10,360);

        system = new GParticleSystem(3,1,10);

        alien = GameLogic.createAlien(0);
        // The listener below reacts to completion: when any animation other than idle completes,
        // the alien goes back to idle. Spine signals complete at the end of every loop, so a
        // looping skill returns to idle after one pass.
        alien.setAnimation(AlienState.idle,true);
        alien.setPosition(MS.CENTER_X,340);
        alien.addStateListener(new AnimationState.AnimationStateAdapter() {
            @Override
            public void complete(int trackIndex, int loopCount) {
                if (!alien.isState(AlienState.idle)){
                    alien.setAnimation(AlienState.idle,false);
                }
            }
        });
        // The world transform is updated first, so the bone's world coordinates read below match
        // the current pose rather than stale values.
        alien.getSkeleton().updateWorldTransform();
        Bone gingaE = alien.getSkeleton().findBone("X");
        Gdx.app.debug("GDX","TestSkillScreen.init() "+(gingaE == null));
        Gdx.app.debug("GDX","TestSkillScreen.init() "+gingaE.getWorldX()+" "+gingaE.getWorldY());

        skill = new SpineActor("Skill");
        skill.setPosition(MS.CENTER_X,340);
        skill.setAnimation(0,"stand",false);
        skill.addStateListener(new AnimationState.AnimationStateAdapter(){
            @Override
            public void event(int trackIndex, Event event) {
                // Only the event named "effects" is acted on; any other event is ignored.
                String name = event.getData().getName();
                if ("effects".equals(name)){
                    GameStage.removeActor(GameLayer.ui,gameParticle);
                    // The particle is placed at (440, 280), the same x as the Rule, and set not to
                    // loop.
                    gameParticle = system.create(440,280);
                    gameParticle.setLoop(false);
                    System.out.println("TestSkillScreen.init().new AnimationStateAdapter() {...}.event()"+System.currentTimeMillis());
                    // After one second, the simple action shows the background again and returns
                    // true, which ends the action after a single run.
                    gameParticle.addAction(Actions.delay(1,GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                        @Override
                        public boolean run(float delta, Actor actor) {
                            autoBg.setVisible(true);
                            return true;
                        }
                    })));
                    GameStage.addToLayer(GameLayer.ui,gameParticle);
                }
            }
        });
        GameStage.addToLayer(GameLayer.ui,alien,skill);
        TextureButton pause = new TextureButton(Tools.getImage(407));
        pause.setPosition(760,10);

        pause.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                //跳转到菜单
                GMain.getGMain().setScreen(new MenuScreen(),GTransitionFade.init(1));
                // Returning true consumes the touch.
                return true;
            }
        });
        GameStage.addToLayer(GameLayer.ui,pause);

        //Boss显示
        AutoBg.Bg bossBg = new AutoBg.Bg(Tools.getImage(408));
        AutoBg.Bg bossHp = new AutoBg.Bg(Tools.getImage(409));
        bossHp.setPosition(0,10);
        bossHp.setCycle(true);
        AutoBg.BgGroup bossBar = new AutoBg.BgGroup();
        bossBar.setWidth(500);
        bossBar.setHeight(30);

        bossBar.add(bossBg,bossHp);
        bossBar.setRate(1);

        bossBg.setRate(0.7f);
        bossHp.setRate(1);

        GProgressActor progress = new GProgressActor(Tools.getImage(405),
                Tools.getImage(418),
                Tools.getImage(419),
                Tools.getImage(420),
                Tools.getImage(421),
                Tools.getImage(422));
        progress.setFgXY(8,20);
        progress.setLeft(true);
        // The progress runs from 0 to 100, and the listener logs each foreground index change and
        // the end.
        progress.setMax(100);
        progress.setPosition(300,200);
        progress.setChangeListener(new GProgressActor.ProgressChange() {
            @Override
            public void end() {
                Gdx.app.debug("GDX","TestSkillScreen.init().new ProgressChange() {...}.end()");
            }

            @Override
            public void change(int currentFgIndex) {
                Gdx.app.debug("GDX","TestSkillScreen.init().new ProgressChange() {...}.change() "+currentFgIndex);
            }
        });

        // Each time the summed delta goes over 0.5 s, the timer resets, the progress is set to
        // count, and count drops by one. The values set run from 100 down to -5, which is 106
        // ticks or a little over 53 s. The action ends once count reaches -6, because run returns
        // true once count is below -5.
        progress.addAction(GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            float timer = 0;
            int count = 100;
            @Override
            public boolean run(float delta, Actor actor) {
                timer += delta;
                if (timer > 0.5){
                    timer = 0;
                    progress.setProgress(count);
                    count -- ;
                    Gdx.app.debug("GDX","TestSkillScreen.init().new GActInterface() {...}.run()"+progress.getPercentX());
                }
                return count < -5;
            }
        }));
        GameStage.addToLayer(GameLayer.ui,progress);
    }

    @Override
    public void dispose() {

    }

    @Override
    public boolean gKeyDown(int keycode) {
        // The Rule gets every key before the skill handling.
        rule.setKeyDown(keycode);
        // Keys other than A, S, D and F leave temp at 0, so nothing starts; A keeps the default
        // state, skill1.
        int temp = 0;
        AlienState alienState = AlienState.skill1;
        switch (keycode){
            case Input.Keys.D:
                temp = 3;
                alienState = AlienState.skill3;
                break;
            case Input.Keys.A:
                temp = 1;
                break;
            case Input.Keys.S:
                temp = 2;
                alienState = AlienState.skill2;
                break;
            case Input.Keys.F:
                temp  = 4;
                alienState = AlienState.skill4;
                break;
        }




        if (temp > 0 && temp < 5) {
            // While an animation whose name contains "skill" is still running, new skill keys are
            // ignored, so a skill is never cut short; the key still goes to the base handler.
            if (alien.getCurrentName().contains("skill") && !alien.isEnd()){
                return super.gKeyDown(keycode);
            }
            // F hides the background; the delayed action attached by the next "effects" event
            // shows it again.
            if (temp == 4) {
                autoBg.setVisible(false);
            }
            alien.setAnimation(alienState,true);
            // The index picks the animation name, so S plays "gingaSkill2" once on track 0.
            skill.setAnimation(0,"gingaSkill"+temp,false);
        }
        return super.gKeyDown(keycode);
    }
}
