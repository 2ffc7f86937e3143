/*
 * Enemy AI that intercepts during attack1 or attack2, where ready then sets moveDir to 3.
 */
package com.norsatia.gameLogic.act.enemy;

public class AIE13 extends AIEnemy {

    @Override
    public boolean intercept() {
        return isState(RunState.attack2)
                ||
                isState(RunState.attack1);
    }

    @Override
    protected void ready(){
        super.ready();
        if(intercept()){
            moveDir = 3;
        }
    }

    @Override
    protected void  back(){
        // Does nothing while already backing or when alienRun() holds. Otherwise it switches to
        // back, sets moveDir to -1.5 and idles.
        if(runState == RunState.back || enemy.alienRun()){

        } else {
            runState = RunState.back;

            moveDir = -1.5f;
            idle();
        }
    }
}
