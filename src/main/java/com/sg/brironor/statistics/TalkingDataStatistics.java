/*
 * Reads an app ID and a channel ID from the com.sg.brironor.td BuildConfig, starts TCAgent with
 * them, turns on reporting of uncaught exceptions, and appends both IDs to the "sgdebug" system
 * property. Statistics.applicationOnCreate reaches onCreat only through reflection.
 */
package com.sg.brironor.statistics;

import android.content.Context;

import com.tendcloud.tenddata.TCAgent;

import java.lang.reflect.Field;

public class TalkingDataStatistics {
	/**
	 * Returns null if the class or field is missing, the field is not static, or its value is not
	 * a String, since every such error is caught.
	 */
	public static String getBuildConfig(String packageName, String key){
		String value = null;
		try {
			Class<?> buildConfig = Class.forName(packageName + ".BuildConfig");
			Field field = buildConfig.getField(key);
			value = (String) field.get(null);
		} catch (Exception e) {
		}  
		
		return value;
	}
	public static void onCreat(Context c) throws Exception {
		TCAgent.LOG_ON = true;
		// Both IDs come from the com.sg.brironor.td BuildConfig and may be null when handed to
		// TCAgent.init.
		String TD_APP_ID = getBuildConfig("com.sg.brironor.td", "TD_APP_ID");
		String TD_CHANNEL_ID = getBuildConfig("com.sg.brironor.td", "TD_CHANNEL_ID");
		TCAgent.init(c, TD_APP_ID, TD_CHANNEL_ID);
		TCAgent.setReportUncaughtExceptions(true);
		StringBuffer s = new StringBuffer();
		s.append("TD_APP_ID=").append(TD_APP_ID);
		s.append("\nTD_CHANNEL_ID=").append(TD_CHANNEL_ID);
		// The IDs are appended to any earlier content, one "KEY=value" line each, ending with a
		// newline.
		String ss = System.getProperty("sgdebug", "");
		System.setProperty("sgdebug", ss + s.toString() + "\n");
	}
}
