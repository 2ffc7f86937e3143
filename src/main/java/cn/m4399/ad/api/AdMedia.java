/*
 * Holds the app's media kind and key, set by chained setters. The package name is not stored; it
 * is read from the SDK's app context on each call.
 */
package cn.m4399.ad.api;

import cn.m4399.support.Support;

/**
 * The app as a medium of the 4399 ad SDK: its kind, its media key and its package.
 */
public class AdMedia {
    /**
     * Used only by toString here.
     */
    private Type type;
    private String key;

    public AdMedia withType(Type type) {
        this.type = type;
        return this;
    }

    public AdMedia withKey(String key) {
        this.key = key;
        return this;
    }

    public String getKey() {
        return key;
    }

    /**
     * The package of the app the SDK was set up in (null before that).
     */
    public String getPkgName() {
        return Support.getAppContext() == null ? null : Support.getAppContext().getPackageName();
    }

    @Override
    public String toString() {
        return "AdMedia{type=" + type + ", key='" + key + "'}";
    }

    public enum Type {
        App
    }
}
