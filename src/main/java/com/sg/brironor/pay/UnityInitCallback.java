/*
 * Reports through success whether the billing core's start-up worked.
 */
package com.sg.brironor.pay;

/**
 * Told when the channel's billing core has finished its start-up.
 */
public interface UnityInitCallback {
    void initFinish(boolean success);
}
