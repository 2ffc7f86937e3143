/*
 * Immutable point record: the public final fields and their getters give the same id and
 * coordinates, fixed at construction.
 */
package com.norsatia.gameLogic.data;

/**
 * A numbered point of a UI map, read as id, x, y from dataUI.
 */
public class Spot {

	public final int id;
	public final int x;
	public final int y;

	public Spot(int id, int x, int y) {
		this.id = id;
		this.x = x;
		this.y = y;
	}

	public int getId() {
		return id;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}
}
