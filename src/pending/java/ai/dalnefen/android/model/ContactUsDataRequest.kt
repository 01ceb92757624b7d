/*
 * Gson request body for a contact message: optional sender UserInfo plus description text.
 */
package ai.dalnefen.android.model

import com.google.gson.annotations.SerializedName

 data class ContactUsDataRequest (

	@SerializedName("user_info") val userInfo : UserInfo? = null,
	@SerializedName("description") val description : String? = null
)
