package app.data.dao

import app.data.entity.ItemEntity

/**
 * Styles cached from the server; the type is 0 for photo styles and 1 for video styles.
 */
interface ItemDao {

    suspend fun getOrderedStylesByType(style: Int): List<ItemEntity>

    suspend fun getStylesByType(style: Int): List<ItemEntity>

    /**
     * The style id is passed as a string. Null when no row matches.
     */
    suspend fun getStyleByStyleId(style: String): ItemEntity?

    suspend fun insertStyles(rvmodel: List<ItemEntity>)
}
