/*
 * Reads and writes string, boolean and int preferences by key; each getter returns the supplied
 * default when the key is absent.
 */
package prefs.store;

/**
 * Abstracts basic key-value storage for preferences.
 */
public interface KeyValueStore {

    void setString(String key, String value);

    void setBoolean(String key, boolean value);

    boolean getBoolean(String key, boolean defaultValue);

    int getInt(String key, int defaultValue);

    String getString(String key, String defaultValue);

    void setInt(String key, int value);
}
