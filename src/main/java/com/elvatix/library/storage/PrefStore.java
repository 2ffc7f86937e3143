/*
 * Adds Serializable values to a private SharedPreferences file. get opens the file through AdSdk's
 * application context, getSerializable reverses putSerializable's serialize-then-Base64 steps, and
 * edit hands out an Editor whose calls chain and reach the file only through apply. Null checks on
 * the preferences and on the editor make each method fall back to the default or do nothing, and
 * never throw.
 */
package com.elvatix.library.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import android.util.Log;

import com.elvatix.adunion.core.AdSdk;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * A SharedPreferences file of the ad library that also holds Serializable values (stored as
 * Base64 text of their serialized form). Before AdSdk has an application context there is no
 * file: reads give the default and writes are dropped.
 */
public class PrefStore {

    private static final String TAG = "PrefStore";

    /**
     * Null when get ran before AdSdk had a context, and it stays null for this instance even after
     * a context appears; a later call to get opens the file.
     */
    private final SharedPreferences preferences;

    private PrefStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static PrefStore get(String prefName) {
        Context context = AdSdk.getApplicationContext();
        SharedPreferences preferences = null;
        if (context != null) {
            preferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        }
        return new PrefStore(preferences);
    }

    public Editor edit() {
        return new Editor(preferences == null ? null : preferences.edit());
    }

    /**
     * The stored value, or def when the key is absent or its value can't be read back.
     */
    public Serializable getSerializable(String key, Serializable def) {
        if (preferences == null) {
            return def;
        }
        // Text that isn't Base64 of a serialized object, such as a plain string written under the
        // same key, makes decode or readObject throw, and the catch returns def.
        String text = preferences.getString(key, null);
        if (text == null) {
            return def;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)));
            try {
                return (Serializable) in.readObject();
            } finally {
                in.close();
            }
        } catch (Exception e) {
            Log.e(TAG, "can't read " + key + ": " + e);
            return def;
        }
    }

    /**
     * Wraps a SharedPreferences.Editor, or null when the store has no file; in that case every
     * method does nothing but still returns this for chaining.
     */
    public static class Editor {
        private final SharedPreferences.Editor editor;

        Editor(SharedPreferences.Editor editor) {
            this.editor = editor;
        }

        public Editor clear() {
            if (editor != null) {
                editor.clear();
            }
            return this;
        }

        /**
         * putSerializable(key, null) stores a serialized null, so getSerializable later returns
         * null rather than def. A value that can't be serialized is logged and leaves the key as
         * it was.
         */
        public Editor putSerializable(String key, Serializable value) {
            if (editor == null) {
                return this;
            }
            try {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                ObjectOutputStream out = new ObjectOutputStream(bytes);
                out.writeObject(value);
                // Closing flushes the object stream's buffered data into bytes; reading bytes
                // before this could miss the tail of the object.
                out.close();
                editor.putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP));
            } catch (Exception e) {
                Log.e(TAG, "can't write " + key + ": " + e);
            }
            return this;
        }

        /**
         * Nothing reaches the file before apply, which updates memory at once and writes to disk
         * in the background.
         */
        public void apply() {
            if (editor != null) {
                editor.apply();
            }
        }
    }
}
