/*
 * Holds four ints parsed from a '$'-separated string in the order id, grid, attribute, value;
 * fields past the fourth are ignored, and fewer than four throw ArrayIndexOutOfBoundsException.
 */
package com.sg.garrobex.entity;

public class LockExtra implements Entity {
	
	private int id;
	private int grid;
	private int attribute;
	private int value;
	
	public LockExtra(String string) {
		String[] split = string.split("[$]");
		id = TypeConvertUtil.toInt(split[0]);
		grid = TypeConvertUtil.toInt(split[1]);
		attribute = TypeConvertUtil.toInt(split[2]);
		value = TypeConvertUtil.toInt(split[3]);
	}
	
	public int getAttribute() {
		return attribute;
	}
	public int getGrid() {
		return grid;
	}
	public int getId() {
		return id;
	}
	public int getValue() {
		return value;
	}
}
