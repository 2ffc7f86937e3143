/*
 * Draws one texture region, looked up by index through Tools.getImage, as an actor sized to that
 * region, with optional horizontal and vertical mirroring. The first two constructors only set
 * size and position with a bottom-left anchor; the others call an init overload, which also places
 * the image by its anchor, centers the origin and adds it to a stage layer, group or GameLayer.
 * draw multiplies the actor color by the parent alpha.
 */
package com.selrelio.ActorsExtra;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Align;
import com.selrelio.tools.Tools;
import com.norsatia.core.util.GameLayer;
import com.norsatia.core.util.GameStage;
import com.norsatia.pak.GameConstant;

public class ActorImageExtra extends ActorInterface implements GameConstant {

	protected TextureRegion img;
	int anchor;
	boolean isFlipX, isFlipY;

	float clipW, clipH;
	int imgIndex;

	public ActorImageExtra(int imgIndex) {
		this.imgIndex = imgIndex;
		img = Tools.getImage(imgIndex);
		setSize(img.getRegionWidth(), img.getRegionHeight());
		anchor = Align.bottomLeft;
	}

	public ActorImageExtra(int imgIndex, int x, int y) {
		this.imgIndex = imgIndex;
		img = Tools.getImage(imgIndex);
		setSize(img.getRegionWidth(), img.getRegionHeight());
		anchor = Align.bottomLeft;

		setPosition(x, y);
	}

	public ActorImageExtra(int imgIndex, int x, int y, int layerIndex) {
		init(imgIndex, x, y, false, Align.bottomLeft, layerIndex);
	}

	public ActorImageExtra(int imgIndex, int x, int y, int layerIndex,
			int anthor) {
		init(imgIndex, x, y, false, anthor, layerIndex);
	}

	public ActorImageExtra(int imgIndex, int x, int y, Group g) {
		init(imgIndex, x, y, false, Align.bottomLeft, g);
	}

	public ActorImageExtra(int imgIndex, int x, int y, GameLayer g) {
		init(imgIndex, x, y, false, Align.bottomLeft, g);
	}

	public ActorImageExtra(int imgIndex, int x, int y, boolean flipX,
			Group g) {
		init(imgIndex, x, y, flipX, Align.bottomLeft, g);
	}

	private void setXY(float x, float y, int anthor) {
		// The size must be set before setPosition, since aligned positioning uses width and height
		// to find the anchor point.
		setSize(img.getRegionWidth(), img.getRegionHeight());
		this.anchor = anthor;
		setPosition(x, y, anthor);
		// Centering the origin makes rotation and scaling pivot around the image middle.
		setOrigin(getWidth() / 2, getHeight() / 2);
	}

	public void clean() {
		GameStage.removeActor(this);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		// Mirroring uses a negative size and shifts the draw point by the full size so the image
		// keeps its bounds; for example, x 10 and width 40 with flipX draw from 50 with width -40,
		// covering 10 to 50. The origin shifts the same way: origin 20 becomes -20, which still
		// pivots at 30.
		float w = isFlipX ? -getWidth() : getWidth();
		float h = isFlipY ? -getHeight() : getHeight();
		batch.draw(img, isFlipX ? getX() + getWidth() : getX(),
				isFlipY ? getY() + getHeight() : getY(),
				isFlipX ? getOriginX() - getWidth() : getOriginX(),
				isFlipY ? getOriginY() - getHeight() : getOriginY(),
				w, h, getScaleX(), getScaleY(), getRotation());
		setColor(color);
	}

	/**
	 * 初始化图片并加入舞台图层
	 * 
	 * @param imgIndex
	 * @param x
	 * @param y
	 * @param flipX
	 * @param anthor
	 * @param layerIndex
	 *            图层类别，底层，中间
	 */
	public void init(int imgIndex, int x, int y, boolean flipX, int anthor,
			int layerIndex) {
		this.imgIndex = imgIndex;
		this.img = Tools.getImage(imgIndex);
		setXY(x, y, anthor);
		// Passing false leaves any flip already set unchanged.
		if (flipX)
			setFlipX(true);
		GameStage.addActor(this, layerIndex);
	}

	/**
	 * 初始化图片并加入组
	 * 
	 * @param imgIndex
	 *            图片ID
	 * @param x
	 * @param y
	 * @param flipX
	 * @param anthor
	 *            参考点
	 * @param g
	 *            功能面板
	 */
	public void init(int imgIndex, int x, int y, boolean flipX, int anthor,
			Group g) {
		this.img = Tools.getImage(imgIndex);
		setXY(x, y, anthor);
		if (flipX)
			setFlipX(true);
		g.addActor(this);
	}

	/**
	 * 初始化图片并加入舞台图层
	 * 
	 * @param imgIndex
	 * @param x
	 * @param y
	 * @param flipX
	 * @param anthor
	 * @param layer
	 *            图层类别，底层，中间
	 */
	public void init(int imgIndex, int x, int y, boolean flipX, int anthor,
			GameLayer layer) {
		this.imgIndex = imgIndex;
		this.img = Tools.getImage(imgIndex);
		setXY(x, y, anthor);
		if (flipX)
			setFlipX(true);
		GameStage.addActor(this, layer);
	}

	/**
	 * 设置翻转
	 */

	public void setFlipX(boolean jc) {
		isFlipX = jc;
	}

	public void setFlipY(boolean jc) {
		isFlipY = jc;
	}

}
