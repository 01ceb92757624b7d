package photofeed

import mvi.MviIntent

/** Load: ask for the first page of photo styles. */
sealed class PhotoFeedIntent : MviIntent {
    /**
     * No payload, so one object serves every request the view sends.
     */
    object Load : PhotoFeedIntent()
}
