/*
 * Declares the single enemy role type for the object pool: its name, a pool limit of 10, subtype 0
 * and the Enemy class. Each constant registers itself with GPool while it is built, so the pool
 * exists once the enum loads.
 */
package com.norsatia.gameLogic.act.enemy;

import com.norsatia.gameLogic.act.base.GPool;
import com.norsatia.gameLogic.act.base.RoleEnum;
import com.norsatia.gameLogic.act.base.RoleType;

public enum EnemyEnum implements RoleType {

	enemy("enemy", 10, 0, Enemy.class);

	public static final int T_ENEMY = 0;


	String name;
	int max;// 缓存池最大值
	int subType;
	Class classType;

	private <T> EnemyEnum(String name, int max, int subType, Class<T> classType) {
		this.name = name;
		this.max = max;
		this.subType = subType;
		this.classType = classType;
		// Runs for each constant while the enum class loads.
		GPool.get(this);
	}

	@Override
	public RoleEnum getMainType() {
		return RoleEnum.ENMEY;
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
