/*
 * Order payload naming a sketch by id plus user info; the free-text details are sent under the
 * JSON key wish.
 */
package ai.dalnefen.android.model

import app.network.model.UserInfo
import com.google.gson.annotations.SerializedName

data class OrderMagicData(
    @SerializedName("sketch") val sketchId: Int? = null,
    @SerializedName("user_info") val userInfo: UserInfo? = null,
    @SerializedName("wish") val details: String? = null
)
