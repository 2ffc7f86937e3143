/*
 * Maps each state of this hero to a Spine animation name, loop flag and id: idle loops "stand"
 * with id 0, and skill1 to skill4 play their own animations once with ids 1 to 4.
 */
package com.norsatia.gameLogic.act.skill;

import com.badlogic.gdx.Gdx;
import com.norsatia.gameLogic.act.base.RoleState;

public enum MebiusState implements RoleState {

    idle("stand", true, 0),
    skill1("mebiusSkill1", false, 1),
    skill2("mebiusSkill2", false, 2),
    skill3("mebiusSkill3", false, 3),
    skill4("mebiusSkill4", false, 4);

    /**
     * Overwritten in the constructor, so the name() default never survives.
     */
    String animaitonName = name();
    boolean loop;
    private int id;

    MebiusState(String animationName, boolean loop, int id) {
        this.loop = loop;
        this.animaitonName = animationName;
        this.id = id;
        Gdx.app.debug("GDX", "GingaState state name is " + this.name() + " stateName is " + animaitonName);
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
        return id;
    }
}
