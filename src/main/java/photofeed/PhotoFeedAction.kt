package photofeed

import mvi.MviAction

/** Load: the first page of photo styles. */
sealed class PhotoFeedAction : MviAction {
    /**
     * It carries no data, so a single object stands for every load.
     */
    object Load : PhotoFeedAction()
}
