// Stand-in for the phone's platform layer (the launcher activity's GMessageInterface: toasts, pay SDK,
// ad networks, remote config) on the desktop start. Toasts and tips go to the console; a purchase is
// answered unpaid; an ad is shown, completed and closed at once; the remote switches come from the
// settings file settings/remote.properties (assets/, on the class path), the file the SGPay stand-in
// reads too.
package com.norsatia.desktop;

import com.badlogic.gdx.Gdx;
import com.norsatia.core.message.GDialog;
import com.norsatia.core.message.GMessage;
import com.norsatia.core.message.GMessageInterface;
import com.norsatia.gameLogic.ad.ADNoticeInterface;
import com.sg.brironor.unity.BuildConfig;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class DesktopMessage implements GMessageInterface {

	static final String SETTINGS = "settings/remote.properties";

	private final Properties settings = new Properties();
	private final Map<String, String> preferences = new HashMap<String, String>();

	public DesktopMessage() {
		InputStream in = DesktopMessage.class.getClassLoader().getResourceAsStream(SETTINGS);
		if (in == null) {
			log("no " + SETTINGS + " on the class path, every switch is 0");
			return;
		}
		try {
			settings.load(new InputStreamReader(in, "UTF-8"));
			in.close();
		} catch (Exception e) {
			log("can't read " + SETTINGS + ": " + e);
		}
	}

	/** The switch named after the interface method; 0 when the settings don't name it. */
	private int getInt(String key) {
		String value = settings.getProperty(key);
		if (value == null) {
			return 0;
		}
		try {
			return Integer.parseInt(value.trim());
		} catch (NumberFormatException e) {
			log(SETTINGS + ": " + key + "=" + value + " is not a number");
			return 0;
		}
	}

	private boolean getBoolean(String key) {
		String value = settings.getProperty(key);
		if (value != null && "true".equalsIgnoreCase(value.trim())) {
			return true;
		}
		return getInt(key) != 0;
	}

	private static void log(String msg) {
		System.out.println("[platform] " + msg);
	}

	/** Runs on the game's thread in a later frame, as the phone's callbacks arrive. */
	private static void post(Runnable runnable) {
		if (Gdx.app != null) {
			Gdx.app.postRunnable(runnable);
		} else {
			runnable.run();
		}
	}

	@Override
	public void sendMessage(int code) {
		// No billing service on the desktop: every purchase ends unpaid.
		log("purchase " + code + ": no billing service, unpaid");
		GMessage.sendFail();
	}

	@Override
	public void tips(String msg) {
		log("tip: " + msg);
	}

	@Override
	public void showDialog(String message) {
		log("dialog: " + message);
	}

	@Override
	public void showDialog(GDialog dialog) {
		log("dialog: " + dialog.getTitle() + ": " + dialog.getMessage());
	}

	@Override
	public void showToast(String message, int duration) {
		log("toast: " + message);
	}

	@Override
	public void vibrator(long[] pattern, int repeat) {
		log("vibrate");
	}

	/** The name the Android build gives the app (res/values/strings.xml, app_name). */
	@Override
	public String getAppName() {
		return "Action Game";
	}

	@Override
	public String getAppVersionName() {
		return BuildConfig.VERSION_NAME;
	}

	@Override
	public String channaleName() {
		return "m4399";
	}

	@Override
	public int canalId() {
		return 0;
	}

	@Override
	public int getMultiPag() {
		return getInt("getMultiPag");
	}

	@Override
	public int error() {
		return 0;
	}

	@Override
	public Map<String, String> getSharedPreferences() {
		return preferences;
	}

	@Override
	public void delete(String key) {
		preferences.remove(key);
	}

	@Override
	public int simId() {
		String value = settings.getProperty("simId");
		return value == null ? NOCARD : getInt("simId");
	}

	@Override
	public boolean isMusicEnable() {
		return true;
	}

	@Override
	public void exit() {
		log("exit");
		if (Gdx.app != null) {
			Gdx.app.exit();
		}
	}

	@Override
	public void moreGame() {
		log("more games");
	}

	@Override
	public void gamePause() {
		log("game paused");
	}

	@Override
	public String packName() {
		return BuildConfig.APPLICATION_ID;
	}

	@Override
	public int getBaoyue() {
		return 0;
	}

	@Override
	public boolean isAD() {
		return getBoolean("isAD");
	}

	@Override
	public void setGDT(int state) {
		log("GDT " + state);
	}

	@Override
	public void clearBanner() {
		log("banner cleared");
	}

	@Override
	public void showBanner(int y) {
		log("banner shown at " + y);
	}

	@Override
	public void showAd(int pay, final ADNoticeInterface back) {
		// pay -1 is an interstitial, 0 and up a rewarded video; either is watched to the end.
		log((pay == -1 ? "interstitial" : "rewarded video " + pay) + " shown, completed and closed");
		if (back != null) {
			post(new Runnable() {
				@Override
				public void run() {
					back.sendSuccess();
				}
			});
		}
	}

	@Override
	public boolean isPopAd() {
		return getBoolean("isPopAd");
	}

	@Override
	public void call(String phone) {
		log("call " + phone);
	}

	@Override
	public String extend() {
		return "";
	}

	@Override
	public boolean exitGameShow() {
		// The game asks with its own exit panel, as on the phone.
		return true;
	}

	@Override
	public boolean isUc() {
		return false;
	}

	@Override
	public int getGiftID() {
		return getInt("getGiftID");
	}

	@Override
	public boolean isMIUI() {
		return false;
	}

	@Override
	public int getBlur() {
		return getInt("getBlur");
	}

	@Override
	public void loginBaidu() {
	}

	@Override
	public int getBuy() {
		return getInt("getBuy");
	}

	@Override
	public int getSuperBuy() {
		return getInt("getSuperBuy");
	}

	@Override
	public int getDial() {
		return getInt("getDial");
	}

	@Override
	public int getLoadTime() {
		return getInt("getLoadTime");
	}

	@Override
	public int getDialTime() {
		return getInt("getDialTime");
	}

	@Override
	public int getIntoSelectGift() {
		return getInt("getIntoSelectGift");
	}

	@Override
	public boolean getInGame() {
		return getBoolean("getInGame");
	}

	@Override
	public boolean getBestirAd() {
		return getBoolean("getBestirAd");
	}

	@Override
	public int getRndGift() {
		return getInt("getRndGift");
	}

	@Override
	public int getSmall() {
		return getInt("getSmall");
	}

	@Override
	public int getBannerType() {
		return getInt("getBannerType");
	}
}
