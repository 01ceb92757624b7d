package ai.dalnefen.android.model

/**
 * Who signs up to the newsletter.
 */
data class SubscribeData(
    val name: String? = null,
    val email: String? = null
)
