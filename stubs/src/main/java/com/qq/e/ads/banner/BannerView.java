// Stand-in for the Tencent GDT ad SDK, com.qq.e (vendor SDK that can't be had).
// A banner view: loadAD fills it with a placeholder and reports it received, on the main
// thread. It stays until the host removes it.
package com.qq.e.ads.banner;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.comm.util.AdError;

public class BannerView extends FrameLayout {
    private final String appId;
    private AbstractBannerADListener listener;

    public BannerView(Activity activity, ADSize size, String appId, String posId) {
        super(activity);
        this.appId = appId;
    }

    /**
     * Empty here; the real view shows a close button when true.
     */
    public void setShowClose(boolean showClose) {
    }

    /**
     * Empty here; the real view rotates ads at this interval.
     */
    public void setRefresh(int seconds) {
    }

    public void setADListener(AbstractBannerADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                AdError error = AdError.checkAppId(appId);
                if (error != null) {
                    listener.onNoAD(error);
                    return;
                }
                removeAllViews();
                TextView text = new TextView(getContext());
                text.setText("Ad");
                addView(text);
                listener.onADReceiv();
            }
        });
    }
}
