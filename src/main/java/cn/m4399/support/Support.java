/*
 * Holds one Config for the process, set by init and read through static getters. Until then the
 * getters answer null, false or the default tag "Support". Config is immutable and is made only
 * through its Builder, which captures the application context at construction. The key, debuggable
 * flag, cache dir and name are all optional.
 */
package cn.m4399.support;

import android.annotation.SuppressLint;
import android.content.Context;

/**
 * Process-wide holder of the SDK's setup: the application context, the media key, the debug flag
 * and the cache directory. Everything here is null until init runs.
 */
public class Support {
    @SuppressLint("StaticFieldLeak")
    private static Config sConfig;

    private Support() {}

    public static void init(Config config) {
        // There is no check: the last call wins, and null resets every getter to its default.
        sConfig = config;
    }

    public static Context getAppContext() {
        return sConfig == null ? null : sConfig.appContext;
    }

    static boolean isDebuggable() {
        return sConfig != null && sConfig.debuggable;
    }

    static String getName() {
        // An unset name also falls back to "Support".
        return sConfig == null || sConfig.name == null ? "Support" : sConfig.name;
    }

    public static class Config {
        private final Context appContext;
        private final String key;
        private final boolean debuggable;
        private final String cacheDir;
        private final String name;

        private Config(Builder builder) {
            this.appContext = builder.appContext;
            this.key = builder.key;
            this.debuggable = builder.debuggable;
            this.cacheDir = builder.cacheDir;
            this.name = builder.name;
        }

        @Override
        public String toString() {
            // The context is left out of the string.
            return "Config{key='" + key + "', debuggable=" + debuggable
                    + ", cacheDir='" + cacheDir + "', name='" + name + "'}";
        }

        public static class Builder {
            private final Context appContext;
            private String key;
            private boolean debuggable;
            private String cacheDir;
            private String name;

            /**
             * The context must not be null. One whose getApplicationContext gives null is kept as
             * passed.
             */
            public Builder(Context context) {
                // Held as the application context, so no activity leaks through the holder.
                this.appContext = context.getApplicationContext() != null
                        ? context.getApplicationContext() : context;
            }

            public Builder key(String key) {
                this.key = key;
                return this;
            }

            public Builder debuggable(boolean debuggable) {
                this.debuggable = debuggable;
                return this;
            }

            public Builder cacheDir(String cacheDir) {
                this.cacheDir = cacheDir;
                return this;
            }

            public Builder name(String name) {
                this.name = name;
                return this;
            }

            public Config build() {
                return new Config(this);
            }
        }
    }
}
