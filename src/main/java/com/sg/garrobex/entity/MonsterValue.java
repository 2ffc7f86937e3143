/*
 * Parses a fifteen-field '$'-separated record into monster stats that mix int, float and string
 * fields; the getters return the parsed values unchanged.
 */
package com.sg.garrobex.entity;

public class MonsterValue implements Entity {
	
	private int id;
	private int type;
	private int monsterId;
	private String name;
	private float hpA;
	private float hpB;
	private float attackA;
	private float attackB;
	private float defenceA;
	private float defenceB;
	private float scale;
	private int speed;
	private int hpHeight;
	private int ai;
	private String animation;
	
	/**
	 * Indices are 0-2 id, type and monsterId; 3 name; 4-9 the hp, attack and defence A/B pairs; 10
	 * scale; 11-13 speed, hpHeight and ai; 14 animation. With no split limit, an empty trailing
	 * animation is removed, so split[14] throws.
	 */
	public MonsterValue(String string) {
		String[] split = string.split("[$]");
		id = TypeConvertUtil.toInt(split[0]);
		type = TypeConvertUtil.toInt(split[1]);
		monsterId = TypeConvertUtil.toInt(split[2]);
		name = split[3];
		hpA = TypeConvertUtil.toFloat(split[4]);
		hpB = TypeConvertUtil.toFloat(split[5]);
		attackA = TypeConvertUtil.toFloat(split[6]);
		attackB = TypeConvertUtil.toFloat(split[7]);
		defenceA = TypeConvertUtil.toFloat(split[8]);
		defenceB = TypeConvertUtil.toFloat(split[9]);
		scale = TypeConvertUtil.toFloat(split[10]);
		// Conversion switches back to toInt here, so the float-to-int boundary sits between
		// indices 10 and 11; moving a column means changing both its index and its converter.
		speed = TypeConvertUtil.toInt(split[11]);
		hpHeight = TypeConvertUtil.toInt(split[12]);
		ai = TypeConvertUtil.toInt(split[13]);
		animation = split[14];
	}

	public int getAi() {
		return ai;
	}
	public String getAnimation() {
		return animation;
	}
	public float getAttackA() {
		return attackA;
	}
	public float getAttackB() {
		return attackB;
	}
	public float getDefenceA() {
		return defenceA;
	}
	public float getDefenceB() {
		return defenceB;
	}
	public float getHpA() {
		return hpA;
	}
	public float getHpB() {
		return hpB;
	}
	public int getHpHeight() {
		return hpHeight;
	}
	public int getId() {
		return id;
	}
	public int getMonsterId() {
		return monsterId;
	}
	public String getName() {
		return name;
	}
	public float getScale() {
		return scale;
	}
	public int getSpeed() {
		return speed;
	}
	public int getType() {
		return type;
	}
}
