/*
 * Contract for a platform's native ad adapter: preload an ad of the given size for a position,
 * then release it on destroy.
 */
package com.elvatix.adunion.ads.nativead.api;

import android.app.Activity;

import com.elvatix.adunion.core.model.AdPosition;
import com.elvatix.adunion.listener.AuNativeAdListener;
import com.elvatix.adunion.model.NativeAdSize;

/**
 * A platform's native ad adapter.
 */
public interface NativeAdApi {
    void preload(Activity activity, AdPosition position, NativeAdSize size, AuNativeAdListener listener);

    void onAdDestroy();
}
