package ai.dalnefen.android.base.viewmodel

import ai.dalnefen.android.application.results.IllustrationResult

/**
 * Events that one screen publishes and another takes: the send screen's converted picture.
 */
object SharedEvents {

    /**
     * This is one app-wide event. A result set before anyone observes still reaches the first
     * observer that starts, once; later observers miss it.
     */
    val resultEvent = SingleLiveEvent<IllustrationResult>()
}
