/*
 * A skill button with a cooldown: a release over the button, accepted by a CheckUpListener, starts
 * a countdown that shows a circle and remaining-time text and blocks new presses until endTimer
 * seconds have passed. The input listener keeps isDown and over current, act reads them to show
 * the pressed overlay, and act also advances the timer unless paused. With the three-region
 * constructor the children end up ordered background, pressed overlay, circle, then the text, so
 * the text draws on top.
 */
package com.norsatia.gameLogic.button;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.utils.Align;
import com.norsatia.core.exSprite.GTextActor;
import com.norsatia.core.message.GMessage;
import com.norsatia.gameLogic.listener.CheckUpListener;

import java.text.DecimalFormat;

public class SkillButton extends Group {

	//--- format like 10.0
	public static DecimalFormat df1 = new DecimalFormat("#0.0");
	
	private TextureActor bgActor,downActor;// up is bgActor, "down" is downActor
	private ProgressCircle circle;
	private boolean isDown;
	private float timer;// calculte time
	private float endTimer= 15.5f;
	/**
	 * over is true while the pointer is inside the button; touchUp needs it to start the cooldown.
	 */
	private boolean isAvailable =true,over;// available is not been clicked
	private GTextActor progressText;
	
	private boolean pause;

	private CheckUpListener checkuplistener;
	
	private InputListener handleListener = new InputListener(){
		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			// Refusing the touch during the cooldown also means touchUp is not delivered for it.
			if(!isAvailable) return false;
			isDown = true;
			return true;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			isDown = false;
			// Starts the cooldown only when released inside the button, a listener is set and its
			// check returns true.
			if(!over||checkuplistener==null ||!checkuplistener.check(event, x, y, pointer, button)) return;
			// The cooldown starts before up is called, so up already sees the button as
			// unavailable.
			startCount();
			checkuplistener.up(event, x, y, pointer, button);
		}

		@Override
		public void enter(InputEvent event, float x, float y, int pointer,Actor fromActor) {
			over = true;
		}

		@Override
		public void exit(InputEvent event, float x, float y, int pointer,Actor toActor) {
			over = false;
		}
		
		
	};
	
	public SkillButton() {
		progressText = new GTextActor();
		progressText.setText("10.0");
		progressText.setAlignment(Align.center);
		// Added first at index 0; the later addActorAt calls insert before it, which leaves the
		// text as the last child.
		progressText.setPosition(0, 30);
		progressText.setVisible(false);
		addActor(progressText);
		addListener(handleListener);
	} 
	
	public SkillButton(TextureRegion bgActorRegion, TextureRegion downActorRegion, TextureRegion circleRegion) {
		this();
		setBgActor(bgActorRegion);
		setDownActor(downActorRegion);
		setCircle(circleRegion);
	}

	public void setEndTimer(float endTimer) {
		this.endTimer = endTimer;
	}
	
	public void setBgActor(TextureRegion bgActorRegion) {
		if(bgActor == null) {
			bgActor = new TextureActor(bgActorRegion);
			addActorAt(0, bgActor);
		} else {
			bgActor.setRegion(bgActorRegion);
		}
		// The button takes the background region's size, and the text is given the same width so
		// centre alignment centres it over the button.
		setSize(bgActorRegion.getRegionWidth(), bgActorRegion.getRegionHeight());
		progressText.setSize(bgActorRegion.getRegionWidth(), 20);
	}
	
	public void setDownActor(TextureRegion downActorRegion) {
		if(downActor == null) {
			downActor = new TextureActor(downActorRegion);
			downActor.setVisible(false);
			downActor.getColor().a = 0.5f;
			// Index 1 places the overlay just after the background; it is semi-transparent and
			// shown by act only while pressed.
			addActorAt(1, downActor);
		} else {
			downActor.setRegion(downActorRegion);
		}
	}
	
	public void setCircle(TextureRegion circleRegion) {
		if(circle == null) {
			createCircle(circleRegion);
		} else {
			circle.setTexture(circleRegion);
		}
	}
	
	private void createCircle(TextureRegion circleRegion) {
		// The circle type depends on the string returned by GMessage's extend(); the other branch
		// flips a ProgressCircle vertically around its top-left origin and moves it up by one.
		if("Helio".equals(GMessage.getMessage().extend())) {
			HelioProgressActor hpa  =new HelioProgressActor(circleRegion);
			hpa.setTB(3, 7);
			circle = hpa;
		} else {
			circle = new ProgressCircle(circleRegion);
			circle.setOrigin(Align.topLeft);
			circle.setScaleY(-1);
			circle.moveBy(0, 1);
		}
		circle.setVisible(false);
		circle.getColor().a = 0.7f;
		circle.setPercentage(100);
		// Index 2 puts the circle over the background and overlay but under the text.
		addActorAt(2, circle);
	}
	
	private void startCount() {
		Gdx.app.debug("GDX", "SkillButton.startCount()");
		circle.setVisible(true);
		circle.setPercentage(100);
		// The fixed "10.0" is shown only until the next act call writes the real remaining time.
		progressText.setText("10.0");
		progressText.setVisible(true);
		isAvailable =false;
		timer = 0;
	}
	
	private void endCount() {
		Gdx.app.debug("GDX", "SkillButton.endCount()");
		isAvailable =true;
		circle.setVisible(false);
		progressText.setVisible(false);
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
		if(downActor != null){
			// The overlay is refreshed each frame, so it also disappears when the pointer leaves
			// while still held.
			downActor.setVisible(isGray());
		}
		// Nothing advances while the button is ready or paused; pausing freezes both the timer and
		// the display.
		if(isAvailable || pause) return;
		timer += delta;
		//计算剩余时间百分比
		float percent = 100 - timer*100/endTimer;
		circle.setPercentage(percent);
		progressText.setText(df1.format(endTimer -timer));
		if(timer>= endTimer) {
			endCount();
		}
	}
	
	
	public boolean isPause() {
		return pause;
	}
	
	public void setPause(boolean pause) {
		this.pause = pause;
	}
	
	private boolean isGray(){
		return isDown && over;
	}
	public void setCheckuplistener(CheckUpListener checkuplistener) {
		this.checkuplistener = checkuplistener;
	}
	
	public void cancel(){
		// Clearing over makes a following touchUp skip the cooldown and hides the pressed overlay
		// on the next act.
		over = false;
	}
	
}
