/*
 * Collects the string parameters of one ad request, filled from AdManager in the constructor and
 * adjusted by chained setters.
 */
package cn.m4399.ad.model.provider;

import android.os.Build;

import cn.m4399.ad.core.AdManager;

import java.util.HashMap;
import java.util.Map;

/**
 * The parameters of one ad request: the app's media key and package, the provider id, the SDK
 * version and the device, plus the ad unit and the kind of material wanted.
 */
public class RequestBuilder {
    private final Map<String, String> params = new HashMap<>();

    public RequestBuilder() {
        AdManager manager = AdManager.getInstance();
        // Missing parts become empty strings rather than absent keys.
        params.put("key", manager.getAdMedia() == null ? "" : manager.getAdMedia().getKey());
        params.put("pkg", manager.isInited() ? manager.getPkgName() : "");
        params.put("provider", manager.getProviderId());
        params.put("sdk", AdManager.getVersion());
        // String.valueOf turns a null model into "null".
        params.put("model", String.valueOf(Build.MODEL));
        params.put("os", String.valueOf(Build.VERSION.SDK_INT));
        params.put("material", "image");
    }

    public RequestBuilder unitId(String unitId) {
        params.put("unit", unitId == null ? "" : unitId);
        return this;
    }

    /**
     * "image" (the default) or "video".
     */
    public RequestBuilder materialType(String type) {
        // Stored as given, so a null type puts a null value.
        params.put("material", type);
        return this;
    }

    public Map<String, String> build() {
        // Returns a copy, so callers may add keys (AdPreloader adds "key" and "action") without
        // changing the builder, and the builder can be reused.
        return new HashMap<>(params);
    }
}
