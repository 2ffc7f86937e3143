/*
 * Runs HTTP GETs on a pool of two daemon threads and returns each result through a
 * ResponseCallback on the main Looper. stringGet queues the work, get does the blocking request
 * and buffers the body, and deliver posts either the body or a VolleyError. Every caller shares
 * the singleton from the holder class, and so the same two threads.
 */
package com.elvatix.library.network;

import android.os.Handler;
import android.os.Looper;

import com.elvatix.library.network.volley.VolleyError;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Plain HTTP GETs for the ad library: each request runs on a background thread and its answer
 * is handed to the callback on the main thread.
 */
public class NetworkManager {

    /**
     * Used for both the connect timeout and the read timeout; the read timeout applies to each
     * wait for data, not to the whole body.
     */
    private static final int TIMEOUT_MS = 10000;

    /**
     * Fixed at two threads: a third request waits in the pool's queue until one of the first two
     * finishes.
     */
    private final ExecutorService executor;

    private NetworkManager() {
        executor = Executors.newFixedThreadPool(2, new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r, "elvatix-network");
                // Pending requests must not keep the process alive.
                thread.setDaemon(true);
                return thread;
            }
        });
    }

    public static NetworkManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * GETs url and answers with the body as UTF-8 text. A status outside 200..299, a bad url,
     * no connection or a timeout answer onError.
     */
    public void stringGet(final String url, final ResponseCallback<String> callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // After the try exactly one of body and error is set, because get never returns
                // null; deliver picks its branch by error alone.
                String body = null;
                VolleyError error = null;
                try {
                    body = get(url);
                } catch (VolleyError e) {
                    error = e;
                } catch (Exception e) {
                    // Every other Exception, such as a malformed URL, an IOException or a timeout,
                    // reaches the callback as a VolleyError; String.valueOf turns a null message
                    // into "null".
                    error = new VolleyError(String.valueOf(e.getMessage()), e);
                }
                deliver(callback, body, error);
            }
        });
    }

    private void deliver(final ResponseCallback<String> callback, final String body, final VolleyError error) {
        // With a null callback the request still runs, but its result is dropped.
        if (callback == null) {
            return;
        }
        // A new main-looper Handler for each delivery, so the callback runs on the main thread
        // even though this method is called on a pool thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    callback.onError(error);
                } else {
                    callback.onResponse(body);
                }
            }
        });
    }

    private static String get(String url) throws IOException, VolleyError {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("GET");
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setUseCaches(false);
            int status = connection.getResponseCode();
            // Any status outside 2xx ends here without reading the body; a 404, for example,
            // becomes the message "HTTP 404 for " followed by the url.
            if (status < 200 || status > 299) {
                throw new VolleyError("HTTP " + status + " for " + url);
            }
            InputStream in = connection.getInputStream();
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                // The whole body is buffered before decoding, so a multi-byte UTF-8 char split
                // across two reads still decodes correctly.
                return new String(out.toByteArray(), "UTF-8");
            } finally {
                in.close();
            }
        } finally {
            // Runs after the stream is closed, and also when getResponseCode or the status check
            // throws.
            connection.disconnect();
        }
    }

    private static class Holder {
        private static final NetworkManager INSTANCE = new NetworkManager();
    }
}
