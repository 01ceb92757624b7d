/*
 * Gson model of an auth response carrying user identity, timestamps, a session token and the
 * device token; any field missing from the JSON keeps its default.
 */
package ai.dalnefen.android.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AuthResponseData(
    @Expose
    @SerializedName("updated_at")
    val updatedAt: String? = null,
    @Expose
    @SerializedName("last_name")
    val lastName: String? = null,
    @Expose
    @SerializedName("created_at")
    val createdAt: String? = null,
    @Expose
    @SerializedName("id")
    val id: Int = -1,
    @Expose
    @SerializedName("first_name")
    val firstName: String? = null,
    @Expose
    @SerializedName("email")
    val email: String? = null,
    @Expose
    @SerializedName("token")
    val token: String? = null,
    @Expose
    @SerializedName("device_token")
    val deviceFirebaseToken: String? = null,
    @Expose
    @SerializedName("error")
    val error: String? = null
)
