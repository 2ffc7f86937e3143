/*
 * Draws a two-sided direction control (a left image, a right image and a slider between them) and
 * turns touches into a direction of -1, 0 or 1 reported to a DirButtonListener. The inner touch
 * listener writes the shared dir field on touch down, on drags that cross the middle, and on taps,
 * and resets it to 0 in clicked, while draw reads the same field to grey out the pressed side and
 * shift the slider. Half-width tests go through ltHalf, so both drawing and input split the widget
 * at aw/2.
 */
package com.norsatia.gameLogic.button;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.norsatia.gameLogic.listener.DirButtonListener;
import com.norsatia.gameLogic.listener.TouchListener;

public class MoveButton extends Actor {

	private TextureRegion leftRegion,sliderRegion,rightRegion;
	/**
	 * ah is taken from the left region's height only and aw is the scaled total width; both are
	 * set once in the constructor and never follow later size changes.
	 */
	private float ah, lw,sw,sh,rw,aw;
	//--- button size scale
	private final float SC = 1.1f;
	//--- button state value
	private int dir;
	/**
	 * A do-nothing adapter as the default lets the touch callbacks call buttonListener before any
	 * listener has been set.
	 */
	private DirButtonListener buttonListener = new DirButtonListener.DirButtonAdapter() {};
	public MoveButton(TextureRegion leftRegion, TextureRegion sliderRegion, TextureRegion rightRegion) {
		this.leftRegion = leftRegion;
		this.sliderRegion = sliderRegion;
		this.rightRegion = rightRegion;
		ah = leftRegion.getRegionHeight();
		lw = leftRegion.getRegionWidth();
		sw = sliderRegion.getRegionWidth();
		sh = sliderRegion.getRegionHeight();
		rw = rightRegion.getRegionWidth();
		// Example: widths 40, 20 and 40 give 100, scaled by SC to 110, so the actor is 110 wide.
		aw = lw + sw + rw;
		aw *= SC; 
		setSize(aw, ah);
		// Java runs every field initializer before the constructor body, so clickListener, though
		// declared further down, is already set here.
		addListener(clickListener);
	}
	
	public void setButtonListener(DirButtonListener buttonListener) {
		this.buttonListener = buttonListener;
	}
	@Override
	public void draw( Batch batch, float parentAlpha ) {
		Color color = getColor();
		// Later resets use getColor() directly, so parentAlpha only affects the first region
		// drawn.
		batch.setColor( color.r, color.g, color.b, color.a * parentAlpha );
		final float x= getX(), y=getY();
		if(dir == -1) {
			batch.setColor(Color.GRAY);
		}
		batch.draw(leftRegion, x, y);
		batch.setColor(color);
		//---- right
		if(dir == 1) {
			batch.setColor( Color.GRAY );
		}
		// The right image is pinned to the right edge of the scaled width; with the sizes above it
		// starts at x+70, leaving a 30-wide gap for the slider.
		batch.draw(rightRegion, aw+x-rw, y);
		batch.setColor(color);
		//----- slider
		float sx = aw/2 + (sw/2)*(dir-1);
		// Centres the slider vertically inside the left region's height.
		float sy = ah/2 - (sh/2);
		batch.draw(sliderRegion, x+sx, y+sy);
	}
	
	public void cancel() {
		// Routes through the listener's own touchUp with a null event and zero coordinates.
		clickListener.touchUp(null, 0, 0, 0, 0);
	}
	
	private boolean ltHalf(float x) {
		return x < aw/2;
	}
	
	private TouchListener clickListener = new TouchListener() {
		// Holds the dir that was in effect when clicked last ran, so tap can tell whether a
		// repeated tap is on the same side.
		private int tempDir;
		@Override
		public void clicked(InputEvent event, float x, float y) {
			//------- reset state & listener
			tempDir = dir;
			dir = 0;
			buttonListener.stop(event, x, y);
			Gdx.app.log("GDX", "MoveButton.clickListener.new TouchListener() {...}.clicked()");
		}
		@Override
		public void tap (InputEvent event, final float x, float y, int count, int pointer, int button) {
			dir = ltHalf(x) ?-1 : 1;
			// An even tap count whose side matches the saved direction triggers doubleDirection; a
			// tap on the other side, or an odd count, only updates dir.
			if(count%2 == 0 && tempDir == dir)
				buttonListener.doubleDirection(event, x, y, dir);
		}
			
		@Override
		public void touchDragged (InputEvent event, float x, float y, int pointer) {
			// Ignores drags from a second finger and drags outside the actor, so only the pointer
			// that pressed the button can change direction.
			if(pointer != getPressedPointer()|| !isOver(event.getListenerActor(), x, y))return;
			// Only fires when the finger crosses the middle, so staying on one side does not
			// repeat direction calls.
			if(dir==1&&ltHalf(x) || dir==-1&&!ltHalf(x)) {
				change(event, x, y);
			}
		}
		
		public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
			// If the base listener refuses the touch, dir and the listener are left untouched.
			if(!super.touchDown(event, x, y, pointer, button)) return false;
			change(event, x, y);
			return true;
		}
		
		private void change(InputEvent event, float x, float y) {
			dir = ltHalf(x) ? -1 : 1;
			buttonListener.direction(event, x, y, dir);
		}
		
	};
}
