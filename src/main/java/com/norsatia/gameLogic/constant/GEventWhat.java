/*
 * Integer event type codes from 0 to 6: one HP event, five boss events and one alien event, all
 * with distinct values.
 */
package com.norsatia.gameLogic.constant;

/**
 * 事件类型--
 *
 */
public interface GEventWhat {
	public static final int HP = 0;
	public static final int BOSS_OUT = 1;
	public static final int BOSS_HIDE = 2;
	public static final int BOSS_MOVE = 3;
	public static final int BOSS_ENDSHOW = 4;
	public static final int BOSS_TEACH = 5;	
	public static final int ALIEN_OVER = 6;	
}
