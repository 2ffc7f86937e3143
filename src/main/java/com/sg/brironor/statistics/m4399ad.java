/*
 * Keeps one request per ad kind and resolves it from AdUnion's listener events. showAd moves onto
 * the main looper, checks that initAd has set an activity, then routes by adType. A banner is
 * created, loaded and placed in an overlay when it arrives. An interstitial or video is shown at
 * once when already loaded; otherwise it is marked pending and loaded first. Config arrival and
 * initAd both lead to preload, whichever comes last. destroyAd releases all three positions and
 * clears state, after which showAd fails until initAd runs again.
 */
package com.sg.brironor.statistics;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.elvatix.adunion.banner.AdBannerManager;
import com.elvatix.adunion.core.AdSdk;
import com.elvatix.adunion.core.config.AdConfig;
import com.elvatix.adunion.interstitial.InterstitialManager;
import com.elvatix.adunion.listener.OnAuBannerAdListener;
import com.elvatix.adunion.listener.OnAuInitListener;
import com.elvatix.adunion.listener.OnAuInterstitialAdListener;
import com.elvatix.adunion.listener.OnAuVideoAdListener;
import com.elvatix.adunion.video.VideoAdManager;
import com.sg.brironor.pay.UnityAdCallback;
import com.sg.brironor.pay.UnityAdInterface;
import com.sg.brironor.unity.BuildConfig;

import java.util.Map;

/**
 * The ad backend of the 4399 build: banners, interstitials and rewarded videos at the build's
 * AdUnion positions (BuildConfig), through AdUnion's managers. AdUnion calls back on the main
 * thread; so does this, whatever thread showAd was called on.
 */
public class m4399ad implements UnityAdInterface {
    private static final String TAG = "m4399ad";

    /** AdUnion ad type codes of the positions (see AdConfig.getAdPositionMeta). */
    private static final String TYPE_INTERSTITIAL = "3";
    private static final String TYPE_VIDEO = "5";

    /** showAd's info key for a banner's place: 0 the bottom of the screen, otherwise the top. */
    private static final String KEY_Y = "y";

    /**
     * Bound to the main looper, so runOnMain can post work there from any thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Activity activity;
    /** When the last interstitial or video was shown, 0 before the first. */
    private volatile long adTime;

    /**
     * Set by showBanner and cleared on close, failure, dismissAd and destroyAd. While it is null,
     * loaded banners are not placed and banner events go nowhere.
     */
    private UnityAdCallback bannerCallback;
    /**
     * A full-screen overlay added to the activity once and then reused; placeBanner keeps the
     * current banner as its only child.
     */
    private FrameLayout bannerLayout;
    private View bannerView;
    /**
     * TOP or BOTTOM, chosen anew by each showBanner and read when the banner is placed.
     */
    private int bannerGravity = Gravity.BOTTOM;

    /** The request being answered; null when none is. */
    private UnityAdCallback interstitialCallback;
    /**
     * True from a finished load until the ad is shown or a load fails; a shown interstitial is
     * spent and needs another load.
     */
    private boolean interstitialReady;
    /** Show as soon as the ad has loaded. */
    private boolean interstitialPending;

    private UnityAdCallback videoCallback;
    /**
     * These two flags mean the same as the interstitial pair, for the rewarded video position.
     */
    private boolean videoReady;
    private boolean videoPending;

