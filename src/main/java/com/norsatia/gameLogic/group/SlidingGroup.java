/*
 * Runs a timed swipe phase over a dimmed screen. About half a second after initUI, start notifies
 * the callback, attaches a gesture listener to the stage root and plays a full-screen effect. Pans
 * spaced at least 0.08 s apart are tested with GameLogic.slidng, and each one leaves a rotated
 * particle. Five seconds later, end detaches the listener, reports through the callback whether
 * any tested swipe succeeded, and removes the group. act drives both transitions from one shared
 * timer.
 */
package com.norsatia.gameLogic.group;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.utils.Align;
import com.selrelio.Particle.GParticleSystem;
import com.selrelio.Particle.GameParticle;
import com.selrelio.tools.Tools;
import com.norsatia.core.util.GameStage;
import com.norsatia.gameLogic.button.TextureActor;
import com.norsatia.gameLogic.constant.GRunnable;
import com.norsatia.gameLogic.scene.GameAssist;
import com.norsatia.gameLogic.scene.GameLogic;
import com.norsatia.pak.GameConstant;

/**
 * 滑动有限
 */
public class SlidingGroup extends UIFill {

    private float timer = 0;

    private GParticleSystem showAlienParticle;
    private GParticleSystem allScreen;

    private GRunnable<Boolean> gRunnable;

    public void setRun(GRunnable<Boolean> run) {
        this.gRunnable = run;
    }

    @Override
    public void initUI() {
        clear();
        super.initUI();
        // The flags are reset here so a reused group goes through the 0.5 s delay and the start
        // call again.
        end = false;
        start = true;
        sliding = false;
        bgActor.getColor().a = 0.5f;
        textureActor = new TextureActor(Tools.getImage(492));
        textureActor.setPosition(GameConstant.SCREEN_WIDTH / 2f - textureActor.getWidth() / 2f, 40);
        textureActor.setOrigin(Align.center);
        addActor(textureActor);

        showAlienParticle = GameAssist.getParticleSystem(15, 1, 10);
        allScreen = GameAssist.getParticleSystem(17);

    }

    /**
     * 最长的滑屏时间
     */
    private final int TIME_END = 5;

    public void start() {
        if (gRunnable != null) {
            gRunnable.start(true);
        }
        Gdx.app.error("GDX", "SlidingGroup.start()");
        GameStage.getRoot().addListener(actorGestureListener);
        // Once end is set, act counts slidingTimer and checks the 5 s limit; act has just reset
        // timer, so the limit runs from this moment.
        end = true;
        allScreen.create(this, GameConstant.SCREEN_WIDTH / 2f, GameConstant.SCREEN_HEIGHT / 2f);
        Teaching.getTeaching().checkTeach(Teaching.G_4, Teaching.C_SLIDE);

    }

    private void end() {
        // Cancelling the detector before removing the listener drops any gesture still in progress
        // when the phase closes.
        actorGestureListener.getGestureDetector().cancel();
        GameStage.getRoot().removeListener(actorGestureListener);
        if (gRunnable != null) {
            gRunnable.end(this.sliding);
        }
        this.remove();
    }

    /**
     * 上一次的有效点击
     */
    private float px, py;

    /**
     * 有效滑动的间隔
     */
    private final float interval = 0.08f;

    /**
     * 滑动时间计时器
     */
    private float slidingTimer = 0;

    /**
     * 是否完成滑动
     */
    private boolean sliding = false;

    /**
     * Attached to the stage root, so coordinates are in the root's space. touchDown stores the
     * stroke's start point in the group's px and py, which pan's parameters of the same names
     * hide.
     */
    ActorGestureListener actorGestureListener = new ActorGestureListener() {
        @Override
        public void touchDown(InputEvent event, float x, float y, int pointer, int button) {
            // 记录上一次的点击点
            px = x;
            py = y;
        }

        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        }

        @Override
        public void pan(InputEvent event, float px, float py, float deltaX, float deltaY) {
            // 有效滑动
            if (slidingTimer >= interval) {
                float npx = px;
                float npy = py;
                if (GameLogic.slidng(SlidingGroup.this.px, SlidingGroup.this.py, npx, npy)) {
                    sliding = true;
                }
                // Angle from the new point back to the previous one, in degrees; a move right from
                // (0,0) to (10,0) gives atan2(0, -10), which is 180.
                float cutAngle = MathUtils.atan2(SlidingGroup.this.py - npy, SlidingGroup.this.px - npx);
                cutAngle = cutAngle * MathUtils.radiansToDegrees;

                GameParticle game = showAlienParticle.create(GameLogic.getEffectFS(), npx, npy);
                game.setRotation(cutAngle);
                SlidingGroup.this.px = npx;
                SlidingGroup.this.py = npy;
                // Resetting here means the next pan is tested only after another 0.08 s of act
                // time.
                slidingTimer = 0;
            }
        }
    };

    private boolean end = false;
    private boolean start = true;

    @Override
    public void act(float delta) {
        super.act(delta);
        setX(Tools.setOffX);

        timer += delta;

        if (end) {
            slidingTimer += delta;
            // 滑动时间结束
            if (timer >= TIME_END) {
                timer = 0;
                end();
            }
        }
        if (start) {
            if (timer >= 0.5f) {
                timer = 0;
                start = false;
                start();
            }
        }


    }


    TextureActor textureActor;
}
