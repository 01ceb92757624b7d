package ai.dalnefen.android.application.results

import ai.dalnefen.android.enums.ArtStyleType

/**
 * A converted picture: where the result and the sent original are, and its style.
 */
data class IllustrationResult(
    val resultPath: String?,
    val style: ArtStyleType,
    val requestPath: String?
)
