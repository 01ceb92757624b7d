/*
 * Provides the lookup key for the settings view model, which is the view model class's fully
 * qualified name as a string.
 */
package settings.menu;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class SettingsViewModelKeys {
    @HiltViewModelMap.KeySet
    public static String viewModelKey() {
        return "ai.dalnefen.android.ui.settings.home.SettingsViewModel";
    }
}
