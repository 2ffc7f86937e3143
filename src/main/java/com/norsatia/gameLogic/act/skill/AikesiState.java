/*
 * Animation states for this hero. Each constant gives the Spine animation name, a loop flag, and
 * the id under which Attack's state map stores it, with 0 as idle and 4 as the special skill.
 */
package com.norsatia.gameLogic.act.skill;

import com.badlogic.gdx.Gdx;
import com.norsatia.gameLogic.act.base.RoleState;

public enum AikesiState implements RoleState {
    idle("stand", true, 0),
    skill1("stand",false, 1),
    skill2("stand", false, 2),
    skill3("stand",false, 3),
    /**
     * Skills 1 to 3 reuse the idle "stand" animation, so isCurrentName cannot tell them apart from
     * idle.
     */
    skill4("XSkill4", false, 4);

    String animaitonName = name();

    private int id;

    boolean loop;

    private AikesiState(String stateName, boolean loop, int id) {
        this.loop = loop;
        animaitonName = stateName;
        this.id = id;
        Gdx.app.debug("GDX", "DijiaState state name is " + name() + " stateName is " +
                animaitonName + " id is " + id);
    }

    @Override public String getAnimationName() {
        return animaitonName;
    }

    @Override public boolean getLoop() {
        return loop;
    }

    @Override public boolean isCurrentName(String name) {
        return animaitonName.equals(name) ;
    }

    @Override public int getId() {
        return id;
    }
}
