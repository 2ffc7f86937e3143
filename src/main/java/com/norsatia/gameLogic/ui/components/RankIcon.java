/*
 * A 110×110 stage-select icon. Its background depends on the open and simple flags, and its level
 * number sprite shows only when open. Its three star slots are filled up to the rating when the
 * level is open and not current, and one shared particle marks the current level. initIcon must
 * run before update, and update applies only changes: unlocking, toggling current, and raising
 * stars, never lowering them. While pressed the icon scales to 1.1. A horizontal drag of more than
 * 5 px cancels the press, and single taps go to the registered ClickCallListener.
 */
package com.norsatia.gameLogic.ui.components;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.selrelio.Particle.GameParticle;
import com.selrelio.tools.Tools;
import com.norsatia.core.exSprite.GNumSprite;
import com.norsatia.gameLogic.button.TextureActor;
import com.norsatia.gameLogic.listener.ClickCallListener;
import com.norsatia.gameLogic.scene.GameAssist;

public class RankIcon extends Group {
	
	private TextureActor bgActor;
	private boolean open;  //解锁
	private boolean simple; //普通 复杂
	private boolean current;//是否为当前关卡
	private int star;  //关卡评价
	private int childIndex;
	private GNumSprite numSprite;
	/**
	 * Static, so one particle is shared by all icons. addActor takes an actor away from its
	 * previous parent, so the icon that adds it last shows it.
	 */
	private static GameParticle currentIcon;
	private ClickCallListener<RankIcon> selectListener;
	public void initIcon(boolean simple, boolean open, boolean current, int stat, int childIndex){
		
		this.open = open;
		this.simple = simple;
		this.current = current;
		this.star = stat;
		this.childIndex = childIndex;
		intiIcon();
	}

	private void intiIcon() {
		// Group.clear also drops listeners, which is why clickListener is added again at the end.
		clear();
		setSize(110, 110);
		setOrigin(Align.center);
		bgActor = new  TextureActor();
		bgActor.setName("bgActor");
		if(open){
			setBg();
		}else{
			bgActor.setRegion(Tools.getImage(247));
		}
		addActor(bgActor);
		
		
		int index = simple ? 250 : 251;
		numSprite = GNumSprite.getNumSprite(Tools.getImage(index), childIndex , 0, (byte) 3);
		numSprite.setWidth(numSprite.getWidth());
		numSprite.setPosition(40, -13);
		
		numSprite.setName("numSprite");
		showNum();
		addActor(numSprite);
		
		setCurrentShow();
		
		setStart();
		
		addListener(clickListener);
		
	}
	
	private void showNum(){
		
		numSprite.setVisible(open);
	}
	
	private void setBg(){
		
		int iconId = simple ? 249 : 248;
		bgActor.setRegion(Tools.getImage(iconId));
	}
	
	
	private void setStart(){
		
		// Expects star in 0..3, since starPostion has only three entries.
		if(open && !current){
			for(int i = 1 ; i <= 3; i++){
				TextureActor starBg = new TextureActor(Tools.getImage(253));
				starBg.setName("starBg" + i);
				starBg.setPosition(starPostion[i - 1], 15);
				addActor(starBg);
			}
			
			// For example, star 2 adds filled stars 1 and 2 at x 15 and 31; star 0 adds none.
			updateStar(1, star);
		}
	}
	
	//刷新星星
	private  void updateStar(int start, int end){
		// Draws filled stars start..end over the empty slots and reads starPostion[i-1], so end
		// must not exceed 3.
		for(int i = start ;i <= end; i++){
			TextureActor starAf = new TextureActor(Tools.getImage(246));
			starAf.setName("starAf"+ i);
			starAf.setPosition(starPostion[i - 1], 15);
			addActor(starAf);
		}
	}
	
	/**
	 * Nulling the field makes the next setCurrentShow create a fresh particle instead of reusing
	 * the freed one.
	 */
	public static void clearParticle(){
		if(currentIcon != null){
			currentIcon.remove();
			currentIcon.free();
			currentIcon = null;
		}
	}
	
	private void setCurrentShow(){
		if(currentIcon == null){
			// Created once, after setSize, so it sits at (42, 90) inside the icon.
			currentIcon = GameAssist.getParticleSystem(26).create(42, getHeight() - 20);
		}
		// A non-current icon does not add the particle, and it does not remove it either.
		if(current){
			addActor(currentIcon);
		}
	}
	
	public void update(boolean open, boolean current, int star){
		
		if(this.open != open){
			this.open = open;
			setBg();
			showNum();
		}
		
		if(this.current != current){
			this.current = current;
			setCurrentShow();
			setStart();	
		}
	
		// Only increases apply. For example, going from 1 to 3 adds filled stars 2 and 3.
		if(this.star < star){
			updateStar(this.star + 1, star);
			this.star = star;
		}
	}
	
	public void updateCurrent() {
		setCurrentShow();
	}
	
	/**
	 * Field initializers run before any method call, so this listener and starPostion are ready
	 * when intiIcon uses them.
	 */
	private ClickListener clickListener  = new ClickListener(){
		
		private float beforeX;
		private boolean isDown;

		@Override
		public void enter(InputEvent event, float x, float y, int pointer,
				Actor fromActor) {
			super.enter(event, x, y, pointer, fromActor);
			// Re-entering while still pressed brings back the enlarged scale that exit removed.
			if(isDown){
				setScale(1.1f);
			}
		}

		@Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {
			
			// Returning false leaves the touch unclaimed, so a locked icon neither scales nor
			// reports clicks.
			if(!open)return false;
			beforeX = x;
			isDown = true;
			setScale(1.1f);
			
			return super.touchDown(event, x, y, pointer, button);
		}
		
		@Override
		public void touchDragged(InputEvent event, float x, float y, int pointer) {
			super.touchDragged(event, x, y, pointer);
			// Compares only x. For example, a press at 50 dragged to 44 gives a distance of 6,
			// which cancels it so touchUp reports no click. Vertical drags never cancel.
			float distance = beforeX - x;
			if(Math.abs(distance) > 5){
				cancel();
			}
		};

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {
			super.touchUp(event, x, y, pointer, button);
			isDown = false;
			setScale(1f);
		}
		
		@Override
		public void exit(InputEvent event, float x, float y, int pointer,
				Actor toActor) {
			super.exit(event, x, y, pointer, toActor);
			if(isDown){
				setScale(1f);
			}
		}
		
		@Override
		public void clicked(InputEvent event, float x, float y) {
			if(getTapCount() <= 1 && selectListener != null){
				selectListener.clicked(RankIcon.this);
			}
		}
		
	};
	
	
	@Override
	public Actor hit(float x, float y, boolean touchable) {
		
		// Checks the touchable flag the same way Actor.hit does, then returns this group itself,
		// so children never receive hits.
		if(touchable && getTouchable() != Touchable.enabled) return null;
		// Accepts x in [16, 90) and y in [20, 90). The y bound uses the width, which matches
		// because the icon is square.
		if(x < 16 || x >= getWidth() - 20 || y < 20 || y >= getWidth() - 20){
			return null;
		}
		return  this;			
	}
	
	public int getChildIndex(){
		return childIndex;
	}
	
	/**
	 * Public so outside code can cancel a press in progress.
	 */
	public void cancel(){
		clickListener.cancel();
	}
	
	private final int[] starPostion = {15, 31, 47};
	
	public void addClickCallListener(ClickCallListener<RankIcon> selectListener){
		this.selectListener = selectListener;
	}
}
