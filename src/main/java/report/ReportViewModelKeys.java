/*
 * Returns the fixed key name that Hilt uses to find the report view model in its map.
 */
package report;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class ReportViewModelKeys {

  /**
   * Get the key name
   */
  @HiltViewModelMap.KeySet
  public static String getKey() {
    return "ai.dalnefen.android.ui.dialogs.report.ReportViewModel";
  }
}
