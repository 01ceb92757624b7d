package photofeed

import library.LibraryItem
import mvi.MviState

/** The photo styles screen: loading, idle, the first page of styles, or an error message. */
sealed class PhotoFeedState : MviState {
    object Loading : PhotoFeedState()
    object Idle : PhotoFeedState()
    /**
     * An empty list is still Success; only a failure gives Error.
     */
    data class Success(val data: List<LibraryItem>) : PhotoFeedState()
    /**
     * The message may be null, so the view needs a fallback text.
     */
    data class Error(val message: String?) : PhotoFeedState()
}
