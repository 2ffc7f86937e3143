/*
 * Switches the app between GScreen instances, optionally through an animated GTransition.
 * setScreen only records a request, and the next render() applies it through setScreenTo, so every
 * switch happens at the start of a frame. With a transition, the outgoing screen is drawn once
 * into currFbo and the incoming screen is drawn into nextFbo each frame. Both textures go to the
 * transition with a progress of time/duration until the duration elapses, after which the current
 * screen renders normally. loadToScreen first switches to a LoadScreen whose task prepares and
 * creates the target screen and then requests the switch to it.
 */
package com.norsatia.core.util;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;
import com.norsatia.core.transitions.GTransition;
import com.norsatia.gameLogic.data.GameData;
import com.norsatia.gameLogic.group.LoadingGroup;
import com.norsatia.gameLogic.scene.MainScreen;

//画面转换的实现
public abstract class GDirectedGame implements ApplicationListener {

    /**
     * Static, so the flag is shared by every instance and setUseTransition changes it for all of
     * them.
     */
    private static boolean isUseTransition = true; //是否使用画面转换
    
    /**
     * Pending switch request: written by setScreen and consumed once by the next render().
     */
    GScreen nextGScreen;
    GTransition transition;
    boolean isSetScreen;

    private boolean isTransitionEnd;
    private SpriteBatch batch;
    private GScreen currScreen;
    /**
     * Seconds elapsed in the running transition, clamped to screenTransition.duration.
     */
    private float time;
    /**
     * Snapshot of the outgoing screen, drawn once when the switch happens; nextFbo is redrawn with
     * the incoming screen every transition frame.
     */
    private FrameBuffer currFbo;
    private FrameBuffer nextFbo;
    private GTransition screenTransition;

    public boolean isTransitionEnd() {
        return isTransitionEnd;
    }

    //设定当前的界面
    public void setScreen(GScreen screen) {
        setScreen(screen, null);
    }

    public void setUseTransition(boolean isUse) {
        isUseTransition = isUse;
    }

    /**
     * A second call before the next render overwrites the first, so only the latest request is
     * applied.
     */
    public void setScreen(GScreen nextScreen, GTransition transition) {
        isSetScreen = true;
        nextGScreen = nextScreen;
        this.transition = transition;
    }

    public void setScreenTo(GScreen nextScreen, GTransition transition) {

        System.gc();
        nextScreen.setGameInstance(this);
        if (isUseTransition && transition != null) {  // 有画面转换
            int w = Gdx.graphics.getWidth();
            int h = Gdx.graphics.getHeight();

            // The batch and both buffers are created together on the first transition at the
            // window size then, and later transitions reuse them.
            if (batch == null) {
                batch = new SpriteBatch(2);
                currFbo = new FrameBuffer(Pixmap.Format.RGB565, w, h, false);
                nextFbo = new FrameBuffer(Pixmap.Format.RGB565, w, h, false);
            }

            if (currScreen != null) { // 把当前界面绘制到FrameBuffer
                currFbo.begin();
                currScreen.draw();
                currFbo.end();
                currScreen.hide();
            }

            currScreen = nextScreen;
            currScreen.show();
            // The incoming screen gets the window size right after show, before its first
            // transition frame.
            currScreen.resize(w, h);
            screenTransition = transition;
            time = 0;

            isTransitionEnd = false;
        } else { // 无画面转换的画面转换
            if (currScreen != null) currScreen.hide();
            currScreen = nextScreen;
            currScreen.show();
            isTransitionEnd = true;
        }
    }

    public void loadToScreen(final GScreen nextScreen, final GTransition transition, LoadScreen.LoadingActor loadingActor) {

        // Resets the loading group's state; isLoginIn becomes 1 only when the target is a
        // MainScreen.
        LoadingGroup.delayTime = 0;
        if (nextScreen instanceof MainScreen) {
            LoadingGroup.isLoginIn = 1;
        } else LoadingGroup.isLoginIn = 0;
        // LoadScreen drives begin, load and end; end only requests the switch, so the target
        // appears on the following render.
        LoadScreen.LoadTask loadTask = new LoadScreen.LoadTask() {

            @Override
            public void begin() {
                nextScreen.prepare();
            }

            @Override
            public void load() {
                nextScreen.creat();
            }

            @Override
            public void end() {
                GDirectedGame.this.setScreen(nextScreen, transition);
            }
        };
        setScreen(new LoadScreen(loadTask, loadingActor), transition);
    }

    @Override
    public void render() {

        // Applying the request before drawing lets the new screen render in this same frame.
        if (isSetScreen) {
            isSetScreen = false;
            setScreenTo(nextGScreen, transition);
        }
        // Counts GameData.delayTime down by real frame time and clamps it at zero.
        if (GameData.delayTime > 0) {
            GameData.delayTime -= Gdx.graphics.getDeltaTime();
            if (GameData.delayTime <= 0) GameData.delayTime = 0;
        }
        // Caps the frame step at GameStage.getSleepTime(), so one long frame cannot advance
        // screens or transitions too far.
        float deltaTime = Math.min(Gdx.graphics.getDeltaTime(), GameStage.getSleepTime());

        if (!isTransitionEnd && isUseTransition && screenTransition != null) {
            float duration = screenTransition.duration;
            // Example: duration 0.5, time 0.45, delta 0.1 gives time 0.5, so this frame ends the
            // transition.
            time = Math.min(time + deltaTime, duration);

            // 当前时间大于动画时间，不在绘制FBO
            if (time >= duration) {
                screenTransition = null;
                isTransitionEnd = true;
            }
            // 周期时间小于动画时间
            else {
                nextFbo.begin();

                // Delta 0 draws the incoming screen without advancing its logic during the
                // transition.
                currScreen.render(0);

                nextFbo.end();
                // 当前动画的比例(0~1)
                float alpha = time / duration;
                screenTransition.render(batch, currFbo.getColorBufferTexture(), nextFbo.getColorBufferTexture(), alpha);
            }
        } else {
            currScreen.render(deltaTime);
        }
    }

    @Override
    public void resize(int width, int height) {

        if (currScreen != null) currScreen.resize(width, height);
    }

    @Override
    public void pause() {

        if (currScreen != null) currScreen.pause();
    }

    @Override
    public void resume() {

        if (currScreen != null) currScreen.resume();
    }

    @Override
    public void dispose() {

        if (currScreen != null) currScreen.hide();
        // The buffers exist only when the batch does, since all three are created together.
        if (batch != null) {
            currFbo.dispose();
            currScreen = null;
            nextFbo.dispose();
            batch.dispose();
        }
    }
}
