/*
 * Builds a singleton bar of three gift buttons spaced 100 apart, each opening a PopUp offer
 * through ReceiveGroup.showGif. A button is hidden once its alien is unlocked: initUIOld checks
 * aliens 4, 3 and 2 at build time, and unlock can be called later for the same effect. Without an
 * SDK the buttons are created and wired but never added to the bar.
 */
package com.norsatia.gameLogic.ui.components;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.selrelio.tools.Tools;
import com.norsatia.GMain;
import com.norsatia.gameLogic.button.GroupButton;
import com.norsatia.gameLogic.constant.MS;
import com.norsatia.gameLogic.data.GameData;
import com.norsatia.gameLogic.group.PopUp;
import com.norsatia.gameLogic.group.ReceiveGroup;
import com.norsatia.gameLogic.scene.GameAssist;

public class GifBottom extends Group {

	private static GifBottom gifBottom;
	private GroupButton xButton;
	private GroupButton djButton;
	private GroupButton mbysButton;

	public void initUI() {
		initUIOld();
	}

	public void initUIOld() {
		// clear allows a rebuild; each call creates new buttons, and unlock then acts on those
		// fields.
		this.clear();
		this.setSize(300, 94);

		this.xButton = new GroupButton(Tools.getImage(235), 1.1f, 1.0f);
		GameAssist.addButtonParticle(20, this.xButton);
		this.xButton.addAction(GameAssist.shakeAction());
		this.djButton = new GroupButton(Tools.getImage(237), 1.1f, 1.0f);
		this.djButton.setX(100);
		GameAssist.addButtonParticle(20, this.djButton);
		this.djButton.addAction(GameAssist.shakeAction());
		this.mbysButton = new GroupButton(Tools.getImage(236), 1.1f, 1.0f);
		this.mbysButton.setX(200);
		if(!GMain.isNosdk){
			this.addActor(this.xButton);
			this.addActor(this.djButton);
			this.addActor(this.mbysButton);
		}
		GameAssist.addButtonParticle(20, this.mbysButton);
		this.mbysButton.addAction(GameAssist.shakeAction());

		this.xButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				System.err.println("abc");
				if (getTapCount() > 1)	return;
				
				MS.playButton();
				ReceiveGroup.showGif(PopUp.ZhaoHuanX(null));
			}
		});
		this.djButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (getTapCount() > 1)	return;
				
				MS.playButton();
				ReceiveGroup.showGif(PopUp.ZhaoHuanDiJa(null));
			}
		});
		this.mbysButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (getTapCount() > 1)	return;
				
				MS.playButton();
				ReceiveGroup.showGif(PopUp.ZhaoHuanMengBiYouSi(null));
			}
		});
		
		// Runs after the buttons exist, because unlock hides them through the fields.
		initLock(4);
		initLock(3);
		initLock(2);
	}

	private void initLock(int roleId) {
		if(GameData.getAlienData(roleId).isUnlock())
			unlock(roleId);
	}

	public void unlock(int roleId) {
		// Maps alien ids to buttons: 2 to mbysButton, 3 to djButton and 4 to xButton, and other
		// ids do nothing. The null checks cover calls made before initUI.
		switch (roleId) {
		case 2:
			if(this.mbysButton != null)
				this.mbysButton.setVisible(false);
			break;
		case 3:
			if(this.djButton != null)
				this.djButton.setVisible(false);
			break;
		case 4:
			if(this.xButton != null)
				this.xButton.setVisible(false);
			break;

		default:
			break;
		}

	}

	private GifBottom() {

	}

	public static GifBottom getGifBottom() {
		if (gifBottom == null) {
			gifBottom = new GifBottom();
		}
		return gifBottom;
	}
}
