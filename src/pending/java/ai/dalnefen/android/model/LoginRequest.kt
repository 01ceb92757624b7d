/*
 * Login credentials sent as email and password JSON fields, both required and non-null.
 */
package ai.dalnefen.android.model

import com.google.gson.annotations.SerializedName

data class LoginRequest(
    @SerializedName("email") val email: String,
    @SerializedName("password") val password: String
)
