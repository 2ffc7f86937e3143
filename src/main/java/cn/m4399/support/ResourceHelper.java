/*
 * Looks up resource ids by name and type in the application's package through
 * Resources.getIdentifier, using the context that Support holds. Several methods are aliases of
 * one another: resources and getResources, id and getId, getDimension and dimen. All of them need
 * Support.init first.
 */
package cn.m4399.support;

import android.content.Context;
import android.content.res.Resources;

/**
 * Finds the SDK's resources by name in the app's package, so the SDK needs no R class of its own.
 * The int lookups answer resource ids (0 when the app has no such resource).
 */
public class ResourceHelper {
    private ResourceHelper() {}

    private static int identifier(String name, String type) {
        Context context = Support.getAppContext();
        // For example, identifier("ad_close", "drawable") gives the id of drawable ad_close in the
        // app, or 0 when there is none.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static Resources getResources() {
        return Support.getAppContext().getResources();
    }

    public static Resources resources() {
        return getResources();
    }

    public static int getId(String name) {
        return identifier(name, "id");
    }

    public static int id(String name) {
        return getId(name);
    }

    public static int layout(String name) {
        return identifier(name, "layout");
    }

    public static int dimen(String name) {
        return identifier(name, "dimen");
    }

    /**
     * The id of a dimen resource, as the sizers take it.
     */
    public static int getDimension(String name) {
        return dimen(name);
    }

    /**
     * The id of an integer resource, as the sizers take it.
     */
    public static int getInteger(String name) {
        return identifier(name, "integer");
    }

    public static int string(String name) {
        return identifier(name, "string");
    }

    public static String getString(String name) {
        // The name must exist, because an id of 0 makes getString throw
        // Resources.NotFoundException.
        return getResources().getString(string(name));
    }

    public static int getStyle(String name) {
        return identifier(name, "style");
    }

    public static int getAnim(String name) {
        return identifier(name, "anim");
    }

    public static int getDrawable(String name) {
        return identifier(name, "drawable");
    }
}
