/*
 * Gson model with the same optional user_info and description fields as the contact request.
 */
package ai.dalnefen.android.model

import com.google.gson.annotations.SerializedName

data class ContactUsResponse (

	@SerializedName("user_info") val userInfo : UserInfo? = null,
	@SerializedName("description") val description : String? = null
)
