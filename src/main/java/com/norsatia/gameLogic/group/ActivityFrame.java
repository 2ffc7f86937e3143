/*
 * Builds a shared 280 by 44 strip of four icons, each paired with a number sprite showing one
 * value from ActivityData. When event 5 fires, the numbers are refreshed. init must run before
 * anything is shown, and it rebuilds the children on each call.
 */
package com.norsatia.gameLogic.group;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Array;
import com.selrelio.tools.Tools;
import com.norsatia.core.exSprite.GNumSprite;
import com.norsatia.gameLogic.act.event.DefaultData;
import com.norsatia.gameLogic.act.event.GEvent;
import com.norsatia.gameLogic.act.event.GEvents;
import com.norsatia.gameLogic.button.TextureActor;
import com.norsatia.gameLogic.data.ActivityData;
import com.norsatia.gameLogic.data.GameData;

public class ActivityFrame extends Group {

	private static ActivityFrame activityFrame;
	private Array<GNumSprite> nums = new Array<GNumSprite>(4);
	
	private ActivityFrame() {
		setSize(280, 44);
	}
	
	public void init() {

		// Clearing both the children and nums first means a repeated init rebuilds the strip
		// instead of stacking a second set of sprites.
		clear();
		
		nums.clear();
		
		for (int i = 0; i < 4; i++) {
			TextureActor icon = new TextureActor(Tools.getImage(367 + i));
			// Icons are 70 pixels apart, and each number sits 55 right and 20 up from its icon;
			// for example, the third number is at x 195.
			icon.setPosition(i * 70, 0);
			addActor(icon);
			
			GNumSprite activtiyNun = GNumSprite.getNumSprite(Tools.getImage(496), 0, "+", -3, (byte) 3);
			activtiyNun.setPosition(i * 70 + 55, 20);
			nums.add(activtiyNun);
			addActor(activtiyNun);
		}
		
		refreshNum();
		
		GEvent gameEvent = GEvent.event(5);
		gameEvent.setExecute(new GEvent.Execute<DefaultData>() {
			
			@Override
			public void execute(DefaultData data) {
				refreshNum();
			}
		});
		
		GEvents.addEvent(gameEvent);
	}
	
	private void refreshNum() {
		ActivityData activityData = GameData.getActivityData();
		// Slot i shows getActivity(i). Before init, nums is empty and this does nothing.
		for (int i = 0; i < nums.size; i++) {
			nums.get(i).setNum(activityData.getActivity(i));
		}
	}
	
	public static ActivityFrame getActivityFrame() {
		if (activityFrame == null) {
			activityFrame = new ActivityFrame();
		}
		return activityFrame;
	}

}
