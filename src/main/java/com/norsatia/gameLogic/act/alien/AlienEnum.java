/*
 * Registers the alien role type with the pool system and describes it through RoleType: main type
 * ALIEN, subtype 0, pool capacity 1 and instances of Alien. Each constant's constructor calls
 * GPool.get(this), so registration happens when the enum class is first loaded.
 */
package com.norsatia.gameLogic.act.alien;

import com.norsatia.gameLogic.act.base.GPool;
import com.norsatia.gameLogic.act.base.RoleEnum;
import com.norsatia.gameLogic.act.base.RoleType;

public enum AlienEnum implements RoleType {
    alien("alien", 1, 0, Alien.class);

    /**
     * Byte code for the alien subtype; the single constant stores its subtype as the int 0.
     */
    public static final byte T_ALIEN = 0;

    String name;
    int max;
    int subType;
    Class classType;

    <T> AlienEnum(String name, int max, int subType, Class<T> classType) {
        this.name = name;
        this.max = max;
        this.subType = subType;
        this.classType = classType;
        GPool.get(this);
    }

    @Override
    public RoleEnum getMainType() {
        return RoleEnum.ALIEN;
    }

    @Override
    public int getSubType() {
        return subType;
    }

    @Override
    public Class getClassType() {
        return classType;
    }

    @Override
    public int getPoolMaxSize() {
        return max;
    }


}
