/*
 * Cross-fades from one captured screen texture to another: render takes both textures and a
 * progress value, eases the progress, and draws the incoming screen over the outgoing one at that
 * opacity, while init reuses one shared instance.
 */
package com.norsatia.core.transitions;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Interpolation;

//淡入淡出的画面转换
public class GTransitionFade extends GTransition {

    /**
     * One shared instance; init() only sets its duration, so callers may create it every switch.
     */
    private static final GTransitionFade instance = new GTransitionFade();

    /**
     * @param duration seconds; 0 switches at once
     */
    public static GTransitionFade init(float duration) {
        // The same object goes to every caller, so each call changes the duration that earlier
        // callers see.
        instance.duration = duration;
        return instance;
    }

    /**
     * The outgoing screen is drawn opaque and the incoming one over it with a rising alpha. Both
     * textures are frame buffer colour buffers, whose rows run bottom-up, so they are drawn
     * flipped on y.
     */
    @Override
    public void render(Batch batch, Texture currTexture, Texture nextTexture, float alpha) {
        int w = currTexture.getWidth();
        int h = currTexture.getHeight();
        // Eases the raw 0..1 progress so the fade starts and ends slowly; 0 stays 0 and 1 stays 1.
        alpha = Interpolation.fade.apply(alpha);

        // Clears to opaque black first, so no part of the previous frame shows outside the
        // textures.
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // Maps one world unit to one texture pixel with the origin at the bottom left, so both
        // textures fill the view exactly. The batch keeps this projection afterwards.
        batch.getProjectionMatrix().setToOrtho2D(0, 0, w, h);
        batch.begin();
        batch.setColor(1, 1, 1, 1);
        batch.draw(currTexture, 0, 0, w, h, 0, 0, w, h, false, true);
        batch.setColor(1, 1, 1, alpha);
        batch.draw(nextTexture, 0, 0, w, h, 0, 0, w, h, false, true);
        batch.end();
        // Resets the tint after end(), so the next user of this batch does not draw with the fade
        // alpha.
        batch.setColor(1, 1, 1, 1);
    }
}
