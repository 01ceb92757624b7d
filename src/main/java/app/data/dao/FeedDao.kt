/*
 * A suspending lookup of one feed row by id.
 */
package app.data.dao

import app.data.entity.FeedEntity

interface FeedDao {

    suspend fun getInfoById(id: Int): FeedEntity?
}
