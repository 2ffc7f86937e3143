// Stand-in for the Tencent GDT ad SDK, com.qq.e (vendor SDK that can't be had).
package com.qq.e.ads.banner;

import com.qq.e.comm.util.AdError;

public abstract class AbstractBannerADListener {
    public abstract void onNoAD(AdError error);

    public abstract void onADReceiv();

    public void onADClosed() {
    }

    public void onADClicked() {
    }
}
