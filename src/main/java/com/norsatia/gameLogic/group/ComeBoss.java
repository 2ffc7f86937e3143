/*
 * Plays a full-screen boss entrance animation while the boss's name image slides in, and hands
 * control to game logic partway through. When the animation fires its event, it pauses and
 * GameLogic.showBoss runs. setPause then resumes it, and once the animation completes the group
 * removes itself from its parent.
 */
package com.norsatia.gameLogic.group;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.ObjectMap;
import com.selrelio.tools.Tools;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.Event;
import com.norsatia.core.spine.SpineActor;
import com.norsatia.gameLogic.button.TextureActor;
import com.norsatia.gameLogic.constant.MS;
import com.norsatia.gameLogic.scene.GameLogic;
import com.norsatia.pak.GameConstant;

public class ComeBoss extends Group {

	private SpineActor spineActor;
	
	private ObjectMap<Integer, Integer> id2Name = new ObjectMap<Integer, Integer>(9);
	
	public ComeBoss() {
		setSize(GameConstant.SCREEN_WIDTH, GameConstant.SCREEN_HEIGHT);
		// Maps boss ids to image ids. Calling initUI with an id missing from this map unboxes null
		// and throws NullPointerException.
		id2Name.put(1, 371);
		id2Name.put(9, 372);
		id2Name.put(10, 373);

		id2Name.put(5, 374);
		id2Name.put(8, 375);
		id2Name.put(3, 376);

		id2Name.put(11, 377);
		id2Name.put(12, 378);
		id2Name.put(13, 379);
		
	}
	
	public void initUI(int id) {
		clear();
		
		// A new actor is created on each call; the clear above drops the previous one.
		spineActor = new SpineActor("BossChuchang");
		//设置位置
		spineActor.setPosition(MS.CENTER_X, 240);
		spineActor.setAnimation(0, "animation", false);
		spineActor.addStateListener(listener);
		spineActor.setScale(1.5f);
		addActor(spineActor);
		
		int bossName = id2Name.get(id);
		
		//名字显示动作时长 
		float duration = spineActor.getAnimationState().getCurrent(0).getEndTime() / spineActor.getTimeScale();
		TextureActor name = new TextureActor(Tools.getImage(bossName));
		float uiH = name.getHeight() * 5 / 3;
		name.setPosition(0, GameConstant.SCREEN_HEIGHT - uiH);
		name.setRotation(-8);
		name.getColor().a = 0.3f;
		// Starts 5/3 of its own height below the top edge. It fades from 0.3 to full over a
		// quarter of the animation while moving 150 right and 30 down over a third of it.
		name.addAction(Actions.parallel(Actions.alpha(1, duration / 4), Actions.moveBy(150, -30, duration / 3)));
		addActor(name);
		
	}
	
	/** 告诉逻辑层弹Boss UI */
	private AnimationState.AnimationStateAdapter listener = new AnimationState.AnimationStateAdapter() {
		
		public void complete(int trackIndex, int loopCount) {
			remove();
		}
		
		@Override
		public void event(int trackIndex, Event event) {
			spineActor.setPause(true);
			GameLogic.showBoss();
		}
	};
	
	@Override
	public void act(float delta) {
		super.act(delta);
		
		// Reapplied after the actions each frame, so the group's x follows Tools.setOffX.
		setX(Tools.setOffX);
	}
	
	public void setPause() {
		// Clears the pause set by the event listener so the animation can run on to completion.
		spineActor.setPause(false);
	}
}
