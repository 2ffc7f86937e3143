/*
 * Android activity that hosts the libGDX game and answers every GMessageInterface call for it.
 * onCreate wires the pay layer, the ad glue and statistics before the game starts, so the game
 * never calls into them half built. Calls that touch Android views go to the UI thread with
 * runOnUiThread, and answers meant for game code come back through postToGame. Remote switches are
 * channel settings read by key, and a missing or unreadable value counts as 0 or false.
 */
package com.selrelio;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.widget.Toast;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.norsatia.GMain;
import com.norsatia.core.message.GDialog;
import com.norsatia.core.message.GMessage;
import com.norsatia.core.message.GMessageInterface;
import com.norsatia.gameLogic.ad.ADNoticeInterface;
import com.sg.brironor.pay.UnityAdCallback;
import com.sg.brironor.pay.UnityExitCallback;
import com.sg.brironor.pay.UnityInitCallback;
import com.sg.brironor.pay.UnityPayCallback;
import com.sg.brironor.statistics.Statistics;
import com.sg.brironor.statistics.UnityAd;
import com.sg.brironor.unity.SGUnity;

import java.util.HashMap;
import java.util.Map;

/**
 * The game's activity on the phone and its platform layer: purchases go through the channel's
 * SGUnity, ads through the channel's ad glue UnityAd, statistics through Statistics; the remote
 * switches are read through Unity.getConfig under the name of the GMessageInterface method.
 */
public class JS extends AndroidApplication implements GMessageInterface {
	static final String TAG = "JS";
	/** Pay type 99: the channel takes the type from its "value" setting. */
	static final int PAY_TYPE = 99;
	/** SharedPreferences of the orders still to be delivered (read back by getSharedPreferences). */
	static final String ORDERS = "payOrders";

	/**
	 * Both are set in onCreate and used without null checks afterwards, so no interface method may
	 * run before onCreate.
	 */
	SGUnity unity;
	UnityAd ad;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Every GMessage wrapper goes through this; it must be set before the game is created.
		GMessage.setMessage(this);

		// The init callback only logs, and nothing here waits for it, so a pay request can reach
		// the channel before init has finished.
		unity = new SGUnity(this, new UnityInitCallback() {
			@Override
			public void initFinish(boolean success) {
				Log.i(TAG, "pay init: " + success);
			}
		});
		unity.init();

		ad = new UnityAd();
		// UnityAd reads its switches through this field from its first showAd on.
		ad.unity = unity;
		ad.initAd(this);

