/*
 * Segmented progress bar drawn over a background. The total range is split evenly across the
 * foreground regions: segments below the current index are drawn whole, and the current one is
 * cropped to its share. setMax sets the range, the per-segment range and the index, and resets
 * progress to full. setProgress clamps the value, then changeIndex recomputes the index, caches
 * the new segment's pixel size and notifies a ProgressChange listener. left makes the cropped
 * segment fill from its right edge.
 */
package com.norsatia.gameLogic.button;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;

/**
 * 进度条
 */
public class GProgressActor extends Actor {
	protected Array<TextureRegion> regionFgs;
	protected TextureRegion regionBg;
	protected float fgx; // 前景图X
	protected float fgy; // 前景图Y
	protected float progress; // 进度
	protected float progressMax; // 最大进度
	/**
	 * Equals progressMax divided by the region count; with three regions and a max of 90 each
	 * segment covers 30.
	 */
	private float childProgressMax; // 单个前景图的最大进度
	protected int currentFgIndex = 0; // 前景图索引
	protected boolean left = false;
	protected boolean cancel;
	protected ProgressChange changeListener;
	private int fgW;
	private int fgH;
	private int fgX;

	/**
	 * @param regionBg
	 * @param fgRegions
	 *            前景图
	 */
	public GProgressActor(TextureRegion regionBg, TextureRegion... fgRegions) {
		this.regionBg = regionBg;
		if (regionBg != null) {
			setSize(regionBg.getRegionWidth(), regionBg.getRegionHeight());
		}
		regionFgs = new Array<TextureRegion>(5);
		regionFgs.addAll(fgRegions); // 前景图
		changeFgWH(getFgIndexMax());
	}

	private void changeFgWH(int index) {
		TextureRegion fgRegion = regionFgs.get(index);
		if (fgRegion != null) {
			fgW = fgRegion.getRegionWidth();
			fgH = fgRegion.getRegionHeight();
			fgX = fgRegion.getRegionX();
		}
		Gdx.app.debug("GDX", "GProgressActor.changeFgWH() " + fgW + " " + fgH);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		float x = getX();
		float y = getY();
		if (regionBg != null) {
			batch.draw(regionBg, x, y);
		}
		// An index of -1 means progress has reached zero, so only the background is drawn.
		if (currentFgIndex >= 0) {
			for (int i = 0; i < currentFgIndex; i++) {
				batch.draw(regionFgs.get(i), fgx + x, fgy + y);
			}
			TextureRegion fgRegion = regionFgs.get(currentFgIndex);
			float percent = getChildPercent();
			// A segment 100 pixels wide at percent 0.4 draws 40 pixels; min keeps the width at
			// most fgW.
			int w = (int) Math.min(fgW, fgW * percent);
			float u = fgRegion.getU();
			float v = fgRegion.getV();
			float u2 = fgRegion.getU2();
			float v2 = fgRegion.getV2();
			fgRegion.flip(false, true);
			int fx = fgRegion.getRegionX();
			int fy = fgRegion.getRegionY();
			int offex=0;
			// Left mode crops the rightmost w pixels, starting fgW - w into the region, and shifts
			// the drawn position by the same offset, so the filled part stays anchored at the
			// right edge.
			if (left) {
				offex=fgW - w;
				fx = fgX+offex ;
				fgRegion.setRegion(fx, fy, w, fgH);
			} else {
				fgRegion.setRegion(fx, fy, w, fgH);
			}
			fgRegion.flip(false, true);
			 batch.draw(fgRegion,offex+ x+fgx, fgy+y);
			// Restores the saved UVs so the crop does not persist into the next frame or other
			// uses of the region.
			fgRegion.setRegion(u, v, u2, v2);
		}
	}

	public boolean isCancel() {
		return cancel;
	}

	public void setCancel(boolean cancel) {
		this.cancel = cancel;
	}

	/**
	 * 设置最大值
	 * 
	 * @param max
	 */
	public void setMax(float max) {
		progress = max;
		progressMax = max;
		currentFgIndex = getFgIndexMax();
		childProgressMax = progressMax / regionFgs.size;
	}

	public int getFgIndexMax() {
		return regionFgs.size - 1;
	}

	/**
	 * 设置当前进度
	 * 
	 * @param progress
	 */
	public void setProgress(float progress) {
		// While cancel is set, progress updates are ignored and the bar stays where it is.
		if (!cancel) {
			this.progress = MathUtils.clamp(progress, 0F, progressMax);
			changeIndex();
		}
	}

	public float getChildProgressMax() {
		return childProgressMax;
	}

	/**
	 * 
	 * 获取索引值的进度
	 * 
	 * @return
	 */
	public float getChildProgress() {
		return currentFgIndex < 0 ? 0 : progress - childProgressMax
				* currentFgIndex;
	}

	/**
	 * 
	 * 获取索引值的百分度
	 * 
	 * @return
	 */
	public float getChildPercent() {
		return getChildProgress() / childProgressMax;
	}

	/**
	 * 
	 * 获取百分度
	 * 
	 * @return
	 */
	public float getPercent() {
		return progress / progressMax;
	}

	private int getChildWidth() {
		return (int) Math.min(fgW, getChildPercent() * fgW);
	}

	/**
	 * X of the fill edge in parent coordinates; at index -1 it is the empty end, which is the
	 * segment start or, in left mode, its end.
	 */
	public float getPercentX() {
		float tempx = getX() + fgx;
		if (currentFgIndex < 0) {
			tempx = left ? fgW + tempx : tempx;
		} else {
			if (left) {
				tempx += fgW-getChildWidth();
			} else {
				tempx += getChildWidth();
			}
		}
		return tempx;
	}

	public boolean isLeft() {
		return left;
	}

	public void setLeft(boolean left) {
		this.left = left;
	}

	private void changeIndex() {
		int oldIndex = currentFgIndex;
		// With max 90 over three segments, progress 50 leaves diff 40, 40 / 30 truncates to 1, and
		// the index becomes 2 - 1 = 1; progress 0 gives 3 and index -1.
		float diff = progressMax - progress;
		currentFgIndex = getFgIndexMax()
				- (int) (diff / childProgressMax);
		if (currentFgIndex != oldIndex && currentFgIndex >= 0) {
			changeFgWH(currentFgIndex);

		}
		// Listener fires only on an actual index change: end when the bar empties and change
		// otherwise.
		if (currentFgIndex != oldIndex && changeListener != null) {
			if (currentFgIndex == -1) {
				changeListener.end();
			} else {
				changeListener.change(currentFgIndex);
			}
		}
	}

	public void setFgXY(float fgx, float fgy) {
		setFgx(fgx);
		setFgy(fgy);
	}

	public void setFgx(float fgx) {
		this.fgx = fgx;
	}

	public void setFgy(float fgy) {
		this.fgy = fgy;
	}

	public int getCurrentFgIndex() {
		return currentFgIndex;
	}

	/**
	 * 当图片索引右移或左移时时
	 */
	public interface ProgressChange {
		/**
		 * 改变图片索引，通常用于移动动画
		 * 
		 * @param index
		 */
		void change(int index);

		/**
		 * 进度条结束处理
		 */
		void end();
	}

	public void setChangeListener(ProgressChange changeListener) {
		this.changeListener = changeListener;
	}

}
