package app.share

import app.store.LocalDataStore

/**
 * In-memory state shared across screens for the life of the process: the current user, the style
 * picked for the photo flow and the last selected home tab.
 */
object SharedState {
    /**
     * Null until a screen sets it, including after a process restart.
     */
    var currentUser: LocalDataStore? = null
    var requestCode: Int = 0
    var resultCode: Int = 0
}
