/*
 * A RollAdFactory with a factor of 1.0; it differs from the banner factory only by its type.
 */
package cn.m4399.ad.core.factory;

import cn.m4399.ad.core.layout.RollAdFactory;

/**
 * Builds canvas ads from image material: the rounded image with its close view, unscaled.
 */
public class CanvasAdFactory extends RollAdFactory {
    public CanvasAdFactory() {
        super(1.0);
    }
}
