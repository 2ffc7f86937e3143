// Stand-in for the Mobgi (Ledou) ad SDK, com.mobgi (vendor SDK that can't be had).
package com.mobgi;

public enum MobgiAdsError {
    /** The SDK was not initialised with an app key. */
    NOT_INITIALIZED
}
