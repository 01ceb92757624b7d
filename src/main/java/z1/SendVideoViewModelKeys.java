/*
 * Supplies the view-model class name as a string key for Hilt's view-model map.
 */
package z1;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class SendVideoViewModelKeys {
    @HiltViewModelMap.KeySet
    public static String viewModelKey() {
        return "ai.dalnefen.android.ui.video.send.SendVideoViewModel";
    }
}
