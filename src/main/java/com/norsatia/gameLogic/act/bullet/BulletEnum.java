/*
 * Enum of bullet kinds, each carrying a name, a maximum pool size, a subtype and the class to
 * build. Each constant passes itself to GPool.get as it is constructed. Through RoleType every
 * kind reports ALIEN as its main type.
 */
package com.norsatia.gameLogic.act.bullet;

import com.norsatia.gameLogic.act.base.GPool;
import com.norsatia.gameLogic.act.base.RoleEnum;
import com.norsatia.gameLogic.act.base.RoleType;

/**
 * 子弹ID
 *
 */
public enum  BulletEnum implements RoleType {


    // 箭
    arrow("arrow", 1, BulletEnum.T_ALIEN, SpineBullet.class);

    /**
     * Usable in the constant's arguments above only because it is a compile-time constant, which
     * the compiler inlines.
     */
    public static final byte T_ALIEN = 0;

    String name;//名称
    int max;//对象池最大容量
    int subType;//子类型
    Class classType;//类名

    <T> BulletEnum(String name,int max,int subType,Class<T> classType){

        this.name = name;
        this.max = max;
        this.subType = subType;
        this.classType = classType;

        GPool.get(this);//唯一化GPool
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
