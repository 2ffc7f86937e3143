/*
 * Static debug logger: both methods write to the libGDX log under TAG, or to standard output while
 * Gdx.app is still null.
 */
package com.norsatia.gameLogic.my;

import com.badlogic.gdx.Gdx;

/**
 * Debug log. Log_StackTrace also prints where the call came from, to mark where ads and pay
 * points fire. Set isLog to false to silence both in a release.
 */
public class MyLog {

	public static final String TAG = "MyLog";

	public static boolean isLog = true;

	public static void Log(String msg) {
		if (!isLog) {
			return;
		}
		if (Gdx.app != null) {
			Gdx.app.log(TAG, msg);
		} else {
			System.out.println(TAG + ": " + msg);
		}
	}

	public static void Log_StackTrace(String msg) {
		if (!isLog) {
			return;
		}
		// Created here, so its trace begins in this method with the caller on the next frame.
		Throwable where = new Throwable(msg);
		if (Gdx.app != null) {
			Gdx.app.log(TAG, msg, where);
		} else {
			System.out.println(TAG + ": " + msg);
			where.printStackTrace(System.out);
		}
	}
}
