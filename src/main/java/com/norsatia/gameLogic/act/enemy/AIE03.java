/*
 * Enemy AI that intercepts only during attack3, and sets moveDir to 3 once ready while
 * intercepting.
 */
package com.norsatia.gameLogic.act.enemy;

public class AIE03 extends AIEnemy{
    @Override
    public boolean intercept() {
        return isState(RunState.attack3);
    }

    @Override
    protected void ready(){
        super.ready();
        if(intercept()){
            moveDir = 3;
        }
    }
}
