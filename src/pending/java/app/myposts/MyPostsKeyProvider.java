package app.myposts;

import oe.d_2;

import pe.a_2;

/**
 * Exposes the my-posts view model key through a_2 for lookup.
 */
public final class MyPostsKeyProvider implements a_2 {
    public static String resolveKey() {
        return d_2.d(MyPostsViewModelKeys.viewModelKey());
    }
}
