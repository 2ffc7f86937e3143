/*
 * Base lifecycle for one displayed ad. It keeps the material and the app's AdListener, forwards
 * impression, click, hide, error and dismiss events to that listener, and routes clicks on the
 * close and content views. Subclasses build the view through createRenderer and createAdSize, and
 * they override show and dismiss while calling these versions to keep the callbacks. The dismiss
 * and error callbacks clear the listener, so each fires at most once per show, and nothing is
 * reported after either one.
 */
package cn.m4399.ad.core;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import cn.m4399.ad.advert.AdArchetype;
import cn.m4399.ad.api.AdListener;
import cn.m4399.ad.model.material.AdMaterial;
import cn.m4399.support.Logger;
import cn.m4399.support.ResourceHelper;
import cn.m4399.support.Support;

import java.lang.ref.WeakReference;

public abstract class AdPresenter implements View.OnClickListener {
    private AdListener adListener;
    /**
     * Held weakly so that a presenter kept after the screen closes does not keep the Activity
     * alive. It is set by show and cleared by dismiss.
     */
    private WeakReference<Activity> activityRef;
    protected final AdArchetype archetype;
    protected AdMaterial material;
    /**
     * Set on the first show and never reset, so the material receives event 1 only once per
     * presenter, even if the ad is shown again.
     */
    private boolean impressed;

    protected AdPresenter(AdArchetype archetype, AdMaterial material) {
        this.material = material;
        this.archetype = archetype;
    }

    private void notifyAdDismissed() {
        Logger.trace("***** External Ad Lifecycle callback: onAdDismiss ******");
        if (adListener != null) {
            adListener.onAdDismissed();
            adListener = null;
        }
    }

    private void onAdClicked() {
        Logger.trace("***** External Ad Lifecycle callback: onAdClicked ******");
        if (adListener != null) {
            adListener.onAdClicked();
        }
    }

    private void onAdImpressed() {
        Logger.trace("***** External Ad Lifecycle callback: onAdImpressed ******");
        if (adListener != null) {
            adListener.onAdImpressed();
        }
    }

    public abstract AdSizer createAdSize();

    protected abstract AdViewFactory createRenderer();

    protected final void onAdError(String reason) {
        Logger.trace("***** External Ad Lifecycle callback: onAdError ******");
        if (adListener != null) {
            adListener.onAdError(reason);
            adListener = null;
        }
    }

    protected final void onAdHided(boolean byHand) {
        Logger.trace("***** External Ad Lifecycle callback: onAdHided ******");
        if (adListener != null) {
            adListener.onAdHided(byHand);
        }
    }

    public void onMaterialLoaded(AdMaterial material) {
        Logger.d("load ad data success: %s", material);
        this.material = material;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ResourceHelper.getId("m4399ad_id_view_close_ad")) {
            dismiss();
        } else if (id == ResourceHelper.getId("m4399ad_id_view_ad_content")) {
            onAdClicked();
            if (material != null) {
                material.onAdEvent(2);
                // activityRef.get() returns null once the Activity has been collected, and the
                // material receives that value as is.
                material.onAdAction(activityRef.get());
            }
        }
    }

    public void show(Activity activity, AdListener listener) {
        activityRef = new WeakReference<>(activity);
        adListener = listener;

        if (!impressed) {
            material.onAdEvent(1);
            impressed = true;
        }
        // Unlike the material event, the listener's impression callback fires on every show.
        onAdImpressed();
    }

    public void dismiss() {
        notifyAdDismissed();
        if (activityRef != null) {
            activityRef.clear();
            activityRef = null;
        }

        // With the material gone, later content clicks skip the event and action calls.
        material = null;
    }

    protected final Context getAppContext() {
        return Support.getAppContext();
    }
}
