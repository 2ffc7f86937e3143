/*
 * Same layout as the banner and canvas factories; only the class differs, so callers can pick it
 * per ad kind.
 */
package cn.m4399.ad.core.factory;

import cn.m4399.ad.core.layout.RollAdFactory;

/**
 * Builds interstitial ads from image material: the rounded image with its close view, unscaled.
 */
public class InterstitialAdFactory extends RollAdFactory {
    public InterstitialAdFactory() {
        super(1.0);
    }
}
