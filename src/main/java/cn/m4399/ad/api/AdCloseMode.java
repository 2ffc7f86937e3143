/*
 * Wraps a delay in seconds: zero or less means the user closes the ad, and more means the ad
 * closes itself.
 */
package cn.m4399.ad.api;

import java.io.Serializable;

/**
 * How a shown ad closes: by the user (Manual), or by itself after some seconds, counting down.
 */
public class AdCloseMode implements Serializable {
    /**
     * With a delay of 0, Manual is not auto-closable and prints as "Manual".
     */
    public static final AdCloseMode Manual = new AdCloseMode(0);

    private final int delaySeconds;

    private AdCloseMode(int delaySeconds) {
        this.delaySeconds = delaySeconds;
    }

    public boolean isAutoClosable() {
        return delaySeconds > 0;
    }

    public int getDelaySeconds() {
        return delaySeconds;
    }

    @Override
    public String toString() {
        return isAutoClosable() ? "AutoClose(" + delaySeconds + "s)" : "Manual";
    }
}
