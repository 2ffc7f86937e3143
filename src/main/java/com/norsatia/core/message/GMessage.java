/*
 * Static front for the platform: nearly every method forwards to the GMessageInterface set by
 * setMessage, which must happen before any such call or it throws a NullPointerException. Payments
 * run in two halves. send records the item id and one result listener, then the platform reports
 * back through sendSuccess, sendCancel or sendFail. These post the listener call to the libGDX
 * application thread with Gdx.app.postRunnable, and on success the same task also grants the item
 * through PayItem and saves game data.
 */
package com.norsatia.core.message;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;
import com.norsatia.gameLogic.ad.ADNoticeInterface;
import com.norsatia.gameLogic.data.GameData;
import com.norsatia.gameLogic.group.PopUp;
import com.norsatia.gameLogic.my.MyLog;
import com.norsatia.gameLogic.ui.GameSuccess;
import com.norsatia.tools.PayItem;

import java.util.Map;

public class GMessage {
    private static GMessageInterface message;
    /**
     * Id of the most recent send. The posted success tasks read it when they run, so a later send
     * before then changes which item is granted.
     */
    public static int payId;
    /**
     * Defaults to the no-op IStatistic.Statistic until setStatistic replaces it.
     */
    private static IStatistic statistic = IStatistic.defStatistic;
    /**
     * Holds at most one listener, since send clears it before adding. The callbacks use peek,
     * which returns the last one added.
     */
    private static Array<NoticeInterface> noticeArrays = new Array<NoticeInterface>(1);
    public static GMessageInterface getMessage() {
        return message;
    }
    public static void setMessage(GMessageInterface message) {
        GMessage.message = message;
    }
    public static IStatistic getStatistic() {
        return statistic;
    }
    public static void setStatistic(IStatistic statistic) {
        GMessage.statistic = statistic;
    }
    public static void send(int id, NoticeInterface noticeInterface) {
        // Clearing first drops the listener of any earlier purchase, so its result callbacks never
        // fire for this one.
        noticeArrays.clear();
        payId = id;
        noticeArrays.add(noticeInterface);
        message.sendMessage(id);
    }

    public static void sendSuccess() {
        System.err.println("sendSuccess  GameSuccess.isLuck=="+GameSuccess.isLuck);
        // Unless PopUp.isA() is true, a pending isLuck value of 1 becomes 2 on success, while
        // sendCancel turns it into 0 instead.
        if (!PopUp.isA()){
            if (GameSuccess.isLuck == 1) {
                GameSuccess.isLuck = 2;
            }
        }
        System.err.println("发送成功 222== "+GameSuccess.isLuck);
        GameData.initDelayTime();
        // With no listener registered, nothing is toasted, granted or saved here, so the grant
        // only follows a prior send.
        if (noticeArrays.size > 0) {
            toast("购买成功!",1);
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    noticeArrays.peek().sendSuccess();
                    PayItem.paySuccess(payId);
                    GameData.writeData();
                    GameData.writeWealth();
                }
            });
        }
    }

    /**
     * Unlike sendSuccess, this needs no listener and shows no toast. It grants payId and calls
     * PopUp.success instead of a listener.
     */
    public static void sendSuccesshuawei() {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                PayItem.paySuccess(payId);
                PopUp.success(payId);
                GameData.writeData();
                GameData.writeWealth();
            }
        });
    }

    public static void sendCancel() {
        System.err.println("取消发送1 == "+GameSuccess.isLuck);
        if (!PopUp.isA()){
            if (GameSuccess.isLuck == 1) {
                GameSuccess.isLuck = 0;
            }
        }
        // Cancel and fail only notify the listener, and nothing is granted or saved.
        if (noticeArrays.size > 0) {
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    noticeArrays.peek().sendCancel();
                }
            });
        }
    }
    public static void sendFail() {
        if (noticeArrays.size > 0) {
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    noticeArrays.peek().sendFail();
                }
            });
        }
    }
    /**
     * The duration is passed through unchanged; sendSuccess uses 1.
     */
    public static void toast(String string, int duration) {
        message.showToast(string, duration);
    }
    public static void vibrator(long[] pattern, int loop) {
        message.vibrator(pattern, loop);
    }
    public static String getAppVersionName() {
        return message.getAppVersionName();
    }
    public static String getAppName() {
        return message.getAppName();
    }
    public static String channalName() {
        return message.channaleName();
    }

    public static int simId() {
        return message.simId();
    }
    public static boolean isMusicEnable() {
        return message.isMusicEnable();
    }
    public static void exit() {
        message.exit();
    }
    public static void moreGame() {
        message.moreGame();
    }
    public static void pauseGame() {
        message.gamePause();
    }
    public static int canalId() {
        return message.canalId();
    }
    public static int getMultiPag() {
        return message.getMultiPag();
    }
    public static String getPackname() {
        return message.packName();
    }
    public static void call() {
        message.call("4000000000");
    }
    public static String extend() {
        return  message.extend();
    }
    public static boolean exitGameShow(){
        return message.exitGameShow();
    }
    public static int getGiftID(){
        return message.getGiftID();
    }
    public static boolean isUc(){
        return message.isUc();
    }
    public static boolean isMIUI(){
        return  message.isMIUI();
    }

    public static int getBlur() {
        return message.getBlur();
    }

    /**
     * Forwards to loginBaidu on the platform interface.
     */
    public static void loginJinli() {
        message.loginBaidu();
    }

    public static int getBuy() {
        return message.getBuy();
    }
    public static int getSuperBuy() {
        return message.getSuperBuy();
    }
    public static int getDial() {
        return message.getDial();
    }
    public static int getLoadTime() {
        return message.getLoadTime();
    }
    public static int getDialTime() {
        return message.getDialTime();
    }
    public static int getIntoSelectGift() {
        return message.getIntoSelectGift();
    }
    /**
     * The interface returns a primitive boolean, which is boxed here.
     */
    public static Boolean getInGame(){
        return message.getInGame();
    }
    public static Boolean getBestirAd() {return message.getBestirAd();}
    public static Map<String, String> getSharedPreferences() {
        return message.getSharedPreferences();
    }

    public static void delete(String key) {
        message.delete(key);
    }

    public static int getSmall() {
        return message.getSmall();
    }

    public static int getRndGift() {
        return message.getRndGift();
    }

    public static void showBanner(int y) {
        message.showBanner(y);
    }

    public static boolean isAD() {
        return message.isAD();
    }

    public static void setGDT(int state){
        message.setGDT(state);
    }

    public static void clearBanner() {
        message.clearBanner();
    }

    public static boolean isPopAd() {
        return message.isPopAd();
    }

    public static void showAd(int pay, ADNoticeInterface back) {
        message.showAd(pay,back);

        // A pay value of -1 also logs a stack trace with a marker string after the ad call.
        if (pay == -1) MyLog.Log_StackTrace("===插屏===");
    }

    public static void tips(String tips) { message.tips(tips); }

    public static int getBannerType() {
        return message.getBannerType();
    }
}
