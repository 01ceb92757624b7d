package report;

import oe.Preconditions;

import report.Factory;

public final class ReportViewModelKeyProvider implements Factory  {
  public static String getKeyName() {
    // Returns the key, checked by Preconditions.d.
    return Preconditions.d(ReportViewModelKeys.getKey());
  }
}
