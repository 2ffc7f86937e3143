/*
 * Receives exactly one of onResponse or onError for each NetworkManager request.
 */
package com.elvatix.library.network;

import com.elvatix.library.network.volley.VolleyError;

/**
 * Answer to one request of NetworkManager, on the main thread.
 */
public interface ResponseCallback<T> {

    void onResponse(T response);

    void onError(VolleyError error);
}
