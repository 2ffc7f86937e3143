/*
 * Wraps up, down and optional checked regions in drawables, builds a ButtonStyle from them, and
 * sizes the button to its preferred size. The id is a plain integer the button stores and returns.
 */
package com.norsatia.gameLogic.button;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class TouchButton extends Button {
	
	private int id;

	public TouchButton(TextureRegion up, TextureRegion down) {
		// The two-region form has no checked image.
		this(up,down,null);
	}

	public TouchButton(TextureRegion up, TextureRegion down, TextureRegion checked) {
		super();
		TextureRegionDrawable upDrawable = new TextureRegionDrawable(up);
		// down and checked may be null, and then the style gets no drawable for that state.
		TextureRegionDrawable downDrawable = down==null?null:new TextureRegionDrawable(down);
		TextureRegionDrawable checkedDrawable = checked==null ? null : new TextureRegionDrawable(checked);
		setStyle(new ButtonStyle(upDrawable,downDrawable,checkedDrawable));
		// Makes the actor exactly as big as the style's preferred size.
		setSize(getPrefWidth(), getPrefHeight());
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}
}
