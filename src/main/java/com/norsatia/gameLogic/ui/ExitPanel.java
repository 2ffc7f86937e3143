/*
 * Exit confirmation dialog held as a singleton: initUI places a frame, a centred prompt and two
 * buttons. The confirm button calls GMessage.exit directly, with no tap-count check. The cancel
 * button runs closeListener, which calls Util.pageRemove to pair with the Util.pageAdd from
 * initUI. It also runs the optional closeRunnable once and removes the panel.
 */
package com.norsatia.gameLogic.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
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

public class ExitPanel extends UIFill {

	private static ExitPanel exit;
	private Runnable closeRunnable;
	private ExitPanel() {}

	public static ExitPanel getExitPanel() {
		if (exit == null) {
			exit = new ExitPanel();
		}
		return exit;
	}

	public void setCloseRunnable(Runnable closeRunnable) {
		this.closeRunnable = closeRunnable;
	}

	@Override
	public void initUI() {
		super.initUI();
		Util.pageAdd();
		TextureRegion region = new TextureRegion(Tools.getImage(471));
		TextureActor kuang = new TextureActor(Tools.getImage(36));
		kuang.setPosition(MS.CENTER_X, 240, Align.center);
		addActor(kuang);
		BitmapFont bitmapFont = GameAssist.getBitmapFont1();
		GTextActor textActor = new GTextActor(bitmapFont);
		textActor.setColor(Color.WHITE);
		textActor.setSize(360, 20);
		textActor.setAlignment(Align.center);
		textActor.setPosition(MS.CENTER_X, 195, Align.center);
		textActor.setText("是否确认退出游戏");
		addActor(textActor);
		TouchButton sure = new TouchButton(Tools.getImage(497),
				Tools.getImage(498));
		// The confirm button's size is read first so the cancel button, built from different
		// images, can be forced to the same width and height and the pair lines up.
		float sw = sure.getWidth();
		float sh = sure.getHeight();
		sure.setName("sure");
		sure.setPosition(467, 270);
		addActor(sure);
		sure.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				GMessage.exit();
			}
		});
		TouchButton cancel = new TouchButton(Tools.getImage(610),
				Tools.getImage(611));
		cancel.setName("cancel");
		cancel.setSize(sw, sh);
		cancel.setPosition(244, 270);
		addActor(cancel);
		cancel.addListener(closeListener);
	}

	private ClickListener closeListener = new ClickListener() {
		@Override
		public void clicked(InputEvent event, float x, float y) {
			// Repeat taps in a multi-tap are skipped so the close sequence runs once.
			if (getTapCount() <= 1) {
				MS.playButton();
				Util.pageRemove();
				if (closeRunnable != null) {
					closeRunnable.run();
				}
				// Clearing the runnable means a later open runs nothing on close unless
				// setCloseRunnable is called again.
				closeRunnable = null;
				remove();
			}
		}
	};
}
