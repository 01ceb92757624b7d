/*
 * Base for the feed's MVI actions; `Dismiss` is a stateless singleton reached through `INSTANCE`.
 */
package videofeed.ui;

import kotlin.jvm.internal.DefaultConstructorMarker;

import mvi.MviAction;

public abstract class VideoFeedAction implements MviAction {

    private VideoFeedAction() {
        // no instance
    }

    /**
     * The ignored marker parameter gives the nested subclasses a constructor path to the private
     * one.
     */
    public VideoFeedAction(DefaultConstructorMarker marker) {
        this();
    }

    public static final class Dismiss extends VideoFeedAction {

        public static final Dismiss INSTANCE = new Dismiss();

        private Dismiss() {
            super(null);
        }
    }
}
