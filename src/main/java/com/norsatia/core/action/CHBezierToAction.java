/*
 * A scene2d TemporalAction that moves its actor along a Bezier path. action or obtain takes a
 * pooled instance and stores the given curve, begin puts the actor's current position in front of
 * the curve's points, and update samples the resulting path every frame.
 */
package com.norsatia.core.action;

import com.badlogic.gdx.math.Bezier;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

/**
 * Moves the actor along a Bezier curve that starts where the actor stands when the action
 * begins: the given points follow as the control points, the last one being the end. Two given
 * points make a quadratic curve, three a cubic one. Coordinates are those of the actor's
 * parent, like setPosition.
 */
public class CHBezierToAction extends TemporalAction {

	private Bezier<Vector2> bezier;
	/**
	 * Rebuilt on every begin, so a restarted action starts from wherever the actor is at that
	 * moment; this class never changes the given bezier.
	 */
	private final Bezier<Vector2> path = new Bezier<Vector2>();
	private final Vector2 start = new Vector2();
	private final Vector2 out = new Vector2();

	/** A pooled action without interpolation. */
	public static CHBezierToAction obtain(Bezier<Vector2> bezier, float duration) {
		return action(bezier, duration, null);
	}

	public static CHBezierToAction action(Bezier<Vector2> bezier, float duration,
			Interpolation interpolation) {
		CHBezierToAction action = Actions.action(CHBezierToAction.class);
		action.bezier = bezier;
		action.setDuration(duration);
		action.setInterpolation(interpolation);
		return action;
	}

	@Override
	protected void begin() {
		start.set(actor.getX(), actor.getY());
		// For example, given points (100,0) and (100,100) become start, (100,0), (100,100): a
		// quadratic curve from the actor's spot to (100,100).
		Vector2[] points = new Vector2[bezier.points.size + 1];
		points[0] = start;
		for (int i = 0; i < bezier.points.size; i++) {
			points[i + 1] = bezier.points.get(i);
		}
		path.set(points);
	}

	@Override
	protected void update(float percent) {
		// percent has already passed through the interpolation in TemporalAction; it is 0 at the
		// start and 1 at the end.
		path.valueAt(out, percent);
		actor.setPosition(out.x, out.y);
	}

	@Override
	public void reset() {
		super.reset();
		bezier = null;
	}
}
