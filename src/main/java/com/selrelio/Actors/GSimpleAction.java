/*
 * Wraps a callback as a scene2d action: simpleAction takes a pooled instance from Actions.action,
 * and each act passes delta and the actor to the callback, finishing once it returns true.
 */
package com.selrelio.Actors;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class GSimpleAction extends Action {

	public interface GActInterface {
		public boolean run(float delta, Actor node);
	}

	private GActInterface actInterface;

	public static Action simpleAction(GActInterface _actInterface) {
		GSimpleAction action = Actions.action(GSimpleAction.class);

		action.actInterface = _actInterface;

		return action;
	}

	@Override
	public boolean act(float delta) {
		return actInterface.run(delta, actor);
	}
}
