/*
 * Names each enemy action's animation in the Spine skeleton and whether it loops; only idle and
 * run loop.
 */
package com.norsatia.gameLogic.act.enemy;

import com.badlogic.gdx.Gdx;
import com.norsatia.gameLogic.act.base.RoleState;

/**
 * 敌人的动作状态
 */
public enum EnemyState implements RoleState {

    attack1("ATK1", false),
    attack2("ATK2", false),
    attack3("ATK3", false),
    fall("Fall", false),

    fall2("Fall2", false),
    up("GetUp", false),
    idle("Stand", true),
    run("Run", true),

    hurt("Hit", false),
    hurt2("Hit2",false);

    /**
     * Starts as the constant's name and gets the given animation name at the end of the
     * constructor.
     */
    String animaitonName = name();
    boolean loop;

    EnemyState(String animationName, boolean loop){
        this.loop = loop;
        Gdx.app.debug("GDX", "EnemyState state name is " + name() + " stateName is " + animaitonName);
        animaitonName = animationName;
    }

    @Override
    public String getAnimationName() {
        return animaitonName;
    }

    @Override
    public boolean getLoop() {
        return loop;
    }

    @Override
    public boolean isCurrentName(String animationName) {
        return animaitonName.equals(animationName);
    }

    @Override
    public int getId() {
        // Every state returns 0.
        return 0;
    }
}
