/*
 * Draws a horizontal bar: a background image, and over it a foreground image cut to the fraction
 * value / valueMax. Enemy sets position and values each frame before draw, and both images are
 * centred on the given point.
 */
package com.norsatia.gameLogic.act.enemy;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Progress {
    private TextureRegion bgRegion;
    private int bgWidth;
    private int bgHeight;
    private TextureRegion fgRegion;
    private int fgWidth;
    private int fgHeight;
    private float value;
    private float valueMax;
    private float x, y;
    protected float offX, offY;
    protected float scaleX = 1f, scaleY = 1f;

    public Progress(TextureRegion bg, TextureRegion fg){
        setBgAndFg(bg, fg);
    }

    public void draw(Batch batch, float parentAlpha) {
        if(bgRegion != null){
            // The background is centred on (x, y) and scaled on both axes by scaleX.
            batch.draw(bgRegion, x-bgWidth*scaleX/2f, y-bgHeight*scaleX/2f,0,0, bgWidth, bgHeight, scaleX, scaleX, 0);
        }
        if(fgRegion != null){
            // For example, value 30 of 120 on an 80-wide foreground gives k = 0.25 and w = 20; a
            // value over the maximum is capped at the full width.
            float k = value / valueMax;
            int w = (int) Math.min(fgWidth, fgWidth * k);
            float u = fgRegion.getU();
            float v = fgRegion.getV();
            float u2 = fgRegion.getU2();
            float v2 = fgRegion.getV2();
            // The region is flipped vertically while its position is read and its width cut, then
            // flipped back so it draws the right way up.
            fgRegion.flip(false, true);
            int fx = fgRegion.getRegionX();
            int fy = fgRegion.getRegionY();
            fgRegion.setRegion(fx, fy, w, fgHeight);
            fgRegion.flip(false, true);
            // The cut foreground is placed as if full width, so it fills from the left edge,
            // shifted by offX and offY.
            batch.draw(fgRegion, x-fgWidth*scaleX/2f+offX, y-fgHeight*scaleX/2f+offY, 0, 0, w, fgRegion.getRegionHeight(), scaleX, scaleX, 0);
            // Restores the full UVs so the next draw starts from the whole region.
            fgRegion.setRegion(u, v, u2, v2);
        }
    }

    public void reset() {

    }


    public void setBgAndFg(TextureRegion bg, TextureRegion fg){
        setHpBg(bg);
        setHpFg(fg);
    }

    public void setHpBg(TextureRegion bg){
        bgRegion = bg;
        // A null image is kept but skipped by draw; the old size stays.
        if(bg != null){
            this.bgWidth = bg.getRegionWidth();
            this.bgHeight = bg.getRegionHeight();
        }
    }

    public void setHpFg(TextureRegion fg){
        fgRegion = fg;
        if(fg != null){
            this.fgWidth = fg.getRegionWidth();
            this.fgHeight = fg.getRegionHeight();
        }
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value, float valueMax) {
        setValue(value);
        setValueMax(valueMax);
    }

    public void setValue(float hp) {
        this.value = hp;
    }

    public float getHpMax() {
        return valueMax;
    }

    public void setValueMax(float hpMax) {
        this.valueMax = hpMax;
    }

    public void setScaleXY(float scale){
        scaleX = scale;
        scaleY = scale;
    }

    public void setScaleX(float scaleX){
        this.scaleX = scaleX;
    }

    public void setScaleY(float scaleY){
        this.scaleY = scaleY;
    }

    public void setOffXY(float offx, float offy){
        setOffX(offx);
        setOffY(offy);
    }

    public void setOffX(float offX){
        this.offX = offX;
    }

    public void setOffY(float offY){
        this.offY = offY;
    }

    public void setPostion(float x, float y){
        setX(x);
        setY(y);
    }

    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }
}
