// Stand-in for the Spine runtime (spine-libgdx 3.x API): the debug renderer. It keeps its switches and its
// ShapeRenderer but draws nothing.
package com.esotericsoftware.spine;

import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

public class SkeletonRendererDebug {
    private ShapeRenderer shapes;
    private boolean premultipliedAlpha, drawBones = true, drawRegionAttachments = true, drawBoundingBoxes = true;
    private boolean drawMeshTriangles = true, drawMeshHull = true;

    /**
     * Unlike the Spine runtime, which creates its ShapeRenderer in the constructor, this one makes
     * none here.
     */
    public SkeletonRendererDebug() {
    }

    /** Draws nothing; the skeleton is shown by SkeletonRenderer alone. */
    public void draw(Skeleton skeleton) {
    }

    /** Created on first use, as it needs a GL context. */
    public ShapeRenderer getShapeRenderer() {
        if (shapes == null) shapes = new ShapeRenderer();
        return shapes;
    }

    public void setBones(boolean bones) {
        this.drawBones = bones;
    }

    public void setRegionAttachments(boolean regionAttachments) {
        this.drawRegionAttachments = regionAttachments;
    }

    public void setBoundingBoxes(boolean boundingBoxes) {
        this.drawBoundingBoxes = boundingBoxes;
    }

    public void setMeshTriangles(boolean meshTriangles) {
        this.drawMeshTriangles = meshTriangles;
    }

    public void setMeshHull(boolean meshHull) {
        this.drawMeshHull = meshHull;
    }

    public void setPremultipliedAlpha(boolean premultipliedAlpha) {
        this.premultipliedAlpha = premultipliedAlpha;
    }
}
