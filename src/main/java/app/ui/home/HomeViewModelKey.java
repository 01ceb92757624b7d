/*
 * Supplies Hilt's view-model key set with the fully qualified HomeViewModel class name as a
 * string.
 */
package app.ui.home;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class HomeViewModelKey {
    @HiltViewModelMap.KeySet
    public static String getKey() {
        return "ai.dalnefen.android.ui.home.HomeViewModel";
    }
}
