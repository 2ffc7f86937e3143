// Stand-in for the Spine runtime (spine-libgdx 3.x API): one atlas region placed in its bone's space.
package com.esotericsoftware.spine.attachments;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class RegionAttachment extends Attachment {
    private TextureRegion region;
    private float x, y, rotation, scaleX = 1, scaleY = 1, width, height;
    private final Color color = new Color(1, 1, 1, 1);

    public RegionAttachment(String name) {
        super(name);
    }

    public void set(TextureRegion region, float x, float y, float rotation, float scaleX, float scaleY, float width, float height) {
        this.region = region;
        this.x = x;
        this.y = y;
        this.rotation = rotation;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.width = width;
        this.height = height;
    }

    public TextureRegion getRegion() {
        return region;
    }

    public Color getColor() {
        return color;
    }

    /**
     * Writes the four corners (bottom left, top left, top right, bottom right) in bone space as
     * x, y pairs into out.
     */
    public void computeLocalCorners(float[] out) {
        // Corners span the full width and height, ignoring whitespace an atlas stripped from the
        // region; the Spine runtime shrinks and shifts them by the region's offsets.
        float hw = width / 2 * scaleX, hh = height / 2 * scaleY;
        float cos = (float)Math.cos(Math.toRadians(rotation)), sin = (float)Math.sin(Math.toRadians(rotation));
        float[] lx = {-hw, -hw, hw, hw};
        float[] ly = {-hh, hh, hh, -hh};
        for (int i = 0; i < 4; i++) {
            out[i * 2] = lx[i] * cos - ly[i] * sin + x;
            out[i * 2 + 1] = lx[i] * sin + ly[i] * cos + y;
        }
    }
}
