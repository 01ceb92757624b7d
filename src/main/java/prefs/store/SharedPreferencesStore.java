/*
 * Implements the key-value store on a SharedPreferences instance: each setter opens an editor,
 * writes one key and applies it, and each getter reads straight from the preferences.
 */
package prefs.store;

import android.content.SharedPreferences;

/**
 * SharedPreferences-backed implementation of KeyValueStore.
 */
public final class SharedPreferencesStore
        implements KeyValueStore {

    private final SharedPreferences prefs;

    public SharedPreferencesStore(
            SharedPreferences prefs
    ) {
        this.prefs = prefs;
    }

    @Override
    public void setString(String key, String value) {
        // apply updates the in-memory values at once and writes them to disk in the background,
        // reporting no failure.
        prefs.edit().putString(key, value).apply();
    }

    @Override
    public void setBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    @Override
    public int getInt(String key, int defaultValue) {
        // Throws ClassCastException if the key holds a value of another type.
        return prefs.getInt(key, defaultValue);
    }

    @Override
    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    @Override
    public void setInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }
}
