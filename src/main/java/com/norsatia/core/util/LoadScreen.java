/*
 * Spreads a screen change over several frames. init resets the flags and shows the loading actor.
 * run calls task.begin on its first call, then polls GAssetsManager every frame until loading
 * finishes, and then calls task.end exactly once.
 */
package com.norsatia.core.util;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.selrelio.AssetManger.GAssetsManager;

/**
 * 加载界面: shows the loading actor while the next screen's assets load, then hands over to the
 * next screen.
 *
 * The first frame runs task.begin(), which queues the next screen's assets; each frame after
 * that advances the loader and passes its progress to the loading actor; once the loader is done,
 * task.end() switches to the next screen. task.load() (the next screen's init) is not run here:
 * leaving this screen clears every layer (GScreen.hide), and the next screen's show() would then
 * skip its init, so it would come up empty. Its show() runs init instead, on the cleared stage.
 */
public class LoadScreen extends GScreen {

	private LoadTask task;
	/** May be null: then nothing is shown while loading. */
	private LoadingActor loadingActor;
	/**
	 * isBegin gives begin a frame of its own, so the loader is first polled on the next frame;
	 * isEnd keeps end from running again if this screen keeps running before it is replaced.
	 */
	private boolean isBegin;
	private boolean isEnd;

	public LoadScreen(LoadTask task, LoadingActor loadingActor) {
		this.task = task;
		this.loadingActor = loadingActor;
	}

	@Override
	public void init() {
		isBegin = false;
		isEnd = false;
		if (loadingActor != null) {
			loadingActor.progress = 0;
			// The actor is added before its init runs, so it is already on the stage when init is
			// called.
			GameStage.addToLayer(GameLayer.max, loadingActor);
			loadingActor.init();
		}
	}

	@Override
	public void run(float delta) {
		if (isEnd) {
			return;
		}
		if (!isBegin) {
			isBegin = true;
			// Returns straight after begin, so the first frame only queues the assets.
			task.begin();
			return;
		}
		GAssetsManager.update();
		if (loadingActor != null) {
			loadingActor.progress = GAssetsManager.getProgress();
		}
		// Checked after the progress is copied, so the actor's last value is the final one before
		// end switches screens.
		if (GAssetsManager.isFinished()) {
			isEnd = true;
			task.end();
		}
	}

	@Override
	public void dispose() {
	}

	/**
	 * The three steps of bringing in a screen: begin queues its assets, load builds it, end shows
	 * it.
	 */
	public static abstract class LoadTask {
		public abstract void begin();

		public abstract void load();

		public abstract void end();
	}

	/**
	 * What the loading screen shows. progress runs from 0 to 100 and is updated every frame
	 * while loading.
	 */
	public static abstract class LoadingActor extends Group {
		protected float progress;

		/** Called each time the actor is put on the stage, after progress is reset to 0. */
		public void init() {
		}
	}
}
