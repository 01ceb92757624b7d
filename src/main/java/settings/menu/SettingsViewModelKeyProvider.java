/*
 * Supplies the settings view model key, and fails with a null-pointer error if the key source
 * returns null.
 */
package settings.menu;

import dagger.internal.Preconditions;

public final class SettingsViewModelKeyProvider implements provision.KeyProvider {
    public static String provide() {
        return Preconditions.checkNotNullFromProvides(SettingsViewModelKeys.viewModelKey());
    }
}
