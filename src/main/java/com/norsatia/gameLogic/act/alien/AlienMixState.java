/*
 * Holds animation blend pairs for the alien: each constant would give a from-state, a to-state and
 * a mix time that Alien.setupState passes to setMix. No constants are declared, so that loop sets
 * no blends.
 */
package com.norsatia.gameLogic.act.alien;

import com.norsatia.gameLogic.act.base.MixState;
import com.norsatia.gameLogic.act.base.RoleState;

public enum AlienMixState implements MixState {
    ;

    private RoleState from;
    private RoleState to;
    private float mix;

    AlienMixState(RoleState from, RoleState to, float mix) {
        this.from = from;
        this.to = to;
        this.mix = mix;
    }

    @Override
    public RoleState getFrom() {
        return from;
    }

    @Override
    public RoleState getTo() {
        return to;
    }

    @Override
    public float getMix() {
        return mix;
    }

}
