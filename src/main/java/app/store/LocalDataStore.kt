package app.store

/**
 * The signed-in user as the app keeps it in memory (app.share.SharedState) while the process runs.
 */
data class LocalDataStore(
    val name: String?,
    val email: String?,
    val token: String?,
    val deviceToken: String?,
    val id: Int
)
