/*
 * Shared state of the interstitial adapters: one main-thread listener proxy held under two field
 * names, and a ready flag that starts false.
 */
package com.elvatix.adunion.interstitial.platform;

import com.elvatix.adunion.interstitial.api.InterstitialApi;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Base of the interstitial adapters. The SDK callbacks go through listenerProxy, which hands
 * them to the strategy's listener on the main thread; interstitialHelper is the same proxy.
 */
public abstract class InterstitialAdapter implements InterstitialApi {
    protected MainThreadInterstitialListener listenerProxy = new MainThreadInterstitialListener();
    /**
     * The two fields point to the same object only at construction; if a subclass reassigns one of
     * them, the other still holds the old proxy.
     */
    protected MainThreadInterstitialListener interstitialHelper = listenerProxy;
    /**
     * Left to each adapter; Mintegral sets it while it reloads after a close.
     */
    protected AtomicBoolean adReady = new AtomicBoolean(false);
}
