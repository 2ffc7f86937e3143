/*
 * Turns one '$'-separated text record into a fixed set of stats; the constructor does all parsing
 * and the getters only return the stored values.
 */
package com.sg.garrobex.entity;

public class AlienValue implements Entity {
	
	private int id;
	private int hpA;
	private int hpD;
	private int attackA;
	private int attackD;
	private int defenceA;
	private int defenceD;
	private int crit;
	private int speed;
	private String name;
	private String animation;
	
	/**
	 * Expects eleven fields: id, the hp, attack and defence A/D pairs, crit, speed, name,
	 * animation. Split has no limit, so an empty trailing animation is dropped and split[10]
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public AlienValue(String string) {
		String[] split = string.split("[$]");
		id = TypeConvertUtil.toInt(split[0]);
		hpA = TypeConvertUtil.toInt(split[1]);
		hpD = TypeConvertUtil.toInt(split[2]);
		attackA = TypeConvertUtil.toInt(split[3]);
		attackD = TypeConvertUtil.toInt(split[4]);
		defenceA = TypeConvertUtil.toInt(split[5]);
		defenceD = TypeConvertUtil.toInt(split[6]);
		crit = TypeConvertUtil.toInt(split[7]);
		speed = TypeConvertUtil.toInt(split[8]);
		name = split[9];
		animation = split[10];
	}

	public String getAnimation() {
		return animation;
	}

	public int getAttackA() {
		return attackA;
	}

	public int getAttackD() {
		return attackD;
	}

	public int getCrit() {
		return crit;
	}

	public int getDefenceA() {
		return defenceA;
	}

	public int getDefenceD() {
		return defenceD;
	}

	public int getHpA() {
		return hpA;
	}

	public int getHpD() {
		return hpD;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public int getSpeed() {
		return speed;
	}
}
