/*
 * A plain holder of two flags set by chained setters; both stay false until they are set.
 */
package cn.m4399.ad.api;

/**
 * Options of the 4399 ad SDK: debug output and whether ads leave the status bar visible.
 */
public class AdOptions {
    private boolean debuggable;
    private boolean showStatusBar;

    public AdOptions debuggable(boolean debuggable) {
        this.debuggable = debuggable;
        return this;
    }

    public AdOptions withStatusBar(boolean showStatusBar) {
        this.showStatusBar = showStatusBar;
        return this;
    }

    public boolean isDebuggable() {
        return debuggable;
    }

    public boolean isShowStatusBar() {
        return showStatusBar;
    }
}
