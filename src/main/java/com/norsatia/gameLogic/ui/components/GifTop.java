/*
 * Builds a 260×80 strip of three chest buttons placed 64 px apart, each carrying a particle
 * effect, and opens a popup through ReceiveGroup.showGif when one is tapped. A single shared
 * instance comes from getGifTop. initUI clears and rebuilds every child and listener, so it can be
 * called again to refresh the strip. GMain flags decide whether the buttons are attached at all
 * and whether the first one shows. The first button also hides itself when its popup runs the
 * Runnable it was given.
 */
package com.norsatia.gameLogic.ui.components;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.selrelio.Particle.GameParticle;
import com.selrelio.tools.Tools;
import com.norsatia.GMain;
import com.norsatia.gameLogic.button.GroupButton;
import com.norsatia.gameLogic.constant.MS;
import com.norsatia.gameLogic.group.PopUp;
import com.norsatia.gameLogic.group.ReceiveGroup;
import com.norsatia.gameLogic.group.Teaching;
import com.norsatia.gameLogic.scene.GameAssist;

public class GifTop extends Group {
	
	/**
	 * Created on the first getGifTop call and returned by every later call.
	 */
	private static  GifTop gifTop;
	private GroupButton newbieChestButton;
	private GroupButton limitedChestButton; 
	private GroupButton powerChestButton;
	
	
	public void initUI(){
		
		// Clearing first lets repeated initUI calls start from an empty group instead of stacking
		// a second set of buttons.
		clear();
		setSize(260, 80);
		// Only the chest buttons take touches, not the blank area over the stage select's gift.
		setTouchable(Touchable.childrenOnly);
		
		newbieChestButton = new GroupButton(Tools.getImage(321), 1.1f, 1);
		
		GameAssist.addButtonParticle(20, newbieChestButton);
		
		limitedChestButton = new GroupButton(Tools.getImage(317), 1.1f, 1);
		limitedChestButton.setX(64);
		GameAssist.addButtonParticle(23, limitedChestButton);
		
		
		
		powerChestButton   = new GroupButton(Tools.getImage(319), 1.1f, 1);
		powerChestButton.setX(128);
		
		// Centres the particle on the button. Inserting it at child index 0 makes it draw before,
		// and so beneath, the button's own image.
		GameParticle  gameParticel = GameAssist.getParticel(22, powerChestButton.getWidth() / 2, powerChestButton.getHeight() / 2);
		
		powerChestButton.addActorAt(0, gameParticel);
		
		
		// When GMain.isNosdk is set, the buttons are built and given listeners but never attached,
		// so nothing shows.
		if (!GMain.isNosdk) {
			addActor(newbieChestButton);
			addActor(limitedChestButton);
			addActor(powerChestButton);
		}
		
		// If the buttons were never added, this removal does nothing.
		if(GMain.isSouGou) {
			removeActor(newbieChestButton);
		}
		
		if(GMain.is4399){
			newbieChestButton.setVisible(false);
		}else{
			// Outside GMain.is4399 builds, the first button shows only while Teaching.isGifBuy()
			// is false.
			newbieChestButton.setVisible(!Teaching.isGifBuy());
		}
		
		
		
		newbieChestButton.addListener(new ClickListener() {
			
			@Override
			public void clicked(InputEvent event, float x, float y) {
				
				// A tap count above 1 means a quick repeat tap, so one burst of taps opens the
				// popup only once.
				if(getTapCount()<=1){
					MS.playButton();
					ReceiveGroup.showGif(PopUp.XinShouBaoXiang(new Runnable() {
						
						@Override
						public void run() {
							// Hides the button when the popup runs this callback; when that
							// happens is decided by PopUp.
							newbieChestButton.setVisible(false);
						}
					}));
				}
			}
		});
		
		
		limitedChestButton.addListener(new ClickListener() {			
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if(getTapCount()<=1){
					MS.playButton();
					ReceiveGroup.showGif(PopUp.XianShiDaBaoXiang());
				}
			}
		});
		
		powerChestButton.addListener(new  ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				
				if(getTapCount()<=1){
					MS.playButton();
					ReceiveGroup.showGif(PopUp.ZhanliChongCiLiBao());
				}
			}
		});
	}
	
	/**
	 * Private, so getGifTop is the only way to get an instance.
	 */
	private GifTop(){
	}
	
	
	public static GifTop getGifTop(){
		
		if(gifTop == null){
			gifTop = new GifTop();
		}
		return gifTop;
	}
	
}
