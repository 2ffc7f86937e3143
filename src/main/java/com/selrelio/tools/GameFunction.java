/*
 * Screen clearing and point-in-rectangle lookup helpers.
 */
package com.selrelio.tools;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;

public final class GameFunction {

	public final static void drawCleanScrean() {
		Gdx.gl.glClearColor(0, 0, 0, 0);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
	}

	/**
	 * Rows are {x, y, w, h} with half-open bounds; the first match wins, else -1. With
	 * {10,20,30,40}, (39,59) gives 0 and (40,20) gives -1.
	 */
	public final static int getPoint(int[][] r, int x, int y) {
		int pointIndex = -1;
		for (int i = 0; i < r.length; i++) {
			if (x >= 1.0f * r[i][0] && x < 1.0f * r[i][0] + 1.0f * r[i][2] && y >= 1.0f * r[i][1] && y < 1.0f * r[i][1] + 1.0f * r[i][3]) {
				pointIndex = i;
				break;
			}
		}
		return pointIndex;
	}

}
