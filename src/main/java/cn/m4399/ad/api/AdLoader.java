/*
 * Set up through chained setters; load then checks the prototype and the SDK state, tries the
 * preload cache, and otherwise sends the unit's request on a new thread. Every outcome is posted
 * to the main looper, and the listener field is read only there. A listener set after load but
 * before delivery therefore still hears the result.
 */
package cn.m4399.ad.api;

import android.os.Handler;
import android.os.Looper;

import cn.m4399.ad.advert.AdArchetype;
import cn.m4399.ad.core.AdManager;
import cn.m4399.ad.model.material.AdMaterial;
import cn.m4399.ad.model.material.AdPreloader;
import cn.m4399.ad.standin.AdServer;
import cn.m4399.support.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * Loads one ad of a prototype: a material preloaded for its unit, or else the ad server's answer
 * fetched off the main thread. The listener hears the result on the main thread.
 */
public class AdLoader {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AdPrototype prototype;
    private Listener listener;

    public AdLoader withPrototype(AdPrototype prototype) {
        this.prototype = prototype;
        return this;
    }

    public AdLoader withListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public void load() {
        // Only AdArchetype prototypes can be loaded; a null prototype fails this check too.
        if (!(prototype instanceof AdArchetype)) {
            fail("Unknown ad prototype: " + prototype);
            return;
        }
        if (!AdManager.getInstance().isInited()) {
            fail("AdMob is not initialized, call MobileAds.Initializer.initialize() first");
            return;
        }

        final AdArchetype archetype = (AdArchetype) prototype;
        // When a material is waiting for a preloadable unit, it is delivered and no request goes
        // out.
        if (archetype.preloadable()) {
            AdMaterial preloaded = AdPreloader.take(archetype.getAdUnitId());
            if (preloaded != null) {
                deliver(archetype, preloaded);
                return;
            }
        }

        // The parameters are built on the calling thread, before the worker starts.
        final Map<String, String> params = archetype.transform()
                .unitId(archetype.getAdUnitId()).build();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject answer = new JSONObject(AdServer.request(params));
                    // Any code other than 200 is a failure, including a missing code, which optInt
                    // reads as 0. The reason is the server's message, or "no ad" when there is
                    // none.
                    if (answer.optInt("code") != 200) {
                        fail(answer.optString("message", "no ad"));
                        return;
                    }
                    // Malformed data, such as a missing field or an image that will not decode,
                    // throws JSONException and ends in the failure below.
                    deliver(archetype, AdMaterial.from(answer.getJSONObject("data")));
                } catch (JSONException e) {
                    fail("Bad ad answer: " + e.getMessage());
                }
            }
        }, "m4399ad-loader").start();
    }

    /**
     * The advert is hatched on the main thread, since presenters build views.
     */
    private void deliver(final AdArchetype archetype, final AdMaterial material) {
        // A null advert means the prototype rejected this kind of material; it is reported as a
        // load failure.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                Advert advert = archetype.incubate(material);
                if (advert == null) {
                    Logger.e("ad material %s does not fit %s", material, archetype);
                    if (listener != null) {
                        listener.onAdLoadFailed("Ad material does not fit the ad type");
                    }
                } else if (listener != null) {
                    listener.onAdLoaded(advert);
                }
            }
        });
    }

    /**
     * Called from the worker or the main thread: it logs at once and posts the callback to the
     * main looper.
     */
    private void fail(final String reason) {
        Logger.e("load ad failed: %s", reason);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdLoadFailed(reason);
                }
            }
        });
    }

    public interface Listener {
        void onAdLoaded(Advert advert);

        void onAdLoadFailed(String reason);
    }
}
