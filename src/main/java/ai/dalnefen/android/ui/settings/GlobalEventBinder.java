/*
 * Assigns the AppEvents dependency to a SettingsActivity's public globalEvent field.
 */
package ai.dalnefen.android.ui.settings;

import app.share.AppEvents;

public final class GlobalEventBinder {
  public static void setGlobalEvent(SettingsActivity instance, AppEvents globalEvent) {
    instance.globalEvent = globalEvent;
  }
}
