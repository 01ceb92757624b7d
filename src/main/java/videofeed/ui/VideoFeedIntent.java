/*
 * Base for the feed's MVI intents; the private constructor allows subclasses only inside this
 * class.
 */
package videofeed.ui;

import mvi.MviIntent;

public abstract class VideoFeedIntent implements MviIntent {

    private VideoFeedIntent() {
        // no instance
    }
}
