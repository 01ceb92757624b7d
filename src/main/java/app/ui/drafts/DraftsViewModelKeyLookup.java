/*
 * Supplies the drafts view model key and fails if the key method returns null.
 */
package app.ui.drafts;

import dagger.internal.Preconditions;
import provision.KeyProvider;

public final class DraftsViewModelKeyLookup implements KeyProvider {
    public static String provide() {
        return Preconditions.checkNotNullFromProvides(DraftsViewModelKeys.viewModelKey());
    }
}
