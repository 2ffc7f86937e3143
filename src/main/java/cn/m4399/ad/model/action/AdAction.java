/*
 * Parsed from the server's action JSON into one of three kinds, each holding the address to open
 * plus the texts and icon it shows. inflate fills the action container through AdActionViewBinder,
 * and perform runs on a click. By default perform opens the address in an ACTION_VIEW intent,
 * while TargetApk first tries to start the installed app and otherwise records the offer in
 * ActionRegistry. A failure to open is only logged.
 */
package cn.m4399.ad.model.action;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.ViewGroup;

import cn.m4399.ad.core.layout.AdActionViewBinder;
import cn.m4399.ad.model.material.AdMaterial;
import cn.m4399.support.Logger;
import cn.m4399.support.Support;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What a click on an ad does: get an app (TargetApk), open a mini-game (TargetMiniGame) or open a
 * web page (TargetUrl). Each kind fills the ad's action area with its own row.
 */
public abstract class AdAction {
    /**
     * Required by the parser; every kind opens it in the default perform.
     */
    final String url;

    AdAction(String url) {
        this.url = url;
    }

    /**
     * Reads the "action" object of an ad answer: {"target": "apk"|"minigame"|"url", "url", ...}.
     */
    public static AdAction from(JSONObject json) throws JSONException {
        // A missing "target" or "url", or a missing "package" for an apk, throws JSONException.
        // Any target other than "apk" or "minigame" falls back to TargetUrl; for example,
        // {"target":"video","url":"x"} becomes a TargetUrl. Optional texts default to empty
        // strings.
        String target = json.getString("target");
        String url = json.getString("url");
        if ("apk".equals(target)) {
            return new TargetApk(url, json.getString("package"), json.optString("icon"),
                    json.optString("name"), json.optString("desc"));
        } else if ("minigame".equals(target)) {
            return new TargetMiniGame(url, json.optString("icon"), json.optString("name"),
                    json.optString("desc"));
        }
        return new TargetUrl(url, json.optString("desc"));
    }

    public abstract void inflate(ViewGroup container);

    /**
     * Opens the action's address with the system.
     */
    public void perform(Activity activity, AdMaterial material) {
        // The address is opened as is, by whichever app handles it.
        open(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * An ActivityNotFoundException is logged and swallowed, and the click then does nothing.
     */
    static void open(Activity activity, Intent intent) {
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger.e("no app opens the ad action: %s", e.getMessage());
        }
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{url='" + url + "'}";
    }

    public static class TargetApk extends AdAction {
        /**
         * Used to check the install, to find the launch intent and to register the offer.
         */
        private final String packageName;
        private final String appIcon;
        private final String appName;
        private final String shortDesc;

        TargetApk(String url, String packageName, String appIcon, String appName, String shortDesc) {
            super(url);
            this.packageName = packageName;
            this.appIcon = appIcon;
            this.appName = appName;
            this.shortDesc = shortDesc;
        }

        public String getAppIcon() {
            return appIcon;
        }

        public String getAppName() {
            return appName;
        }

        public String getShortDesc() {
            return shortDesc;
        }

        /**
         * Asks the package manager through the SDK's app context; NameNotFoundException is read as
         * not installed.
         */
        public boolean isAppInstalled() {
            try {
                Support.getAppContext().getPackageManager().getPackageInfo(packageName, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }

        @Override
        public void inflate(ViewGroup container) {
            new AdActionViewBinder().bindApkAction(this, container);
        }

        /**
         * An installed app is started. Otherwise its download is opened, and the install is
         * awaited so it can be reported.
         */
        @Override
        public void perform(Activity activity, AdMaterial material) {
            // An app that is installed but has no launch intent falls through to the download
            // path, as if it were not installed.
            if (isAppInstalled()) {
                Intent launch = activity.getPackageManager().getLaunchIntentForPackage(packageName);
                if (launch != null) {
                    open(activity, launch);
                    return;
                }
            }
            // Registered before the address opens, so the offer is on record even when opening
            // fails.
            ActionRegistry.register(packageName, material);
            super.perform(activity, material);
        }
    }

    /**
     * Has no perform of its own, so a click opens its address like any other.
     */
    public static class TargetMiniGame extends AdAction {
        private final String gameIcon;
        private final String gameName;
        private final String gameDesc;

        TargetMiniGame(String url, String gameIcon, String gameName, String gameDesc) {
            super(url);
            this.gameIcon = gameIcon;
            this.gameName = gameName;
            this.gameDesc = gameDesc;
        }

        public String getGameIcon() {
            return gameIcon;
        }

        public String getGameName() {
            return gameName;
        }

        public String getGameDesc() {
            return gameDesc;
        }

        @Override
        public void inflate(ViewGroup container) {
            new AdActionViewBinder().bindMiniGameAction(this, container);
        }
    }

    /**
     * The fallback kind for any unknown target; besides the address it keeps only its description.
     */
    public static class TargetUrl extends AdAction {
        private final String urlDesc;

        TargetUrl(String url, String urlDesc) {
            super(url);
            this.urlDesc = urlDesc;
        }

        public String getUrlDesc() {
            return urlDesc;
        }

        @Override
        public void inflate(ViewGroup container) {
            new AdActionViewBinder().bindUrlAction(this, container);
        }
    }
}
