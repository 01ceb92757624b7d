/*
 * Order payload carrying client info and free-text details, sent under the JSON keys client_info
 * and details.
 */
package ai.dalnefen.android.model

import app.network.model.UserInfo
import com.google.gson.annotations.SerializedName

data class OrderApiData(
    @SerializedName("client_info") val userInfo: UserInfo? = null,
    @SerializedName("details") val details: String? = null
)
