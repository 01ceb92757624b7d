/*
 * Declares the injection entry point the base fragment uses to inject a SettingsFragment.
 */
package settings.menu;

import ai.dalnefen.android.ui.settings.home.SettingsFragment;

public interface SettingsFragmentInjector {
    void inject(SettingsFragment fragment);
}
