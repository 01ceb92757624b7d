/*
 * General order payload with sketch id, user info, details and an order type string, each nullable
 * and defaulting to null.
 */
package ai.dalnefen.android.model

import app.network.model.UserInfo
import com.google.gson.annotations.SerializedName

data class OrderRequestData(
    @SerializedName("sketch") val sketchId: Int? = null,
    @SerializedName("user_info") val userInfo: UserInfo? = null,
    @SerializedName("details") val details: String? = null,
    @SerializedName("order_type") val orderType: String? = null,
)
