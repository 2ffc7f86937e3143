/*
 * Decides whether a video may play: GMessage.getDial() must return 1, and only then is
 * GameRandom.isSuccess rolled at GMain.videoRate; the result is printed before returning.
 */
package com.norsatia.gameLogic.my;

import com.selrelio.tools.GameRandom;
import com.norsatia.GMain;
import com.norsatia.core.message.GMessage;
import com.norsatia.pak.PAK_ASSETS;

public class GuangGao implements PAK_ASSETS {
	/**
	 * 是否打开签到
	 */
	public static boolean isOpenQianDao = false;

	/**
	 * 是否可以播放视频
	 */
	public static boolean isVido() {
		boolean b = GMessage.getDial() == 1 && GameRandom.isSuccess(GMain.videoRate);
		System.out.println("=======================" + b);
		return b;
	}

	public static void inter() {
	}


}
