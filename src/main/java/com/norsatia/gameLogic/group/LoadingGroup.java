/*
 * Loading-screen actor that paints a background, a fixed image and a progress bar whose fill width
 * follows the inherited progress value. init, inherited from LoadScreen.LoadingActor, also clears
 * two Util lists. Each draw works out the fill width, crops gameLoadRegion to it, draws
 * everything, then puts the region's texture coordinates back.
 */
package com.norsatia.gameLogic.group;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.selrelio.tools.Tools;
import com.norsatia.core.util.LoadScreen;
import com.norsatia.pak.GameConstant;
import com.norsatia.tools.Util;

public class LoadingGroup extends LoadScreen.LoadingActor {
	TextureRegion bgLoadRegion, gameLoadRegion, bgRegion, loadingRegion;
	/**
	 * Full pixel width of the fill image, read once in initAssert; each of the three width
	 * calculations in draw clamps to it.
	 */
	float width;
	public static int isLoginIn = 0; // \u5224\u65ad\u662f\u5426\u767b\u5f55success
	public static float startCountTime = 0;
	float lastTime = 0.0f;
	/**
	 * One-shot trigger: draw clears it and starts a countdown of delayTime seconds.
	 */
	public static boolean jixu = false;
	public static float delayTime = 0;

	public LoadingGroup() {
		this.setSize(GameConstant.SCREEN_WIDTH, GameConstant.SCREEN_HEIGHT);
		initAssert();
		start();
	}

	private void initAssert() {
		bgRegion = Tools.getImage(31);
		loadingRegion = Tools.getImage(231);
		bgLoadRegion = Tools.getImage(232);
		gameLoadRegion = Tools.getImage(233);

		width = gameLoadRegion.getRegionWidth();
	}

	private void start() {
		clear();
		Gdx.app.debug("GDX", "LoadingGroup.start()");
	}

	@Override
	public void init() {
		super.init();
		Util.clearExitArray();
		Util.clearShowAndHide();
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);

		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		int w;
		// When PopUp.isA() is true the bar tracks progress directly; otherwise it stops at 80% of
		// progress, e.g. progress 50 on a 400-pixel bar gives 160 pixels.
		if (PopUp.isA()) {
			w = (int) Math.min(width, progress * width / 100);
		} else {
			// \u6b63\u5e38\u767b\u9646\u9002\u5f53\u6162\u4e00\u70b9
			w = (int) Math.min(width, progress * 0.8f * width / 100);
			if (jixu) {
				jixu = false;
				lastTime = delayTime;
			}
			if (lastTime > 0) {
				lastTime -= Gdx.graphics.getDeltaTime();
				// Over the countdown the last 20% eases in: with progress 100 and delayTime 2,
				// after 1 s curPro = 80 + 100 * 0.5 * 0.2 = 90; when the timer runs out it jumps
				// to 100.
				float curPro = progress * 0.8f + progress
						* (delayTime - lastTime) / delayTime * 0.2f;
				if (lastTime <= 0) {
					curPro = 100.0f;
				}
				w = (int) Math.min(width, width * curPro / 100);
			}

		}

		// UVs are saved so the crop below can be undone; without the restore each frame would read
		// x, y and height from the region the previous frame had cropped.
		float u = gameLoadRegion.getU();
		float v = gameLoadRegion.getV();
		float u2 = gameLoadRegion.getU2();
		float v2 = gameLoadRegion.getV2();

		gameLoadRegion.flip(false, true);
		int x = gameLoadRegion.getRegionX();
		int y = gameLoadRegion.getRegionY();
		int height = gameLoadRegion.getRegionHeight();
		gameLoadRegion.setRegion(x, y, w, height);
		gameLoadRegion.flip(false, true);


		batch.draw(bgRegion, 0, -1);

		batch.draw(loadingRegion, 400, 400);
		batch.draw(bgLoadRegion, 201, 426);
		// Drawn at the same spot as bgLoadRegion so the cropped fill covers the bar background
		// from its left edge.
		batch.draw(gameLoadRegion, 201, 426);
		gameLoadRegion.setRegion(u, v, u2, v2); // Reset other things we changed
	}
}
