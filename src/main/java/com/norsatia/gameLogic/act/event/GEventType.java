/*
 * Integer codes for events. The E_ values are dispatch types keyed in GEvents, and the W_ values
 * go in a payload's what field; W_OUT_OUT and W_COUNT share the value 0.
 */
package com.norsatia.gameLogic.act.event;

/**
 * 游戏事件类型
 */
public interface GEventType {

    public final static int E_DEFAUT = -1;

    public final static int E_BOSS = 0;

    public final static int E_ALIEN = 1;

    public final static int E_ENEMY = 2;

    public final static int E_COUNT = 3;

    public final static int E_OUT = 4;

    public final static int E_ACTIVITY = E_OUT + 1;

    public final static int W_OUT_OUT = 0;

    public final static int W_COUNT = 0;

    public final static int W_COUNT_STOP = W_COUNT + 1;




}
