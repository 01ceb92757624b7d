/*
 * Builds a new LocalDataRepository from the preferences, account manager and Room database on
 * every call; nothing here is cached, so sharing one instance is up to the caller.
 */
package di;

import ai.dalnefen.android.data.database.DalnefenAiDatabase;
import ai.dalnefen.android.services.authentication.account.DalnefenAccountManager;

import app.repository.LocalDataRepository;
import app.share.AppPreferences;

public final class ProvideAccountRepositoryFactory {

    public static LocalDataRepository provideAccountRepository(AppPreferences preferences,
            DalnefenAccountManager accountManager, DalnefenAiDatabase database) {
        return new LocalDataRepository(preferences, accountManager, database);
    }
}
