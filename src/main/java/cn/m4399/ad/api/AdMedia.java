package cn.m4399.ad.api;

/**
 * The app as a medium of the 4399 ad SDK: its kind and its media key.
 * (Placeholder with the members AdUnion's MobileAdsInitializer calls; issue 14 completes it.)
 */
public class AdMedia {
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

    public enum Type {
        App
    }
}
