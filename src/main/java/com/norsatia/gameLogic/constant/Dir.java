package com.norsatia.gameLogic.constant;

/**
 * Direction signs and movement factors. D_RIGHT and D_LEFT are +1 and -1 around D_NONE 0. Several
 * names share a value, such as D_DOWN, D_BACK and D_RECEDE at -2, and D_FLY and A_FLY at -4;
 * because they are separate constants, each can be retuned alone.
 */
public final class Dir {
	public final static int D_NONE = 0;
	public final static int D_RIGHT = 1;
	public final static int D_LEFT = -1;
	
	public final static float D_FLY = -4; 
	public final static float D_DOWN = -2;
	public final static float D_BACK = -2;
	public final static float D_GO = 1; 
	public final static float D_BACK_1 = -1.5f;
	public final static float D_RECEDE = -2;
	public final static float D_GOGO = 3;
	
	public final static float A_SKILL1 = 1;
	public final static float A_SKILL2 = (float)2.5;
	//attack1--
	public final static float A_1_A1 = (float)0.5;
	
	//attack2--
	public final static float A_2_A4 = -0.9F;

	//attack3--
	public final static float A_3_S21 = (float)0.4;
	/**
	 * The three A_3 skill-2 factors are 0.4, 1.6 and 0.6.
	 */
	public final static float A_3_S22 = (float)1.6;
	public final static float A_3_S23 = (float)0.6;

	//attack4--
	public final static float A_4_A = (float)0.65;
	/**
	 * A_4_S1 and A_4_S2 are the skill factors for attack 4, separate from its attack factor A_4_A.
	 */
	public final static float A_4_S1 = (float)0.9;
	public final static float A_4_S2 = 2;
	
	
	public final static float A_FLY = -4;
	public final static float A_BACK = -0.4F;
	public final static float A_GO = 1;
	public final static float A_FLOATING = -0.2F;

}
