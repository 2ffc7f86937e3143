/*
 * Draws a character sequence with a BitmapFont at the actor's position, wrapped to its width and
 * placed by alignment bits. Each draw sets the font's color and scale for that call only, rebuilds
 * a GlyphLayout that callers can use to query the text's size, then draws. The nested Group holds
 * one such actor and forwards settings to it.
 */
package com.norsatia.core.exSprite;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.norsatia.gameLogic.scene.GameAssist;

public class GTextActor extends Actor {

	/* 待显示的文本 */
	private CharSequence text = "";
	
	/* 字体*/
	private BitmapFont font = GameAssist.getBitmapFont1();
	
	/* 是否绘制多行文本*/
	private boolean wrap = true;
	
	/* 请见UIAlign*/
	private int alignment = UIAlign.topLeft;
	
	/* 字体缩放*/
	private float scale = 1;
	
	/* 字体大小*/
	private int fontSize = 24;
	
	/* 布局，包含字符串的尺寸等信息，，，*/
	private GlyphLayout layout;
	
	/**
	 * Every other constructor chains here, so the layout is never null.
	 */
	public GTextActor(){
		layout = new GlyphLayout();
	}
	
	/**
	 * A null font keeps the default font.
	 */
	public GTextActor(BitmapFont font){
		this();
		if(font != null){
			this.font = font;
		}
	}
	
	public GTextActor(BitmapFont font, CharSequence text, boolean wrap) {
		this(font, text, wrap, UIAlign.topLeft);
	}
	
	public GTextActor(BitmapFont font, CharSequence text, boolean wrap, int alignment) {
		this();
		this.font = font;
		this.text = text;
		this.wrap = wrap;
		this.alignment = alignment;
	}
	
	public BitmapFont getFont() {
		return font;
	}

	/**
	 * 设置字体，null不设置
	 * @param font 字体
	 */
	public void setFont(BitmapFont font) {
		if(font != null)
			this.font = font;
	}
	
	public int getTypefaceSize(){
		return fontSize;
	}
	
	public void setTypefaceSize(int fontSize){
		this.fontSize = fontSize;
	}

	/**
	 * The font scale is the requested size divided by the typeface size, so call setTypefaceSize
	 * first; with a typeface size of 24, a size of 36 gives a scale of 1.5.
	 */
	public void setFontSzie(float size){
		scale = size * 1.0f / fontSize;
	}
	
	/* 设置文本内容*/
	public void setText(CharSequence text) {
		// Assigns only when the contents differ; the argument must be non-null, because textEquals
		// reads its length.
		if (!textEquals(text)) {
			this.text = text;
		}
	}

	public CharSequence getText(){
		return text;
	}
	
	/* 添加字符串 */
	public void addText(String text){
		// Concatenation turns the stored text into a String.
		this.text = this.text + text;
	}
	
	private boolean textEquals (CharSequence other) {
		int length = text.length();
		if (length != other.length()) return false;
		for (int i = 0; i < length; i++)
			if (text.charAt(i) != other.charAt(i)) return false;
		return true;
	}
	
	public boolean isWrap() {
		return wrap;
	}

	public void setWrap(boolean wrap) {
		this.wrap = wrap;
	}

	public int getAlignment() {
		return alignment;
	}

	public void setAlignment(int alignment) {
		this.alignment = alignment;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		Color color = getColor();
		// Multiplying by parentAlpha makes the text fade along with its parents.
		font.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		// The scale is set on the font's shared data just for this draw and reset to 1 afterwards,
		// so other users of the same font draw unscaled.
		font.getData().setScale(scale);
		// The layout is rebuilt each frame from the same text, width, alignment and wrap, so
		// getLayout reports the last drawn size and is empty before the first draw.
		layout.setText(font, text, Color.WHITE, getWidth(), alignment, wrap);
		font.draw(batch, text, getX(), getY(), getWidth(), alignment, wrap);
		font.getData().setScale(1f);
	}


	public GlyphLayout getLayout(){
		return layout;
	}

	@Override
	public void setScale(float scale){
		// Sets both the font scale used in draw and the Actor's own scale.
		this.scale = scale;
		super.setScale(scale);
	}

	/**
	 * 通过Group来显示字体
	 */
	public static class TextFont extends Group {

		private GTextActor textActor;

		public TextFont() {
			textActor = new GTextActor();
			addActor(textActor);
		}

		public TextFont(GTextActor textActor) {
			this.textActor = textActor;
			addActor(this.textActor);
		}

		public TextFont(BitmapFont font, CharSequence text, boolean isMultiLine) {
			textActor = new GTextActor(font, text, isMultiLine);
			addActor(textActor);
		}

		public TextFont(BitmapFont font, CharSequence text, boolean isMultiLine, int alignment) {
			textActor = new GTextActor(font, text, isMultiLine, alignment);
			addActor(textActor);
		}

		/**
		 * 返回显示文本的布局类
		 */
		public GlyphLayout getLayout() {
			return textActor.getLayout();
		}

		public void setWarap(boolean warap) {
			textActor.setWrap(warap);
		}

		public void setAlignment(int alignment) {
			textActor.setAlignment(alignment);
		}

		public void setText(CharSequence text) {
			textActor.setText(text);
		}

		public void addText(String text){
			textActor.addText(text);
		}

		/**
		 * 设置文本的显示器，原来的显示器将被清除掉
		 *
		 * @param textActor 文本显示器
		 */
		public void setTextActor(GTextActor textActor) {
			// A null actor is ignored; clear removes every child, the old text actor included,
			// before the new one is added.
			if (textActor != null) {
				clear();
				this.textActor = textActor;
				addActor(this.textActor);
			}
		}

		/**
		 * 返回文本显示器，可通过此类直接设置显示文本的属性
		 */
		public GTextActor getTextActor() {
			return textActor;
		}

		public BitmapFont getFont() {
			return textActor.getFont();
		}

		public void setFont(BitmapFont font) {
			textActor.setFont(font);
		}
	}
}
