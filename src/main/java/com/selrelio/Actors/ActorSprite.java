package com.selrelio.Actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.selrelio.tools.Tools;
import com.norsatia.core.util.GameStage;
import com.norsatia.pak.GameConstant;

/**
 * @Des ActorSprite 简单的动画播放
 */
public class ActorSprite extends Actor implements GameConstant {
	private TextureRegion[] spriteTexture; //纹理组 
	int[] imgID;//纹理对应的ID
	boolean isFlipX;
	boolean isFlipY;
	int curSpriteIndex = 0; // 当前纹理
	int index;
	int index2;//帧计数
	int delayTime = 1;

	public ActorSprite() {

	}


	/**
	 * 创建动画层
	 * 
	 * @param x
	 *            X坐标
	 * @param y
	 *            Y坐标
	 * @param anchor
	 *            锚点
	 * @param layer
	 *            层
	 * @param imgID0
	 *            图片ID可以是多个
	 */
	public ActorSprite(int x, int y, int anchor, int layer, int... imgID0) {
		init(x, y, anchor, layer, imgID0);
	}

	/**
	 * 创建动画层
	 * 
	 * @param x
	 *            X坐标
	 * @param y
	 *            Y坐标
	 * @param anchor
	 *            锚点
	 * @param gr
	 *            Screen中控件名
	 * @param imgID0
	 *            图片ID可以是多个
	 */
	public ActorSprite(int x, int y, int anchor, Group gr, int... imgID0) {

		create(imgID0);
		// Positioned by anchor, whereas the Group constructor without an anchor uses a plain
		// setPosition.
		setPosition(x, y, anchor);
		gr.addActor(this);
	}
	/**
	 * 创建动画层
	 * 
	 * @param x
	 *            X坐标
	 * @param y
	 *            Y坐标
	 * @param layer
	 *            层
	 * @param imgID0
	 *            图片ID可以是多个
	 */
	public ActorSprite(int x, int y, int layer, int... imgID0) {
		init(x, y, ANTHOR_TOP_LEFT, layer, imgID0);
	}
	/**
	 * 创建动画层
	 * 
	 * @param x
	 *            X坐标
	 * @param y
	 *            Y坐标
	 * @param gr
	 *            Screen中控件名
	 * @param imgID0
	 *            图片ID可以是多个
	 */
	public ActorSprite(int x, int y, Group gr, int... imgID0) {

		create(imgID0);
		setPosition(x, y);
		gr.addActor(this);

	}
	/**
	 * 创建动画层
	 * 
	 * @param imgID0
	 *            图片ID可以是多个
	 */
	public ActorSprite(int... imgID0) {

		create(imgID0);
	}

	public void clean() {
		GameStage.removeActor(this);
	}

	/**
	 * 创建动画
	 * 
	 * @param imgID0
	 *            图片ID
	 * */
	void create(int... imgID0) {
		//动画纹理
		spriteTexture = new TextureRegion[imgID0.length];
		TextureRegion temp = null;
		//动画纹理的ID
		imgID = new int[imgID0.length];
		// At least one ID is required. With none, the loop still runs once and reading imgID0[0]
		// throws.
		for (int i = 0; i < Math.max(1, imgID0.length); i++) {

			//读取纹理ID
			imgID[i] = imgID0[i];
			temp = Tools.getImage(imgID0[i]);
			spriteTexture[i] = temp;//纹理图
		}

		curSpriteIndex = 0;
		//默认设置
		setWidth(Tools.getImage(imgID[curSpriteIndex]).getRegionWidth());
		setHeight(Tools.getImage(imgID[curSpriteIndex]).getRegionHeight());
	}

	/**
	 * 绘制
	 */
	public void draw(Batch batch, float parentAlpha) {
		Color temp = getColor();
		batch.setColor(temp.r, temp.g, temp.b, temp.a * parentAlpha);
		// flip toggles, so the second flip after the draw restores the shared region's
		// orientation.
		spriteTexture[curSpriteIndex].flip(isFlipX, isFlipY);

		batch.draw(spriteTexture[curSpriteIndex],
				getX(), getY(),
				getOriginX(), getOriginY(),
				getWidth(), getHeight(),
				getScaleX(), getScaleY(),
				getRotation());

		spriteTexture[curSpriteIndex].flip(isFlipX, isFlipY);
		setColor(temp);
	}

	/**
	 * Returns the frame index, not the image ID.
	 */
	public int getCurTextureID() {
		return curSpriteIndex;
	}



	public void init(int x, int y, int anchor, int layer, int... imgID0) {

		create(imgID0);

		setPosition(x, y, anchor);

		GameStage.addActor(this, layer);

	}

	public void init(int x, int y, int layer, int... imgId0) {
		create(imgId0);
		setPosition(x, y);

		GameStage.addActor(this, layer);

	}



	/**
	 * count must be at least 1, because updata divides by it.
	 */
	public void setDelay(int count) {


		delayTime = count;


	}

	public void setFlipX(boolean flipX) {
		isFlipX = flipX;
	}

	public void setFlipY(boolean flipY) {
		isFlipY = flipY;
	}

	/**
	 * 设置纹理
	 * 
	 * @param index
	 *            纹理的ID
	 */
	public void setTexture(int index) {
		//不可以设置负值，避免null
		if (index >= 0) {
			// An index outside the frame array is ignored and the current frame stays.
			if (spriteTexture != null && index < spriteTexture.length) {
				//记录现在的纹理位置
				curSpriteIndex = index;
				setWidth(Tools.getImage(imgID[curSpriteIndex]).getRegionWidth());//设置宽度
				setHeight(Tools.getImage(imgID[curSpriteIndex]).getRegionHeight());
			}
		}
	}

	
	/**
	 * Each frame is shown for delayTime calls. With delayTime 3 and 4 frames, calls 0-2 show frame
	 * 0 and calls 3-5 show frame 1, and the counter wraps after 12 calls. Unlike setTexture, the
	 * actor size is not updated.
	 */
	public void updata(){

		curSpriteIndex = index2 / delayTime;
		
		index2++;
		
		if (index2 >= imgID.length * delayTime) {
			index = index2 = 0;
		}
		
	}

}
