package com.selrelio.Actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.selrelio.tools.Tools;
import com.norsatia.core.util.GameStage;

/**
 * 创建原因：在游戏中png图片需要裁剪时显示使用
 */
public class ActorClipImage extends Actor {
	/// <summary>
	/// 图片ID
	/// </summary>
	int imgId;
	/// <summary>
	/// 裁剪坐标及宽高
	/// </summary>
	private int clipx, clipy, clipw, cliph;
	/// <summary>
	/// 是否镜像
	/// </summary>
	private boolean isFlipX, isFlipY;
	/// <summary>
	/// 图片
	/// </summary>
	TextureRegion img;

	/// <summary>
	/// 创建完整图片
	/// </summary>
	/// <param name="imgId">图片ID</param>
	/// <param name="x">屏幕X坐标</param>
	/// <param name="y">屏幕Y坐标</param>
	/// <param name="layer">层</param>
	public ActorClipImage(int imgId, int x, int y, int layer) {
		init(imgId, x, y);
		setFullClip();
		GameStage.addActor(this, layer);
	}

	/// <summary>
	/// 创建裁剪图片
	/// </summary>
	/// <param name="imgId">图片ID</param>
	/// <param name="x">屏幕X坐标</param>
	/// <param name="y">屏幕Y坐标</param>
	/// <param name="clipx">裁剪的图片坐标X</param>
	/// <param name="clipy">裁剪的图片坐标Y</param>
	/// <param name="clipw">裁剪的图片宽</param>
	/// <param name="cliph">裁剪的图片高</param>
	/// <param name="layer">层</param>

	public ActorClipImage(int imgId, int x, int y, int clipx, int clipy,
			int clipw, int cliph, int layer) {
		init(imgId, x, y);
		setClip(clipx, clipy, clipw, cliph);
		GameStage.addActor(this, layer);
	}

	/// <summary>
	/// 创建图片（不设置裁剪框）
	/// </summary>
	/// <param name="imgId">图片ID</param>
	/// <param name="x">屏幕X坐标</param>
	/// <param name="y">屏幕Y坐标</param>
	/// <param name="gr">组</param>
	public ActorClipImage(int imgId, int x, int y, Group gr) {
		// No crop is set here, so clipw and cliph stay 0 and nothing visible is drawn until
		// setClip or setFullClip is called.
		init(imgId, x, y);
		gr.addActor(this);
	}

	public void clean() {
		GameStage.removeActor(this);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		Color temp = getColor();
		batch.setColor(temp.r, temp.g, temp.b, temp.a * parentAlpha);
		// The region is cropped in place below, so its original coordinates are saved here and put
		// back at the end; the next draw then crops from the full image again.
		float u = img.getU();
		float v = img.getV();
		float u2 = img.getU2();
		float v2 = img.getV2();
		// The flip before reading getRegionY and the flip after setRegion keep the cropped region
		// in the same vertical orientation as the source. Dropping either one crops from the wrong
		// edge or draws the image upside down.
		img.flip(false, true);
		img.setRegion(img.getRegionX() + clipx, img.getRegionY() + clipy, clipw, cliph);
		img.flip(false, true);
		// Mirroring is applied to the cropped region. The setRegion with the saved coordinates
		// below also undoes it.
		img.flip(isFlipX, isFlipY);
		// Drawn at the crop's own pixel size, clipw by cliph. Actor size, scale and rotation are
		// not used.
		batch.draw(img, getX(), getY());
		setColor(temp);
		img.setRegion(u, v, u2, v2);
	}

	/// <summary>
	/// 初始化图片
	/// </summary>
	/// <param name="imgId">图片ID</param>
	/// <param name="x">屏幕X坐标</param>
	/// <param name="y">屏幕Y坐标</param>
	void init(int imgId, int x, int y) {
		this.imgId = imgId;
		img = Tools.getImage(imgId);
		setSize(img.getRegionWidth(), img.getRegionHeight());
		setPosition(x, y);
	}

	/// <summary>
	/// 设置裁剪框
	/// </summary>
	/// <param name="x">裁剪坐标X</param>
	/// <param name="y">裁剪坐标Y</param>
	/// <param name="w">裁剪宽度</param>
	/// <param name="h">裁剪高度</param>
	public void setClip(float x, float y, float w, float h) {
		// Fractions are truncated toward zero, e.g. 10.9 becomes 10.
		clipx = (int) x;
		clipy = (int) y;
		clipw = (int) w;
		cliph = (int) h;
	}

	/// <summary>
	/// 是否镜像
	/// </summary>
	/// <param name="flipX">X镜像</param>
	/// <param name="flipY">Y镜像</param>
	public void setFlip(boolean flipX, boolean flipY) {
		isFlipX = flipX;
		isFlipY = flipY;
	}

	/// <summary>
	/// 设置完整框
	/// </summary>
	public void setFullClip() {
		setClip(0, 0, img.getRegionWidth(), img.getRegionHeight());
	}
}
