/*
 * Holds one skill's level and derives its combat and upgrade figures from the linked SkillHurt.
 * Only level is saved and loaded. updateData recomputes damage, the next-level damage gain and the
 * upgrade gold from SkillHurt's linear coefficients, so it must run after read and after every
 * level change; upLevel calls it itself.
 */
package com.norsatia.gameLogic.data;

import com.sg.garrobex.entity.SkillHurt;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class SkillData implements Record {

	/** 技能编号 */
	int id;
	/** 等级 */
	int level = 1;
	/** 原始等级 */
	int oldLevel = 1;
	/** 技能名字 */
	String name;
	/** 技能修正 */
	int baseAttack;
	/** 技能cd */
	int cd;
	/** 当前技能伤害 */
	int damage;
	/** 下一级伤害 */
	int nextDamage;
	/** 下一级需要金币 */
	int nextLevelGold;
	/** 技能实体 */
	SkillHurt skillHurt;

	
	@Override
	public void updateData() {
		// skillHurt must already be set, or this throws NullPointerException.
		baseAttack = skillHurt.getCoefficient();
		cd = skillHurt.getCd();

		damage = getFun1(skillHurt.getAddHurtA(), skillHurt.getAddHurtD(), level);
		
		// At level 60 or above, nextDamage becomes 0 and nextLevelGold keeps whatever value it
		// had.
		if (level >= 60) {
			nextDamage = 0;
		} else {
			// This is the gain, not the total: with a 10 and d 5 at level 3, damage is 20 and
			// nextDamage is 25 - 20 = 5.
			nextDamage = getFun1(skillHurt.getAddHurtA(), skillHurt.getAddHurtD(), level + 1) - damage;
			nextLevelGold = getFun2(skillHurt.getGoldA(), skillHurt.getGoldD(), level + 1);
		}
	}
	
	/**
	 * 等级 金币计算公式, f(n) = a + (n - 2) * d
	 * @param a 等级2的金币消费
	 * @param d 每级梯度
	 * @param n 等级
	 */
	public static int getFun2(int a, int d, int n) {
		// With a 100 and d 20, this gives 100 at level 2 and 160 at level 5.
		return (a + (n - 2) * d);
	}
	
	/**
	 * 伤害加值计算公式, f(n) = a + (n - 1) * d
	 * @param a 等级1的加值
	 * @param d 每级梯度
	 * @param n 等级
	 */
	public static int getFun1(int a, int d, int n) {
		return (a + (n - 1) * d);
	}
	
	public boolean isUp(int roleLevel) {
		// The comparison is strict, so a skill can be raised only until it equals the role level.
		return level < roleLevel;
	}
	
	public void upLevel() {
		level += 1;
		updateData();
	}
	
	@Override
	public void read(DataInputStream dis) throws IOException {
		// All derived fields stay stale until updateData runs.
		level = dis.readInt();
	}

	@Override
	public void write(DataOutputStream dos) throws IOException {
		dos.writeInt(level);
	}
	
	public int getId() {
		return id;
	}
	public String getName() {
		return name;
	}
	public int getLevel() {
		return level;
	}
	public int getBaseAttack() {
		return baseAttack;
	}
	public int getCd() {
		return cd;
	}
	public int getDamage() {
		return damage;
	}
	
	public int getNextDamage() {
		return nextDamage;
	}
	
	public int getNextLevelGold() {
		return nextLevelGold;
	}
	
	public String getInfo() {
		return skillHurt.getInfo();
	}
	public int getHurtCount() {
		return skillHurt.getHurtCount();
	}
	public float getSpecific1() {
		return skillHurt.getSpecific1();
	}
	public float getSpecific2() {
		return skillHurt.getSpecific2();
	}

	public SkillHurt getSkillHurt() {
		return skillHurt;
	}
	

}
