package app.data.entity

/**
 * The stored account, one row of `UserInfoEntity` (primary key id); the order of the parameters is
 * the column order UserInfoDaoImpl reads and binds.
 */
data class UserInfo(
    val id: Int,
    val userId: String,
    val userName: String,
    val firstName: String,
    val lastName: String,
    val email: String,
    val likesCount: Int,
    val isProAccount: Boolean,
    val watermark: Boolean
)
