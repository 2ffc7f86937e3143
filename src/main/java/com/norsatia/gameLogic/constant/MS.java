/*
 * Sound id tables and shortcuts. Each play method passes a fixed id to GSound.playSound: 1, 4, 14
 * and 2, all of which appear in soundUis. getRoleSound and getChuSound index their tables with no
 * range check, and getRoleSound returns the row array itself.
 */
package com.norsatia.gameLogic.constant;

import com.norsatia.core.util.GSound;
import com.norsatia.pak.PAK_ASSETS;

public final class MS implements PAK_ASSETS{
	/** Horizontal centre of the 848-wide layout. */
	public final static int CENTER_X = 424;
	public final static int[] soundUis = new int[]{
		1, 4, 14, 64, 59, 60, 2
	};
	
	public final static int []soundGames = new int[]{6, 65, 
			69, 73, 10, 70, 71,
			72, 13, 78};
	
	//出场音效
	public final static int[] chuchangSound = new int[]{74, 63, 61, 12, 0};
	
	
	/**
	 * One row per role, and the rows differ in length (12, 5, 8, 6 and 6 entries), so a skill
	 * index valid for one role can be out of range for another.
	 */
	public final static int[][]soundRoleSkills = new int[][]{
		{16, 17, 18, 19, 20, 21, 22, 23, 50, 51, 52, 53},
		{24, 25, 26, 27, 28},
		{29, 30, 31, 32, 33, 34, 35, 36},
		{37, 38, 39, 40, 41, 42},
		{43, 44, 45, 46, 47, 48},
	};
	
	public final static int[]soundGameEnemys = new int[]{15, 66, 67, 68, 
		49, 55, 7, 8, 9, 5,  
		11, 54, 57, 56, 75, 76, 77, 
		3, 58, 62, 
	};
	public static int[] getRoleSound(int roleId) {
		return soundRoleSkills[roleId];
	}
	
	public static int getChuSound(int id) {
		return chuchangSound[id];
	}
	

	public static void playButton(){
		// Id 1 is the first entry of soundUis.
		GSound.playSound(1);
	}
	
	public static void playMoneyBuzhu(){
		GSound.playSound(4);
	}
	
	public static void playBuyButton(){
		GSound.playSound(14);
	}
	
	public static void playBlack(){
		GSound.playSound(2);
	}
}
