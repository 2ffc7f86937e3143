// Stand-in for the Tencent GDT ad SDK, com.qq.e (vendor SDK that can't be had).
// Why no ad came: a code and a message.
package com.qq.e.comm.util;

public class AdError {
    /** The request named no app id, so no ad can be served for it. */
    public static final int NO_APP_ID = 4001;

    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    /**
     * The error for a request without an app id, or null when it has one: every request with an
     * app id is filled.
     */
    public static AdError checkAppId(String appId) {
        // Any non-empty app id is filled here; the real SDK can also report no fill.
        return appId == null || appId.length() == 0 ? new AdError(NO_APP_ID, "app id is empty") : null;
    }
}
