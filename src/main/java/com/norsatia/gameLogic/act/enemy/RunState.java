/*
 * Lists the AI's movement and behaviour states with numeric ids, where -1 is the default and
 * getState maps ids back to states.
 */
package com.norsatia.gameLogic.act.enemy;

/**
 *  运动状态
 */
public enum RunState {
    run(0),         // 0, 跑向目标
    attack1(1),     // 1，攻击
    attack2(2),
    attack3(3),
    idle(4),
    back(5),

    up(6),          // 6，起来
    die(7),         // 7，死亡
    out(8),         // 8，出场
    move(9),
    show(10),
    sliding(11),
    roleAlive(12),
    hit(100),        // 100，受到攻击

    floating(103),

    fly(105),           // 飞行状态
    down(111),
    recede(121),
    defalut(-1);
    int id;
    private RunState(int id){
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public boolean isThis(int id) {
        return this.id == id;
    }

    /**
     * Scans the constants in order; an id with no match returns null.
     */
    public static RunState getState(int id){
        RunState runState = null;
        for(RunState state : RunState.values()){
            if(state.id == id){
                runState = state;
                break;
            }
        }
        return runState;
    }
}
