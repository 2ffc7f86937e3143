/*
 * Callback with one hook for each ad outcome: success, click, fail and cancel.
 */
package com.norsatia.core.message;

public interface ShowAdCallBack {
    public void success();
    public void click();
    public void fail();
    public void cancel();
}
