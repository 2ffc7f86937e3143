/*
 * A blend from one role state to another with a mix amount.
 */
package com.norsatia.gameLogic.act.base;

public interface MixState {

    RoleState getFrom();

    RoleState getTo();

    float getMix();
}
