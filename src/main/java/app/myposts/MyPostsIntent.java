/*
 * Defines the closed set of user intents for the posts screen; its only case is Refresh, shared as
 * a single instance.
 */
package app.myposts;

import kotlin.jvm.internal.DefaultConstructorMarker;
import mvi.MviIntent;

public abstract sealed class MyPostsIntent implements MviIntent {
    private MyPostsIntent() {
    }

    public MyPostsIntent(DefaultConstructorMarker marker) {
        this();
    }

    public static final class Refresh extends MyPostsIntent {
        public static final Refresh instance = new Refresh();
        private Refresh() {
            super(null);
        }
    }
}
