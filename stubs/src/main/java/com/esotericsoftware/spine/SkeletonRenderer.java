// Stand-in for the Spine runtime (spine-libgdx 3.x API): draws a skeleton's region attachments from its atlas at
// their bones, in slot order, through a libGDX Batch (no meshes).
package com.esotericsoftware.spine;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.esotericsoftware.spine.attachments.Attachment;
import com.esotericsoftware.spine.attachments.RegionAttachment;

public class SkeletonRenderer<T extends Batch> {
    private boolean premultipliedAlpha;
    private final float[] corners = new float[8];
    private final float[] vertices = new float[20];

    public void setPremultipliedAlpha(boolean premultipliedAlpha) {
        this.premultipliedAlpha = premultipliedAlpha;
    }

    /**
     * Each region is tinted by skeleton colour x slot colour x attachment colour, and placed at
     * the skeleton position plus its bone's world transform.
     */
    public void draw(T batch, Skeleton skeleton) {
        // Every slot uses this one normal blend function here; the Spine renderer sets additive,
        // multiply or screen blending per slot and also draws meshes.
        batch.setBlendFunction(premultipliedAlpha ? GL20.GL_ONE : GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        Color skeletonColor = skeleton.color;
        Array<Slot> slots = skeleton.slots;
        for (int i = 0, n = slots.size; i < n; i++) {
            Slot slot = slots.get(i);
            Attachment attachment = slot.attachment;
            if (!(attachment instanceof RegionAttachment)) continue;
            RegionAttachment region = (RegionAttachment)attachment;
            TextureRegion texture = region.getRegion();
            if (texture == null) continue;

            Color slotColor = slot.color, regionColor = region.getColor();
            float a = skeletonColor.a * slotColor.a * regionColor.a;
            float multiplier = premultipliedAlpha ? a : 1;
            float color = Color.toFloatBits(skeletonColor.r * slotColor.r * regionColor.r * multiplier,
                skeletonColor.g * slotColor.g * regionColor.g * multiplier,
                skeletonColor.b * slotColor.b * regionColor.b * multiplier, a);

            region.computeLocalCorners(corners);
            Bone bone = slot.bone;
            float x = skeleton.x + bone.worldX, y = skeleton.y + bone.worldY;
            for (int c = 0; c < 4; c++) {
                float lx = corners[c * 2], ly = corners[c * 2 + 1];
                vertices[c * 5] = bone.a * lx + bone.b * ly + x;
                vertices[c * 5 + 1] = bone.c * lx + bone.d * ly + y;
                vertices[c * 5 + 2] = color;
            }
            setUVs(texture);
            batch.draw(texture.getTexture(), vertices, 0, 20);
        }
    }

    /**
     * Corners are bottom left, top left, top right, bottom right. A region packed rotated in its
     * atlas page has its texture coordinates turned a quarter clockwise.
     */
    private void setUVs(TextureRegion texture) {
        float u = texture.getU(), v = texture.getV(), u2 = texture.getU2(), v2 = texture.getV2();
        boolean rotated = texture instanceof AtlasRegion && ((AtlasRegion)texture).rotate;
        if (rotated) {
            setUV(0, u2, v2);
            setUV(1, u, v2);
            setUV(2, u, v);
            setUV(3, u2, v);
        } else {
            setUV(0, u, v2);
            setUV(1, u, v);
            setUV(2, u2, v);
            setUV(3, u2, v2);
        }
    }

    private void setUV(int corner, float u, float v) {
        vertices[corner * 5 + 3] = u;
        vertices[corner * 5 + 4] = v;
    }
}
