package mvi

import ai.dalnefen.android.R
import android.os.Bundle
import androidx.navigation.NavDirections

/** From the photo styles tab to the photo screen with the chosen style. */
object PhotoFeedFragmentDirections {
    /**
     * A null styleName is allowed and is stored as null in the arguments.
     */
    fun actionPhotoFeedToStyle(styleId: Int, styleName: String?): NavDirections = ActionPhotoFeedToStyle(styleId, styleName)

    private data class ActionPhotoFeedToStyle(val styleId: Int, val styleName: String?) : NavDirections {
        override fun getActionId() = R.id.action_photoFeed_to_style

        // These keys must match the ones the style screen reads its arguments under.
        override fun getArguments() = Bundle().apply {
            putInt("styleId", styleId)
            putString("styleName", styleName)
        }
    }
}
