/*
 * Parses a seven-field '$'-separated record into ints, except the fourth field, which is kept as
 * the raw string number.
 */
package com.sg.garrobex.entity;

public class LockWuling implements Entity {
	
	private int id;
	private int grid;
	private int index;
	private String number;
	private int consumeX;
	private int attribute;
	private int value;
	
	/**
	 * Order is id, grid, index, number, consumeX, attribute, value. Split drops an empty trailing
	 * value, so split[6] then throws ArrayIndexOutOfBoundsException.
	 */
	public LockWuling(String string) {
		String[] split = string.split("[$]");
		id = TypeConvertUtil.toInt(split[0]);
		grid = TypeConvertUtil.toInt(split[1]);
		index = TypeConvertUtil.toInt(split[2]);
		number = split[3];
		consumeX = TypeConvertUtil.toInt(split[4]);
		attribute = TypeConvertUtil.toInt(split[5]);
		value = TypeConvertUtil.toInt(split[6]);
	}
	
	public int getAttribute() {
		return attribute;
	}
	public int getConsumeX() {
		return consumeX;
	}
	public int getGrid() {
		return grid;
	}
	public int getId() {
		return id;
	}
	public int getIndex() {
		return index;
	}
	public String getNumber() {
		return number;
	}
	public int getValue() {
		return value;
	}
}
