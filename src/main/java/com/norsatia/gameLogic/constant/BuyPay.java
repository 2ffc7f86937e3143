package com.norsatia.gameLogic.constant;

/**
 * Integer codes for purchasable items, one per constant. The codes run from 0 to 19 with no gaps
 * or repeats, so there are exactly twenty distinct values; P_ZSLB (17) and P_ZSLB1 (19) are
 * separate codes.
 */
public final class BuyPay {
	public static final int P_ZLCZLB = 0;
	public static final int P_XSDBX = 1;
	public static final int P_CRDLB = 2;
	public static final int P_XSBX = 3;
	public static final int P_FH = 4;
	public static final int P_ZHMBYS = 5;
	public static final int P_ZHDJ = 6;
	public static final int P_ZHX = 7;
	public static final int P_YZSJBX = 8;
	public static final int P_JBDBX = 9;
	public static final int P_JBZBX = 10;
	public static final int P_JBXBX = 11;
	public static final int P_ZSDBX = 12;
	public static final int P_ZSXBX = 13;
	public static final int P_YJ20J = 14;
	public static final int P_RMLB = 15;
	public static final int P_JYLB = 16;
	public static final int P_ZSLB = 17;
	public static final int P_HJLB = 18;
	public static final int P_ZSLB1 = 19;
}
