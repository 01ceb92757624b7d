/*
 * Supplies the posts view model's map key to Hilt and rejects a null value.
 */
package app.myposts;

import dagger.internal.Preconditions;

import provision.KeyProvider;

public final class MyPostsKeyProvider implements KeyProvider {
    public static String provide() {
        return Preconditions.checkNotNullFromProvides(MyPostsViewModelKeys.viewModelKey());
    }
}
