package settings.menu;

import oe.d_2;

public final class SettingsViewModelKeyProvider implements pe.a_2 {
    /**
     * Static, so no instance is needed. The input comes from SettingsViewModelKeys.viewModelKey.
     */
    public static String key() {
        return d_2.d(SettingsViewModelKeys.viewModelKey());
    }
}
