/*
 * A role state names the Spine animation it plays and whether it loops.
 */
package com.norsatia.gameLogic.act.base;

public interface RoleState {

    int getId();

    String getAnimationName();

    boolean getLoop();

    // 判断当前动画是否是该状态
    boolean isCurrentName(String currentName);
}
