/*
 * Gives this install a random UUID, made on the first init and read back from private preferences
 * afterwards.
 */
package cn.m4399.ad.model.provider;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The id this install goes by at the ad server: made once and kept in the SDK's preferences.
 */
public class DataProvider {
    private static final String PREFS = "m4399ad_provider";
    private static final String KEY_ID = "id";
    /**
     * Empty until init runs.
     */
    private String id = "";

    public void init(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String saved = prefs.getString(KEY_ID, null);
        if (saved == null) {
            saved = UUID.randomUUID().toString();
            // apply writes asynchronously; the id is already in use for this run.
            prefs.edit().putString(KEY_ID, saved).apply();
        }
        // Stays the same across launches while the preferences survive.
        id = saved;
    }

    public String getId() {
        return id;
    }
}