		Statistics.init(this);

		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		config.useAccelerometer = false;
		config.useCompass = false;
		// This runs last, so the pay and ad objects exist before GMain can call back into this
		// activity.
		initialize(new GMain(this), config);
	}

	@Override
	protected void onPause() {
		super.onPause();
		unity.onPause();
		Statistics.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		unity.onResume();
		Statistics.onResume(this);
	}

	@Override
	protected void onDestroy() {
		// The ad glue is torn down while the activity is still alive, before super.onDestroy.
		ad.destroyAd();
		super.onDestroy();
	}

	/** Runs on the game's thread, where the game's listeners touch its actors. */
	private static void postToGame(Runnable runnable) {
		Gdx.app.postRunnable(runnable);
	}

	private String config(String key) {
		return unity.getConfig(key);
	}

	/** The switch as a number; 0 when the channel's settings don't name it. */
	private int configInt(String key) {
		String value = config(key);
		if (value == null) {
			return 0;
		}
		// Surrounding spaces are ignored: " 3 " gives 3, while "abc" logs a warning and gives 0.
		try {
			return Integer.parseInt(value.trim());
		} catch (NumberFormatException e) {
			Log.w(TAG, key + "=" + value + " is not a number");
			return 0;
		}
	}

	private boolean configBoolean(String key) {
		String value = config(key);
		// "true" in any case counts, and otherwise any non-zero number does. So "1" is true and
		// "0" is false, while "false" or "yes" fall through to configInt, log a warning and read
		// as false.
		if (value != null && "true".equalsIgnoreCase(value.trim())) {
			return true;
		}
		return configInt(key) != 0;
	}

	// ---- purchases ----

	@Override
	public void sendMessage(final int code) {
		// The pay request starts on the Android UI thread. Its answers go straight to GMessage
		// without postToGame, on whichever thread the channel calls back from.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The game's code goes to the channel as the item index. The index the callbacks
				// return is only logged, and only on failure.
				unity.pay(PAY_TYPE, code, new UnityPayCallback() {
					@Override
					public void paySuccess(int index) {
						GMessage.sendSuccess();
					}

					@Override
					public void payFail(int index, String msg) {
						Log.i(TAG, "pay " + index + " failed: " + msg);
						GMessage.sendFail();
					}

					@Override
					public void payCancel(int index) {
						GMessage.sendCancel();
					}
				});
			}
		});
	}

	@Override
	public Map<String, String> getSharedPreferences() {
		// Copies every stored order into a new map, turning non-string values into text with
		// String.valueOf, and gives an empty map when no orders are stored. The no-argument name
		// is this interface's method, and the two-argument call is Android's.
		Map<String, String> orders = new HashMap<String, String>();
		for (Map.Entry<String, ?> entry : getSharedPreferences(ORDERS, Context.MODE_PRIVATE).getAll().entrySet()) {
			orders.put(entry.getKey(), String.valueOf(entry.getValue()));
		}
		return orders;
	}

	@Override
	public void delete(String key) {
		SharedPreferences.Editor editor = getSharedPreferences(ORDERS, Context.MODE_PRIVATE).edit();
		editor.remove(key);
		// commit writes at once rather than in the background, and removing a key that is not
		// stored changes nothing.
		editor.commit();
	}

	// ---- ads ----

	@Override
	public void showAd(int pay, final ADNoticeInterface back) {
		// -1 is an interstitial, 0..4 a rewarded video.
		int adType = pay == -1 ? 1 : 2;
		// Any pay value other than -1, not only 0..4, asks for type 2, and the value itself is not
		// passed on; the info map is empty.
		ad.showAd(adType, new HashMap<String, Object>(), new UnityAdCallback() {
			// Per call: completed notes a video played to the end, and answered keeps the game
			// from getting two answers for one ad.
			boolean completed;
			boolean answered;

			private void answer(final int result) {
				// Without this check, a failed() followed by close() would answer twice; only the
				// first answer counts.
				if (answered) {
					return;
				}
				answered = true;
				postToGame(new Runnable() {
					@Override
					public void run() {
						// The sign of result picks the answer: 1 is success, -1 is fail and 0 is
						// cancel.
						if (result > 0) {
							back.sendSuccess();
						} else if (result < 0) {
							back.sendFail();
						} else {
							back.sendCancel();
						}
					}
				});
			}

			@Override
			public void failed(String msg) {
				Log.i(TAG, "ad failed: " + msg);
				answer(-1);
			}

			@Override
			public void completed() {
				completed = true;
			}

			@Override
			public void close() {
				// A video closed after it played to the end earns its reward.
				answer(completed ? 1 : 0);
			}

			@Override
			public void click() {
			}
		});
	}

	@Override
	public void showBanner(int y) {
		Map<String, Object> info = new HashMap<String, Object>();
		info.put("y", y);
		// A banner is ad type 0 with its screen y in the info map. Only a failure is logged, and
		// clearBanner dismisses the same type.
		ad.showAd(0, info, new UnityAdCallback() {
			@Override
			public void failed(String msg) {
				Log.i(TAG, "banner failed: " + msg);
			}

			@Override
			public void completed() {
			}

			@Override
			public void close() {
			}

			@Override
			public void click() {
			}
		});
	}

	@Override
	public void clearBanner() {
		ad.dismissAd(0);
	}

	@Override
	public void setGDT(int state) {
		// This channel's ad glue reads its GDT switch from the settings ("gdt"); nothing to toggle.
		Log.i(TAG, "setGDT " + state);
	}

	// ---- exit ----

	@Override
	public boolean exitGameShow() {
		return unity.exitGameShow();
	}

	@Override
	public void exit() {
		// Gdx.app.exit() lands here too: both ask the channel first.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The activity exits only if the channel calls back. JS.super.exit() is
				// AndroidApplication's own exit, so this override is not entered again.
				unity.exitGame(new UnityExitCallback() {
					@Override
					public void exit() {
						JS.super.exit();
					}
				});
			}
		});
	}

	// ---- messages to the player ----

	@Override
	public void showToast(final String message, final int duration) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Any duration other than LENGTH_LONG, such as 5000, shows as a short toast.
				Toast.makeText(JS.this, message,
						duration == Toast.LENGTH_LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
			}
		});
	}

	@Override
	public void tips(String msg) {
		showToast(msg, Toast.LENGTH_SHORT);
	}

	@Override
	public void showDialog(final String message) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				new AlertDialog.Builder(JS.this).setMessage(message)
						.setPositiveButton(android.R.string.ok, null).show();
			}
		});
	}

	@Override
	public void showDialog(final GDialog dialog) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(JS.this)
						.setTitle(dialog.getTitle())
						.setMessage(dialog.getMessage())
						.setCancelable(dialog.isCancel());
				// A button is added only for a non-null label, and every answer runs on the game
				// thread.
				if (dialog.getPositive() != null) {
					builder.setPositiveButton(dialog.getPositive(), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface d, int which) {
							postToGame(new Runnable() {
								@Override
								public void run() {
									dialog.positive();
								}
							});
						}
					});
				}
				if (dialog.getNegative() != null) {
					builder.setNegativeButton(dialog.getNegative(), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface d, int which) {
							postToGame(new Runnable() {
								@Override
								public void run() {
									dialog.negative();
								}
							});
						}
					});
				}
				// Runs only when the dialog is cancelled, for example by the back key, and never
				// after a button press; setCancelable(false) stops that cancel.
				builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface d) {
						postToGame(new Runnable() {
							@Override
							public void run() {
								dialog.cancel();
							}
						});
					}
				});
				builder.show();
			}
		});
	}

	@Override
	public void vibrator(long[] pattern, int repeat) {
		// Runs on the calling thread. repeat is an index into pattern, with -1 playing it once,
		// and a missing vibrator service does nothing.
		Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		if (vibrator != null) {
			vibrator.vibrate(pattern, repeat);
		}
	}

	@Override
	public void call(final String phone) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					// ACTION_DIAL only opens the dialer with the number filled in; the player
					// still places the call.
					startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
				} catch (Exception e) {
					Log.w(TAG, "no dialer: " + e);
				}
			}
		});
	}

	// ---- app and channel ----

	@Override
	public String getAppName() {
		return SGUnity.getAppName(this);
	}

	@Override
	public String getAppVersionName() {
		// Any failure of the package lookup gives an empty name.
		try {
			return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (Exception e) {
			return "";
		}
	}

	@Override
	public String packName() {
		return getPackageName();
	}

	@Override
	public String channaleName() {
		return unity.getName();
	}

	@Override
	public int canalId() {
		return 0;
	}

	@Override
	public int simId() {
		return unity.getSimID();
	}

	@Override
	public void moreGame() {
		unity.moreGame();
	}

	@Override
	public void gamePause() {
		Log.i(TAG, "game paused");
	}

	@Override
	public void loginBaidu() {
		// No account login in this channel.
	}

	@Override
	public boolean isMusicEnable() {
		return true;
	}

	@Override
	public boolean isMIUI() {
		return "Xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
	}

	@Override
	public boolean isUc() {
		return false;
	}

	@Override
	public String extend() {
		return "";
	}

	@Override
	public int error() {
		return 0;
	}

	@Override
	public int getBaoyue() {
		return 0;
	}

	// ---- remote switches ----

	@Override
	public boolean isAD() {
		// Each switch reads the setting named like its method, so with no settings every switch
		// reads false or 0.
		return configBoolean("isAD");
	}

	@Override
	public boolean isPopAd() {
		return configBoolean("isPopAd");
	}

	@Override
	public int getMultiPag() {
		return configInt("getMultiPag");
	}

	@Override
	public int getGiftID() {
		return configInt("getGiftID");
	}

	@Override
	public int getBlur() {
		return configInt("getBlur");
	}

	@Override
	public int getBuy() {
		return configInt("getBuy");
	}

	@Override
	public int getSuperBuy() {
		return configInt("getSuperBuy");
	}

	@Override
	public int getDial() {
		return configInt("getDial");
	}

	@Override
	public int getLoadTime() {
		return configInt("getLoadTime");
	}

	@Override
	public int getDialTime() {
		return configInt("getDialTime");
	}

	@Override
	public int getIntoSelectGift() {
		return configInt("getIntoSelectGift");
	}

	@Override
	public boolean getInGame() {
		return configBoolean("getInGame");
	}

	@Override
	public boolean getBestirAd() {
		return configBoolean("getBestirAd");
	}

	@Override
	public int getRndGift() {
		return configInt("getRndGift");
	}

	@Override
	public int getSmall() {
		return configInt("getSmall");
	}

	@Override
	public int getBannerType() {
		return configInt("getBannerType");
	}
}
