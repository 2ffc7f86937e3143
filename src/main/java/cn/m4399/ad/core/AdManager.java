/*
 * Holds the ad SDK's process-wide configuration and starts its services on the first init call.
 * The single instance comes from a lazily loaded holder class. init copies the media, options,
 * downloader and request from the Initializer. On the first run it also initializes Support,
 * validates the setup, starts the data provider, requests preloads, registers the install receiver
 * and starts the two observers. Later init calls only replace the four copied values. Other code
 * reads these values through the getters, and several getters assume init has already run.
 */
package cn.m4399.ad.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.IntentFilter;

import cn.m4399.ad.api.AdListener;
import cn.m4399.ad.api.AdMedia;
import cn.m4399.ad.api.AdOptions;
import cn.m4399.ad.api.AdRequest;
import cn.m4399.ad.api.MobileAds;
import cn.m4399.ad.model.action.ActionRegistry;
import cn.m4399.ad.model.material.AdPreloader;
import cn.m4399.ad.model.material.VideoPreloader;
import cn.m4399.ad.model.provider.DataProvider;
import cn.m4399.ad.model.track.ApkInstallationReceiver;
import cn.m4399.ad.spi.Downloader;
import cn.m4399.ad.task.observer.ActionObserver;
import cn.m4399.ad.task.observer.TaskObserver;
import cn.m4399.support.Logger;
import cn.m4399.support.Support;

import java.io.File;

public class AdManager {
    private AdListener adListener;
    private AdMedia adMedia;
    private AdOptions adOptions;
    private Downloader downloader;
    private AdRequest mAdRequest;
    private DataProvider adProvider;
    private boolean closeModeSet;

    private AdManager() {}

    /**
     * Yields the context's cache directory plus /AdMob, which is handed to Support as its cache
     * directory.
     */
    private String getAdCacheDir(Context context) {
        return context.getCacheDir().getAbsolutePath()
                + File.separator + "AdMob";
    }

    private void registerApkInstallReceiver(Context context) {
        ApkInstallationReceiver receiver = new ApkInstallationReceiver();
        // Package broadcasts carry a package: data URI, so without this scheme the filter would
        // match no PACKAGE_ADDED intent.
        IntentFilter filter = new IntentFilter("android.intent.action.PACKAGE_ADDED");
        filter.addDataScheme("package");
        context.registerReceiver(receiver, filter);
    }

    /**
     * The holder class loads on the first call, so the instance is created lazily, and JVM class
     * initialization creates it only once even under concurrent calls.
     */
    public static AdManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static String getVersion() {
        return "1.3.2+50";
    }

    /**
     * Any value other than 0 or 6 clears the flag, so each call overwrites the last.
     */
    public void setCloseMode(int closeMode) {
        this.closeModeSet = closeMode == 0
                             || closeMode == 6;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void init(final MobileAds.Initializer initializer) {
        // Once inited, ignore it and update the params.
        if (isInited()) {
            adMedia = initializer.getAdMedia();
            adOptions = initializer.getOptions();
            downloader = initializer.getDownloader();
            mAdRequest = initializer.getAdRequest();
            return;
        }

        // First run: these values are stored before Support.init because the builder below reads
        // the key and the debug flag from them.
        adMedia = initializer.getAdMedia();
        adOptions = initializer.getOptions();
        downloader = initializer.getDownloader();
        mAdRequest = initializer.getAdRequest();

        // Support has to be set up before the setup check and everything after it, and isInited
        // also depends on Support's app context.
        Support.init(new Support.Config.Builder(initializer.getAppContext())
                .key(adMedia.getKey())
                .debuggable(adOptions.isDebuggable())
                .cacheDir(getAdCacheDir(initializer.getAppContext()))
                .name("AdMob")
                .build());

        // Perform initialization check.
        AdInitChecker.verifySetup(initializer.getAppContext(),
                adMedia, adOptions.isDebuggable());

        // Reached only when verifySetup passed; a thrown error leaves the provider, preloads,
        // receiver and observers unstarted.
        adProvider = new DataProvider();
        adProvider.init(initializer.getAppContext());

        // Preload ads.
        AdPreloader.requestPreloadKeys(adMedia.getKey(), initializer.getAdRequest());

        // note: Each app should have a ApkInstallationReceiver object in memory
        // to receive the package installation events.
        registerApkInstallReceiver(initializer.getAppContext());
        // Start task observers
        new TaskObserver().start();
        new ActionObserver().start();

        Logger.v("After AdMob inited: %s, %s, %s, use external downloader? %s", getVersion(),
                adMedia, adOptions, downloader != null);
    }

    /**
     * Clears preloaded ads, videos and registered actions and drops the downloader. Media and
     * options stay set, so isInited still returns true afterwards.
     */
    public void clean() {
        Logger.trace("Clean or preload ad and source");
        AdPreloader.clear();
        VideoPreloader.clear();
        ActionRegistry.clear();
        downloader = null;
    }

    public boolean isDebuggable() {
        return adOptions != null && adOptions.isDebuggable();
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public AdMedia getAdMedia() {
        return adMedia;
    }

    /**
     * If init supplied no request, a default AdRequest is created on first call, and that same
     * object is returned on later calls.
     */
    public AdRequest getAdRequest() {
        if (mAdRequest == null) {
            mAdRequest = new AdRequest();
        }
        return mAdRequest;
    }

    public Downloader getDownloader() {
        return downloader;
    }

    /**
     * Dereferences adMedia, so it is valid only after init.
     */
    public String getPkgName() {
        return adMedia.getPkgName();
    }

    /**
     * Resolves through Support's app context, so it needs Support.init. The result is the cache
     * directory plus /download, next to the AdMob cache.
     */
    public String getDownloadDir() {
        return Support.getAppContext().getCacheDir().getAbsolutePath()
                + File.separator + "download";
    }

    /**
     * Returns an empty string until the first init has created the provider.
     */
    public String getProviderId() {
        return adProvider == null ? "" : adProvider.getId();
    }

    /**
     * All three must be non-null, and this is what sends a second init down the update-only path.
     */
    public boolean isInited() {
        return adOptions != null && adMedia != null && Support.getAppContext() != null;
    }

    /**
     * Dereferences adOptions, so call it only after init.
     */
    public boolean isShowStatusBar() {
        return adOptions.isShowStatusBar();
    }

    public boolean isCloseModeSet() {
        return closeModeSet;
    }

    public void setDownloader(Downloader downloader) {
        this.downloader = downloader;
    }

    private static final class InstanceHolder {
        @SuppressLint("StaticFieldLeak")
        private static final AdManager INSTANCE = new AdManager();
    }
}
