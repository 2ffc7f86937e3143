/*
 * Ruler group that draws a cross and a "[x,y]" label at a point. Touching or dragging moves the
 * point there, and each arrow key passed to setKeyDown nudges it by one unit. Touches only store
 * pX and pY; act moves the cross and label there each frame.
 */
package com.norsatia.tools;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.norsatia.core.exSprite.GShapeSprite;
import com.norsatia.core.util.GUI;

/**
 * 标尺工具
 *
 */
public class Rule extends Group{
	
	private CrossLine cross;//十字线
	/**
	 * Start point of the cross, in the group's local coordinates.
	 */
	private float pX = 424, pY = 424;//坐标设置
	private Label lable;//坐标显示
	
	public Rule() {
		this(10, 10, Color.RED);
	}
	/**
	 * @param wh 正方形行/列长
	 */
	public Rule(int wh, Color color) {
		this(wh, wh, color);
	}
	public Rule(int w, int h) {
		this(w, h, Color.RED);
	}
	public Rule(int w, int h, Color color) {
		// Touches inside this 100 by 40 box, or on a child, reach the listener.
		setSize(100, 40);
		cross = new CrossLine(w, h, color);
		cross.setPosition(pX, pY);
		lable = GUI.creatLabel("[" + pX + "," + pY + "]", color);
		lable.setPosition(pX, pY + 10);
		addActor(cross);
		addActor(lable);
		// listener is a field initializer, which runs before this constructor body, so it is
		// already set here.
		addListener(listener);
	}
	private InputListener listener = new InputListener(){
		@Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {
			setShowPostion(x, y);
			// Returning true keeps drag events coming to this listener.
			return true;
		}
		@Override
		public void touchDragged(InputEvent event, float x, float y, int pointer) {
            setShowPostion(x, y);
		}
		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {
			super.touchUp(event, x, y, pointer, button);
		}
	};
	/** 设置坐标 */
	public void setShowPostion(float x, float y) {
		this.pX = x;
		this.pY = y;
	}
	/** 移动坐标 */
	private void showTranslate(float x, float y){
		this.pX += x;
		this.pY += y;
	}
	@Override
	public void act(float delta) {
		super.act(delta);
		cross.setPosition(pX, pY);
		// The label shows truncated ints while the cross uses the float position.
		lable.setText("[" + (int)pX + "," + (int)pY + "]");
		lable.setPosition(pX, pY + 10);
	}
	/**
	 * 微调
	 **/
	public void setKeyDown(int keycode) {
		// Nothing here listens for keys, so a caller must forward key codes; UP lowers y by one
		// and DOWN raises it.
		switch (keycode) {
		case Keys.UP:
			showTranslate(0, -1);
			break;
		case Keys.DOWN:
			showTranslate(0, 1);
			break;
		case Keys.LEFT:
			showTranslate(-1, 0);
			break;
		case Keys.RIGHT:
			showTranslate(1, 0);
			break;

		default:
			break;
		}
	}
	
	/** 十字线 */
	private class CrossLine extends Group{
		
		private GShapeSprite line1 = new GShapeSprite(),line2 = new GShapeSprite();
		//颜色
		Color color;
		//十字线宽高
		int w,h;

		public CrossLine(int w, int h, Color color) {
			this.color = color;
			this.w = w;
			this.h = h;
			// Integer halves center each line on the origin: w 10 spans -5 to 5, and an odd w of
			// 11 also spans -5 to 5.
			line1.createLine(-w/2, 0, w/2, 0);
			line2.createLine(0, -h/2, 0, h/2);
			line1.setColor(color);
			line2.setColor(color);
			addActor(line1);
			addActor(line2);
		}
		@Override
		public void setColor(Color color) {
			line1.setColor(color);
			line2.setColor(color);
		}
		@Override
		public Color getColor() {
			return color;
		}
		public int getW() {
			return w;
		}
		public int getH() {
			return h;
		}
	}
	@Override
	public void setColor(Color color) {
		cross.setColor(color);
	}
	@Override
	public Color getColor() {
		return cross.getColor();
	}
	public int getW() {
		return cross.getW();
	}
	public int getH() {
		return cross.getH();
	}
}
