package com.norsatia.gameLogic.group;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;

/**
 * Group without transform whose children alone receive touches.
 */
public class ManageGroup extends Group {
	/**
	 * Scale and rotation set on this group are not applied to children. Touches outside every
	 * child fall through.
	 */
	public ManageGroup() {
		setTransform(false);
		setTouchable(Touchable.childrenOnly);
	}
}
