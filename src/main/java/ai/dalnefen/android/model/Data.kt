/*
 * Gson model of one record made of six optional strings, each read from the JSON key of the same
 * name and null when absent.
 */
package ai.dalnefen.android.model

import com.google.gson.annotations.SerializedName

data class Data (

	@SerializedName("image") val image : String? = null,
	@SerializedName("phone") val phone : String? = null,
	@SerializedName("name") val name : String? = null,
	@SerializedName("description") val description : String? = null,
	@SerializedName("type") val type : String? = null,
	@SerializedName("email") val email : String? = null
)
