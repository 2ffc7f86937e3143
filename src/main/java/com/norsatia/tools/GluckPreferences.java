/*
 * Wraps libGDX Preferences stored under the name "setting" for the login date, first-login,
 * first-draw, gift-cancel and purchase-count values. The save methods write through the static
 * preferences field and flush at once. So initPreferences, or a getter that reloads the field,
 * must run before any of them.
 */
package com.norsatia.tools;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

import java.text.DateFormat;
import java.util.Date;

public class GluckPreferences {
	public static Preferences preferences;

	public static String preferencesName = "setting";

	/** 通过Preferences名字得到Preferences */
	public static Preferences getPreferences(String name) {
		return Gdx.app.getPreferences(name);
	}

	/** 初始化Preferences */
	public static void initPreferences() {
		preferences = Gdx.app.getPreferences(preferencesName);
	}

	/** 保存当前时间 */
	public static void saveloginTime() {
		Date time = new Date();
		// Stores only the date, as a string in the default locale's format.
		String login = DateFormat.getDateInstance().format(time);
		GluckPreferences.preferences.putString("loginTime", login);
		GluckPreferences.preferences.flush();
	}

	/** 获得保存的时间 */
	public static String getLoginTime() {
		// Reloads the field by name before reading, which also sets it up for later save calls.
		preferences = getPreferences(preferencesName);
		return preferences.getString("loginTime");
	}

	/** 保存是否是第一次登录 */
	public static void saveFirstLogin(boolean islogin) {
		GluckPreferences.preferences.putBoolean("firstLogin", islogin);
		GluckPreferences.preferences.flush();
	}

	/** 获得是否是第一次登录 */
	public static boolean getFirstLogin() {
		preferences = getPreferences(preferencesName);
		return preferences.getBoolean("firstLogin");
	}

	/** 保存是否是第一次抽奖 */
	public static void saveFirstChoujiang(boolean ischoujiang) {
		GluckPreferences.preferences.putBoolean("choujiang", ischoujiang);
		GluckPreferences.preferences.flush();
	}

	/** 初始化第一次抽奖标记 */
	public static void initFirstChoujiang() {
		GluckPreferences.preferences.putBoolean("choujiang", true);
		GluckPreferences.preferences.flush();
	}

	/** 获得是否是第一次抽奖 */
	public static boolean getFirstChoujiang() {
		// Reads the field without reloading it, unlike most other getters.
		return preferences.getBoolean("choujiang");
	}

	/** 保存是否是第一次应用版本 */
	public static void saveIsNew() {
		GluckPreferences.preferences.putBoolean("IsNew", false);
		GluckPreferences.preferences.flush();
	}

	/*
	 * 保存首次取消礼包标记
	 */
	public static void saveIsFirstCancleGif(int first) {
		preferences = getPreferences(preferencesName);
		GluckPreferences.preferences.putInteger("firstcanclegif", first);
		GluckPreferences.preferences.flush();
	}

	/*
	 * 得到首次取消礼包标记
	 */
	public static Integer getIsFirstCancleGif() {
		preferences = getPreferences(preferencesName);
		// Returns 0 when the key was never saved.
		return preferences.getInteger("firstcanclegif", 0);
	}

	/**
	 * 保存购买次数
	 * 
	 * @param number
	 *          增加的次数
	 */
	public static void saveBuyCount(int number) {
		// Adds to the stored count rather than replacing it: a stored 2 plus a number of 3 saves
		// 5.
		GluckPreferences.preferences.putInteger("buycount",
				getBuyCount() + number);
		GluckPreferences.preferences.flush();
	}

	/** 重置购买次数 */
	public static void initBuyCount() {
		GluckPreferences.preferences.putInteger("buycount", 0);
		GluckPreferences.preferences.flush();
	}

	/**
	 * 得到购买次数
	 * @return 购买次数
	 */
	public static int getBuyCount() {
		// Reads the field as last loaded and returns 0 when the key is missing.
		return preferences.getInteger("buycount", 0);
	}
}
