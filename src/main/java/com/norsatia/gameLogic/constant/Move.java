package com.norsatia.gameLogic.constant;

/**
 * Three walking-mode codes from 0 to 2, one for each phase noted beside it.
 */
public final class Move {
	public final static int M_IDEL = 0;//战斗前的走路
	public final static int M_SLOW = 1;//战斗时的走路
	public final static int M_FAST = 2;//移动时的走路
}
