/*
 * Fetches the SDK configuration with one GET request and reports the outcome to an optional
 * OnAuInitListener. A reply with code 10000 and a data object is handed to ConfigStore.loadConfig
 * before onSucceed fires. Network errors, other codes and bodies that are not JSON all end in
 * onFailed.
 */
package com.elvatix.adunion.core.config;

import com.elvatix.adunion.core.AdSdk;
import com.elvatix.adunion.listener.OnAuInitListener;
import com.elvatix.library.network.NetworkManager;
import com.elvatix.library.network.ResponseCallback;
import com.elvatix.library.network.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

class ConfigRequest {

    private static final int SUCCESS_CODE = 10000;

    /**
     * The host comes first: the setting adunion_config_host (see AdSdk.getServiceHost).
     */
    private static final String CONFIG_URL =
            "%s/service/sdk/config/home?app_id=%s&pkg=%s&ver=%s";

    //key response result json
    private static final String KEY_CODE = "code";
    private static final String KEY_MESSAGE = "message";
    private static final String KEY_DATA = "data";

    public static void initConfig(String appId, final OnAuInitListener listener) {
        String url = String.format(CONFIG_URL, AdSdk.getServiceHost("adunion_config_host"), appId,
                AdSdk.getPackageName(), AdSdk.getSDKVersion());
        NetworkManager.getInstance().stringGet(url, new ResponseCallback<String>() {

            @Override
            public void onError(VolleyError error) {
                if (listener != null) {
                    listener.onFailed(error.getMessage());
                }
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // optInt gives 0 when code is missing or not a number, so such a reply fails.
                    int code = jsonObject.optInt(KEY_CODE);
                    String message = jsonObject.optString(KEY_MESSAGE);
                    JSONObject data = jsonObject.optJSONObject(KEY_DATA);

                    // Only code 10000 with a data object loads the config. Any other reply passes
                    // the server message to onFailed.
                    if (code != SUCCESS_CODE || data == null) {
                        if (listener != null) {
                            listener.onFailed(message);
                        }
                    } else {
                        ConfigStore.loadConfig(data);
                        if (listener != null) {
                            listener.onSucceed();
                        }
                    }
                } catch (JSONException e) {
                    // Only the JSONObject constructor throws here, when the body is not JSON; the
                    // server message is lost and a fixed text is sent instead.
                    if (listener != null) {
                        listener.onFailed("SDK init failed");
                    }
                }
            }
        });
    }
}
