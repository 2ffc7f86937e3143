/*
 * Parses a five-field '$'-separated result: id, name, gold, xCrystal, exp.
 */
package com.sg.garrobex.entity;

public class RankResult implements Entity {
	
	private int id;
	private String name;
	private int gold;
	private int xCrystal;
	private int exp;
	
	/**
	 * Only name stays a string. Split drops an empty exp at the end, so split[4] then throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public RankResult(String string) {
		String[] split = string.split("[$]");
		id = TypeConvertUtil.toInt(split[0]);
		name = split[1];
		gold = TypeConvertUtil.toInt(split[2]);
		xCrystal = TypeConvertUtil.toInt(split[3]);
		exp = TypeConvertUtil.toInt(split[4]);
	}

	public int getExp() {
		return exp;
	}
	public int getGold() {
		return gold;
	}
	public int getId() {
		return id;
	}
	public String getName() {
		return name;
	}
	public int getXCrystal() {
		return xCrystal;
	}
	
}
