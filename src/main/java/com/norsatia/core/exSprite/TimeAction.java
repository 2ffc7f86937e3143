package com.norsatia.core.exSprite;

import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

/**
 * Base of the timed custom actions: begin(), update(percent) with the interpolated 0..1 progress
 * (the last call gets exactly 1), end(), a duration and an interpolation. Pooled through
 * Actions.action(Class).
 */
public abstract class TimeAction extends TemporalAction {
}
