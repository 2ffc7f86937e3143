/*
 * Holds the diamond, gold and consumeX balances. They are saved as three ints in the order
 * diamond, gold, consumeX, and read and write must keep that order in step.
 */
package com.norsatia.gameLogic.data;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class Wealth implements Record {

	public static final int DIAMOND = 1;
	public static final int GOLD = 0;
	public static final int CONSUMEX = 2;
	public static final int BOOKA = 3;
	public static final int BOOKB = 4;
	public static final int BOOKC = 5;
	/** 钻石 */
	int diamond = 0;
	/** 金币 */
	int gold = 0;
	/** 装备强化 */
	int consumeX = 0;
	
	@Override
	public void updateData() {
		
	}
	@Override
	public void read(DataInputStream dis) throws IOException {
		this.diamond = dis.readInt();
		this.gold = dis.readInt();
		this.consumeX = dis.readInt();
	}
	@Override
	public void write(DataOutputStream dos) throws IOException {
		dos.writeInt(diamond);
		dos.writeInt(gold);
		dos.writeInt(consumeX);
	}
	
	public int getDiamond() {
		return diamond;
	}
	public void setDiamond(int diamond) {
		this.diamond = diamond;
		
		System.err.println("setDiamond==" + this.diamond);
	}

	public void addDiamond(int value) {
		// Adds a signed amount with no bounds check, so a negative value spends and can take the
		// balance below zero. The new balance is printed to standard error.
		this.diamond += value;
		
		System.err.println("addDiamond==" + this.diamond);
	}
	public int getGold() {
		return gold;
	}
	public void setGold(int gold) {
		this.gold = gold;
	}
	
	public void addGold(int value) {
		// Same unchecked signed addition as addDiamond, but without printing.
		this.gold += value;
	}
	public int getConsumeX() {
		return consumeX;
	}
	public void setConsumeX(int consumeX) {
		this.consumeX = consumeX;
	}
	
	public void addConsumeX(int value) {
		this.consumeX += value;
	}

}
