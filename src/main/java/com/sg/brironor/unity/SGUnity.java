/*
 * Connects the Unity base class to an SGPay channel and to the cn.m4399 single-player recharge
 * SDK. The constructor creates SGPay and then runs initSDK, which builds the SDK config and
 * initialises SingleOperateCenter with a recharge listener; most lifecycle and config calls are
 * forwarded to SGPay. pay chooses between SGPay's defaultPay and pay4399, optionally wrapping the
 * callback so that a cancelled or failed SGPay purchase retries through pay4399. The latest pay
 * call's index and callback are kept in fields, which the recharge listener reads when goods are
 * delivered.
 */
package com.sg.brironor.unity;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.lang.reflect.Field;

import cn.m4399.operate.OperateCenterConfig;
import cn.m4399.operate.SingleOperateCenter;
import cn.m4399.recharge.RechargeOrder;

import com.sg.brironor.pay.PayInfo;
import com.sg.brironor.pay.SGPay;
import com.sg.brironor.pay.Unity;
import com.sg.brironor.pay.UnityExitCallback;
import com.sg.brironor.pay.UnityInitCallback;
import com.sg.brironor.pay.UnityPayCallback;

import static com.sg.brironor.util.Unityutil.getBuildConfig;

public class SGUnity extends Unity {
    Activity activity ;
    private SGPay sgPay ;
    SingleOperateCenter mOpeCenter;
    /**
     * Set by each pay call and read by notifyDeliverGoods, so a later pay call overwrites them and
     * a delivery reports the most recent purchase.
     */
    UnityPayCallback callback;
    int payIndex;
    protected static final String TAG = "4399";
    public SGUnity(Activity activity,UnityInitCallback callback){
        super(activity,callback);
        // activity must be assigned before initSDK, because initSDK passes it to getAppName and to
        // the SDK.
        sgPay = new SGPay(this,callback);
        this.activity = activity;
        initSDK();
    }
    /**
     * 此方法用于获取App的名称
     *
     * @param context 上下文
     * @return App的名称
     */
    public static synchronized String getAppName(final Context context) {
        String appName = null;
        // Any failure in the package or label lookup leaves appName null, so callers can receive a
        // null name.
        try {
            int labelRes = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0).applicationInfo.labelRes;
            appName = context.getResources().getString(labelRes);
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return appName;

    }
    private void initSDK(){
        // Read by reflection from this package's BuildConfig; the result is null if the field
        // can't be read.
        String gamekey = getBuildConfig("com.sg.brironor.unity", "gamekey");
        String name = getAppName(activity);
        showTest("gamekey:"+gamekey+"   name:"+name);
        mOpeCenter = SingleOperateCenter.getInstance();
        // Fallback kept when the reflective read below fails, which gives orientation 0.
        String orientationStr = "landscape";
        try {
            Class<?> clazz = Class.forName("com.sg.brironor.unity.BuildConfig");
            Field field = clazz.getField("orientation");
            orientationStr = (String) field.get(null);
        }catch (Exception e){
            e.printStackTrace();
        }
        // 0 = 横屏, 1 = 竖屏
        int orientation = orientationStr.equals("landscape")?0:1;
        // 初始化支付
         new OperateCenterConfig.Builder(activity)
                .setDebugEnabled(false)
                .setOrientation(orientation)
                .setSupportExcess(true)
                .setGameKey(gamekey)
                .setGameName(name)
                .build();


        SingleOperateCenter.SingleRechargeListener rechargeListener = new SingleOperateCenter.SingleRechargeListener() {

            /**
             * 充值结束回调
             * @param isSucceed 充值是否成功
             * @param msg 充值的结果信息
             */
            @Override
            public void onRechargeFinished(boolean isSucceed, String msg) {
                Log.d(TAG, "Pay: ["+ isSucceed +", "+ msg +"]");
            }

            /**
             * 充值成功后通知游戏发放物品
             * @param isSucceed 是否发放成功
             * @param order RechargeOrder，本次充值信息
             */
            @Override
            public boolean notifyDeliverGoods(boolean isSucceed, RechargeOrder order) {
                Log.d(TAG, "单机充值发放物品, ["+ isSucceed +", "+ order +"]");
                // A failed delivery or a missing order returns false and does not notify the game
                // callback.
                if(!isSucceed || order == null){
                    return false;
                }
                // Reports payIndex saved by the last pay call rather than anything read from
                // order.
                if(SGUnity.this.callback!=null){
                    SGUnity.this.callback.paySuccess(SGUnity.this.payIndex);
                }
                return true;
            }

        };
        // Registered after the config is built, so the SDK is configured before it starts
        // receiving recharge results.
        mOpeCenter.init(activity,rechargeListener);
    }
    @Override
    public void exitGame(UnityExitCallback callback) {
        defaultExit(sgPay,callback);
    }

