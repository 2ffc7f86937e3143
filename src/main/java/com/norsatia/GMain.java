package com.norsatia;

import com.norsatia.core.util.GDirectedGame;

/**
 * COMPILE-ONLY PLACEHOLDER written by helper engine-A so that LoadScreen (which closes a compile
 * cycle through GDirectedGame, MainScreen and GMain) can land. Helper gmain replaces this whole
 * file with the real GMain.
 */
public class GMain extends GDirectedGame {
	public static boolean isNosdk, isSouGou, is4399, isHuaWei, isTeachJump;
	public static int kbz1;
	public static int videoRate;

	public static GMain getGMain() {
		return null;
	}

	@Override
	public void create() {
	}
}
