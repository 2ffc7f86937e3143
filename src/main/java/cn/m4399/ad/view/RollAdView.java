/*
 * Plain FrameLayout with the two standard constructors, so an app can place roll ads from code or
 * from XML.
 */
package cn.m4399.ad.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The container an app places for roll ads; the roll presenter fills and empties it.
 */
public class RollAdView extends FrameLayout {
    public RollAdView(Context context) {
        super(context);
    }

    public RollAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
