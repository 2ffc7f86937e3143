/*
 * A frame-by-frame sprite actor that draws one TextureRegion from a set of images loaded through
 * Tools.getImage. The constructors and init load the set with create, then place the actor. They
 * add it either to a given Group or to a GameStage draw layer. updata cycles the shown image,
 * changing it every delayTime calls and looping, while setTexture jumps straight to one image and
 * resizes the actor to it.
 */
package com.selrelio.ActorsExtra;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.selrelio.tools.Tools;
import com.norsatia.core.util.GameStage;
import com.norsatia.pak.GameConstant;

/**
 * 动画扩展类
 * 
 */
public class ActorSpriteExtra extends ActorInterface implements GameConstant {
	int[] imgID; //图片集合
	private TextureRegion[] spriteTexture; //纹理区域
	int curSpriteIndex = 0; //（图片集合）当前图片索引 
	/**
	 * Hides ActorInterface.index; updata resets this field, not the inherited one.
	 */
	int index;
	/**
	 * Counts updata calls; divided by delayTime it gives the image to show.
	 */
	int index2; //帧计数
	int delayTime = 1; //每张图片持续的帧数
	boolean isFlipX;
	boolean isFlipY;
	
	public ActorSpriteExtra() {
	}

	/**
	 * align is passed to libGDX setPosition as the alignment of the point.
	 */
	public ActorSpriteExtra(int x, int y,int align, Group group,int... id) {
		create(id);
		setPosition(x, y,align);
		group.addActor(this);
	}
	
	public ActorSpriteExtra(int x, int y, Group group,int... id) {
		create(id);
		setPosition(x, y);
		group.addActor(this);
	}

	public ActorSpriteExtra(int x, int y,int align,int drawLayer, int... id) {
		init(x, y,align, drawLayer, id);
	}
	
	/**
	 * Uses alignment ANTHOR_TOP_LEFT for the position.
	 */
	public ActorSpriteExtra(int x, int y, int drawLayer, int... id) {
		init(x, y,ANTHOR_TOP_LEFT, drawLayer, id);
	}

	public ActorSpriteExtra(int... id) {
		create(id);
	}
	
	/**
	 * 从舞台移除
	 */
	public  void clean() {
		GameStage.removeActor(this);
	}

	/**
	 * Fills imgID and spriteTexture in parallel, one slot per id in the order given. The actor
	 * size is then taken from the first image.
	 */
	void create(int... id) {
		spriteTexture = new TextureRegion[id.length];
		imgID = new int[id.length];
		for (int i = 0; i < Math.max(1, id.length); i++) {
			imgID[i] = id[i];
			TextureRegion textureRegion = Tools.getImage(id[i]);
			spriteTexture[i] = textureRegion;
		}
		curSpriteIndex = 0;
		setWidth(Tools.getImage(imgID[curSpriteIndex]).getRegionWidth());
		setHeight(Tools.getImage(imgID[curSpriteIndex]).getRegionHeight());
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		Color color = getColor();  
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		// TextureRegion.flip toggles the region's flip state, so the second call after drawing
		// restores it for other users of the same region.
		spriteTexture[curSpriteIndex].flip(isFlipX, isFlipY); //反转纹理
		batch.draw(spriteTexture[curSpriteIndex], getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(),
				getRotation());
		spriteTexture[curSpriteIndex].flip(isFlipX, isFlipY);
		setColor(color);
	}

	/** 获取当前贴图ID */ 
	public int getCurTextureID() {
		// Returns the position within the loaded set, not the image id passed to create.
		return curSpriteIndex;
	}
	
	/**
	 * 初始化
	 * @param x
	 * @param y
	 * @param drawLayer 渲染的层
	 * @param id 图片集合
	 */
	public void init(int x, int y,int align,int drawLayer, int... id) {
		create(id);
		setPosition(x, y,align);
		GameStage.addActor(this, drawLayer);
	}
	
	/**
	 * 初始化
	 * @param x
	 * @param y
	 * @param drawLayer 渲染层
	 * @param id 图片集合
	 */
	public void init(int x, int y,int drawLayer, int... id) {
		create(id);
		setPosition(x, y);
		GameStage.addActor(this, drawLayer);
	}
	/** 设置每张图片持续的帧数 **/
	public void setDelay(int delay) {
		this.delayTime = delay;
	}
	
	/** 设置X方向图片翻转 **/
	public void setFlipX(boolean isFlipX) {
		this.isFlipX = isFlipX;
	}

	/** 设置Y方向图片翻转 **/
	public void setFlipY(boolean isFlipY) {
		this.isFlipY = isFlipY;
	}
	
	/** 设置帧动画
	 * @param texture
	 */
	public void setTexture(int texture) {
		// Out-of-range indices are ignored, leaving the current image and size as they are.
		if(texture < 0||spriteTexture==null || texture >=spriteTexture.length) return;
		this.curSpriteIndex = texture;
		setWidth(Tools.getImage(imgID[curSpriteIndex]).getRegionWidth());
		setHeight(Tools.getImage(imgID[curSpriteIndex]).getRegionHeight());
	}
	
	public void updata() {
		// With delayTime 3 and 4 images, index2 runs 0..11, showing image 0 for calls 0-2, image 1
		// for calls 3-5 and so on. It then wraps to 0 at 12. The actor size is not updated here.
		curSpriteIndex = index2 / delayTime;// 帧动画
		index2++;
		if (index2 >= imgID.length * delayTime) {
			index = 0;
			index2 = 0;
		}
	}

}
