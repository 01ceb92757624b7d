package library

import app.billing.model.MediaStyle

/**
 * One cell of the photo or video style lists: a style, or an ad row (isAd) between styles.
 * isPro is the current user's premium flag; isPremium marks a style for premium users only.
 */
data class LibraryItem(
    val id: Int,
    val name: String? = null,
    val imageUrl: String? = null,
    val videoUrl: String? = null,
    val style: MediaStyle? = null,
    val likesCount: String? = null,
    val isPro: Boolean = false,
    val isPremium: Boolean = false,
    val isAd: Boolean = false
)
