/*
 * Shows a two-button dialog on a singleton. The call button asks GMessage to place a call and then
 * closes the dialog, and the cancel button only closes it. Either button lowers again the page
 * count that initUI raised.
 */
package com.norsatia.gameLogic.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.selrelio.tools.Tools;
import com.norsatia.core.message.GMessage;
import com.norsatia.gameLogic.button.TextureActor;
import com.norsatia.gameLogic.button.TextureButton;
import com.norsatia.gameLogic.constant.MS;
import com.norsatia.gameLogic.group.UIFill;
import com.norsatia.tools.Util;

public class CallPhone extends UIFill {
   private static CallPhone callPhone;
	
	public static CallPhone getCallPhone() {
		if(callPhone == null) {
			callPhone = new CallPhone();
		}
		return callPhone;
	}
	
	private CallPhone() {}

	@Override
	public void initUI() {
		super.initUI();
		Util.pageAdd();
		TextureActor bg = new TextureActor(Tools.getImage(301));
		bg.setPosition(MS.CENTER_X, 240, Align.center);
		addActor(bg);
		
		TextureButton call = new TextureButton(Tools.getImage(302));
		call.setPosition(285, 310);
		addActor(call);
		
		TextureButton cancel = new TextureButton(Tools.getImage(303));
		cancel.setPosition(484, 310);
		addActor(cancel);
		
		call.addListener(new ClickListener(){

			@Override
			public void clicked(InputEvent event, float x, float y) {
				 // Tap counts above 1 are ignored so a double tap does not call or close twice.
				 if(getTapCount() <= 1) {
					 GMessage.call();
					 close();
				 }
			}
			
		});
		
		cancel.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if(getTapCount() <= 1) {
					 close();
				 }
			}
		});
	}
	
	/**
	 * Shared by both buttons: undoes the Util.pageAdd from initUI and detaches the dialog from its
	 * parent.
	 */
	private void close() {
		Util.pageRemove();
		remove();
	}

	
}
