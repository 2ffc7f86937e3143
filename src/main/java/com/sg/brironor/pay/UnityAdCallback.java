/*
 * These are the events one showAd reports back; m4399ad fires them on the main thread.
 */
package com.sg.brironor.pay;

/**
 * Outcome of one ad request.
 */
public interface UnityAdCallback {
    void failed(String msg);

    void completed();

    void close();

    void click();
}
