// Stand-in for SGPay, the channel's billing core (a carrier/SDK billing service that can't be had).
// It answers every purchase unpaid and serves the remote switches from the settings file
// settings/remote.properties (assets/, on the class path), the file the desktop platform
// stand-in reads too.
package com.sg.brironor.pay;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

public class SGPay {
    static final String SETTINGS = "settings/remote.properties";

    private final Properties settings = new Properties();
    private final UnityInitCallback initCallback;

    public SGPay(Unity unity, UnityInitCallback callback) {
        this.initCallback = callback;
        InputStream in = SGPay.class.getClassLoader().getResourceAsStream(SETTINGS);
        if (in != null) {
            try {
                settings.load(new InputStreamReader(in, "UTF-8"));
                in.close();
            } catch (Exception e) {
                System.err.println("SGPay: can't read " + SETTINGS + ": " + e);
            }
        }
    }

    public void init() {
        if (initCallback != null) {
            initCallback.initFinish(true);
        }
    }

    /** The switch's value, or null when the settings don't name it. */
    public String getConfig(String key) {
        return settings.getProperty(key);
    }

    /** The "simId" setting; -1 (no SIM card) when absent. */
    public int getSimId() {
        try {
            return Integer.parseInt(settings.getProperty("simId", "-1").trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** No billing service here: every purchase ends unpaid. */
    public void pay(int payIndex, PayInfo payInfo, UnityPayCallback callback) {
        callback.payFail(payIndex, "no billing service");
    }

    public void exit(UnityExitCallback callback) {
        callback.exit();
    }

    public void moreGame() {
    }

    public void prePay(int payIndex, int[] payCount) {
    }

    public void resetPay() {
    }

    public void onPause() {
    }

    public void onResume() {
    }
}
