/*
 * Maps each alien state to the name of its Spine animation and a loop flag; Alien uses these names
 * for setAnimation, setMix and the checks on which clip is current. The states cover standing,
 * running, four attacks, four skills, dash ghosting, knock-up, falls, hits and getting up.
 */
package com.norsatia.gameLogic.act.alien;

import com.badlogic.gdx.Gdx;
import com.norsatia.gameLogic.act.base.RoleState;

public enum AlienState implements RoleState {

    idle("Stand", true),
    run("Run", true),
    attack1("ATK1", false),
    attack2("ATK2", false),
    attack3("ATK3", false),
    attack4("ATK4", false),
    ghosting("Ghosting", false),
    skill1("Skill1", false),
    skill2("Skill2", false),
    skill3("Skill3", false),
    skill4("Skill4", false),
    Flight("Flight", true),
    Fall("Fall", false),
    Fall2("Fall2", false),
    Hit("Hit", false),
    Hit2("Hit2", false),
    GetUp("GetUp", false);

    /**
     * The initializer value name() is always overwritten by the constructor, so the Spine name
     * (for example "Stand" for idle) is what is used.
     */
    String animaitonName = name();
    boolean loop;

    AlienState(String animationName, boolean loop) {
        this.loop = loop;
        Gdx.app.debug("GDX", "state name is " + name() + " stateName is " + animationName);
        this.animaitonName = animationName;
    }

    public String getAnimationName() {
        return animaitonName;
    }

    public boolean getLoop() {
        return loop;
    }

    public boolean isCurrentName(String animationName) {
        return animaitonName.equals(animationName);
    }

    /**
     * Returns 0 for every constant.
     */
    public int getId(){
        return 0;
    }
}
