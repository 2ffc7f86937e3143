/*
 * A slider made of a progress bar and a draggable thumb. Dragging the thumb converts its
 * horizontal position into a value between min and max, which setValue pushes into the
 * GProgressActor and then uses to place the thumb at the x the bar reports. When the finger lifts,
 * the bar's getChildProgress result goes to the SlideListener, if one is set.
 */
package com.norsatia.gameLogic.button;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.utils.Align;

public class SlideProgress extends Group {
	
	private GProgressActor progressActor;
	private TextureActor slideActor;
	/**
	 * Taken from the progress actor's width at construction; pan maps positions in
	 * 0..progressWidth onto the value range.
	 */
	private float progressWidth;
	private float max,min,setpSize;
	private SlideListener listener;
	
	public SlideProgress(TextureRegion bg, TextureRegion fg, TextureRegion slide) {
		// All three regions are needed because the group's size, the bar and the thumb each come
		// from one of them.
		if(bg==null || fg == null || slide == null) throw new IllegalArgumentException("bg==null||fg==null||slide==null");
		setSize(bg.getRegionWidth(), bg.getRegionHeight());
		progressActor = new GProgressActor(bg, fg);
		progressWidth = progressActor.getWidth();
		slideActor = new TextureActor(slide);
		slideActor.setOrigin(Align.center);
		addActor(progressActor);
		addActor(slideActor);
		slideActor.addListener(new ActorGestureListener(){
			private float tempX = 0;
			@Override
			public void touchDown(
					InputEvent event,
					float x,
					float y,
					int pointer,
					int button) {
				// Records the thumb's centre x when the touch starts, so pan adds deltas from
				// there.
				tempX =slideActor.getX(Align.center);
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				if(listener != null) listener.change(progressActor.getChildProgress());
			}
			
			@Override
			public void pan(InputEvent event, float x, float y, float deltaX,
					float deltaY) {
				// The clamps run before the delta is added, so the stored position is bounded only
				// from the previous call.
				if(tempX<0) tempX =0;
				if(tempX>progressWidth) tempX = progressWidth;
				tempX += deltaX;
				float pat = max - min;
				// Example: min 0, max 100, width 200 and tempX 50 give 0 + 50/200*100 = 25.
				float value =  min + (tempX/progressWidth*pat);
				setValue(value);
			}
		});
	}
	
	public void setMax(float min, float max,float stepSize) {
		this.min = min;
		this.max = max;
		this.setpSize = stepSize;
		// A new range starts with the slider at its maximum.
		setValue(max);
	}
	
	public void setValue(float value) {
		progressActor.setMax(max);
		progressActor.setProgress(value);
		// Moves the thumb to the x the bar reports for its new progress.
		float x = progressActor.getPercentX();
		setSlideX(x);
	}
	private void setSlideX( float x) {
		// Aligns the thumb's centre on x and on a y of minus half the group height.
		slideActor.setPosition(x, -getHeight()/2, Align.center);
	}
	
	public void setListener(SlideListener listener) {
		this.listener = listener;
	}
	public interface SlideListener {
		void change(float progress);
	}
}
