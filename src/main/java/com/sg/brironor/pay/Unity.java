/*
 * This is the base for pay channels. The constructor fills the catalogue from the game's
 * BuyPayEnum. Subclasses then either route pay and exit to an SGPay core through defaultPay and
 * defaultExit, or handle them in their own way.
 */
package com.sg.brironor.pay;

import android.app.Activity;

import com.norsatia.core.message.BuyPayEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * A pay channel. Each channel (SGUnity for 4399) says how a purchase, the exit and the remote
 * switches go; the catalogue and the default billing and exit steps are shared here.
 */
public abstract class Unity {
    /**
     * The pay catalogue, indexed by pay index: the game's BuyPayEnum ids 0..14, in id order.
     */
    protected List<PayInfo> payInfos = new ArrayList<PayInfo>();

    public Unity(Activity activity, UnityInitCallback callback) {
        // List.add(index, element) needs each index to be at most the list's current size, so the
        // ids in BuyPayEnum.values() order must start at 0 with no gap. Ids 0, 1, 2 build entries
        // 0, 1, 2, while a first id of 1 throws IndexOutOfBoundsException.
        for (BuyPayEnum pay : BuyPayEnum.values()) {
            payInfos.add(pay.getId(), new PayInfo(pay.getRmb(), pay.getPayName()));
        }
    }

    public PayInfo getPayInfos(int payIndex) {
        // A payIndex outside 0..size-1 throws IndexOutOfBoundsException; there is no fallback
        // entry.
        return payInfos.get(payIndex);
    }

    /**
     * Asks the channel's billing core for the item; the answer goes to callback.
     */
    protected void defaultPay(SGPay sgPay, int payIndex, UnityPayCallback callback) {
        sgPay.pay(payIndex, getPayInfos(payIndex), callback);
    }

    /**
     * Lets the billing core close, then tells callback the game may quit.
     */
    protected void defaultExit(SGPay sgPay, UnityExitCallback callback) {
        sgPay.exit(callback);
    }

    public abstract void init();

    public abstract String getName();

    public abstract String getConfig(String key);

    public abstract int getSimID();

    public abstract void pay(int payType, int payIndex, UnityPayCallback callback);

    public abstract void prePay(int payIndex, int[] payCount);

    public abstract void resetPay();

    public abstract void moreGame();

    public abstract boolean exitGameShow();

    public abstract void exitGame(UnityExitCallback callback);

    public abstract void onPause();

    public abstract void onResume();
}
