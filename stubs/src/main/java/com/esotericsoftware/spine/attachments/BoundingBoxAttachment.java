// Stand-in for the Spine runtime (spine-libgdx 3.x API): a polygon in its bone's space, used for hit areas.
package com.esotericsoftware.spine.attachments;

public class BoundingBoxAttachment extends Attachment {
    // x, y pairs in bone space.
    private float[] vertices;

    public BoundingBoxAttachment(String name) {
        super(name);
    }

    public float[] getVertices() {
        return vertices;
    }

    public void setVertices(float[] vertices) {
        this.vertices = vertices;
    }
}
