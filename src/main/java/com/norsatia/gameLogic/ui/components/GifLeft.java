/*
 * Builds the singleton left column of the main screen: the shared Activitys menu at the bottom,
 * with two gift buttons stacked at y 83 and 168. The top and middle buttons open PopUp offers
 * through ReceiveGroup.showGif, and the top one also stores a role-info refresh in the static
 * update field. setMain rebuilds the whole column on each call and then sets which parts show for
 * the main screen.
 */
package com.norsatia.gameLogic.ui.components;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.selrelio.tools.Tools;
import com.norsatia.GMain;
import com.norsatia.core.action.CustomActions;
import com.norsatia.gameLogic.button.GroupButton;
import com.norsatia.gameLogic.constant.MS;
import com.norsatia.gameLogic.group.PopUp;
import com.norsatia.gameLogic.group.ReceiveGroup;
import com.norsatia.gameLogic.scene.GameAssist;
import com.norsatia.gameLogic.ui.MainUI;

public class GifLeft extends Group {

	private static GifLeft gifLeft;
	private GroupButton topButton;
	private GroupButton bottomButton;
	private GroupButton middleButton;
	private Activitys activitys;
	/**
	 * Set on each top-button tap to a Runnable that refreshes the role info when MainUI exists;
	 * this class only assigns it.
	 */
	public static Runnable update = null;
	
	private GifLeft() {

	}

	public void initUI() {
		this.clear();
		
		this.activitys = Activitys.getActivitys();
		// Activitys is a shared singleton, so each rebuild of this column re-runs its init.
		// setButtonParent then makes this group the parent it returns to after closing.
		this.activitys.init();
		this.activitys.setButtonParent(this, 0, 0);
		this.addActor(this.activitys);
		// The menu shows only when PopUp reports that activities are on.
		this.activitys.setVisible(PopUp.isActivity());

		this.bottomButton = new GroupButton(Tools.getImage(316), 1.1f, 1.0f);
		GameAssist.addButtonParticle(20, this.bottomButton);
		CustomActions.rotateTo(6, 0.2f, CustomActions.linear);
		Action delayAction = Actions.delay(1);
		bottomButton.addAction(delayAction);
		
		this.middleButton = new GroupButton(Tools.getImage(320), 1.1f, 1.0f);
		this.middleButton.setY(83);
		this.addActor(this.middleButton);
		GameAssist.addButtonParticle(20, this.middleButton);

		this.topButton = new GroupButton(Tools.getImage(318), 1.1f, 1.0f);
		this.topButton.setY(168);
		this.addActor(this.topButton);
		// Without an SDK both gift buttons stay in the column but are hidden.
		if(GMain.isNosdk)
		{
			this.middleButton.setVisible(false);
			this.topButton.setVisible(false);
		}
		
		GameAssist.addButtonParticle(20, this.topButton);
		topButton.addAction(GameAssist.shakeAction());

		this.topButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (getTapCount() > 1)	return;
				
				MS.playButton();
				ReceiveGroup.showGif(PopUp.ChaoRenDaLiBao());
				// Assigned after showGif returns, so it holds the refresh for the latest tap.
				update = new Runnable() {
					
					public void run() {
						if (MainUI.getMainUI() != null)
							MainUI.getMainUI().roleInfo.update();
					}
				};
			}
		});
		this.middleButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (getTapCount() > 1)	return;
				
				MS.playButton();
				ReceiveGroup.showGif(PopUp.ShuijingBaoXiang());
			}
		});
		this.bottomButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (getTapCount() > 1)	return;
				
				MS.playButton();
				Gdx.app.error("GDX", "GifLeft.initUI().clicked() 最新活动");
			}
		});
	}
	
	//首页时出现，游戏中消亡
	public void setMain(boolean isMain) {
		// Rebuilds the column first, then overrides the visibility initUI gave the middle button
		// and the activity menu.
		initUI();
		
		this.middleButton.setVisible(isMain);
		this.bottomButton.setVisible(isMain);
		
		this.activitys.setVisible(isMain && PopUp.isActivity());
	}

	public static GifLeft getGifLeft() {
		if (gifLeft == null) {
			gifLeft = new GifLeft();
		}
		return gifLeft;
	}

}
