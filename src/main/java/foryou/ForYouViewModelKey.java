/*
 * Supplies the fully qualified view model class name as a Hilt view model map key.
 */
package foryou;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class ForYouViewModelKey {
    @HiltViewModelMap.KeySet
    public static String provide() {
        return "ai.dalnefen.android.ui.foryou.feed.ForYouViewModel";
    }
}
