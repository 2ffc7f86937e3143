/*
 * Draws a rectangle in the middle of scene2d drawing: the caller's batch is paused, a lazily
 * created ShapeRenderer copies the batch's matrices and draws, and then the batch is restarted.
 */
package com.norsatia.core.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;

/**
 * Debug shapes drawn from inside an actor's draw(): the batch is paused while one shared
 * ShapeRenderer draws in the batch's coordinates, then resumed.
 */
public class GShapeTools {

	private static ShapeRenderer renderer;

	public static void drawRectangle(Batch batch, Color color, float x, float y, float width,
			float height, boolean filled) {
		// Created on the first call, when a GL context exists, and kept for all later calls.
		if (renderer == null) {
			renderer = new ShapeRenderer();
		}
		// A batch and a ShapeRenderer cannot draw at the same time, so an open batch is ended and
		// reopened afterwards; a closed batch stays closed.
		boolean drawing = batch.isDrawing();
		if (drawing) {
			batch.end();
		}
		// Blending is enabled so that a colour with alpha below 1 lets what is beneath show
		// through.
		Gdx.gl.glEnable(GL20.GL_BLEND);
		Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		renderer.setProjectionMatrix(batch.getProjectionMatrix());
		renderer.setTransformMatrix(batch.getTransformMatrix());
		renderer.begin(filled ? ShapeType.Filled : ShapeType.Line);
		renderer.setColor(color);
		renderer.rect(x, y, width, height);
		renderer.end();
		if (drawing) {
			batch.begin();
		}
	}
}
