/*
 * Gathers the app's local state behind one facade. Simple flags, the token and the current user go
 * to AppPreferences, while items, feed entries and the stored profile go to three DAOs from the
 * database. Preference calls are plain functions, but DAO calls are suspend functions and must run
 * from a coroutine. The DAOs are fetched lazily on first use, so constructing the repository does
 * not touch the database.
 */
package app.repository

import ai.dalnefen.android.data.database.DalnefenAiDatabase
import ai.dalnefen.android.services.authentication.account.DalnefenAccountManager
import app.data.dao.FeedDao
import app.data.dao.ItemDao
import app.data.dao.UserInfoDao
import app.data.entity.FeedEntity
import app.data.entity.ItemEntity
import app.data.entity.UserInfo
import app.share.AppPreferences
import app.store.LocalDataStore

class LocalDataRepository(
    private val localDataManager: AppPreferences,
    accountManager: DalnefenAccountManager,
    private val database: DalnefenAiDatabase
) {

    /**
     * Created on first access and then reused; every item method below goes through this one DAO.
     */
    private val styleDao : ItemDao by lazy {
        database.getStyleDao()
    }

    private val feedDao : FeedDao by lazy {
        database.getFeedDao()
    }

    private val userInfoDao : UserInfoDao by lazy {
        database.getUserInfoDao()
    }

    /**
     * Writes the video-hint preference, which isVideoHintShown reads back, so this setter and that
     * getter share one stored flag.
     */
    fun setVideoHintShown(isChecked: Boolean) {
        localDataManager.setVideoHintShown(isChecked)
    }

    /**
     * Not cached here: each read and write goes straight to AppPreferences.
     */
    var accessToken: String?
        get() = localDataManager.getUserToken()
        set(token) {
            localDataManager.setUserToken(token)
        }

    fun setCurrentUser(it: LocalDataStore?) {
        localDataManager.setCurrentUser(it)
    }

    /**
     * Writes the login-skipped preference; isLoginSkipped reads the same flag.
     */
    fun setLoginSkipped(it: Boolean) {
        localDataManager.setLoginSkipped(it)
    }

    suspend fun deleteAccountInfo() {
        // Clears every stored user row, while preference flags and the token stay as they are.
        userInfoDao.deleteAllUsers()
    }

    suspend fun getItems(): List<ItemEntity> {
        // Asks for ordered entries of type 0, whereas getAllItems uses a separate query with type
        // 1.
        return styleDao.getOrderedStylesByType(0)
    }

    fun isLoginSkipped(): Boolean {
        return localDataManager.isLoginSkipped()
    }

    suspend fun getItemById(id: Int): ItemEntity? {
        // The DAO looks styles up by string, so the int id is converted first; for example, 42
        // becomes "42".
        return styleDao.getStyleByStyleId(id.toString())
    }

    suspend fun getInfoById(id: Int): FeedEntity? {
        return feedDao.getInfoById(id)
    }

    /**
     * Writes the onboarding-shown preference; isOnBoardingShown reads the same flag.
     */
    fun setOnBoardingShown(isChecked: Boolean) {
        localDataManager.setOnBoardingShown(isChecked)
    }

    /**
     * Writes the photo-hint preference; isPhotoHintShown reads the same flag.
     */
    fun setPhotoHintShown(isChecked: Boolean) {
        localDataManager.setPhotoHintShown(isChecked)
    }

    /**
     * Writes the save-in-feed preference; isSaveInFeedChecked reads the same flag.
     */
    fun setSaveInFeedChecked(isChecked: Boolean) {
        localDataManager.setSaveInFeedChecked(isChecked)
    }

    suspend fun getProfile(): UserInfo? {
        return userInfoDao.getUser()
    }

    suspend fun saveAccountInfo(userInfo: UserInfo) {
        // Deleting first leaves only the newly inserted row, so getProfile has just this user to
        // return.
        userInfoDao.deleteAllUsers()
        userInfoDao.insertUser(userInfo)
    }

    fun isSyncEnabled(): Boolean {
        // Sync follows the logged-in state rather than a setting of its own.
        return localDataManager.isLoggedIn()
    }

    fun isOnBoardingShown(): Boolean {
        return localDataManager.isOnBoardingShown()
    }

    suspend fun enableWatermark(value: Boolean) {
        val userInfo = userInfoDao.getUser()
        // With no stored user, nothing is written and the requested flag is dropped.
        if (userInfo != null) {
            // Inserts a copy of the stored user that differs only in its watermark flag.
            userInfoDao.insertUser(
                userInfo.copy(watermark = value)
            )
        }
    }

    fun isPhotoHintShown(): Boolean {
        return localDataManager.isPhotoHintShown()
    }

    suspend fun getAllItems(): List<ItemEntity> {
        return styleDao.getStylesByType(1)
    }

    fun isSaveInFeedChecked(): Boolean {
        return localDataManager.isSaveInFeedChecked()
    }

    fun getCurrentUser(): LocalDataStore? {
        return localDataManager.getCurrentUser()
    }

    fun isVideoHintShown(): Boolean {
        return localDataManager.isVideoHintShown()
    }

    suspend fun saveItems(list: List<ItemEntity>) {
        styleDao.insertStyles(list)
    }
}
