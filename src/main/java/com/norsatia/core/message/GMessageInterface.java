package com.norsatia.core.message;

import com.norsatia.gameLogic.ad.ADNoticeInterface;

import java.util.Map;

/**
 * Platform services behind GMessage. One implementation is installed with GMessage.setMessage.
 */
public interface GMessageInterface {

	/**
	 * 中国移动
	 */
	public static final String CMCC = "cmcc";
	/**
	 * 中国联通
	 */
	public static final String CUCC = "cucc";
	/**
	 * 中国电信
	 */
	public static final String CTCC = "ctcc";

	/**
	 * 中国移动对应的integer
	 */
	public static final int MOBILE = 0;
	/**
	 * 中国联通对应的integer
	 */
	public static final int UNICOM = 2;
	/**
	 * 中国电信对应的integer
	 */
	public static final int TELECOM = 1;
	/**
	 * 无卡对应的integer
	 */
	public static final int NOCARD = -1;

	public static final int A = 0;
	public static final int B = 1;
	public static final int C = 2;
	public static final int D = 3;
	public static final int E = 4;
	public static final int F = 5;
	/**
	 * 发送计费请求
	 * @param code
	 * 计费点
	 */
	public void sendMessage(int code);

	public void tips(String msg);


	/**
	 * 显示UI界面或通知信息到UI界面
	 * @param message
	 * 消息
	 */
	public void showDialog(String message);

	/**
	 * 显示对话框
	 * @param dialog
	 * 对话框内容
	 */
	public void showDialog(GDialog dialog);

	/**
	 * 显示Toast
	 * @param message
	 * @param duration
	 */
	public void showToast(String message, int duration);

	/**
	 * 震动
	 * @param pattern
	 * 震动时间间隔
	 * @param repeat
	 * 重复次数
	 */
	public void vibrator(long[] pattern, int repeat);

	/**
	 * 获取应用程序名字
	 * @return
	 * 程序名字
	 */
	public String getAppName();

	/**
	 * 获取应用程序版本号
	 * @return
	 * 程序版本号
	 */
	public String getAppVersionName();

	/**
	 * 获取打包的渠道
	 * @return 打包渠道
	 */
	public String channaleName();
	/**
	 * 获取打包的渠道分配ID
	 */
	public int canalId();
	/**
	 * 获取多图打点
	 */
	public int getMultiPag();

	public int error();

	/**
	 * 读取Map数据
	 * @return Map
	 */
	public Map<String, String> getSharedPreferences();

	/**
	 * 删除
	 * @param key
     */
	public void delete(String key);

	/**
	 * 获取SIM卡ID
	 */
	public int simId();
	/**
	 * 获取音乐开关的状态
	 * @return
	 */
	public boolean isMusicEnable();

	/**
	 * 退出游戏
	 */
	public void exit();

	/**
	 * 更多游戏
	 */
	public void moreGame();

	/**
	 * 暂停游戏
	 */
	public void gamePause();

	/**
	 * 获取包名
	 * */
	public String packName();

	public int getBaoyue();



	/**
	 * 是否显示广告
	 */
	public boolean isAD();

	public void setGDT(int state);

	public void clearBanner();

	public void showBanner(int y);

	/**
	 * GMessage logs a stack trace when pay is -1.
	 */
	public void showAd(int pay,ADNoticeInterface back);

	public boolean isPopAd();

	/**
	 * 打电话
	 * */
	public void call(String phone);

	public String extend();
	/**
	 * 退出游戏dialog
	 * */
	public boolean exitGameShow();

	/**
	 * 获取是否是UC
	 * */
	public boolean isUc();

	/**
	 * 获取礼包ID
	 * */
	public int getGiftID();

	public boolean isMIUI();

	public int getBlur();

	public void loginBaidu();

	public int getBuy();
	public int getSuperBuy();

	public int getDial();

	public int getLoadTime();

	public int getDialTime();

	public int getIntoSelectGift();

	/**
	 * GMessage returns this as a boxed Boolean.
	 */
	public boolean getInGame();

	public boolean getBestirAd();
	/**
	 * The getRndGift, getSmall and getBannerType values are passed through GMessage unchanged.
	 */
	public int getRndGift();
	public int getSmall();

	public int getBannerType();

}
