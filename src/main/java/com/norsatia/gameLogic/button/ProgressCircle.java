/*
 * Builds a triangle fan each time the percentage or texture changes, and draws it every frame.
 * setPercentage clamps and scales the value, and buildFan turns it into polygon vertices in
 * texture pixels and a PolygonRegion. draw uses the stage's batch directly when it can draw
 * polygons. Otherwise it pauses that batch and draws through a PolygonSpriteBatch that copies the
 * batch's matrices.
 */
package com.norsatia.gameLogic.button;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.PolygonBatch;
import com.badlogic.gdx.graphics.g2d.PolygonRegion;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Radial cool-down fill: draws the part of the texture that a hand sweeping clockwise from
 * twelve o'clock covers at percent (0..100) of a full turn, with the actor's colour, origin,
 * scale and rotation. The texture is cut as a fan from its centre through a PolygonBatch.
 */
public class ProgressCircle extends Actor {

	/** Used when the stage's batch cannot draw polygons; made on the first circle. */
	private static PolygonSpriteBatch sharedPolyBatch;

	protected TextureRegion texture;
	private PolygonSpriteBatch polyBatch;
	/**
	 * Stored as 0..1, not 0..100.
	 */
	private float percent;
	/** Centre plus at most 2 ends and 4 corners, x,y pairs. */
	private final float[] vertices = new float[14];
	/**
	 * The number of floats used in vertices, which is twice the number of points.
	 */
	private int vertexCount;
	/**
	 * Null whenever there is nothing to draw; draw checks this first.
	 */
	private PolygonRegion region;

	public ProgressCircle(TextureRegion texture) {
		// All circles share one batch, created by the first constructor call, which needs a GL
		// context.
		if (sharedPolyBatch == null) {
			sharedPolyBatch = new PolygonSpriteBatch();
		}
		init(texture, sharedPolyBatch);
	}

	protected void init(TextureRegion texture, PolygonSpriteBatch polyBatch) {
		this.polyBatch = polyBatch;
		setTexture(texture);
	}

	public void setTexture(TextureRegion texture) {
		this.texture = texture;
		setSize(texture.getRegionWidth(), texture.getRegionHeight());
		// Rebuilds the fan for the new size at the current progress; percent is 0..1 here, so it
		// is scaled back to 0..100.
		setPercentage(percent * 100);
	}

	/** @param percent 0 to 100; values outside are clamped. */
	public void setPercentage(float percent) {
		// Example: 150 clamps to 100 and stores 1; -5 stores 0.
		this.percent = MathUtils.clamp(percent, 0, 100) / 100f;
		buildFan();
	}

	/**
	 * The fan in the texture's pixels, y growing downward as the game's camera shows it: centre,
	 * the top middle, the corners passed, and the point where the hand points now.
	 */
	private void buildFan() {
		vertexCount = 0;
		region = null;
		// At 0 percent nothing is drawn, and region stays null.
		if (texture == null || percent <= 0) {
			return;
		}
		float w = texture.getRegionWidth();
		float h = texture.getRegionHeight();
		float cx = w / 2, cy = h / 2;
		add(cx, cy);
		add(cx, 0);
		// Example: percent 0.25 gives a 90-degree sweep.
		float sweep = percent * 360;
		// Corners in clockwise order and the hand angle at which each is reached.
		float[][] corners = { { w, 0 }, { w, h }, { 0, h }, { 0, 0 } };
		// For a 100x100 texture, the corner angles are 45, 135, 225 and 315 degrees, so a
		// 90-degree sweep adds only the top-right corner.
		float[] cornerAngles = { angleTo(w - cx, -cy), angleTo(w - cx, h - cy),
				angleTo(-cx, h - cy), angleTo(-cx, -cy) };
		for (int i = 0; i < 4; i++) {
			// Strictly less: a corner exactly at the sweep angle is added only once, as the hand's
			// end point below.
			if (cornerAngles[i] < sweep) {
				add(corners[i][0], corners[i][1]);
			}
		}
		// The hand meets the border where the longer axis reaches it first.
		float dx = MathUtils.sinDeg(sweep), dy = -MathUtils.cosDeg(sweep);
		// A near-zero component would divide by zero, so that axis is treated as never reached.
		float tx = Math.abs(dx) < 1e-6f ? Float.MAX_VALUE : cx / Math.abs(dx);
		float ty = Math.abs(dy) < 1e-6f ? Float.MAX_VALUE : cy / Math.abs(dy);
		// The smaller t is the border the ray hits first. Example: a 90-degree sweep on 100x100
		// gives tx 50 and ty at its maximum, so the end point is (100, 50).
		float t = Math.min(tx, ty);
		add(cx + dx * t, cy + dy * t);

		// Example: a 90-degree sweep gives the centre, the top middle, the top-right corner and
		// (100, 50), which is four points and two triangles.
		int points = vertexCount / 2;
		float[] fan = new float[vertexCount];
		System.arraycopy(vertices, 0, fan, 0, vertexCount);
		// Fan triangulation: every triangle shares the centre, index 0, and two consecutive border
		// points.
		short[] triangles = new short[(points - 2) * 3];
		for (int i = 0; i < points - 2; i++) {
			triangles[i * 3] = 0;
			triangles[i * 3 + 1] = (short) (i + 1);
			triangles[i * 3 + 2] = (short) (i + 2);
		}
		// A new region is allocated on every change rather than reused.
		region = new PolygonRegion(texture, fan, triangles);
	}

	/** Clockwise angle from twelve o'clock, 0..360, of a direction with y growing downward. */
	private static float angleTo(float dx, float dy) {
		// atan2(dx, -dy) measures from straight up toward +x, so up is 0, right 90, down 180 and
		// left 270.
		float a = MathUtils.atan2(dx, -dy) * MathUtils.radiansToDegrees;
		return a < 0 ? a + 360 : a;
	}

	private void add(float x, float y) {
		vertices[vertexCount++] = x;
		vertices[vertexCount++] = y;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (region == null) {
			return;
		}
		Color color = getColor();
		// The stage's batch can draw the region itself only if it is a PolygonBatch; otherwise it
		// is ended and the shared polygon batch draws with the stage batch's matrices.
		if (batch instanceof PolygonBatch) {
			batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
			drawFan((PolygonBatch) batch);
			return;
		}
		// Ending the sprite batch flushes what it holds, so the fan lands above the earlier actors
		// and below the later ones.
		batch.end();
		polyBatch.setProjectionMatrix(batch.getProjectionMatrix());
		polyBatch.setTransformMatrix(batch.getTransformMatrix());
		polyBatch.begin();
		polyBatch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		drawFan(polyBatch);
		polyBatch.end();
		// Restarted so that the actors drawn after this one use the stage's batch as usual.
		batch.begin();
	}

	/** A negative y scale flips the fan over its own middle, so it stays on the actor's box. */
	private void drawFan(PolygonBatch batch) {
		// Example: height 40, origin y 0, scale y -1: flipping about y 20 keeps the fan on y to
		// y+40, whereas flipping about 0 would put it on y-40 to y.
		float originY = getScaleY() < 0 ? getHeight() / 2 : getOriginY();
		batch.draw(region, getX(), getY(), getOriginX(), originY, getWidth(), getHeight(),
				getScaleX(), getScaleY(), getRotation());
	}
}
