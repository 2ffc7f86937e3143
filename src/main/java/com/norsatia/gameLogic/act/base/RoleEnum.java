/*
 * Main role categories, each pairing a display name with the class that implements it;
 * RoleType.getMainType returns one of these.
 */
package com.norsatia.gameLogic.act.base;

import com.norsatia.gameLogic.act.enemy.Enemy;
import com.norsatia.gameLogic.act.skill.Attack;

public enum RoleEnum {
    ALIEN("奥特曼", Role.class),
    ATTACK("攻击", Attack.class),
    ENMEY("小怪", Enemy.class);

    String name;
    Class<?> classType;

    <T> RoleEnum(String name, Class<T> classType) {
        this.name = name;
        this.classType = classType;
    }

}
