/*
 * Builds a modal about panel on a singleton: initUI stacks a frame image, a multi-line text block
 * and a confirm button, and the shared closeListener takes it down again. The Util.pageAdd made on
 * open is matched by the Util.pageRemove in closeListener. An optional closeRunnable, set before
 * the panel closes, runs once during the close and is then cleared.
 */
package com.norsatia.gameLogic.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.selrelio.tools.Tools;
import com.norsatia.core.exSprite.GTextActor;
import com.norsatia.core.message.GMessage;
import com.norsatia.gameLogic.button.TextureActor;
import com.norsatia.gameLogic.button.TouchButton;
import com.norsatia.gameLogic.constant.MS;
import com.norsatia.gameLogic.group.UIFill;
import com.norsatia.gameLogic.scene.GameAssist;
import com.norsatia.tools.Util;

public class About extends UIFill {

	/**
	 * Single shared instance created lazily by getAbout; the private constructor leaves that
	 * method as the only way to get one.
	 */
	private static About about;
	private Runnable closeRunnable;
	private About() {}

	public static About getAbout() {
		if (about == null) {
			about = new About();
		}
		return about;
	}

	public void setCloseRunnable(Runnable closeRunnable) {
		this.closeRunnable = closeRunnable;
	}

	@Override
	public void initUI() {
		super.initUI();
		Util.pageAdd();
		TextureActor kuang = new TextureActor(Tools.getImage(36));
		kuang.setPosition(MS.CENTER_X, 240, Align.center);
		addActor(kuang);
		BitmapFont bitmapFont = GameAssist.getBitmapFont1();
		// Turns on libGDX color markup parsing for this font before the text is set, so markup
		// tags in the text are interpreted rather than drawn as characters.
		bitmapFont.getData().markupEnabled = true;
		GTextActor textActor = new GTextActor(bitmapFont);
		textActor.setColor(Color.WHITE);
		textActor.setSize(370, 260);
		textActor.setPosition(MS.CENTER_X, 270, Align.center);
		addActor(textActor);
		StringBuilder aboutBuilder = new StringBuilder();
		aboutBuilder.append("游戏名称:  ").append(GMessage.getAppName()).append("\n");
		// Only the channel name matching this literal gets the extra paragraph; every other
		// channel gets three blank lines in its place, keeping the later lines lower in the box.
		if (GMessage.channalName().equals("ctcc")) {
			aboutBuilder.append("本游戏版权归星辰游戏工作室所有,游戏中的问题,图片等内容均为游戏版权所有者的个人态度或立场,炫彩互动(中国电信)对此不承担任何法律责任。");
			aboutBuilder.append("\n");
		}else {
			aboutBuilder.append("\n\n\n");
		}
		aboutBuilder.append("客服电话: 4000000000").append("\n");
		aboutBuilder.append("客服邮箱: service@studio.example").append("\n");
		aboutBuilder.append("版本：v").append(GMessage.getAppVersionName()).append("\n");
		textActor.setText(aboutBuilder.toString());
		TouchButton sure = new TouchButton(Tools.getImage(497),
				Tools.getImage(498));
		sure.setName("sure");
		sure.setPosition(MS.CENTER_X, 355, Align.center);
		addActor(sure);
		sure.addListener(closeListener);
	}

	private ClickListener closeListener = new ClickListener() {
		@Override
		public void clicked(InputEvent event, float x, float y) {
			// Taps after the first in a quick multi-tap are ignored, so the page count is lowered
			// and the runnable run only once per close.
			if (getTapCount() <= 1) {
				MS.playButton();
				Util.pageRemove();
				if (closeRunnable != null) {
					closeRunnable.run();
				}
				closeRunnable = null;
				remove();
			}
		}
	};
}
