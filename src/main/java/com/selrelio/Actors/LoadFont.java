/*
 * Loads one bitmap font from the asset resolver into static state and registers named colors for
 * markup, then wraps a scene2d Label that uses that font. initFont must run before any label is
 * made, since getBitmapFont returns null until then. Each instance owns one label: initLableStr
 * builds and places it, setText updates its text, and clean removes it from the stage.
 */
package com.selrelio.Actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Colors;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.selrelio.AssetManger.GAssetsManager;
import com.norsatia.core.util.GameStage;
import com.norsatia.pak.GameConstant;

public class LoadFont implements GameConstant {
	private static BitmapFont BitFont;
	private static BitmapFont.BitmapFontData BitmapFontData;

	public static BitmapFont getBitmapFont() {
		return BitFont;
	}

	/** 颜色获取方法 */
	private static int getColor(int r, int g, int b) {
		int rgba = 0;
		// Packs RGB into RGBA8888 with full alpha; for example, (0, 186, 255) gives 0x00BAFFFF. A
		// red value of 128 or more makes the int negative, which is still the right bit pattern.
		rgba = r << 24 | g << 16 | b << 8 | 0x000000FF;
		return rgba;
	}

	/** 初始化颜色 */
	private static void initColor() {
		// Colors registered here can be named in label text as [name] tags once markup is enabled.
		Colors.put("BtitleColour", new Color(getColor(0, 255, 0))); // 大标题0,255,0
		Colors.put("StitleColour", new Color(getColor(0, 186, 255))); // 小标题0,186,255

		Colors.put("contentColour", new Color(getColor(255, 255, 255))); // 通常内容的颜色255,255,255
		Colors.put("keyColour", new Color(getColor(0, 252, 0))); // 要关注的文本颜色0,252,0

		Colors.put("timeColour", new Color(getColor(255, 238, 0))); // 特殊文本颜色255,238,0

		Colors.put("giftColour", new Color(getColor(0, 252, 0))); // 礼包颜色0,252,0

		Colors.put("otherColour", new Color(getColor(192, 0, 255))); // 其他文本颜色192,0,255
		
		Colors.put("WriteColour", new Color(getColor(255, 255, 255))); // 白色255,255,255
		
		// These raw values hold RGB in the low three bytes, so they are shifted into RGBA8888 with
		// full alpha.
		Colors.put("zise", new Color((10836704 << 8) | 0xFF)); // 紫色
		Colors.put("lvse", new Color((7728684 << 8) | 0xFF)); // 绿色
		Colors.put("cengse", new Color((16759333 << 8) | 0xFF)); // 橙色
		Colors.put("lanse", new Color((-13116161 << 8) | 0xFF)); // 蓝色
	}

	public static void initFont() {
		// The true flag builds flipped glyph data, and the same flag is passed to the font below
		// so both agree.
		BitmapFontData = new BitmapFont.BitmapFontData(
				GAssetsManager.reolver
						.resolve("font/font1.fnt"),
				true);
		Texture texture = new Texture(
				GAssetsManager.reolver
						.resolve("font/font1_0.png"),
				false);
		TextureRegion textRegion = new TextureRegion(texture);
		BitFont = new BitmapFont(BitmapFontData, textRegion, true);
		initColor();
	}

	Label txtlLabel;
	int anthor;
	String str;

	/** 上下对齐互换 */
	int changeAnthor(int che) {
		switch (che) {
		case Align.topLeft:
			che = Align.bottomLeft;
			break;
		case Align.bottomLeft:
			che = Align.topLeft;
			break;
		case Align.topRight:
			che = Align.bottomRight;
			break;
		case Align.bottomRight:
			che = Align.topRight;
			break;

		default:
			break;
		}
		return che;
	}

	public void clean() {
		GameStage.removeActor(txtlLabel);
	}

	BitmapFont.BitmapFontData getBitmapFontData() {
		return BitmapFontData;
	}

	public String getFontStr() {
		return str;
	}

	public Label getLable() {
		return txtlLabel;
	}

	void initLableStr(int dx, int dy, String str, int anthorStyle) {
		anthor = changeAnthor(anthorStyle);
		BitmapFont.BitmapFontData LabelfontdaTa = getBitmapFontData();
		BitmapFont font = getBitmapFont();
		Label.LabelStyle Labelstyle = new Label.LabelStyle(font, Color.WHITE);
		txtlLabel = new Label(str, Labelstyle);
		// The font data is shared by every label, so enabling markup here affects all of them.
		LabelfontdaTa.markupEnabled = true;
		txtlLabel.setHeight(0);
		txtlLabel.setColor(Color.WHITE);
		txtlLabel.setAlignment(anthor);
		txtlLabel.setWrap(true);
		// Places the label's point named by the swapped alignment at dx, dy.
		txtlLabel.setPosition(dx, dy, anthor);
		this.str = str;

	}

	public void setText(String str) {
		this.str = str;
		BitmapFont.BitmapFontData LabelfontdaTa = getBitmapFontData();
		BitmapFont font = getBitmapFont();
		Label.LabelStyle Labelstyle = new Label.LabelStyle(font, Color.WHITE);
		// Builds the label on the first call; later calls update it in place, so its position and
		// stage stay as they are.
		if (txtlLabel == null)
			txtlLabel = new Label(str, Labelstyle);
		else
			txtlLabel.setText(str);
		LabelfontdaTa.markupEnabled = true;
		txtlLabel.setHeight(0);
		txtlLabel.setColor(Color.WHITE);
		// Uses the alignment stored by initLableStr; if that never ran, the field still holds its
		// default of 0.
		txtlLabel.setAlignment(anthor);
		txtlLabel.setWrap(true);
	}

}
