/*
 * Sets up a screen for tuning a stage shake: two sliders set the shake's amplitude and repeat
 * count, and a markup-coloured text actor shows the current values. Pressing SPACE shakes the
 * stage with those values, and pressing A spawns particle effect 13 on the sprite layer. The
 * amplitude and shakeCount fields are shared by the slider listeners, showText and gKeyDown.
 * loadAssets queues the spines, textures, particle effect and bitmap font that init later reads
 * back, so loading must finish before init runs.
 */
package com.norsatia.screen;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.selrelio.AssetManger.GAssetsManager;
import com.selrelio.Particle.GParticleSystem;
import com.selrelio.tools.Tools;
import com.norsatia.core.exSprite.GTextActor;
import com.norsatia.core.util.GScreen;
import com.norsatia.core.util.GameLayer;
import com.norsatia.core.util.GameStage;
import com.norsatia.gameLogic.button.SlideProgress;
import com.norsatia.gameLogic.scene.GameAssist;

public class ShakeScreen extends GScreen {
    /**
     * 振幅
     */
    private int amplitude = 5;
    /**
     * 振动次数
     */
    private int shakeCount = 3;


    /**
     * Template for the value text: showText swaps ZF and CS for numbers, and the [RED]...[] markup
     * colours them once markup is enabled on the font.
     */
    private final String context = "振幅:[RED]ZF[]像素\n次数:[RED]CS[]次";

    BitmapFont font;

    public ShakeScreen(){

    }

    @Override
    public void loadAssets() {
        GAssetsManager.loadSpine(8);
        GAssetsManager.loadSpine("moster_01");
        GAssetsManager.loadSpine("moster_02");
        GAssetsManager.loadSpine("Skill");

        Tools.loadTextureRegion(4);

        Tools.loadParticleEffect(13);

        Tools.loadPackTextureRegion(10);

        GAssetsManager.loadBitmapFont("font/font1.fnt");

    }

    @Override
    public void init() {
        GParticleSystem particleSystem = new GParticleSystem(13);

        Image ac = new Image(Tools.getImage(4));
        GameStage.addActor(ac,GameLayer.bottom);


        // Markup is switched on for this shared font before any text is set, because both the text
        // actor and the Label below draw colour tags with it.
        font = GAssetsManager.getBitmapFont("font/font1.fnt");
        //支持转义文本
        font.getData().markupEnabled = true;
        final GTextActor textActor = new GTextActor(font);

        // With the defaults of 5 and 3, the first text shows 5 in the amplitude slot and 3 in the
        // count slot.
        textActor.setText(showText(amplitude,shakeCount));
        textActor.setPosition(200,200);


        TextureRegionDrawable background = MenuScreen.getRegionDrawable(2,10, Color.RED);
        TextureRegionDrawable knob = MenuScreen.getRegionDrawable(10,12,Color.WHITE);

        final Slider.SliderStyle sliderStyle = new Slider.SliderStyle(background,knob);

        // setValue runs before any listener is attached, so setting the starting value fires no
        // update.
        final Slider zfSlider = new Slider(1,50,1,false,sliderStyle);
        zfSlider.setValue(amplitude);
        zfSlider.setPosition(200,300);

        final Slider csSlider = new Slider(1,10,1,false,sliderStyle);
        csSlider.setValue(shakeCount);
        csSlider.setPosition(200,320);

        csSlider.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                // The float value is truncated to an int; the step size of 1 keeps it a whole
                // number.
                shakeCount = (int) csSlider.getValue();
                // Both fields are passed, so moving either slider redraws the text with the other
                // slider's current value.
                textActor.setText(showText(amplitude,shakeCount));
            }
        });
        zfSlider.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                amplitude = (int) zfSlider.getValue();
                textActor.setText(showText(amplitude,shakeCount));
            }
        });

        GameStage.addToLayer(GameLayer.top,zfSlider,csSlider,textActor);
        SlideProgress progress = new SlideProgress(Tools.getImage(486), Tools.getImage(478), Tools.getImage(479));
        // The range is 0 to 1 in steps of 0.01, so the value of 0.5 puts the knob at the midpoint.
        progress.setMax(0, 1, 0.01f);
        progress.debugAll();
        progress.setPosition(250,100);
        progress.setValue(0.5f);

        Label.LabelStyle labelStyle = new Label.LabelStyle(font,Color.WHITE);

        Label label = new Label("雷古曼，把太古教授之前做好的[RED]爆裂飞镖[][WHITE]\n拿出来！",labelStyle);
        label.setPosition(400,100);
        // Wrapping is off, but the \n in the text still starts a new line.
        label.setWrap(false);
        label.debug();
        GameStage.addToLayer(GameLayer.top,label);

    }

    /**
     * String.replace changes every match, so amplitude 12 and count 4 give
     * "振幅:[RED]12[]像素\n次数:[RED]4[]次".
     */
    private String showText(int amplitude,int count){
        return context.replace("ZF",String.valueOf(amplitude)).replace("CS",String.valueOf(count));
    }

    @Override
    public void dispose() {

    }

    @Override
    public boolean gKeyDown(int keycode) {
        switch (keycode){
            case Input.Keys.A:
                GameAssist.addParticle(13, GameLayer.sprite.getGroup(),400,200,true);
                break;
            // The four moves go up, down, down and up by amplitude, each lasting 0.015 s, so every
            // cycle nets zero and lasts 0.06 s; with 3 repeats the shake takes 0.18 s. The values
            // are read when the key is pressed, so moving a slider does not change a shake that is
            // already running.
            case Input.Keys.SPACE:
                //屏幕抖动
                GameStage.getStage().addAction(Actions.repeat(shakeCount,
                        Actions.sequence(Actions.moveBy(0, amplitude, 0.015f, Interpolation.bounceOut),
                                Actions.moveBy(0, -amplitude, 0.015f, Interpolation.bounceOut),
                                Actions.moveBy(0, -amplitude, 0.015f, Interpolation.bounceOut),

                                Actions.moveBy(0, amplitude, 0.015f, Interpolation.bounceOut))));

                break;
        }
        // Every key, handled or not, is still passed on to the base handler.
        return super.gKeyDown(keycode);
    }
}
