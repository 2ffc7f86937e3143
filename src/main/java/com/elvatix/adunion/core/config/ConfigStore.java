/*
 * Turns the data object of a config reply into two in-memory lookup tables: platform credentials
 * keyed by platform code, and ad position metadata keyed by ad type and union position id.
 * loadConfig first empties both tables and the preference cache. It then fills platforms from
 * "channels" and positions from "adInfo", and finally hands the platform table to SdkInitializer.
 * Readers use the two getters; until a load finishes, or while one is running, lookups can return
 * null.
 */
package com.elvatix.adunion.core.config;

import android.util.Log;

import com.elvatix.adunion.init.SdkInitializer;
import com.elvatix.adunion.core.platform.AdPlatform;
import com.elvatix.adunion.core.platform.AdTypes;
import com.elvatix.adunion.core.model.AdPosition;
import com.elvatix.adunion.core.model.AdPositionMeta;
import com.elvatix.adunion.core.model.PlatformData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

class ConfigStore {

    private static final String KEY_CHANNELS = "channels";
    private static final String KEY_AD_INFO = "adInfo";

    private static final String KEY_CHANNEL = "channel";
    private static final String KEY_CHANNEL_APP_ID = "channelAppId";
    private static final String KEY_CHANNEL_SECRET = "channelSecret";
    private static final String KEY_CHANNEL_POS_ID = "channelPosId";

    private static Map<String, AdPositionMeta> positionMetas = new ConcurrentHashMap<>();
    private static Map<String, PlatformData> platformDatas = new ConcurrentHashMap<>();

    /**
     * Joins type and position id with an underscore, so type "5" and id "1001" give "5_1001".
     */
    private static String buildKey(String adType, String auPosId) {
        return adType + "_" + auPosId;
    }

    private static void clearCache() {
        AdPositionCache.clearAdPosition();
        positionMetas.clear();
        platformDatas.clear();
    }

    /**
     * For one ad type, reads an object that maps each union position id to an array of channel
     * entries, and builds one AdPosition per object entry, keeping array order.
     */
    private static void loadAdPositions(String adType, JSONObject json) {
        JSONObject types = json.optJSONObject(adType);
        if (types != null) {
            Iterator<String> iterator = types.keys();
            while (iterator.hasNext()) {
                String auPosId = String.valueOf(iterator.next());
                JSONArray channelArray = types.optJSONArray(auPosId);
                if (channelArray != null) {
                    int channelSize = channelArray.length();
                    List<AdPosition> adPositions = new ArrayList<>();
                    for (int index = 0; index < channelSize; index++) {
                        JSONObject channelJson = channelArray.optJSONObject(index);
                        if (channelJson == null) {
                            continue;
                        }
                        Log.i("apiservice", String.format("channelJson = auPosId =%s, platform = %s, position= %s", auPosId, channelJson.opt(KEY_CHANNEL), channelJson.opt(KEY_CHANNEL_POS_ID)));
                        String adPlatform = channelJson.optString(KEY_CHANNEL);
                        String channelPosId = channelJson.optString(KEY_CHANNEL_POS_ID);
                        adPositions.add(new AdPosition(adPlatform, channelPosId, auPosId));

                        // The meta is put again on each pass with the same growing list, so after
                        // the loop it holds every entry; an array without any object entry leaves
                        // no meta for that id.
                        String key = buildKey(adType, auPosId);
                        AdPositionMeta data = new AdPositionMeta(auPosId, adPositions);
                        positionMetas.put(key, data);
                    }
                }
            }
        }
    }

    protected static void loadConfig(JSONObject json) {
        // Clearing first makes each load a full replacement, so ids dropped from the server reply
        // disappear.
        clearCache();
        loadPlatforms(json.optJSONObject(KEY_CHANNELS));
        loadAdInfo(json.optJSONObject(KEY_AD_INFO));

        // Runs only after both tables are filled, so the initializer sees the full platform set.
        SdkInitializer.initSDK(platformDatas);
    }

    private static void loadPlatforms(JSONObject platforms) {
        if (platforms == null) {
            return;
        }

        // Only codes listed by AdPlatform.getPlatforms are read; other keys under channels are
        // ignored, and a listed code without an object gets no entry.
        for (final String platform : AdPlatform.getPlatforms()) {
            JSONObject platformJson = platforms.optJSONObject(platform);
            if (platformJson == null) {
                continue;
            }

            String channelAppId = platformJson.optString(KEY_CHANNEL_APP_ID);
            String channelSecret = platformJson.optString(KEY_CHANNEL_SECRET);
            PlatformData data = new PlatformData(platform, channelAppId, channelSecret);
            platformDatas.put(platform, data);
            Log.i("apiservice", "platformData=" + data.toString());
        }
    }

    private static final void loadAdInfo(JSONObject ads) {
        if (ads == null) {
            return;
        }
        String[] types = AdTypes.getAdTypes();
        for (String adType : types) {
            loadAdPositions(adType, ads);
        }
    }

    public static AdPositionMeta getAdPositionMeta(String adType, String auPosId) {
        String key = buildKey(adType, auPosId);
        return positionMetas.get(key);
    }

    public static PlatformData getPlatformData(String channel) {
        return platformDatas.get(channel);
    }
}
