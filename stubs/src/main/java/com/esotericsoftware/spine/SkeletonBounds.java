// Stand-in for the Spine runtime (spine-libgdx 3.x API): the bounding-box attachments a skeleton shows in its
// current pose, in skeleton space (the skeleton position included), and the box around them all.
package com.esotericsoftware.spine;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.FloatArray;
import com.esotericsoftware.spine.attachments.Attachment;
import com.esotericsoftware.spine.attachments.BoundingBoxAttachment;

public class SkeletonBounds {
    private float minX, minY, maxX, maxY;
    private final Array<BoundingBoxAttachment> boundingBoxes = new Array<BoundingBoxAttachment>();
    private final Array<FloatArray> polygons = new Array<FloatArray>();

    /**
     * Collects the bounding boxes shown by the skeleton's slots, using the bones' current world
     * transform. With updateAabb the box around them is computed; with no bounding box shown it
     * is empty (min at Integer.MAX_VALUE, so width and height are negative).
     */
    public void update(Skeleton skeleton, boolean updateAabb) {
        boundingBoxes.clear();
        polygons.clear();
        Array<Slot> slots = skeleton.slots;
        for (int i = 0, n = slots.size; i < n; i++) {
            Slot slot = slots.get(i);
            Attachment attachment = slot.attachment;
            if (!(attachment instanceof BoundingBoxAttachment)) continue;
            BoundingBoxAttachment boundingBox = (BoundingBoxAttachment)attachment;
            boundingBoxes.add(boundingBox);
            float[] vertices = boundingBox.getVertices();
            Bone bone = slot.bone;
            FloatArray polygon = new FloatArray(vertices.length);
            for (int v = 0; v + 1 < vertices.length; v += 2) {
                float vx = vertices[v], vy = vertices[v + 1];
                polygon.add(bone.a * vx + bone.b * vy + bone.worldX + skeleton.x);
                polygon.add(bone.c * vx + bone.d * vy + bone.worldY + skeleton.y);
            }
            polygons.add(polygon);
        }
        // When updateAabb is false the old box is kept here; the Spine runtime instead widens it
        // to the full range (min at Integer.MIN_VALUE, max at Integer.MAX_VALUE).
        if (updateAabb) aabbCompute();
    }

    private void aabbCompute() {
        float minX = Integer.MAX_VALUE, minY = Integer.MAX_VALUE, maxX = Integer.MIN_VALUE, maxY = Integer.MIN_VALUE;
        for (int i = 0, n = polygons.size; i < n; i++) {
            FloatArray polygon = polygons.get(i);
            for (int ii = 0; ii + 1 < polygon.size; ii += 2) {
                float x = polygon.get(ii), y = polygon.get(ii + 1);
                minX = Math.min(minX, x);
                minY = Math.min(minY, y);
                maxX = Math.max(maxX, x);
                maxY = Math.max(maxY, y);
            }
        }
        this.minX = minX;
        this.minY = minY;
        this.maxX = maxX;
        this.maxY = maxY;
    }

    public Array<BoundingBoxAttachment> getBoundingBoxes() {
        return boundingBoxes;
    }

    public float getMinX() {
        return minX;
    }

    public float getMinY() {
        return minY;
    }

    public float getWidth() {
        return maxX - minX;
    }

    public float getHeight() {
        return maxY - minY;
    }
}
