/*
 * Callbacks an interstitial adapter sends: the load result, a click and the close.
 */
package com.elvatix.adunion.listener;

public interface OnAuInterstitialAdListener {
    void onInterstitialClicked();

    void onInterstitialClosed();

    void onInterstitialLoadFailed(String errorMsg);

    void onInterstitialLoaded();
}
