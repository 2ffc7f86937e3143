/*
 * Charge-up button group: a background at child index 0 and a progress circle at index 1 show
 * value against maxValue. A particle effect at the center becomes visible once the value reaches
 * the maximum. Touches enlarge the button only while it is charging, and a release passes to the
 * CheckUpListener only when charged and its check passes. The circle type depends on the extend
 * string from GMessage.
 */
package com.norsatia.gameLogic.button;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.selrelio.Particle.GParticleSystem;
import com.selrelio.Particle.GameParticle;
import com.norsatia.core.message.GMessage;
import com.norsatia.gameLogic.listener.CheckUpListener;
import com.norsatia.gameLogic.scene.GameAssist;

public class KillButton extends Group {
    private int maxValue = 50;
    private int value;
    private TextureActor bgActor;
    private ProgressCircle circle;
    private CheckUpListener uplistener = new CheckUpListener.CheckUpAdapter() {};
    private GameParticle gameParticle;

    public KillButton(TextureRegion bgActorRegion, TextureRegion circleRegion) {
        super();
        // The background is set first because it gives the group the size used for the origin and
        // for centering the particle effect.
        setBgActor(bgActorRegion);
        setCircle(circleRegion);

        GParticleSystem particleSystem = GameAssist.getParticleSystem(16);
        gameParticle=particleSystem.create(this,getWidth()/2,getHeight()/2);
        gameParticle.setVisible(false);
        addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(!isComplete()){
                    setScale(1.1F);
                }
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                setScale(1F);
                if (isComplete() && uplistener != null && uplistener.check(event, x, y, pointer, button)) {
                    uplistener.up(event, x, y, pointer, button);
                }
            }
        });
    }
    public void setUplistener(CheckUpListener uplistener) {
        this.uplistener = uplistener;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
    }

    public void setValue(int value) {
        // The guard tests the stored value, not the new one. Updates apply while the stored value
        // is at most maxValue, so with max 50 a jump from 48 to 53 is accepted, and later calls
        // are then ignored until reset.
        if (this.value <= maxValue){
            this.value = value;
            // Converts to the 0-100 scale the circle expects; 25 of 50 gives 50.
            circle.setPercentage(value * 100f / maxValue);
            gameParticle.setVisible(isComplete());
        }
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public void reset() {
        this.value = 0;
        circle.setPercentage(0);
        gameParticle.setVisible(false);
    }

    public void addValue(int value) {
        setValue(this.value + value);
    }

    public boolean isComplete() {
        return value >= maxValue;
    }

    public void setBgActor(TextureRegion bgActorRegion) {
        if (bgActor == null) {
            bgActor = new TextureActor(bgActorRegion);
            addActorAt(0, bgActor);
        } else {
            bgActor.setRegion(bgActorRegion);
        }
        setSize(bgActorRegion.getRegionWidth(), bgActorRegion.getRegionHeight());
        // Integer division centers the origin, so an odd width such as 75 gives 37 and press
        // scaling pivots around the middle.
        setOrigin(bgActorRegion.getRegionWidth() / 2, bgActorRegion.getRegionHeight() / 2);
    }

    public void setCircle(TextureRegion circleRegion) {
        if (circle == null) {
            createCircle(circleRegion);
        } else {
            circle.setTexture(circleRegion);
        }
    }

    public void createCircle(TextureRegion circleRegion) {
        // With the Helio extension the circle is a vertical fill with 2 and 12 pixel margins;
        // otherwise it is a ProgressCircle rotated 180 degrees and offset into place.
        if ("Helio".equals(GMessage.getMessage().extend())) {
            HelioProgressActor helioProgressActor = new HelioProgressActor(circleRegion);
            helioProgressActor.setTB(2, 12);
            circle = helioProgressActor;
        } else {
            circle = new ProgressCircle(circleRegion);
            circle.setOrigin(20);
            circle.setVisible(true);
            circle.setRotation(180);
            circle.moveBy(-1,circle.getHeight() - 7);
        }
        circle.setPercentage(0);
        // Index 1 keeps the circle above the background.
        addActorAt(1, circle);
    }
}
