/*
 * Lets listener proxies remember which position's events they forward.
 */
package com.elvatix.adunion.base;

import com.elvatix.adunion.core.model.AdPosition;

/**
 * Base of the listener proxies: keeps the position the events belong to, for the stats.
 */
public abstract class AdListenerBase {
    /**
     * Null until setAdPosition runs; subclasses read it directly.
     */
    protected AdPosition adPosition;

    public void setAdPosition(AdPosition adPosition) {
        this.adPosition = adPosition;
    }
}
