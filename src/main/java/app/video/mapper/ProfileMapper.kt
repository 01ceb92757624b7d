package app.video.mapper

import app.data.entity.UserInfo
import app.dto.UserDetailsDto
import profile.UserProfileModel

/**
 * The account from the server to the profile the screens show, and the profile to and from its
 * Room row.
 */
class ProfileMapper : EntityUiMapper<UserDetailsDto, UserProfileModel> {

    /**
     * Missing names and email become empty strings, so the profile holds no nulls; the numeric id
     * becomes a string.
     */
    override fun map(from: UserDetailsDto): UserProfileModel = UserProfileModel(
        from.id.toString(), from.firstName ?: "", from.lastName ?: "", from.userName ?: "", from.email ?: "",
        from.likesCount, from.isPremium, from.isWatermark
    )

    /**
     * An alias of map.
     */
    fun toProfile(dto: UserDetailsDto): UserProfileModel = map(dto)

    /**
     * The row is stored under id -1, the id UserInfoDao.getUser() reads by default; the server's
     * user id goes in user_id.
     */
    fun toUserInfo(profile: UserProfileModel): UserInfo = UserInfo(
        -1, profile.id, profile.nickName, profile.firstName, profile.lastName, profile.email,
        profile.likesCount, profile.isPro, profile.isWatermarkEnabled
    )

    /**
     * The Room row's own id is dropped; the server id from user_id becomes the profile id.
     */
    fun fromUserInfo(userInfo: UserInfo): UserProfileModel = UserProfileModel(
        userInfo.userId, userInfo.firstName, userInfo.lastName, userInfo.userName, userInfo.email,
        userInfo.likesCount, userInfo.isProAccount, userInfo.watermark
    )
}
