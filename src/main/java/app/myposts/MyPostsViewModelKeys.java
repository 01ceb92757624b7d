/*
 * Returns the class-name key under which Hilt's view model map registers the posts view model.
 */
package app.myposts;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class MyPostsViewModelKeys {
    @HiltViewModelMap.KeySet
    public static String viewModelKey() {
        return "ai.dalnefen.android.ui.profile.myposts.MyPostsViewModel";
    }
}
