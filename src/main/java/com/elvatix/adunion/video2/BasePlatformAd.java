/*
 * The common base of the rewarded-video adapters; each adapter instance creates its own dispatcher
 * when it is constructed.
 */
package com.elvatix.adunion.video2;

import com.elvatix.adunion.ads.video.api.VideoAdApi;

/**
 * Base of the rewarded-video adapters: the SDK callbacks go through dispatcher, which reports
 * them on the main thread and sends the stats.
 */
public abstract class BasePlatformAd implements VideoAdApi {
    protected AuVideoAdDispatcher dispatcher = new AuVideoAdDispatcher();
}
