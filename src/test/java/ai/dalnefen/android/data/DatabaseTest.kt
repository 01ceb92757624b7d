/*
 * Checks the Room database through a fresh in-memory copy built before each test and closed after
 * it, so no rows carry over between tests. One test reads the schema version. The others write
 * through the style, feed and user DAOs and read back what comes out: filtering and ordering by
 * type, replacement on a repeated key, a row written with raw SQL and mapped to its object, and a
 * single user saved, overwritten and deleted.
 */
package ai.dalnefen.android.data

import ai.dalnefen.android.data.database.DalnefenAiDatabase
import androidx.room.Room
import app.data.entity.ItemEntity
import app.data.entity.UserInfo
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The committed Room layer: DalnefenAiDatabase_Impl (schema 15) and its three DAOs. */
@RunWith(RobolectricTestRunner::class)
class DatabaseTest {
    private lateinit var db: DalnefenAiDatabase

    @Before
    fun open() {
        // allowMainThreadQueries lets the DAO calls below run straight on the test thread.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), DalnefenAiDatabase::class.java)
            .allowMainThreadQueries().build()
    }

    @After
    fun close() = db.close()

    /**
     * Builds a style whose two ids both equal styleId, so each row is known by one number. Type
     * and ordering drive the queries below. The arguments follow ItemEntity's constructor order.
     */
    private fun style(styleId: Int, type: Int, ordering: Int, isPro: Boolean = false) = ItemEntity(
        styleId, styleId, null, null, null, 7, "author", "https://x/$styleId.jpg",
        3, isPro, "style $styleId", "model", type, 1, ordering, 2, 40 + styleId, null
    )

    @Test
    fun opensAtSchemaVersion15() {
        assertEquals(15, db.openHelper.writableDatabase.version)
    }

    @Test
    fun stylesAreKeptApartByTypeOrderedAndFoundById() = runBlocking {
        val dao = db.getStyleDao()
        dao.insertStyles(listOf(style(11, 0, 2), style(12, 0, 1, isPro = true), style(21, 1, 5), style(22, 1, 3)))
        // Type 0 holds 11 (ordering 2) and 12 (ordering 1). The ordered query gives 12 first, so
        // ordering sorts ascending.
        assertEquals(listOf(12, 11), dao.getOrderedStylesByType(0).map { it.styleId })
        // getStylesByType also returns 22 (ordering 3) before 21 (ordering 5), the reverse of
        // insertion order.
        assertEquals(listOf(22, 21), dao.getStylesByType(1).map { it.styleId })
        // The id is looked up as a string. The whole entity, pro flag included, must equal what
        // went in.
        val found = dao.getStyleByStyleId("12")
        assertEquals(style(12, 0, 1, isPro = true), found)
        // INSERT OR REPLACE on styleId: a second save replaces the row instead of adding one.
        dao.insertStyles(listOf(style(11, 0, 9).copy(name = "renamed")))
        // Style 11 now has ordering 9, so it moves behind 12 (ordering 1), and type 0 still holds
        // two rows.
        assertEquals(listOf("style 12", "renamed"), dao.getOrderedStylesByType(0).map { it.name })
    }

    @Test
    fun feedRowIsReadBackById() = runBlocking {
        // Writes the row by column position without the DAO, so the asserts below check how the
        // stored columns map onto the returned object's fields.
        db.openHelper.writableDatabase.execSQL(
            "INSERT INTO feed_table VALUES (5, 12, 1, 'ann', 'v.mp4', NULL, 'o.jpg', 9, 1, 'Oil', 77, 3, 4, 640, 480, 1)"
        )
        val feed = db.getFeedDao().getInfoById(5)!!
        // An id with no row gives null rather than throwing.
        assertNull(db.getFeedDao().getInfoById(6))
        assertEquals(12, feed.styleId)
        assertEquals("v.mp4", feed.videoUrl)
        assertNull(feed.photoUrl)
        assertTrue(feed.userLiked && feed.styleIsPro)
        assertEquals(listOf(77, 640, 480), listOf(feed.photoOrVideoId, feed.imageWidth, feed.imageHeight))
    }

    @Test
    fun userIsSavedReadWithDefaultIdAndDeleted() = runBlocking {
        val dao = db.getUserInfoDao()
        val user = UserInfo(-1, "u-1", "ann", "Ann", "Lee", "ann@example.com", 4, true, false)
        dao.insertUser(user)
        assertEquals(user, dao.getUser())
        // A second insert of the same user with watermark set must show through getUser.
        dao.insertUser(user.copy(watermark = true))
        assertTrue(dao.getUser()!!.watermark)
        dao.deleteAllUsers()
        assertNull(dao.getUser())
        // Queries the table directly so the delete is checked beneath the DAO. moveToFirst is
        // false on an empty cursor.
        assertFalse(db.openHelper.writableDatabase.query("SELECT * FROM UserInfoEntity").use { it.moveToFirst() })
    }
}
