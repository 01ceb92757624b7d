/*
 * Supplies the view model's class name as Hilt's view-model key set.
 */
package app.foryou.post;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class ViewModelKeys {
    @HiltViewModelMap.KeySet
    public static String getKeySet() {
        return "ai.dalnefen.android.ui.foryou.post.ForYouSinglePostViewModel";
    }
}
