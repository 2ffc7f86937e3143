/*
 * Each method gets the pay index of the purchase, the same catalogue position that getPayInfos
 * reads.
 */
package com.sg.brironor.pay;

/**
 * Outcome of one purchase, reported with the pay index it was asked for.
 */
public interface UnityPayCallback {
    void paySuccess(int index);

    void payFail(int index, String msg);

    void payCancel(int index);
}
