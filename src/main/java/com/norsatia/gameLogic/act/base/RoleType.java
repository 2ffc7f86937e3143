/*
 * Describes a role kind: its category, subtype, implementing class and pool capacity.
 */
package com.norsatia.gameLogic.act.base;

public interface RoleType<T extends Role> {

    int getSubType();

    RoleEnum getMainType();

    Class<T> getClassType();

    int getPoolMaxSize();
}
