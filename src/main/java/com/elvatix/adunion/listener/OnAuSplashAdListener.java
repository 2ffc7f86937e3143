/*
 * Callbacks of a splash ad, from exposure or load failure to click and dismissal.
 */
package com.elvatix.adunion.listener;

public interface OnAuSplashAdListener {
    void onSplashClicked();

    void onSplashDismissed();

    void onSplashExposure();

    void onSplashLoadFailed(String errorMsg);
}
