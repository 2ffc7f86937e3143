/*
 * Wraps another UnityAdInterface and adds config-driven pacing on top of it. Every showAd call
 * re-reads settings through the inherited unity object cast to Unity; banners then go to a
 * repeating timer, interstitials are checked against a minimum gap and shown one second later, and
 * videos pass straight through. A per-day counter lives in SharedPreferences "MndjAdclickTime":
 * readRMS loads it during initAd, and writeRMS saves it from showclose. initAd must run before
 * showAd, because it sets the context and timer that later calls use, and fields are changed from
 * both the caller's thread and the Timer thread.
 */
package com.sg.brironor.statistics;

import android.content.Context;
import android.content.SharedPreferences;

import com.sg.brironor.pay.Unity;
import com.sg.brironor.pay.UnityADAdapter;
import com.sg.brironor.pay.UnityAdCallback;
import com.sg.brironor.pay.UnityAdInterface;

import java.util.Calendar;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class UnityAd extends UnityADAdapter {
    Context context;
    /**
     * All real display, dismissal and last-show timing come from this delegate.
     */
    private UnityAdInterface ad = new m4399ad();
    @Override
    public void destroyAd() {
        // bannerClose makes the repeating banner task skip its show on every later tick, though
        // the task itself keeps running.
        ad.destroyAd();
        bannerClose=true;
    }

    @Override
    public String getAdName() {
        return "m4399";
    }


    @Override
    public void initAd(Object c) {
        showTest("initAd:" );
        // The cast throws ClassCastException for a non-Context argument. The context must be set
        // before readRMS, which reads preferences through it.
        context = (Context)c;
        ad.initAd(c);
        timer = new Timer();
        readRMS();
    }

    @Override
    public void ApplicationInitAd(Object myActivity) {
        ad.ApplicationInitAd(myActivity);
    }

    @Override
    public void showAd(final int adType, final Map<String, Object> info, final UnityAdCallback callback) {
        // Flags are true only for the exact string "1" (startgame only for "0"), so a missing key
        // gives false. Values are re-read on each call, so config changes apply on the next
        // showAd.
        isAdClose = "1".equals(((Unity)unity).getConfig("adClose1"));
        //间隔时间
        if (((Unity)unity).getConfig("adClose3") == null){
            // The default minimum gap between interstitials is 5000 ms. A non-numeric value makes
            // parseInt throw NumberFormatException out of showAd.
            jiangeTime = 5000;
        }else {
            jiangeTime = Integer.parseInt(((Unity)unity).getConfig("adClose3"));
        }
        isgdt3Inserter = "1".equals(((Unity)unity).getConfig("mwpay"));
        startgame = "0".equals(((Unity)unity).getConfig("startgame"));
        // inserADDownState only moves from 0 to 1, here or on interstitial close; nothing in this
        // class sets it back to 0.
        if (!startgame) {
            if (inserADDownState == 0) {
                inserADDownState = 1;
            }
        }

        if (((Unity)unity).getConfig("dialTime") == null){
            // The daily cap defaults to 2, and configured values below 1 are raised to 1, so "0"
            // becomes 1; showclose compares gdtClicktime against this cap.
            clicktimeMax = 2;
        }else {
            clicktimeMax = Integer.parseInt(((Unity)unity).getConfig("dialTime"));
            if (clicktimeMax  < 1){
                clicktimeMax = 1;
            }
        }
        startgame = "0".equals(((Unity)unity).getConfig("startgame"));
        if (!startgame) {
            if (inserADDownState == 0) {
                inserADDownState = 1;
            }
        }
        isAdCancel =  "1".equals(((Unity)unity).getConfig("huoyue"));
        showTest("showAd:" + adType);
        isAd =  "1".equals(((Unity)unity).getConfig("ad360"));
        isGdt =  "1".equals(((Unity)unity).getConfig("gdt"));
        isGdt3=  "1".equals(((Unity)unity).getConfig("exitgame"));
        isDouble = "1".equals(((Unity)unity).getConfig("load"));
        //关闭概率
        if (((Unity)unity).getConfig("closeRate") == null){
            // closeRate defaults to 0 and is only logged in this class.
            closeRate = 0;
        }else {
            closeRate = Integer.parseInt(((Unity)unity).getConfig("closeRate"));
        }
        if (((Unity)unity).getConfig("bannerTime") == null){
            // A banner shows only after at least bannerDelay ms since the last show or close, 10 s
            // by default. bannerRestart, 30 s by default, is only logged here.
            bannerDelay = 10 * 1000;
        }else {
            bannerDelay = Integer.parseInt(((Unity)unity).getConfig("bannerTime"));
        }
        if (((Unity)unity).getConfig("bannerTime2") == null){
            bannerRestart = 30 * 1000;
        }else {
            bannerRestart = Integer.parseInt(((Unity)unity).getConfig("bannerTime2"));
        }

        isBanner = "1".equals(((Unity)unity).getConfig("kbz1"));
        showTest("isAd:" + isAd + "   isGdt:" + isGdt+ "    isGdt3:" + isGdt3+ "    isDouble:" + isDouble + "   closeRate:" + closeRate
                + "   jiangeTime:" + jiangeTime +  "  startgame:" + startgame  + "  inserADDownState:" + inserADDownState +
                "    bannerDelay:" + bannerDelay+ "     " + bannerRestart + "   isBanner:" + isBanner);
        switch (adType) {
            // Banners need "ad360" set to "1"; with "kbz1" also "1", display goes to the repeating
            // timer, otherwise the delegate shows one banner.
            case 0: // 横幅
                if (isAd){
                    if (isBanner){
                        showADBanner(adType,info,callback);
                    }else {
                        ad.showAd(adType, info, callback);
                    }
                }
                break;
            case 1: // 插屏
                // Interstitials run only when "kbz2" is not "1". Inside the gap the caller gets
                // failed("too short") at once; otherwise showMiAd runs on the Timer thread after
                // 1000 ms, so callbacks may arrive off the calling thread.
                boolean isGdt2 = "1".equals(((Unity)unity).getConfig("kbz2"));
                if (!isGdt2){
                    if (isOppoTooshort()) {
                        callback.failed("too short");
                    }else {
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                showMiAd(adType, info, callback);
                                System.out.println("schedule time：" );
                            }
                        }, 1000);
                    }
                }
                break;
            case 2: // 视频
                showTest("TYPE_VIDEO");
                // Without "ad360" the video callback is never invoked, and other adType values
                // fall through with no callback at all.
                if (isAd) {
                    ad.showAd(adType, info, callback);
                }
                break;
        }
    }

    /**
     * 写入点击次数记录
     */
    private void writeRMS(){
        // Stamps the record with today's date so that readRMS on a later day resets the counter;
        // commit writes synchronously.
        SharedPreferences sp = context.getSharedPreferences("MndjAdclickTime",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        Calendar cal= Calendar.getInstance();//使用日历类
        year = cal.get(Calendar.YEAR);//得到年
        month = cal.get(Calendar.MONTH)+1;//得到月，因为从0开始的，所以要加1
        day = cal.get(Calendar.DAY_OF_MONTH);//得到天
        editor.putInt("clickTime", clicktime);
        editor.putInt("year", year);
        editor.putInt("month", month);
        editor.putInt("day", day);
        editor.putInt("firstIn", firstIn);
        editor.commit();
        showTest("writeRMS   clickTime:" + sp.getInt("clickTime",0));
    }

    /**
     * 读取点击次数记录
     */
    private void readRMS(){
        SharedPreferences sp = context.getSharedPreferences("MndjAdclickTime",Context.MODE_PRIVATE);
        clicktime = sp.getInt("clickTime",0);
        // The 1/1/1 defaults never equal a real date, so with no saved record isOneDay is false
        // and clicktime starts at 0.
        year = sp.getInt("year",1);
        month = sp.getInt("month",1);
        day = sp.getInt("day",1);
        firstIn = sp.getInt("firstIn",0);
        showTest("readRMS   clickTime:" + sp.getInt("clickTime",0));
        // A record saved on an earlier day is discarded in memory only; the stored value is
        // replaced at the next writeRMS.
        if (isOneDay() == false){
            clicktime = 0;
        }
        showTest("isOneDay:" + isOneDay() + "    year:" + year + "   month:" + month + "   day:" + day);
    }
    public boolean isOneDay(){
        Calendar cal= Calendar.getInstance();//使用日历类
        int years = cal.get(Calendar.YEAR);//得到年
        int months = cal.get(Calendar.MONTH)+1;//得到月，因为从0开始的，所以要加1
        int days = cal.get(Calendar.DAY_OF_MONTH);//得到天
        int hours = cal.get(Calendar.HOUR_OF_DAY);//24小时制
        int minutes = cal.get(Calendar.MINUTE);//分
        int seconds = cal.get(Calendar.SECOND);//秒
        // True only when the stored year, month and day all equal today's date.
        if (year == years && month == months && day == days){
            return true;
        }else {
            return false;
        }
    }

    public void showTest(String msg) {
        System.err.println("m4399:" + msg);
    }

    /**
     * 插屏间隔时间
     */
    public boolean isOppoTooshort(){
        // Example: with jiangeTime 5000 and the delegate's last show 3000 ms ago, 3000 < 5000, so
        // this returns true and the interstitial is refused.
        boolean tooshort = System.currentTimeMillis() - ad.getAdcurrentTimeMillis() < jiangeTime;
        showTest("isAdTooshort " + tooshort);
        return tooshort;
    }

    /**
     * 下载刺激点击插屏
     */
    int inserADDownState = 0;
    int closeRate;
    int jiangeTime; //毫秒
    boolean isAdClose;
    boolean isAdCancel;
    boolean isgdt3Inserter;
    int firstIn = 0;
    boolean startgame;
    int clicktime;
    int clicktimeMax;
    int index = 1;
    int year;
    int month;
    int day;
    boolean isadclick = false;
    /**
     * For interstitials the caller's callback is wrapped: a failure is forwarded only if no click
     * has been seen since this call began, and completion goes to showclose instead of
     * callback.completed. Other types get the caller's callback unchanged.
     */
    void showMiAd(final int adType, final Map<String, Object> info, final UnityAdCallback callback){
        isadclick = false;
        showTest("showAd ");
        if(adType == 1) {
            ad.showAd(adType, info, new UnityAdCallback() {
                @Override
                public void failed(String msg) {
                    showTest("failed" + msg);
                    if (!isadclick){
                        callback.failed(msg);
                    }
                }

                @Override
                public void completed() {
                    showTest("completed" );
                    showclose();
                }

                @Override
                public void close() {
                    showTest("close");
                    callback.close();
                    if ( inserADDownState == 0){
                        inserADDownState = 1;
                    }
                }

                @Override
                public void click() {
                    showTest("click");
                    callback.click();
                    isadclick = true;
                }
            });
        }else {
            ad.showAd(adType,info,callback);
        }
    }
    /**
     * Counting happens only when "adClose1" is "1": both branches require isAdClose, do the same
     * work whatever isAdCancel is, and count nothing when it is false. While gdtClicktime is below
     * clicktimeMax, adtime advances once per completion and every other completion is counted.
     * With startgame true, the 2nd, 4th and later even completions count (adtime 1, 3, ...); with
     * startgame false, the 1st, 3rd and later odd ones do (adtime 0, 2, ...).
     */
    public void showclose() {
        showTest("showclose isAdClose:" + isAdClose + "   isAdCancel:" + isAdCancel + "   clicktime:" + clicktime + "    clicktimeMax:" + clicktimeMax + "   firstIn：" + firstIn + "  inserADDownState:" + inserADDownState  + "   adtime:" + adtime );
        if (isAdClose && !isAdCancel){
            if (gdtClicktime < clicktimeMax){
                if (startgame){
                    if (adtime > 0) {
                        if (adtime % 2 == 1) {
                            MndjAdIn = true;
                        }
                    }
                    adtime++;
                }else {
                    if (adtime % 2 == 0) {
                        MndjAdIn = true;
                    }
                    adtime++;
                }
            }
        }else if (!isAdClose && isAdCancel ||
                isAdClose && isAdCancel){
            if (isAdClose && isAdCancel){
                if (gdtClicktime < clicktimeMax){
                    if (startgame){
                        if (adtime > 0) {
                            if (adtime % 2 == 1) {
                                MndjAdIn = true;
                            }
                        }
                        adtime++;
                    }else {
                        if (adtime % 2 == 0) {
                            MndjAdIn = true;
                        }
                        adtime++;
                    }
                }
            }
        }
        // Each counted completion adds one to clicktime and saves it at once with today's date.
        if (MndjAdIn){
            MndjAdIn = false;
            //点击次数
            clicktime++;
            writeRMS();
        }
    }

    /**
     * 点击次数
     */
    int gdtClicktime;

    boolean MndjAdIn;
    /**
     * Completions seen by showclose since this instance was created; it is not saved.
     */
    int adtime;
    Timer timer;

    boolean isAd;
    boolean isBanner;
    boolean bannerClose;
    boolean isGdt;
    boolean isGdt3;
    boolean isDouble;
    boolean isFirst;

    boolean isOne;
    int bannerDelay;
    int bannerRestart;
    long bannershowTime;
    long bannerCloseTime;
    /**
     * The repeating task is scheduled once per instance, guarded by isOne: first after 1 ms, then
     * every 10000 ms. Later calls only clear bannerClose, which lets it show again. Because the
     * check runs on 10 s ticks, the gap rounds up: with bannerDelay 15000, a banner shown at one
     * tick fails the next (10 s) and shows on the one after, about 20 s later.
     */
    public void showADBanner(final int adType, final Map<String, Object> info, final UnityAdCallback callback){
        bannerClose = false;
        if (!isOne){
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (System.currentTimeMillis() - bannershowTime >= bannerDelay && bannerClose == false){
                        bannershowTime = System.currentTimeMillis();
                        ad.showAd(adType, info, new UnityAdCallback() {
                            @Override
                            public void failed(String msg) {

                            }

                            @Override
                            public void completed() {

                            }

                            @Override
                            public void close() {
                                // Closing restarts the wait, so the next banner comes at least
                                // bannerDelay after the close.
                                bannershowTime = System.currentTimeMillis();
                            }

                            @Override
                            public void click() {

                            }
                        });
                        showTest("TYPE_BANNER schedule time：" + bannerClose );
                    }
                }
            }, 1,  10000);
            isOne = true;
        }
    }

    @Override
    public void dismissAd(int adType){
        switch (adType){
            case 0: // 横幅
                if (isAd){
                    ad.dismissAd(adType);
                    bannerClose = true;
                }
                break;
        }
    }
}
