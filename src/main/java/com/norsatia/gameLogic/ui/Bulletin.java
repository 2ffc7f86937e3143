/*
 * Decides whether to show a one-off gift popup. init passes only when the gift has not been taken,
 * an activity is on and the device reports MIUI; MiGiftHappy then builds a receive group holding
 * the gift and adds it to the UI layer.
 */
package com.norsatia.gameLogic.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.norsatia.core.message.GMessage;
import com.norsatia.core.util.GameLayer;
import com.norsatia.core.util.GameStage;
import com.norsatia.gameLogic.data.GameData;
import com.norsatia.gameLogic.group.PopUp;
import com.norsatia.gameLogic.group.Receive;
import com.norsatia.gameLogic.group.ReceiveGroup;

//公告系统
public class Bulletin extends Group {
	private Group panel;
	private static Bulletin bulletin;

	private Bulletin() {
	}

	public void init() {
		// A value of 0 from getMi1Giftget is the only state that lets the popup through.
		if (GameData.getMi1Giftget() == 0) {
			boolean activity = PopUp.isActivity();
			if (activity) {
				if (GMessage.isMIUI()) {
					MiGiftHappy();
				}
			}
		}
	}

	/**
	 * Static and free of checks: it builds the group UI, adds the gift, starts it, then attaches
	 * it to the ui layer, so calling it directly skips the conditions that init tests.
	 */
	public static void MiGiftHappy() {
		Receive receive = PopUp.miHappyGift();
		ReceiveGroup receiveGroup = ReceiveGroup.receiveGroup();
		receiveGroup.initUI();
		receiveGroup.addReceive(receive);
		receiveGroup.start();
		GameStage.addToLayer(GameLayer.ui, receiveGroup);
	}

	public static Bulletin getBulletin() {
		if (bulletin == null) {
			bulletin = new Bulletin();
		}
		return bulletin;
	}

}
