// Stand-in for the Spine runtime (spine-libgdx 3.x API): a bone of a skeleton instance, its local pose and its
// world transform. World positions are relative to the skeleton origin (the skeleton position is not added).
package com.esotericsoftware.spine;

public class Bone {
    final BoneData data;
    final Skeleton skeleton;
    final Bone parent;
    float x, y, rotation, scaleX, scaleY;
    // World transform: a b / c d is the 2x2 matrix, worldX/worldY the translation.
    float a, b, c, d, worldX, worldY, worldSignX = 1, worldSignY = 1;

    Bone(BoneData data, Skeleton skeleton, Bone parent) {
        this.data = data;
        this.skeleton = skeleton;
        this.parent = parent;
        setToSetupPose();
    }

    /** Copies the local pose of another bone. */
    Bone(Bone bone, Skeleton skeleton, Bone parent) {
        this.data = bone.data;
        this.skeleton = skeleton;
        this.parent = parent;
        x = bone.x;
        y = bone.y;
        rotation = bone.rotation;
        scaleX = bone.scaleX;
        scaleY = bone.scaleY;
    }

    void setToSetupPose() {
        x = data.x;
        y = data.y;
        rotation = data.rotation;
        scaleX = data.scaleX;
        scaleY = data.scaleY;
    }

    /** Computes the world transform from the parent's; the root takes the skeleton's flip. */
    void updateWorldTransform() {
        float rad = (float)Math.toRadians(rotation);
        float cos = (float)Math.cos(rad), sin = (float)Math.sin(rad);
        float la = cos * scaleX, lb = -sin * scaleY, lc = sin * scaleX, ld = cos * scaleY;
        if (parent == null) {
            float lx = x, ly = y;
            float signX = Math.signum(scaleX) < 0 ? -1 : 1, signY = Math.signum(scaleY) < 0 ? -1 : 1;
            if (skeleton.flipX) {
                lx = -lx;
                la = -la;
                lb = -lb;
                signX = -signX;
            }
            if (skeleton.flipY) {
                ly = -ly;
                lc = -lc;
                ld = -ld;
                signY = -signY;
            }
            a = la;
            b = lb;
            c = lc;
            d = ld;
            worldX = lx;
            worldY = ly;
            worldSignX = signX;
            worldSignY = signY;
        } else {
            // The parent's full matrix is always applied here; Spine's bones can opt out of
            // inheriting the parent's rotation or scale, which this stub does not model.
            float pa = parent.a, pb = parent.b, pc = parent.c, pd = parent.d;
            worldX = pa * x + pb * y + parent.worldX;
            worldY = pc * x + pd * y + parent.worldY;
            a = pa * la + pb * lc;
            b = pa * lb + pb * ld;
            c = pc * la + pd * lc;
            d = pc * lb + pd * ld;
            worldSignX = parent.worldSignX * (scaleX < 0 ? -1 : 1);
            worldSignY = parent.worldSignY * (scaleY < 0 ? -1 : 1);
        }
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    public void setScale(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    public float getA() {
        return a;
    }

    public float getB() {
        return b;
    }

    public float getC() {
        return c;
    }

    public float getD() {
        return d;
    }

    public float getWorldX() {
        return worldX;
    }

    public float getWorldY() {
        return worldY;
    }

    public float getWorldRotationX() {
        return (float)Math.toDegrees(Math.atan2(c, a));
    }

    public float getWorldRotationY() {
        return (float)Math.toDegrees(Math.atan2(d, b));
    }

    public float getWorldScaleX() {
        return (float)Math.sqrt(a * a + c * c) * worldSignX;
    }

    public float getWorldScaleY() {
        return (float)Math.sqrt(b * b + d * d) * worldSignY;
    }

    public float getWorldSignX() {
        return worldSignX;
    }

    public float getWorldSignY() {
        return worldSignY;
    }

    public String toString() {
        return data.name;
    }
}
