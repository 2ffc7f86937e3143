/*
 * Pending offers live in one static map shared across the process. Every method synchronizes on
 * the class, so registering on a click and removing or expiring elsewhere can happen on different
 * threads.
 */
package cn.m4399.ad.model.action;

import cn.m4399.ad.model.material.AdMaterial;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The apps ads sent the user to download, by package name, with the ad that offered each and
 * when. An entry waits for the app's install and is dropped after a day.
 */
public class ActionRegistry {
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    static final long KEEP_MILLIS = 24L * 60 * 60 * 1000;
    private static final Map<String, Entry> sPending = new HashMap<>();

    private ActionRegistry() {}

    /**
     * A second offer of the same package replaces the first and starts its day again.
     */
    static synchronized void register(String packageName, AdMaterial material) {
        sPending.put(packageName, new Entry(material, System.currentTimeMillis()));
    }

    /**
     * The ad that offered the package, or null; the entry is gone afterwards.
     */
    public static synchronized AdMaterial remove(String packageName) {
        Entry entry = sPending.remove(packageName);
        return entry == null ? null : entry.material;
    }

    /**
     * Drops the entries older than a day at the given time.
     */
    public static synchronized void expire(long now) {
        Iterator<Entry> it = sPending.values().iterator();
        while (it.hasNext()) {
            // The test is strictly greater, so an entry exactly 86,400,000 ms old is kept.
            if (now - it.next().since > KEEP_MILLIS) {
                it.remove();
            }
        }
    }

    public static synchronized void clear() {
        sPending.clear();
    }

    private static class Entry {
        final AdMaterial material;
        final long since;

        Entry(AdMaterial material, long since) {
            this.material = material;
            this.since = since;
        }
    }
}
