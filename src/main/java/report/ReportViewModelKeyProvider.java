/*
 * Supplies the view model's key string and throws if the key is null.
 */
package report;

import dagger.internal.Preconditions;

import provision.KeyProvider;

public final class ReportViewModelKeyProvider implements KeyProvider  {
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ReportViewModelKeys.getKey());
  }
}
