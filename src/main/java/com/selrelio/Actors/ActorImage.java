/*
 * Draws one texture region as a scene2d actor sized to that region, looked up by image id through
 * Tools.getImage or passed in directly. Most constructors hand off to one of three init overloads,
 * which attach the actor to a numbered GameStage layer, a Group or a GameLayer after setXY places
 * it by anchor. draw then applies tint, flip, scale and rotation on every frame.
 */
package com.selrelio.Actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.selrelio.ActorsExtra.ActorInterface;
import com.selrelio.tools.Tools;
import com.norsatia.core.util.GameLayer;
import com.norsatia.core.util.GameStage;
import com.norsatia.pak.GameConstant;

public class ActorImage extends ActorInterface implements GameConstant {
	int imgIndex;

	/**
	 * Region drawn each frame; the actor size is copied from it only in constructors and setXY, so
	 * replacing it afterwards does not resize the actor.
	 */
	protected TextureRegion img;

	int anchor;

	boolean isFlipX;

	boolean isFlipY;

	float clipW, clipH;

	public ActorImage(int imgIndex) {
		this.imgIndex = imgIndex;
		img = Tools.getImage(imgIndex);
		setSize(img.getRegionWidth(), img.getRegionHeight());
		// Only anchor ANTHOR_TOP_LEFT is recorded. Position stays as set, and origin stays at 0,0
		// because setXY is not called.
		anchor = ANTHOR_TOP_LEFT;
	}

	public ActorImage(int imgIndex, int x, int y) {

		this.imgIndex = imgIndex;
		img = Tools.getImage(imgIndex);
		setSize(img.getRegionWidth(), img.getRegionHeight());
		anchor = ANTHOR_TOP_LEFT;
		setPosition(x, y);
	}

	public ActorImage(int imgIndex, int x, int y, int layer) {
		init(imgIndex, x, y, false, ANTHOR_TOP_LEFT, layer);
	}

	public ActorImage(int imgIndex, int x, int y, int layer, int anchor) {
		init(imgIndex, x, y, false, anchor, layer);
	}

	public ActorImage(int imgIndex, int x, int y, int anchor, Group gr) {
		init(imgIndex, x, y, false, anchor, gr);
	}

	public ActorImage(int imgIndex, int x, int y, Group gr) {
		init(imgIndex, x, y, false, ANTHOR_TOP_LEFT, gr);
	}

	public ActorImage(int imgIndex, int x, int y, GameLayer gameLayer) {
		init(imgIndex, x, y, false, ANTHOR_TOP_LEFT, gameLayer);
	}

	public ActorImage(int imgIndex, int x, int y, boolean isFlipX, Group gr) {
		init(imgIndex, x, y, isFlipX, ANTHOR_TOP_LEFT, gr);
	}

	/**
	 * Uses the given region as is, with no id lookup and no anchor placement, so the position
	 * starts at the actor default and the origin stays at the lower-left corner.
	 */
	public ActorImage(TextureRegion img, Group gr) {
		this.img = img;
		setSize(this.img.getRegionWidth(), this.img.getRegionHeight());
		gr.addActor(this);
	}

	/**
	 * Sizes the actor to the region, lets setPosition interpret x and y by the anchor, then moves
	 * the origin to the center so scale and rotation in draw pivot on the middle; a 64x32 region
	 * gets origin 32,16.
	 */
	private void setXY(float x, float y, int anchor) {
		setSize(img.getRegionWidth(), img.getRegionHeight());
		this.anchor = anchor;
		setPosition(x, y, anchor);
		setOrigin(getWidth() / 2, getHeight() / 2);
	}

	public void clean() {
		GameStage.removeActor(this);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// Tint alpha is scaled by the parent's alpha, so 0.5 under a parent at 0.8 draws at 0.4.
		Color temp = getColor();
		batch.setColor(temp.r, temp.g, temp.b, temp.a * parentAlpha);

		// flip toggles the region, so repeating the same call after drawing restores its earlier
		// flip state.
		img.flip(isFlipX, isFlipY);

		batch.draw(img, getX(), getY(), getOriginX(), getOriginY(), getWidth(),
				getHeight(), getScaleX(), getScaleY(), getRotation());

		img.flip(isFlipX, isFlipY);

		setColor(temp);
	}

	/**
	 * 初始化图片
	 * 
	 * @param imgId
	 * @param x
	 * @param y
	 * @param isFlipX
	 * @param anchor
	 * @param layer
	 */
	public void init(int imgId, int x, int y, boolean isFlipX, int anchor,
			int layer) {
		this.imgIndex = imgId;
		img = Tools.getImage(imgId);
		setXY(x, y, anchor);
		// Only true changes the flag, so passing false keeps any flip already set.
		if (isFlipX) {
			setFlipX(true);
		}

		GameStage.addActor(this, layer);
	}

	/**
	 * 初始化图片
	 * 
	 * @param imgId
	 *            图片ID
	 * @param x
	 *            左上角X坐标
	 * @param y
	 *            左上角Y坐标
	 * @param isFlipX
	 * @param anchor
	 *            锚点
	 * @param gr
	 *            Screen中的控件
	 */
	public void init(int imgId, int x, int y, boolean isFlipX, int anchor,
			Group gr) {
		img = Tools.getImage(imgId);
		setXY(x, y, anchor);
		if (isFlipX) {
			setFlipX(true);
		}
		gr.addActor(this);
	}

	/**
	 * 初始化图片
	 * 
	 * @param imgId
	 *            图片ID
	 * @param x
	 *            左上角X坐标
	 * @param y
	 *            左上角Y坐标
	 * @param isFlipX
	 * @param anchor
	 *            锚点
	 * @param gameLayer
	 *            图层
	 */
	public void init(int imgId, int x, int y, boolean isFlipX, int anchor,
			GameLayer gameLayer) {
		this.imgIndex = imgId;
		img = Tools.getImage(imgId);
		setXY(x, y, anchor);
		if (isFlipX) {
			setFlipX(true);
		}
		GameStage.addActor(this, gameLayer);
	}

	public void setFlip(boolean isFlipX, boolean isFLipY) {
		this.isFlipX = isFlipX;
		this.isFlipY = isFLipY;
	}

	public void setFlipX(boolean isFlipX) {
		this.isFlipX = isFlipX;
	}

	public void setFlipY(boolean isFLipY) {
		this.isFlipY = isFLipY;
	}

	public void setAlpha(float alpha) {
		getColor().a = alpha;
	}

}
