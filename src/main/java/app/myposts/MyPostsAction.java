/*
 * Defines the closed set of MVI actions for the posts screen; its only case is Idle, shared as a
 * single instance.
 */
package app.myposts;

import kotlin.jvm.internal.DefaultConstructorMarker;
import mvi.MviAction;

public abstract sealed class MyPostsAction implements MviAction {
    private MyPostsAction() {
    }

    public MyPostsAction(DefaultConstructorMarker marker) {
        this();
    }

    public static final class Idle extends MyPostsAction {
        public static final Idle instance = new Idle();
        private Idle() {
            super(null);
        }
    }
}
