/*
 * Callbacks an app gets for one shown ad; an error carries a readable reason.
 */
package cn.m4399.ad.api;

/**
 * Lifecycle of one shown ad.
 */
public interface AdListener {
    void onAdImpressed();

    void onAdClicked();

    void onAdDismissed();

    void onAdError(String reason);

    /**
     * A roll ad was hidden but not dismissed; byHand is true when the user closed it.
     */
    void onAdHided(boolean byHand);
}
