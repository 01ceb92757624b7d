/*
 * Static setters the generated component calls to assign MainActivity's globalEvent (AppEvents)
 * and localDataManager (AppPreferences) fields.
 */
package ai.dalnefen.android.ui;

import app.share.AppEvents;
import app.share.AppPreferences;

public final class MainActivityFieldInjector {
  public static void injectFirstDependency(MainActivity instance, AppEvents service) {
    instance.globalEvent = service;
  }

  public static void injectSecondDependency(MainActivity instance, AppPreferences service) {
    instance.localDataManager = service;
  }
}
