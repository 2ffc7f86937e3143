/*
 * Gives ad glue a holder for its channel and a default last-shown time of 0, which reads as no ad
 * shown yet.
 */
package com.sg.brironor.pay;

/**
 * Base of the channel's ad glue. The host sets unity (the channel's Unity) before the first
 * showAd, so the glue can read the remote switches through Unity.getConfig.
 */
public abstract class UnityADAdapter implements UnityAdInterface {
    public Object unity;

    public abstract String getAdName();

    @Override
    public long getAdcurrentTimeMillis() {
        return 0;
    }
}
