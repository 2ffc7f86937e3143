/*
 * A checked exception carrying the failure message and, for wrapped failures, the original cause.
 */
package com.elvatix.library.network.volley;

/**
 * Why a request of NetworkManager failed: no connection, a timeout or an HTTP error status.
 */
public class VolleyError extends Exception {

    public VolleyError(String message) {
        super(message);
    }

    public VolleyError(String message, Throwable cause) {
        super(message, cause);
    }
}
