/*
 * Shows a chapter's star count on a progress bar capped at 21, with three reward icons unlocked at
 * 9, 15 and 21 stars (NUM_MIN + i·NUM_I). initUI must run before update. update reads SelectInfo
 * and sets each icon to wait, ok or end. Tapping an icon in the ok state opens the shared
 * RankRewardGroup on the ui layer. That popup receives the icon, the chapter and the mode, and
 * later marks the icon end.
 */
package com.norsatia.gameLogic.ui.components;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.selrelio.Particle.GameParticle;
import com.selrelio.tools.Tools;
import com.norsatia.core.util.GameLayer;
import com.norsatia.core.util.GameStage;
import com.norsatia.gameLogic.button.GProgressActor;
import com.norsatia.gameLogic.button.TextureActor;
import com.norsatia.gameLogic.constant.MS;
import com.norsatia.gameLogic.data.GameData;
import com.norsatia.gameLogic.data.SelectInfo;
import com.norsatia.gameLogic.listener.ClickCallListener;
import com.norsatia.gameLogic.scene.GameAssist;

public class RankReward extends Group {
	private SelectInfo info;
	private final int NUM_MAX = 21;
	private final int NUM_MIN = 9;
	private final int NUM_I  = 6;
	private boolean simple;
	private GProgressActor starProgress;
	private Array<RewardIcon> rewards = new Array<RewardIcon>(3);
	/**
	 * wait is below the threshold, ok is reached but not claimed, and end is claimed.
	 */
	enum Complete{
		wait,
		ok,
		end,
	}
	/**
	 * Read by the click listener at tap time, so a popup always uses the chapter from the latest
	 * update.
	 */
	int chapterIndex;
	public void initUI() {
		
		clear();
		setSize(334, 60);
		
		TextureRegion bgRegion = Tools.getImage(239);
		TextureRegion fgRegion = Tools.getImage(240);
		
		starProgress = new GProgressActor(bgRegion, fgRegion);
		starProgress.setY(23);
		starProgress.setMax(NUM_MAX);
		addActor(starProgress);
		
		for(int i = 0;i < 3 ;i++){
			RewardIcon button = new RewardIcon();
			button.initUI(i);
			// Bottom-centres the icons at x 132, 221 and 310.
			button.setPosition((i * 89 + 132), 0, Align.center|Align.bottom);
			button.setOrigin(Align.center);
			button.addClickCallListener(new ClickCallListener<RankReward.RewardIcon>() {

				@Override
				public void clicked(RewardIcon obj) {
					MS.playButton();
					RankRewardGroup rankRewardGroup = RankRewardGroup.getRankRewardGroup();
					rankRewardGroup.initUI(obj, chapterIndex, simple);
					GameStage.addToLayer(GameLayer.ui, rankRewardGroup);
					Gdx.app.error("GDX", "RankReward.initUI().new ClickCallListener() {...}.clicked()");
				}
			});
			addActor(button);
			rewards.add(button);
		}
	}

	
	public void update(int chapterIndex, boolean simple){
		
		System.err.println("updateupdateupdate~~~");
		this.simple = simple;
		this.chapterIndex = chapterIndex;
		resetSelectInof();
		int starNum = info.starNum(chapterIndex, simple);
		starProgress.setMax(NUM_MAX);
		starProgress.setProgress(starNum);
		int min = NUM_MIN;
		for(int i = 0; i < rewards.size; i++){
			Complete state = Complete.wait;
			// For example, 16 stars: icon 0 (needs 9) and icon 1 (needs 15) become ok, and icon 2
			// (needs 21) stays wait. An ok icon whose reward state is 1 becomes end.
			if(starNum >= (i * NUM_I + min)){
				state = Complete.ok;
				if(info.getRewardState(chapterIndex, i, simple) == 1){
					state = Complete.end;
				}
			}
			RewardIcon rewardIcon = rewards.get(i);
			rewardIcon.update(state);
		}
		
	}
	
	
	/**
	 * Fetches SelectInfo once and keeps it for later updates.
	 */
	void resetSelectInof(){
		
		if(info == null){
			info = GameData.getSelectInfo();
		}
	}



	public class RewardIcon extends Group{
		
		private TextureActor giftActor;
		private int index;
		private Complete complete = Complete.wait;
		private GameParticle shine;
		/**
		 * Sizes the icon to its gift image, then layers a hidden, scaled-down shine particle, the
		 * gift, and a label at y 38, each picked by index.
		 */
		public void initUI(int index){
			clear();
			this.index = index;
			TextureRegion giftRegion = Tools.getImage(254 + index);
			setSize(giftRegion.getRegionWidth(), giftRegion.getRegionHeight());
			shine = GameAssist.getParticleSystem(40, 1, 10).create(24, 25);
			shine.scaleEffect(0.22f, 0.22f);
			shine.setVisible(false);
			addActor(shine);
			
			giftActor = new TextureActor(giftRegion);
			addActor(giftActor);
			
			TextureActor target = new TextureActor(Tools.getImage(258 + index));
			target.setY(38);
			addActor(target);
			// clear removed the listener, so it is added again on every initUI.
			addListener(clickListener);
		}
		

		private ClickCallListener<RewardIcon> callListener;
		
		
		private ClickListener clickListener = new ClickListener(){

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				
				// Only ok icons take touches; wait and end icons ignore them.
				if(complete != Complete.ok)return false;
				setScale(1.1f);
				
				return super.touchDown(event, x, y, pointer, button);
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				super.touchUp(event, x, y, pointer, button);
				setScale(1f);
			}
			
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if(getTapCount() <= 1 && callListener != null){
					callListener.clicked(RewardIcon.this);
				}
			}
		};
		
		public int  getIndex(){
			return  index;
		}
		
		
		public void setComplete(Complete complete){
			this.complete = complete;
			
			update(complete);
		}
		

		/**
		 * Resets the default image and hides the shine before the switch, so moving from ok to end
		 * drops the shine, and end swaps in the claimed image.
		 */
		private void update(Complete complete) {
			this.complete = complete;
			shine.setVisible(false);
			
			TextureRegion giftRegion = Tools.getImage(254 + index);
		
			giftActor.setRegion(giftRegion);
			
			switch (complete) {
			case ok:
				shine.setVisible(true);
				break;
			case end:
				
				giftActor.setRegion(Tools.getImage(238));
				break;
			default:
				break;
			}
		}
		
		public void addClickCallListener(ClickCallListener<RewardIcon> callListener){
			this.callListener = callListener;
		}
	}
	
}
