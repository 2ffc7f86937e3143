/*
 * Enum type for mix entries, each pairing a from state and a to state with a mix value through
 * MixState; no constants are declared, so values() returns an empty array.
 */
package com.norsatia.gameLogic.act.skill;

import com.norsatia.gameLogic.act.base.MixState;
import com.norsatia.gameLogic.act.base.RoleState;

public enum GingaMinState implements MixState {


    ;
    private RoleState from;
    private RoleState to;
    private float mix;

    private GingaMinState(RoleState from, RoleState to, float mix) {
        this.from=from;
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
