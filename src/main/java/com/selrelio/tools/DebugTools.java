/*
 * Measures elapsed wall time between timeBegin and timeEnd through the shared tmpBeginTime,
 * logging both at error level.
 */
package com.selrelio.tools;

import com.badlogic.gdx.Gdx;

public class DebugTools {

	private static long tmpBeginTime;

	private static boolean isDebug = false;

	public static boolean isDebug() {
		return isDebug;
	}
	/*
	 * 开始记时
	 */
	public static void timeBegin() {
		Gdx.app.error("GDX", "DebugTools.timeBegin()" + "----------开始计时------------");

		tmpBeginTime = System.currentTimeMillis();
	}

	/*
	 * 结束记时，并且输出时间
	 */
	public static void timeEnd() {
		long tmp = System.currentTimeMillis() - tmpBeginTime;

		Gdx.app.error("GDX", "DebugTools.timeEnd()" + "---持续时间---" + tmp + "ms=" + tmp / 1000f + "s");
		// Reset to 0, so a timeEnd without a fresh timeBegin reports time since the epoch.
		tmpBeginTime = 0;

	}

}
