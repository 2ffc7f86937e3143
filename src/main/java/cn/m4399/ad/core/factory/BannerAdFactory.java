/*
 * Gives RollAdFactory a factor of 1.0, the same as the canvas and interstitial factories.
 */
package cn.m4399.ad.core.factory;

import cn.m4399.ad.core.layout.RollAdFactory;

/**
 * Builds banner ads from image material: the rounded image with its close view, unscaled.
 */
public class BannerAdFactory extends RollAdFactory {
    public BannerAdFactory() {
        super(1.0);
    }
}
