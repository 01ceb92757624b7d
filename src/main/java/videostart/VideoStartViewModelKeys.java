package videostart;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

/**
 * The key under which the video start view model is entered in Hilt's view model map.
 */
public final class VideoStartViewModelKeys {
    @HiltViewModelMap.KeySet
    public static String provide() {
        // Must equal the view model's fully qualified class name, so renaming that class must
        // change this string.
        return "ai.dalnefen.android.ui.video.start.VideoStartViewModel";
    }
}
