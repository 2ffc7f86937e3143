/*
 * Plain FrameLayout with the two standard constructors, so an app can place banner ads from code
 * or from XML.
 */
package cn.m4399.ad.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The container an app places for banner ads; the banner presenter fills and empties it.
 */
public class BannerAdView extends FrameLayout {
    public BannerAdView(Context context) {
        super(context);
    }

    public BannerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
