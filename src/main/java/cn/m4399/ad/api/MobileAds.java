/*
 * Collects the app context, options and media in an Initializer. The whole initializer is passed
 * to AdManager, which reads the values back through the getters.
 */
package cn.m4399.ad.api;

import android.content.Context;

import cn.m4399.ad.core.AdManager;
import cn.m4399.ad.spi.Downloader;

/**
 * Entry point of the 4399 ad SDK: the app sets it up once through an Initializer.
 */
public class MobileAds {

    public static class Initializer {
        private final Context appContext;
        private AdOptions options;
        private AdMedia media;
        /**
         * Created together with the initializer and never replaced.
         */
        private final AdRequest adRequest = new AdRequest();

        /**
         * Keeps the application context when there is one, so the SDK does not hold on to a passed
         * activity; otherwise the given context is used as is.
         */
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

        /**
         * Sets up the SDK process-wide; a repeat call only replaces media and options.
         */
        public void initialize() {
            AdManager.getInstance().init(this);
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

        /**
         * No external downloader comes with the initializer; AdManager.setDownloader sets one.
         */
        public Downloader getDownloader() {
            return null;
        }

        public AdRequest getAdRequest() {
            return adRequest;
        }
    }
}
