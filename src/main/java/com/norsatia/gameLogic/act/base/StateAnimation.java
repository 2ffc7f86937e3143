/*
 * Holds a state's animation and loop flag, plus start times chosen by the animation being
 * replaced.
 */
package com.norsatia.gameLogic.act.base;

import com.badlogic.gdx.utils.ObjectFloatMap;
import com.esotericsoftware.spine.Animation;

public class StateAnimation {

    Animation animation;
    boolean loop;
    // 当从不同的动画切换到这个动画时，使用不同的启动时间。
    float defaultStartTime;
    ObjectFloatMap<Animation> startTimes = new ObjectFloatMap<>();

}
