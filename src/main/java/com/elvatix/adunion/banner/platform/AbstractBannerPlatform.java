/*
 * Base for banner platforms: loadBanner records the activity weakly and the position, then calls
 * the subclass's loadPlatformBanner, which reads them through getValidActivity and the position
 * field.
 */
package com.elvatix.adunion.banner.platform;

import android.app.Activity;

import com.elvatix.adunion.ads.banner.api.BannerPlatform;
import com.elvatix.adunion.core.model.AdPosition;
import com.elvatix.adunion.listener.OnAuBannerAdListener;

import java.lang.ref.WeakReference;

public abstract class AbstractBannerPlatform implements BannerPlatform {
    protected WeakReference<Activity> activityRef;
    protected AdPosition position;

    protected abstract void loadPlatformBanner(OnAuBannerAdListener listener);

    /**
     * Returns null when the activity was collected or is finishing, and also when loadBanner has
     * never set the reference.
     */
    public Activity getValidActivity() {
        Activity activity = null;
        if (null != activityRef) {
            activity = activityRef.get();
            if (null == activity || activity.isFinishing()) {
                return null;
            }
        }
        return activity;
    }

    @Override
    public void loadBanner(Activity activity, AdPosition position, OnAuBannerAdListener listener) {
        this.activityRef = new WeakReference<>(activity);
        this.position = position;
        this.loadPlatformBanner(listener);
    }
}
