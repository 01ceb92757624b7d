package app.ui.drafts;

import oe.d_2;
import pe.a_2;

/**
 * Exposes the same view model key through d_2.d for lookup.
 */
public final class DraftsViewModelKeyLookup implements a_2 {
    public static String lookupKey() {
        return d_2.d(DraftsViewModelKeys.viewModelKey());
    }
}
