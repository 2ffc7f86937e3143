/*
 * Keeps ad materials that the server sends ahead of time, one per ad unit, in a static map shared
 * by the whole process. requestPreloadKeys builds the request parameters on the calling thread. A
 * worker thread then sends them and stores each returned unit's material through put. take hands a
 * material out once by removing it, so a second take of the same unit gets null until another
 * preload arrives. All map access goes through static synchronized methods, so the worker thread
 * and callers share one lock.
 */
package cn.m4399.ad.model.material;

import cn.m4399.ad.api.AdRequest;
import cn.m4399.ad.standin.AdServer;
import cn.m4399.support.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Materials the ad server hands out ahead of the ad requests, by ad unit. A unit's material is
 * taken once; the next request of the unit goes to the server.
 */
public class AdPreloader {
    /**
     * Maps a unit id to its material; a later preload of the same unit replaces the earlier one.
     */
    private static final Map<String, AdMaterial> sMaterials = new HashMap<>();

    private AdPreloader() {}

    /**
     * Asks the server, off the calling thread, which units of this media key to preload and keeps
     * their materials.
     */
    public static void requestPreloadKeys(final String key, final AdRequest request) {
        // Built before the thread starts, so the request is read on the caller's thread. A null
        // request falls back to a default one, and "key" overrides whatever the builder put.
        final Map<String, String> params = (request == null ? new AdRequest() : request)
                .transform().build();
        params.put("key", key);
        params.put("action", "preload");
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject answer = new JSONObject(AdServer.request(params));
                    // Any code other than 200 ends the preload with nothing stored, including a
                    // missing code, for which optInt gives 0.
                    if (answer.optInt("code") != 200) {
                        Logger.d("no preload: %s", answer.optString("message"));
                        return;
                    }
                    JSONArray units = answer.getJSONObject("data").getJSONArray("units");
                    // Units are stored as they are read, so units before a malformed entry stay
                    // stored when the exception stops the loop.
                    for (int i = 0; i < units.length(); i++) {
                        JSONObject unit = units.getJSONObject(i);
                        put(unit.getString("unit"), AdMaterial.from(unit.getJSONObject("material")));
                    }
                } catch (JSONException e) {
                    Logger.e("bad preload answer: %s", e.getMessage());
                }
            }
        }, "m4399ad-preload").start();
    }

    static synchronized void put(String unitId, AdMaterial material) {
        sMaterials.put(unitId, material);
    }

    public static synchronized AdMaterial take(String unitId) {
        return sMaterials.remove(unitId);
    }

    public static synchronized void clear() {
        sMaterials.clear();
    }
}
