// Stand-in for the Mobgi (Ledou) ad SDK, com.mobgi (vendor SDK that can't be had).
package com.mobgi;

public interface IMobgiAdsListener {
    void onAdsDismissed(String positionId, MobgiAds.FinishState finishState);

    void onAdsFailure(String positionId, MobgiAdsError error, String errorMsg);

    void onAdsReady(String positionId);

    void onAdsPresent(String positionId);

    void onAdsClick(String positionId);
}
