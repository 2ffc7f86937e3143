// Stand-in for the 4399 operate SDK's SingleOperateCenter (vendor SDK that can't be had). There
// is no payment service behind it: every recharge ends unpaid through onRechargeFinished(false, …)
// and no goods are ever delivered.
package cn.m4399.operate;

import android.app.Activity;

import cn.m4399.recharge.RechargeOrder;

public class SingleOperateCenter {
    public interface SingleRechargeListener {
        void onRechargeFinished(boolean isSucceed, String msg);

        boolean notifyDeliverGoods(boolean isSucceed, RechargeOrder order);
    }

    private static final SingleOperateCenter instance = new SingleOperateCenter();
    private SingleRechargeListener listener;
    private boolean supportExcess;

    public static SingleOperateCenter getInstance() {
        return instance;
    }

    public void init(Activity activity, SingleRechargeListener listener) {
        this.listener = listener;
    }

    public void setSupportExcess(boolean supportExcess) {
        this.supportExcess = supportExcess;
    }

    /** amount is in whole yuan. The result comes on the UI thread. */
    public void recharge(Activity activity, String amount, String subject) {
        final SingleRechargeListener l = listener;
        if (l == null) {
            return;
        }
        final RechargeOrder order = new RechargeOrder(amount, subject);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                l.onRechargeFinished(false, "not paid: " + order);
            }
        });
    }
}
