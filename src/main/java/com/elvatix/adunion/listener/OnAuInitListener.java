/*
 * Reports whether the ad library's start-up succeeded or, with a message, why it failed.
 */
package com.elvatix.adunion.listener;

public interface OnAuInitListener {
    void onSucceed();

    void onFailed(String error);
}
