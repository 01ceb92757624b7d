/*
 * Supplies Hilt's view-model key set with the fully qualified SharePostViewModel class name as a
 * string.
 */
package app.ui.sharepost;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class SharePostViewModelKey {
    @HiltViewModelMap.KeySet
    public static String getKey() {
        return "ai.dalnefen.android.ui.profile.sharepost.SharePostViewModel";
    }
}
