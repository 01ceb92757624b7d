package app.data.dao

import app.data.entity.UserInfo

interface UserInfoDao {

    /**
     * Suspend functions: each takes a continuation and returns Object on the JVM.
     */
    suspend fun insertUser(userInfo: UserInfo)

    /**
     * Removes every stored account row.
     */
    suspend fun deleteAllUsers()

    // The omitted id defaults to -1.
    suspend fun getUser(id: Int = -1): UserInfo?
}
