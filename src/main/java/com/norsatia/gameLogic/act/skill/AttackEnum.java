/*
 * Table of hero attack roles. Each constant pairs a hero id from 0 to 4 with its Attack subclass,
 * pool size 1 and sub type 0, and is passed to GPool.get while the enum class initializes. getEnum
 * looks a constant up by id.
 */
package com.norsatia.gameLogic.act.skill;

import com.norsatia.gameLogic.act.base.GPool;
import com.norsatia.gameLogic.act.base.RoleEnum;
import com.norsatia.gameLogic.act.base.RoleType;

public enum AttackEnum implements RoleType {

    ginga(0, 1,  0,  GingaAttack.class),
    sailuo(1,1,  0,  SailuoAttack.class),
    mebius(2,1, 0 ,  MebiusAttack.class),
    dijia(3,1, 0 ,  DijiaAttack.class),
    aikesi(4,1, 0 , AikesiAttack.class);

    public static final byte T_ATTACK = 0;

    int subType;

    int id ;

    int max ;

    Class classType;

    private <T> AttackEnum(int id, int max, int subType, Class<T> classType) {
        this.id = id;
        this.max = max ;
        this.subType = subType;
        this.classType = classType;
        GPool.get(this);
    }

    @Override public RoleEnum getMainType() {
        return RoleEnum.ATTACK;
    }

    @Override public int getSubType() {
        return subType;
    }

    @Override public Class getClassType() {
        return classType;
    }

    @Override public int getPoolMaxSize() {
        return max;
    }

    public static AttackEnum getEnum(int id) {
        AttackEnum e = null ;
        // Linear search over all constants; an id with no constant, such as 5, returns null.
        for(AttackEnum en : values()) {
            if(en.id == id) {
                e = en ;
                break;
            }
        }
        return e;
    }
}
