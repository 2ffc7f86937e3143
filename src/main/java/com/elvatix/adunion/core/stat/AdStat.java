/*
 * Reports ad events by building a GET URL on the stat host and handing it to StatRequest. Each
 * public statAd method fixes the source label (click, req, show, video_error, video_not_complete)
 * and funnels into statAdEvent. statAdEvent takes the channel, union position id and channel
 * position id from the AdPosition.
 */
package com.elvatix.adunion.core.stat;

import com.elvatix.adunion.core.AdSdk;
import com.elvatix.adunion.core.model.AdPosition;
import com.elvatix.library.util.UrlUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public class AdStat {

    private static final String QUERY_SEPARATOR = "?";

    /**
     * Goes after the host, the setting adunion_stat_host (see AdSdk.getServiceHost).
     */
    private static final String STAT_URL = "/mobile_union/media.log";

    private static final String KEY_APP_ID = "appId";
    private static final String KEY_AD_TYPE = "adType";
    private static final String KEY_CHANNEL = "channel";
    private static final String KEY_POS_ID = "posId";
    private static final String KEY_CHANNEL_POS_ID = "cPosId";
    private static final String KEY_VERSION = "version";
    private static final String KEY_SOURCE = "source";

    private static String buildStatUrl(String appId, String adType, String channel, String posId, String channelPosId, String source) {
        // LinkedHashMap keeps insertion order, so the query parameters come out as appId, adType,
        // channel, posId, cPosId, version, source.
        Map<String, String> params = new LinkedHashMap<>();
        params.put(KEY_APP_ID, appId);
        params.put(KEY_AD_TYPE, adType);
        params.put(KEY_CHANNEL, channel);
        params.put(KEY_POS_ID, posId);
        params.put(KEY_CHANNEL_POS_ID, channelPosId);
        // The version is sent with a V prefix, for example V1.2.0.
        params.put(KEY_VERSION, "V" + AdSdk.getSDKVersion());
        params.put(KEY_SOURCE, source);
        String paramsStr = UrlUtils.buildUrlParams(params);

        // With no stat host configured, getServiceHost returns an empty string and the URL starts
        // at the path.
        return AdSdk.getServiceHost("adunion_stat_host") + STAT_URL + QUERY_SEPARATOR + paramsStr;
    }

    public static void statAdClickEvent(AdPosition position, String adType) {
        statAdEvent(position, adType, "click");
    }

    public static void statAdEvent(AdPosition position, String adType, String source) {
        // A null position sends nothing and raises no error.
        if (position != null) {
            // The app id comes from AdSdk and is set by AdConfig.initConfig; before any setAppId
            // call it is null.
            String url = buildStatUrl(AdSdk.getAppId(), adType, position.platformName, position.auPositionId, position.positionId, source);
            StatRequest.statAdEventToServer(url);
        }
    }

    public static void statAdRequestEvent(AdPosition position, String adType) {
        statAdEvent(position, adType, "req");
    }

    public static void statAdShowEvent(AdPosition position, String adType) {
        statAdEvent(position, adType, "show");
    }

    public static void statAdVideoErrorEvent(AdPosition position, String adType) {
        statAdEvent(position, adType, "video_error");
    }

    public static void statAdVideoNotCompleteEvent(AdPosition position, String adType) {
        statAdEvent(position, adType, "video_not_complete");
    }
}
