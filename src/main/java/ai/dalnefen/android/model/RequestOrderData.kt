/*
 * Gson-mapped order request with required name and email plus optional phone, description, type,
 * image and notes.
 */
package ai.dalnefen.android.model

import com.google.gson.annotations.SerializedName

data class RequestOrderData(
    @SerializedName("name") val name: String,
    @SerializedName("email") val email: String,
    @SerializedName("phone") val phone: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("subject")val subject: Int? = 1,
    @SerializedName("notes") val notes: String? = null,
)