    @Override
    public void ApplicationInitAd(Object application) {
        Context context = (Context) application;
        // Falls back to the given context when it has no application context of its own.
        AdSdk.initApplicationContext(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        // Config is requested at once, so it may already be in place by the time initAd runs.
        requestConfig();
    }

    /**
     * Loads the positions of this build from the ad config service; once they are there, an
     * activity set by initAd gets its interstitial and video preloaded.
     */
    private void requestConfig() {
        AdConfig.initConfig(BuildConfig.APP_ID, new OnAuInitListener() {
            @Override
            public void onSucceed() {
                Log.i(TAG, "ad config loaded");
                // With no activity yet, initAd does the preload itself once it finds the
                // positions. Either order of config arrival and initAd therefore ends in one
                // preload.
                if (activity != null) {
                    preload();
                }
            }

            @Override
            public void onFailed(String error) {
                // Nothing retries here; interstitials and videos are then loaded only on demand
                // from showAd.
                Log.i(TAG, "ad config not loaded: " + error);
            }
        });
    }

    @Override
    public void initAd(Object activity) {
        // Replaces any earlier activity; every later load, show and banner overlay uses this one.
        this.activity = (Activity) activity;
        // The config asked for at application start may already be here.
        if (AdConfig.getAdPositionMeta(TYPE_VIDEO, BuildConfig.RWDVd_POS_ID) != null
                || AdConfig.getAdPositionMeta(TYPE_INTERSTITIAL, BuildConfig.INTERSTITIAL_POS_ID) != null) {
            preload();
        }
    }

    private void preload() {
        // When called off the main thread this runs later, after destroyAd may have cleared the
        // activity, so the activity is checked again inside.
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (activity == null) {
                    return;
                }
                if (!videoReady) {
                    VideoAdManager.getInstance().preload(activity, BuildConfig.RWDVd_POS_ID, videoListener);
                }
                if (!interstitialReady) {
                    InterstitialManager.getInstance().preload(activity, BuildConfig.INTERSTITIAL_POS_ID,
                            interstitialListener);
                }
            }
        });
    }

    @Override
    public void showAd(final int adType, final Map<String, Object> info, final UnityAdCallback callback) {
        // All dispatch and the listener events run on the main looper, so the request fields below
        // are only touched from that thread.
        runOnMain(new Runnable() {
            @Override
            public void run() {
                // Covers both a call before initAd and a call after destroyAd, which clears the
                // activity.
                if (activity == null) {
                    callback.failed("ads not initialised");
                    return;
                }
                switch (adType) {
                    case 0:
                        showBanner(info, callback);
                        break;
                    case 1:
                        showInterstitial(callback);
                        break;
                    case 2:
                        showVideo(callback);
                        break;
                    default:
                        // Any adType other than 0, 1 or 2 is refused through the callback, and no
                        // state changes.
                        callback.failed("unknown ad type " + adType);
                        break;
                }
            }
        });
    }

    // ---- banner ----

    private void showBanner(Map<String, Object> info, UnityAdCallback callback) {
        // A new banner request takes over from any earlier one; later banner events go to this
        // callback.
        bannerCallback = callback;
        Object y = info == null ? null : info.get(KEY_Y);
        // Only a Number other than zero picks the top. For example, y=1 or y=-1 gives TOP, while
        // y=0, a missing key, a null info or the String "1" gives BOTTOM.
        bannerGravity = y instanceof Number && ((Number) y).intValue() != 0 ? Gravity.TOP : Gravity.BOTTOM;
        // The instance is created with the listener before the load is asked for, so the load's
        // events reach bannerListener.
        AdBannerManager.getInstance().createBannerInstance(BuildConfig.BANNER_POS_ID, bannerListener);
        AdBannerManager.getInstance().loadBanner(activity, BuildConfig.BANNER_POS_ID);
    }

    /**
     * Puts the banner over the game, centred at the top or bottom, in place of the one before.
     */
    private void placeBanner(View view) {
        // Clears the previous banner first, so at most one banner sits in the overlay.
        removeBanner();
        if (bannerLayout == null) {
            bannerLayout = new FrameLayout(activity);
            // A MATCH_PARENT overlay lets the banner's gravity place it against the edges of the
            // window's content area.
            activity.addContentView(bannerLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // A View can have only one parent; adding a view that is still attached elsewhere would
        // throw IllegalStateException.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        bannerLayout.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | bannerGravity));
        bannerView = view;
    }

    private void removeBanner() {
        // Does nothing to the layout when no banner is placed; the overlay itself stays for reuse.
        if (bannerLayout != null && bannerView != null) {
            bannerLayout.removeView(bannerView);
        }
        bannerView = null;
    }

    private final OnAuBannerAdListener bannerListener = new OnAuBannerAdListener() {
        @Override
        public void onBannerClicked() {
            if (bannerCallback != null) {
                bannerCallback.click();
            }
        }

        @Override
        public void onBannerClosed() {
            removeBanner();
            // The field is cleared before close is called. A showAd made from inside close runs at
            // once on the main thread, so it keeps the new callback it sets.
            UnityAdCallback callback = bannerCallback;
            bannerCallback = null;
            if (callback != null) {
                callback.close();
            }
        }

        @Override
        public void onBannerFailed(String error) {
            UnityAdCallback callback = bannerCallback;
            bannerCallback = null;
            if (callback != null) {
                callback.failed(error);
            }
        }

        @Override
        public void onBannerLoaded(View bannerView) {
            // A banner that loads after dismissAd is not shown.
            if (bannerCallback != null && activity != null) {
                // activity is null once destroyAd has run, and placeBanner needs it to build the
                // overlay.
                placeBanner(bannerView);
            }
        }
    };

    // ---- interstitial ----

    private void showInterstitial(UnityAdCallback callback) {
        // Only the latest request's callback is held; a second showAd before the first resolves
        // takes over its events.
        interstitialCallback = callback;
        // If a preload has finished, interstitialReady is true and the ad shows now. Right after a
        // show or a failed load it is false, so the request waits for onInterstitialLoaded.
        if (interstitialReady) {
            showLoadedInterstitial();
        } else {
            interstitialPending = true;
            // The pending flag is set before the load is asked for, so the loaded event finds it
            // whenever it arrives.
            InterstitialManager.getInstance().preload(activity, BuildConfig.INTERSTITIAL_POS_ID, interstitialListener);
        }
    }

    private void showLoadedInterstitial() {
        // Both flags drop before show, so a later loaded event only marks the ad ready and does
        // not show it a second time.
        interstitialReady = false;
        interstitialPending = false;
        // Stamped when the show is asked for; videos are stamped later, when AdUnion reports them
        // shown.
        adTime = System.currentTimeMillis();
        InterstitialManager.getInstance().show(BuildConfig.INTERSTITIAL_POS_ID);
    }

    private final OnAuInterstitialAdListener interstitialListener = new OnAuInterstitialAdListener() {
        @Override
        public void onInterstitialClicked() {
            if (interstitialCallback != null) {
                interstitialCallback.click();
            }
        }

        @Override
        public void onInterstitialClosed() {
            // Taken and cleared before the calls, as with the banner, so a request made from
            // inside them keeps its own callback.
            UnityAdCallback callback = interstitialCallback;
            interstitialCallback = null;
            if (callback != null) {
                // Closed after it was shown: seen through.
                callback.completed();
                callback.close();
            }
            // Ready the next one.
            if (activity != null) {
                // Runs whether or not a request was waiting, so the next showAd finds a loaded ad
                // if this load finishes first.
                InterstitialManager.getInstance().preload(activity, BuildConfig.INTERSTITIAL_POS_ID,
                        interstitialListener);
            }
        }

        @Override
        public void onInterstitialLoadFailed(String errorMsg) {
            // Both flags are cleared, so the next showAd asks for a fresh load instead of waiting
            // on this failed one.
            interstitialReady = false;
            interstitialPending = false;
            UnityAdCallback callback = interstitialCallback;
            interstitialCallback = null;
            if (callback != null) {
                callback.failed(errorMsg);
            }
        }

        @Override
        public void onInterstitialLoaded() {
            // A load with no waiting request only marks the ad ready for the next showAd.
            interstitialReady = true;
            if (interstitialPending) {
                showLoadedInterstitial();
            }
        }
    };

    // ---- rewarded video ----

    private void showVideo(UnityAdCallback callback) {
        // Follows the same flow as showInterstitial: show if loaded, otherwise mark pending and
        // load.
        videoCallback = callback;
        if (videoReady) {
            showLoadedVideo();
        } else {
            videoPending = true;
            VideoAdManager.getInstance().preload(activity, BuildConfig.RWDVd_POS_ID, videoListener);
        }
    }

    private void showLoadedVideo() {
        // adTime is not set here; onVideoAdShow stamps it when playback is reported shown.
        videoReady = false;
        videoPending = false;
        VideoAdManager.getInstance().show(activity, BuildConfig.RWDVd_POS_ID);
    }

    private final OnAuVideoAdListener videoListener = new OnAuVideoAdListener() {
        @Override
        public void onVideoAdLoaded() {
            videoReady = true;
            // A pending video needs the activity to show; after destroyAd a late load is only
            // marked ready.
            if (videoPending && activity != null) {
                showLoadedVideo();
            }
        }

        @Override
        public void onVideoAdFailed(String errorMsg) {
            videoReady = false;
            videoPending = false;
            // Cleared before failed is called, so a retry from inside the callback keeps its own
            // callback.
            UnityAdCallback callback = videoCallback;
            videoCallback = null;
            if (callback != null) {
                callback.failed(errorMsg);
            }
        }

        @Override
        public void onVideoAdClosed() {
            // The callback hears completed only if onVideoAdComplete came first; close ends the
            // request either way.
            UnityAdCallback callback = videoCallback;
            videoCallback = null;
            if (callback != null) {
                callback.close();
            }
        }

        @Override
        public void onVideoAdShow() {
            // Written on the main thread and read through getAdcurrentTimeMillis from any thread,
            // which is why the field is volatile.
            adTime = System.currentTimeMillis();
        }

        @Override
        public void onVideoAdClicked() {
            if (videoCallback != null) {
                videoCallback.click();
            }
        }

        @Override
        public void onVideoAdComplete() {
            // The callback stays set after completed, so the later onVideoAdClosed can still
            // report close.
            if (videoCallback != null) {
                videoCallback.completed();
            }
        }
    };

    // ---- release ----

    @Override
    public void dismissAd(int adType) {
        // Only banners can be dismissed; interstitial and video types are ignored.
        if (adType == 0) {
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    bannerCallback = null;
                    removeBanner();
                }
            });
        }
    }

    @Override
    public void destroyAd() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                bannerCallback = null;
                removeBanner();
                AdBannerManager.getInstance().onDestroy(BuildConfig.BANNER_POS_ID);
                InterstitialManager.getInstance().onDestroy(BuildConfig.INTERSTITIAL_POS_ID);
                VideoAdManager.getInstance().onDestroy(BuildConfig.RWDVd_POS_ID);
                interstitialCallback = null;
                interstitialReady = false;
                interstitialPending = false;
                videoCallback = null;
                videoReady = false;
                videoPending = false;
                // Dropped, so the next banner builds a new overlay in the next activity instead of
                // reusing one attached to the old activity.
                bannerLayout = null;
                // From here on, showAd fails with "ads not initialised" until initAd sets an
                // activity again.
                activity = null;
            }
        });
    }

    @Override
    public long getAdcurrentTimeMillis() {
        // Keeps the time of the last show even after destroyAd; it is 0 only before the first
        // show.
        return adTime;
    }

    private void runOnMain(Runnable runnable) {
        // Runs inline on the main thread, so calls already there keep their order; other threads
        // post the work and return at once.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }
}
