/*
 * Plain holder for optional name, description and email.
 */
package ai.dalnefen.android.model

data class ResponseData(
    val name: String? = null,
    val description: String? = null,
    val email: String? = null
)
