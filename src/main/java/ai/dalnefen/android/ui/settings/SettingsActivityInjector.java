/*
 * Component contract through which Hilt_SettingsActivity injects a SettingsActivity's members.
 */
package ai.dalnefen.android.ui.settings;

public interface SettingsActivityInjector {
  void inject(SettingsActivity activity);
}