    @Override
    public boolean exitGameShow(){
        return true;
    }

    @Override
    public String getConfig(String key) {
        return sgPay.getConfig(key);
    }

    @Override
    public String getName() {
        return "m4399";
    }

    @Override
    public int getSimID() {
        return sgPay.getSimId();
    }

    @Override
    public void init() {
        sgPay.init();
    }

    @Override
    public void moreGame() {
        sgPay.moreGame();
    }

    @Override
    public void onPause() {
        sgPay.onPause();
    }

    @Override
    public void onResume() {
        sgPay.onResume();
    }

    @Override
    public void pay(int payType, final int payIndex, final UnityPayCallback callback) {
        this.payIndex = payIndex;
        this.callback = callback;

        // 99 is replaced by SGPay's "value" config: a missing value gives 1, otherwise the value
        // is parsed, and a non-numeric value throws NumberFormatException.
        if(payType==99){
            String value = sgPay.getConfig("value");
            if(value==null){
                payType=1;
            }else{
                payType = Integer.parseInt(value);
            }
        }
        // A SIM id of -1 overrides whatever type was chosen and forces the pay4399 route.
        if(getSimID()==-1){
            payType = 2;
        }
        // Only 2 is singled out here; every other type goes on to defaultPay.
        if(payType==2){
            pay4399(payIndex,callback);
            return;
        }
        // The wrapper retries a cancelled or failed SGPay purchase through pay4399, and that
        // retry's result later reaches the original callback through the recharge listener.
        UnityPayCallback callback2 = new UnityPayCallback() {
            @Override
            public void payCancel(int index) {
                pay4399(index,callback);
            }

            @Override
            public void payFail(int index, String msg) {
                pay4399(index,callback);
            }

            @Override
            public void paySuccess(int index) {
                callback.paySuccess(index);
            }
        };
        boolean ecb = "1".equals(getConfig("pay2"));
        // The wrapper is kept only when config pay2 is "1" and the item's price isn't 1. For
        // example, pay2 "1" with price 600 keeps it, while price 1 or a missing pay2 falls back to
        // the plain callback.
        boolean f = ecb & (true & (getPayInfos(payIndex).price == 1?false:true));
        if(!f){
            callback2 = callback;
        }
        defaultPay(sgPay,payIndex,callback2);
    }
    public void pay4399(int payIndex, UnityPayCallback callback){
         int rate = 100;
        PayInfo payInfo = payInfos.get(payIndex);
        // Integer division by rate, with anything below 100 raised to 1. For example, 650 gives 6,
        // 199 gives 1 and 50 gives 1.
        int price = payInfo.price / rate;
        if(payInfo.price<rate){
            price = 1;
        }
        String orderCount = price+"";
        mOpeCenter.setSupportExcess(true);               // 是否支持超额充值。
        // The amount is sent as a decimal string; the outcome arrives later through the listener
        // registered in initSDK, not from this call.
        mOpeCenter.recharge(activity, orderCount, payInfo.name);
        System.err.println("m4399:"+payIndex+"     name:"+payInfo.name+"     price:"+price);
    }
    @Override
    public void prePay(int payIndex, int[] payCount) {
        sgPay.prePay(payIndex,payCount);
    }

    @Override
    public void resetPay() {
        sgPay.resetPay();
    }
    public void showTest(String msg){
        System.err.println("SGUnity_4399:"+msg);
    }
}
