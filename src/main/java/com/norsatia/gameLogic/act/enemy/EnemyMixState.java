/*
 * Lists the crossfades between enemy animations, read by Enemy.setupState into setMix: 0.3 seconds
 * from idle to run and from run to idle.
 */
package com.norsatia.gameLogic.act.enemy;

import com.norsatia.gameLogic.act.base.MixState;
import com.norsatia.gameLogic.act.base.RoleState;

public enum EnemyMixState implements MixState {
    ir(EnemyState.idle, EnemyState.run, 0.3f),
    ri(EnemyState.run, EnemyState.idle, 0.3f);

    private RoleState from;
    private RoleState to;
    private float mix;

    private EnemyMixState(RoleState from, RoleState to, float mix){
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
