/*
 * The expected order of calls: ApplicationInitAd once per process, then initAd with the activity,
 * then showAd and dismissAd as needed, and destroyAd to release everything.
 */
package com.sg.brironor.pay;

import java.util.Map;

/**
 * An ad backend. adType 0 is a banner, 1 an interstitial, 2 a rewarded video.
 */
public interface UnityAdInterface {
    void ApplicationInitAd(Object application);

    void initAd(Object activity);

    void showAd(int adType, Map<String, Object> info, UnityAdCallback callback);

    void dismissAd(int adType);

    void destroyAd();

    /**
     * Time in ms when the last ad was shown, 0 when none was.
     */
    long getAdcurrentTimeMillis();
}
