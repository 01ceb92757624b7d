/*
 * Returns the view model's class name as its key in Hilt's view model map.
 */
package app.ui.drafts;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class DraftsViewModelKeys {
    @HiltViewModelMap.KeySet
    public static String viewModelKey() {
        return "ai.dalnefen.android.ui.profile.drafts.DraftsViewModel";
    }
}
