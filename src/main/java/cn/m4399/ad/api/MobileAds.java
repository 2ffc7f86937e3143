package cn.m4399.ad.api;

import android.content.Context;

/**
 * Entry point of the 4399 ad SDK.
 * (Placeholder with the members AdUnion's MobileAdsInitializer calls; issue 14 completes it:
 * initialize() is to hand the initializer on to cn.m4399.ad.core.AdManager.)
 */
public class MobileAds {

    public static class Initializer {
        private final Context appContext;
        private AdOptions options;
        private AdMedia media;

        public Initializer(Context context) {
            this.appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Initializer withOptions(AdOptions options) {
            this.options = options;
            return this;
        }

        public Initializer withMedia(AdMedia media) {
            this.media = media;
            return this;
        }

        public void initialize() {
        }

        public Context getAppContext() {
            return appContext;
        }

        public AdOptions getOptions() {
            return options;
        }

        public AdMedia getAdMedia() {
            return media;
        }
    }
}
