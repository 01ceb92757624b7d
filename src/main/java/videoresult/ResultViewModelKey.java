/*
 * Names the result view model in Hilt's view model map by its fully qualified class name.
 */
package videoresult;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class ResultViewModelKey {
    @HiltViewModelMap.KeySet
    public static String getViewModelKey() {
        return "ai.dalnefen.android.ui.video.result.ResultViewModel";
    }
}
