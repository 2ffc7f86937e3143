/*
 * Limits the drawing and hit testing of its children to a rectangle set by setClip. draw runs
 * begin, the normal group draw, then end: begin flushes the batch and pushes a scissor through
 * clipBegin, and end flushes again and pops it only if the push succeeded. A width or height of
 * zero or less turns clipping off.
 */
package com.selrelio.Actors;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;

public class GClipGroup extends Group {

	private float clipX, clipY, clipW, clipH;

	private boolean isClipSuccess = false;
	private boolean isFollow = true;

	public GClipGroup() {
		super();
	}

	public GClipGroup(boolean isFollow) {
		super();
		this.isFollow = isFollow;
	}

	public void begin(Batch batch) {
		if (isClipping()) {
			batch.end(); // 停掉Batch的绘图
			batch.begin(); // 开始绘图
			// With isFollow the box moves with the group, so clipX 10 on a group at x 100 clips
			// from 110.
			isClipSuccess = clipBegin(clipX + (isFollow ? getX() : 0), clipY + (isFollow ? getY() : 0), clipW, clipH);
		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		begin(batch);
		super.draw(batch, parentAlpha);
		end(batch);
	}

	public void end(Batch batch) {
		// Skipping clipEnd after a failed clipBegin keeps the scissor pushes and pops paired.
		if (isClipping() && isClipSuccess) {
			batch.end(); // 停掉Batch的绘图
			clipEnd();
			batch.begin(); // 开始绘图
		}
	}

	@Override
	public Actor hit(float x, float y, boolean touchable) {

		if (touchable && getTouchable() != Touchable.enabled)
			return null;
		// x and y are in this group's local coordinates; without isFollow the clip box is in
		// parent coordinates, so the group's position is added before comparing.
		float cx = x + (isFollow ? 0 : getX());
		float cy = y + (isFollow ? 0 : getY());
		if (isClipping() && (cx < clipX || cy < clipY || cx > clipX + clipW || cy > clipY + clipH))
			return null;
		return super.hit(x, y, touchable);
	}

	public boolean isClipping() {
		return clipW > 0 && clipH > 0;
	}

	public void resetClipArea() {
		clipX = clipY = clipW = clipH = 0;
	}

	// 在组中加入裁切框
	public void setClip(float clipX, float clipY, float clipW, float clipH) {
		this.clipX = clipX;
		this.clipY = clipY;
		this.clipW = clipW;
		this.clipH = clipH;
	}

	public void setFollow(boolean b) {
		isFollow = b;
	}
}
