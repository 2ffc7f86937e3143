/*
 * Callbacks of a rewarded video ad, from load or failure through show and click to completion and
 * close.
 */
package com.elvatix.adunion.listener;

public interface OnAuVideoAdListener {
    void onVideoAdLoaded();

    void onVideoAdFailed(String errorMsg);

    void onVideoAdClosed();

    void onVideoAdShow();

    void onVideoAdClicked();

    void onVideoAdComplete();
}
