/*
 * Returns the key from ViewModelKeys.getKeySet; Dagger's checkNotNullFromProvides throws
 * NullPointerException if it is null.
 */
package post;

import app.foryou.post.ViewModelKeys;

import dagger.internal.Preconditions;

import provision.KeyProvider;

public final class ForYouSinglePostViewModelKeyProvider implements KeyProvider {

    public static String provide() {
        return Preconditions.checkNotNullFromProvides(ViewModelKeys.getKeySet());
    }
}
