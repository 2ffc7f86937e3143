/*
 * Serializable record of one platform's credentials, with public mutable fields.
 */
package com.elvatix.adunion.core.model;

import java.io.Serializable;

/**
 * The app's credentials on one ad platform (platform code, app id and secret), from the
 * config's "channels".
 */
public class PlatformData implements Serializable {
    /**
     * Fixed, so a serialized form stays readable while the fields are unchanged.
     */
    private static final long serialVersionUID = 1L;

    public String name;
    public String appId;
    public String secret;

    /**
     * Stored as given, with no checks.
     */
    public PlatformData(String name, String appId, String secret) {
        this.name = name;
        this.appId = appId;
        this.secret = secret;
    }

    /**
     * The secret is left out, as this goes to the log.
     */
    @Override
    public String toString() {
        return "PlatformData{name=" + name + ", appId=" + appId + "}";
    }
}
