/*
 * Wraps the key-value store in a new AppPreferences on each call.
 */
package di;

import app.share.AppPreferences;

import prefs.store.KeyValueStore;

public final class ProvideRepositoryFactory {

    public static AppPreferences provideRepository(KeyValueStore store) {
        return new AppPreferences(store);
    }
}
