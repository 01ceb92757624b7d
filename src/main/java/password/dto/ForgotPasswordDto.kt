package password.dto

import com.google.gson.annotations.SerializedName

/**
 * Body of POST account/forgot-password.
 */
data class ForgotPasswordDto(
    @SerializedName("email") val email: String
)
