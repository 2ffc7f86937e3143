/*
 * A popup for claiming one chapter reward. initUI rebuilds it on top of UIFill.initUI as a 270×326
 * panel centred at MS.CENTER_X, 240. It shows the stars needed and the reward amount, taken from
 * task config 2. Claiming adds gold or diamonds and records the claim in SelectInfo. It then sets
 * the icon to end, closes the popup and saves wealth and free data. Closing without claiming
 * leaves the icon ok. A single shared instance comes from getRankRewardGroup.
 */
package com.norsatia.gameLogic.ui.components;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.selrelio.tools.Tools;
import com.norsatia.core.exSprite.GNumSprite;
import com.norsatia.gameLogic.act.event.DefaultData;
import com.norsatia.gameLogic.button.TextureActor;
import com.norsatia.gameLogic.button.TextureButton;
import com.norsatia.gameLogic.button.TouchButton;
import com.norsatia.gameLogic.config.TaskConfig;
import com.norsatia.gameLogic.constant.MS;
import com.norsatia.gameLogic.data.EntityData;
import com.norsatia.gameLogic.data.GameData;
import com.norsatia.gameLogic.group.UIFill;
import com.norsatia.gameLogic.scene.GameAssist;

public class RankRewardGroup extends UIFill {

	private static RankRewardGroup rankRewardGroup;
		
	private Group group;
	public void initUI(RankReward.RewardIcon rewardIcon, int chpater, boolean simple) {
		
		super.initUI();
		
		group = new Group();
		group.setSize(270, 326);
		group.setPosition(MS.CENTER_X, 240, Align.center);
		addActor(group);
		int child = rewardIcon.getIndex();
		
		TextureActor titleName = new TextureActor(Tools.getImage(282));
		titleName.setName("titleName");
		titleName.setPosition(-15,13);
		group.addActor(titleName);
		
		// Matches RankReward's thresholds. For example, index 2 gives 9 + 12 = 21.
		int tagNum = 9 + child * 6;
		
		GNumSprite numSprite = GNumSprite.getNumSprite(Tools.getImage(285), "x" + tagNum, "x", -1, (byte)0);
		numSprite.setWidth(numSprite.getWidth());
		numSprite.setName("numSprite");
		numSprite.setPosition(140, 112);
		group.addActor(numSprite);
		
		TextureActor line = new TextureActor(Tools.getImage(291));
		line.setName("line");
		line.setPosition(150,154, Align.center);
		group.addActor(line);
		
		TextureActor reward = new TextureActor(Tools.getImage(284));
		reward.setName("reward");
		reward.setPosition(40, 174);
		
		final TaskConfig taskConfig = EntityData.getTaskconfig(2);
		
		// The config uses 1-based chapter and task numbers, while SelectInfo and the icon use
		// 0-based ones.
		Array<DefaultData> datas = taskConfig.getTask(chpater + 1, child + 1).getData();
		// Only the first data entry sets the reward.
		DefaultData defaultData = datas.get(0);
		// Copied into final locals before defaultData.free(), so the click handler never reads the
		// freed object.
		final int what = defaultData.what;
		final int value = defaultData.intValue;
		defaultData.free();
		datas.clear();
		
		// what 0 shows one icon image, and any other value shows the other.
		int i  = what == 0 ? 287 : 288;
		
		TextureActor icon = new TextureActor(Tools.getImage(i));
		icon.setName("icon");
		icon.setPosition(125, 159);
		group.addActor(icon);
		
		GNumSprite number = new GNumSprite(Tools.getImage(286), "x" + value, "x", -2, 0);
		number.setName("number");
		number.setWidth(number.getWidth());
		number.setPosition(155, 160);
		group.addActor(number);
		
		TouchButton getButton = new TouchButton(Tools.getImage(289), Tools.getImage(290));
		getButton.setName("getButton");
		
		getButton.setPosition(135, 249, Align.center);
		group.addActor(getButton);

		getButton.addListener(new ClickListener(){

			@Override
			public void clicked(InputEvent event, float x, float y) {
				
				if(getTapCount() <= 1){
					MS.playButton();
					// A what other than 0 or 1 grants nothing but still marks the reward claimed.
					switch (what) {
					case 0:
						WealthGroup.getWealthGroup().addGoldNum(value);
						break;
					case 1:
						WealthGroup.getWealthGroup().addDiamondNum(value);
						break;
					default:
						break;
					}
					
					// The claim is recorded and the icon updated before the popup closes, and both
					// saves run last.
					GameData.getSelectInfo().setRewardState(chpater, child, simple);
					rewardIcon.setComplete(RankReward.Complete.end);
					RankRewardGroup.this.remove();
					GameData.writeWealth();
					GameData.writeFreeData();
				}
				
			}
			
		});
		
		
		TextureButton close = GameAssist.getAllClose();
		close.setPosition(226, 15);
		group.addActor(close);
		
		close.addListener(new ClickListener(){

			@Override
			public void clicked(InputEvent event, float x, float y) {
				RankRewardGroup.this.remove();
			}});
		
		
		addActor(group);
		
	}
	/**
	 * Created on first call and reused; each initUI rebuilds its contents.
	 */
	public static RankRewardGroup getRankRewardGroup(){
		
		if(rankRewardGroup == null){
			rankRewardGroup = new RankRewardGroup();
		}
		return rankRewardGroup;
	}
	
}
