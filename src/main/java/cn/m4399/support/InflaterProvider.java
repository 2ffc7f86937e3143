/*
 * Gives a layout inflater for the application context that Support holds, so Support.init must run
 * first.
 */
package cn.m4399.support;

import android.view.LayoutInflater;

/**
 * The layout inflater of the app context the SDK was set up with.
 */
public class InflaterProvider {
    private InflaterProvider() {}

    public static LayoutInflater getInflator() {
        return LayoutInflater.from(Support.getAppContext());
    }
}
