/*
 * Sends one stat URL as a GET and only logs the outcome: the response body on success, the error
 * message on failure; nothing is retried or returned to the caller.
 */
package com.elvatix.adunion.core.stat;

import com.elvatix.library.network.NetworkManager;
import com.elvatix.library.network.ResponseCallback;
import com.elvatix.library.network.volley.VolleyError;
import com.elvatix.library.util.DebugLogger;

class StatRequest {

    public static void statAdEventToServer(String url) {
        NetworkManager.getInstance().stringGet(url, new ResponseCallback<String>() {

            @Override
            public void onError(VolleyError error) {
                if (error != null) {
                    DebugLogger.log("STAT", error.getMessage());
                }
            }

            @Override
            public void onResponse(String response) {
                DebugLogger.log("STAT", response);
            }
        });
    }
}
