// Stand-in for TalkingData's analytics agent TCAgent (vendor SDK that can't be had): it records
// what it is given and sends nothing anywhere.
package com.tendcloud.tenddata;

import android.content.Context;

public class TCAgent {
    public static boolean LOG_ON;

    static Context context;
    static String appId;
    static String channelId;
    static boolean reportUncaughtExceptions;

    public static void init(Context c, String appId, String channelId) {
        TCAgent.context = c;
        TCAgent.appId = appId;
        TCAgent.channelId = channelId;
    }

    public static void setReportUncaughtExceptions(boolean report) {
        reportUncaughtExceptions = report;
    }
}
