/*
 * Holds one alien's saved progress (level, exp and unlock flag) and derives its stats from it.
 * updateData resets the stats, sums skill damage, raises the level while exp covers the next
 * threshold, sets hp, attack and defence from alienValue for that level, adds lockData bonuses and
 * finally computes fighting. The id, alienValue and lockData fields are not set here and must be
 * assigned before updateData runs. Only level, exp and unlock are persisted, so derived stats stay
 * stale after read until updateData is called.
 */
package com.norsatia.gameLogic.data;

import com.badlogic.gdx.utils.ObjectMap;
import com.sg.garrobex.entity.AlienValue;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class AlienData implements Record{
	//id--编号  level--等级  exp--经验 unlocK 解锁
	int id;
	int level = 1;
	int oldLevel = 1;
	int exp;
	/**
	 * 0 means unlocked and 1 means locked, as unlock, lock and isUnlock show.
	 */
	public int unlock;
	AlienValue alienValue;
	//crit--暴击值
	int hp;
	int attack;
	int defence;
	int crit;
	int speed;
	int hurtReduce;
	int skillDamageAll;//技能总伤害
	///fighting--战力
	int fighting;
	//锁数据信息
	LockData lockData;
	//nextExp下级经验
	int nextExp;
	//skills 技能
	ObjectMap<Integer, SkillData> skills;
	
	/**
	 * Weights that updateFighting applies to each stat.
	 */
	static final float X_HP = 0.1F; 
 	static final float X_ATTACT=1.65F;
 	static final float X_DEFENCE=1;
	static final int X_CRIT=1216;
	static final float X_DAMAGE = 0.1F;
	static final int X_HURTREDUCE = 10000;
	static final float X_SPEED =0.2F;
	
	public static final int LEVE_MAX = 60;
	private static final int BASE_LEVEL=2;
	private static final int BASE_EXP=30;
	
	public AlienData() {
		super();
		skills = new ObjectMap<Integer, SkillData>(5);
	}

	@Override
	public void updateData() {
		// oldLevel is captured before any level-up, so isUp reports whether this pass raised the
		// level.
		oldLevel = level;
		// Skill damage, hurtReduce and the lock bonuses are added with +=, so without this reset
		// each call would count them again.
		clear();
		updateSkill();
		// Levelling must come before updateValue, because the base stats are computed from the
		// final level, and updateValue must come before updataLock because it assigns hp, attack
		// and defence rather than adding to them.
		updateExpAndLevel();
		updateValue();
		updataLock();
		updateFighting();
	}

	private void clear() {
		hp=0;
		attack=0;
		defence=0;
		crit=0;	
        speed=0;
        hurtReduce=0;
        skillDamageAll=0;
	}

	private void updateValue() {
		hp = SkillData.getFun1(alienValue.getHpA(), alienValue.getHpD(), level);
		attack = SkillData.getFun1(alienValue.getAttackA(), alienValue.getAttackD(), level);
		defence = SkillData.getFun1(alienValue.getDefenceA(), alienValue.getDefenceD(), level);
		crit = alienValue.getCrit();//暴击，移动速度不随等级变化
		speed =alienValue.getSpeed();
	}
	
	private void updataLock(){
		lockData.updateData();
		hp += lockData.getHp();
		attack += lockData.getAttack();
		defence += lockData.getDefence();
		crit += lockData.getCrit();
		speed += lockData.getSpeed();
		hurtReduce+=lockData.getHurtReduce();
	}

	//更新技能信息--技能总伤害
	private void updateSkill() {
		for (ObjectMap.Entry<Integer, SkillData> entry: skills) {
			SkillData skill = entry.value;
			skill.updateData();
			skillDamageAll += skill.damage;	
		}
	}

	private void updateExpAndLevel() {
		updateNextExp();
		updateLevel();
	}

	public boolean isUp(){
		return level > oldLevel;
	}

	//升级
	private void updateLevel() {
		// At the cap, leftover exp is dropped. Otherwise each level-up recurses with a new
		// threshold: starting at level 1 with 100 exp, 100 >= 30 gives level 2 with 70 exp, then
		// 70 >= 41 gives level 3 with 29 exp, and 29 < 43 stops.
		if(level >= LEVE_MAX){
			exp=0;
		}else if (exp >= nextExp) {
			level ++;
			exp -= nextExp;
			updateExpAndLevel();		
		}
	}
	//更新战斗力
	private void updateFighting() {
		// Crit and hurtReduce are divided by 100 before weighting, so a crit of 5 contributes 5 /
		// 100 * 1216 = 60.8.
		float temp = skillDamageAll*X_DAMAGE+defence*X_DEFENCE+hp*X_HP
         		+attack*X_ATTACT+crit/100.0f*X_CRIT+hurtReduce/100.0f*X_HURTREDUCE+speed*X_SPEED;
		fighting= Math.round(temp);
	}
//更新下级经验
	private void updateNextExp() {
		if(level<BASE_LEVEL) 
			{nextExp = BASE_EXP;}
		else if(level>= LEVE_MAX){
			nextExp = 0;
		}
		else {nextExp = nextExp(level);}
	}
	
	private int nextExp(int level){
		int nextLevel = level + 1;
		// Example: level 2 gives nextLevel 3, so 0.6 * 1 + 0.2 * 1 + 40 = 40.8, which rounds to
		// 41.
		double exp = 0.6*Math.pow((nextLevel-BASE_LEVEL),2)+0.2*(nextLevel-BASE_LEVEL)+40;
		return (int)Math.round(exp);
	}
	
	public boolean isMaxLevel(){
		return level >= LEVE_MAX;
	}
	
	public void upLevel(){
		// This overwrites the current exp with nextExp(level). From level 2 up, that equals the
		// threshold, so the alien gains exactly one level and ends with 0 exp. At level 1 the real
		// threshold is BASE_EXP 30 while this sets 40, so the alien reaches level 2 with 10 exp
		// left.
		exp = nextExp(level);
		updateData();
	}

	public void upLevel20(){
		// The level is clamped to 60; the exp is kept and then checked against the new level's
		// threshold in updateData.
		level = Math.min(level+20,LEVE_MAX);
		updateData();
	}

	public void addExp(int exp){
		this.exp+=exp;
		updateData();
	}
	
	//读取保存的数据
	@Override
	public void read(DataInputStream dis) throws IOException {
		// The field order must match write.
		level = dis.readInt();
		exp = dis.readInt();
		unlock = dis.readInt();
	}
	//保存要保存的数据
	@Override
	public void write(DataOutputStream dos) throws IOException {
		dos.writeInt(level);
		dos.writeInt(exp);
		dos.writeInt(unlock);
	}
	
	public int getUnlock() {
		return unlock;
	}

	public void unlock() {
		unlock = 0;
	}	
	public void lock(){
		unlock = 1;
	}
	public boolean isUnlock(){
		return unlock==0;
	}

	public int getId() {
		return id;
	}

	public int getLevel() {
		return level;
	}

	public int getHp() {
		return hp;
	}

	public int getAttack() {
		return attack;
	}

	public int getDefence() {
		return defence;
	}

	public int getExp() {
		return exp;
	}

	public int getNextExp() {
		return nextExp;
	}

	public int getCrit() {
		return crit;
	}

	public int getFighting() {
		return fighting;
	}

	public int getSpeed() {
		return speed;
	}

	public int getHurtReduce() {
		return hurtReduce;
	}

	public ObjectMap<Integer, SkillData> getSkills() {
		return skills;
	}

	public SkillData getSkill(int skillId) {
		// Returns null when no skill is stored under skillId.
		return skills.get(skillId);
	}

	public String getName() {
			return alienValue.getName();
	}

	public String getAnimation() {
			return alienValue.getAnimation();
	}

}
