/*
 * Enemy AI that keeps the base behaviour and never reports interception.
 */
package com.norsatia.gameLogic.act.enemy;

public class AIDef extends AIEnemy {

    @Override
    public boolean intercept() {
        return false;
    }
}
