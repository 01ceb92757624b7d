/*
 * Gives Hilt's view model key set the fully qualified view model class name as a string.
 */
package videofeed.ui;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class VideoFeedHiltKeys {

    @HiltViewModelMap.KeySet
    public static String viewModelKey(){
        return "ai.dalnefen.android.ui.video.feed.VideosViewModel";
    }
}
