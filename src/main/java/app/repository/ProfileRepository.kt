package app.repository

import ai.dalnefen.android.ui.model.profile.MyPostModel
import app.billing.model.ItemStatus
import app.billing.model.MediaStyle
import app.dto.UserDetailsDto
import app.network.model.BaseResponse
import app.network.model.UpdateWatermark
import app.video.mapper.DraftMapper
import app.video.mapper.ProfileMapper
import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.github.kittinunf.fuel.coroutines.awaitResult
import com.github.kittinunf.fuel.gson.jsonBody
import com.github.kittinunf.result.Result
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.network.DataResult
import app.network.BaseErrorData as FuelError
import app.network.FuelService
import app.feed.model.FeedData
import profile.UserProfileModel
import app.network.request.PhotoDeleteBody
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import kotlinx.coroutines.flow.Flow
import app.media.model.DeleteMediaItem
import java.io.IOException
import java.io.Reader

/**
 * Serves as the Pager's page size and initial load size, and as the divisor for the next page key
 * in FeedPagingSource.load. Because both sizes are equal, each load moves forward one page:
 * loadSize 10 / 10 = 1.
 */
private const val FEED_PAGE_SIZE = 10
/**
 * Page number used when a load has no key, as on the first load. prevKey is null only when page ==
 * 1, so this value and that check must agree.
 */
private const val FEED_PAGE_DEF_VALUE = 1

/**
 * Wraps the account, feed and media endpoints of the FuelService client. It maps responses through
 * the two mappers and keeps a copy of the fetched profile in LocalDataRepository.
 */
class ProfileRepository(
    _fuelService: FuelService,
    _mapper: DraftMapper,
    _profileMapper: ProfileMapper,
    _localDataRepo: LocalDataRepository
) : BaseRepository() {

    private val fuelService = _fuelService
    private val mapper = _mapper
    private val profileMapper = _profileMapper
    private val localDataRepo = _localDataRepo

    /**
     * Sends GET "account" and parses the body into BaseResponse<UserDetailsDto>. A transport error
     * becomes a failure that carries its message and exception. A response flagged unsuccessful
     * becomes a failure with the server message. The profile is saved locally before it is
     * returned.
     */
    suspend fun getProfile(): DataResult<UserProfileModel> {
        return when (val result =
            fuelService.client.get("account")
                .awaitResult(
                    object : ResponseDeserializable<BaseResponse<UserDetailsDto>> {
                        // The anonymous TypeToken subclass keeps the generic argument at runtime,
                        // so Gson builds a UserDetailsDto inside BaseResponse rather than a
                        // generic map. The same pattern is used in each request below.
                        override fun deserialize(reader: Reader): BaseResponse<UserDetailsDto> =
                            Gson().fromJson(
                                reader,
                                object : TypeToken<BaseResponse<UserDetailsDto>>() {}.type
                            )
                    }
                )
        ) {
            is Result.Failure -> {
                failure(result.error.message, exception = result.error)
            }
            is Result.Success -> {
                val value = result.value

                if (!value.isSuccess) {
                    return failure(value.message)
                }

                // A successful response with no data is not an error. It returns a default
                // UserProfileModel, and nothing is saved locally.
                val body = value.data ?: return DataResult.DataResultSuccess(
                    UserProfileModel()
                )

                val profile = profileMapper.toProfile(body)
                // There is no try block here, so any exception thrown while saving propagates out
                // of getProfile instead of becoming a DataResult.
                saveLocalProfile(profile)
                DataResult.DataResultSuccess(profile)
            }
        }
    }

    /**
     * Converts with profileMapper.toUserInfo. getLocalProfile reverses this with fromUserInfo.
     */
    suspend fun saveLocalProfile(profile: UserProfileModel) {
        localDataRepo.saveAccountInfo(profileMapper.toUserInfo(profile))
    }

    /**
     * Reads the cached profile without a network call. A missing profile gives a failure with a
     * default FuelError. An IOException gives a failure with its message, the exception and code
     * 0. Other exception types propagate.
     */
    suspend fun getLocalProfile(): DataResult<UserProfileModel> {
        return try {
            val profile = localDataRepo.getProfile()
            if (profile != null) {
                DataResult.DataResultSuccess(profileMapper.fromUserInfo(profile))
            } else {
                DataResult.DataResultFailure<UserProfileModel>(FuelError())
            }
        } catch (e: IOException) {
            DataResult.DataResultFailure<UserProfileModel>(FuelError(e.message, null, e, 0))
        }
    }

    /**
     * The factory builds a new FeedPagingSource each time the Pager needs one. A PagingSource
     * cannot be reused after it is invalidated.
     */
    fun getFeedPagingFlow(): Flow<PagingData<MyPostModel>> {
        return Pager(
            config = PagingConfig(
                pageSize = FEED_PAGE_SIZE,
                initialLoadSize = FEED_PAGE_SIZE,
                enablePlaceholders = true
            ),
            pagingSourceFactory = { FeedPagingSource() }
        ).flow
    }

    /**
     * Requests the feed without a page parameter. Unlike getProfile, it does not consult
     * isSuccess. A missing data or items field gives an empty success list.
     */
    suspend fun getFeedInitialData(): DataResult<List<MyPostModel>> {
        return when (val result = fuelService.client
            .get("feeds/account")
            .awaitResult(
                object : ResponseDeserializable<BaseResponse<FeedData>> {
                    override fun deserialize(reader: Reader): BaseResponse<FeedData> =
                        Gson().fromJson(
                            reader,
                            object : TypeToken<BaseResponse<FeedData>>() {}.type
                        )
                }
            )) {
            is Result.Failure -> {
                toFailure(result.error)
            }
            is Result.Success -> {
                val value = result.value
                val items =
                    value.data?.items?.map {
                        mapper.map(it)
                    } ?: emptyList()
                DataResult.DataResultSuccess(items)
            }
        }
    }

    /**
     * Fetches one feed page; page 3, for example, requests "feeds/account?page=3". A transport
     * error and a response with isSuccess false both return null, so the caller cannot tell them
     * apart.
     */
    suspend fun getFeedData(
        page: Int,
    ): BaseResponse<FeedData>? {
        return when (
            val result =
                fuelService.client.get("feeds/account?page=%d".format(page))
                    .awaitResult(
                        object : ResponseDeserializable<BaseResponse<FeedData>> {
                            override fun deserialize(reader: Reader): BaseResponse<FeedData> =
                                Gson().fromJson(
                                    reader,
                                    object : TypeToken<BaseResponse<FeedData>>() {}.type
                                )
                        }
                    )
        ) {
            is Result.Failure -> {
                null
            }
            is Result.Success -> {
                if (result.value.isSuccess) {
                    result.value
                } else {
                    null
                }
            }
        }
    }

    /**
     * Only PHOTO_STYLE goes to deletePhoto. Every other style goes to deleteVideo.
     */
    suspend fun deleteMedia(item: DeleteMediaItem): DataResult<String> {
        return if (item.style == MediaStyle.PHOTO_STYLE) {
            deletePhoto(item)
        } else {
            deleteVideo(item)
        }
    }

    /**
     * Sends DELETE with the post id in the path and no request body.
     */
    private suspend fun deleteVideo(item: DeleteMediaItem): DataResult<String> {
        return when (
            val result =
                fuelService.client.delete("videos/%d".format(item.postId))
                    .awaitResult(
                        object : ResponseDeserializable<BaseResponse<Any>> {
                            override fun deserialize(reader: Reader): BaseResponse<Any> =
                                Gson().fromJson(
                                    reader,
                                    object : TypeToken<BaseResponse<Any>>() {}.type
                                )
                        }
                    )
        ) {
            is Result.Failure -> {
                toFailure(result.error)
            }
            is Result.Success -> {
                // A parsed response flagged unsuccessful becomes a failure. A null message on
                // success is replaced with a fixed text.
                if (!result.value.isSuccess) {
                    failure(result.value.message)
                } else {
                    DataResult.DataResultSuccess(result.value.message ?: "call error")
                }
            }
        }
    }

    /**
     * Unlike video deletion, this also sends a JSON body naming the media id and the option id.
     * The option id is taken from item.uuid.
     */
    private suspend fun deletePhoto(item: DeleteMediaItem): DataResult<String> {
        val body = PhotoDeleteBody(mediaId = item.mediaId, mediaOptionId = item.uuid)
        val rq = fuelService.client.delete("photos/%d".format(item.postId))
            .jsonBody(body)
        return when (
            val result =
                rq.awaitResult(
                    object : ResponseDeserializable<BaseResponse<Any>> {
                        override fun deserialize(reader: Reader): BaseResponse<Any> =
                            Gson().fromJson(
                                reader,
                                object : TypeToken<BaseResponse<Any>>() {}.type
                            )
                    }
                )
        ) {
            is Result.Failure -> {
                toFailure(result.error)
            }
            is Result.Success -> {
                if (!result.value.isSuccess) {
                    failure(result.value.message)
                } else {
                    DataResult.DataResultSuccess(result.value.message ?: "call error")
                }
            }
        }
    }

    /**
     * Declared inner so load can call the repository's getFeedData and mapper.
     */
    private inner class FeedPagingSource :
        PagingSource<Int, MyPostModel>() {
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MyPostModel> {
            // A null key means a first load or a refresh without an anchor, so it starts at page
            // 1.
            val page = params.key ?: FEED_PAGE_DEF_VALUE
            return try {
                // Returns null both on transport failure and when the server reports isSuccess
                // false. Both cases yield LoadResult.Error.
                val response = getFeedData(page = page)
                    ?: return LoadResult.Error(IOException("Feed page %d could not be loaded".format(page)))
                // A null data or items field counts as an empty page. An empty page ends paging
                // through nextKey below.
                val items = response.data?.items ?: emptyList()
                val data =
                    items.map {
                        mapper.map(it)
                    }.filter {
                        // Items are mapped first and then filtered. Only SUCCESS and SEEN statuses
                        // reach the list, so a page can hold fewer than FEED_PAGE_SIZE items.
                        it.status == ItemStatus.SUCCESS || it.status == ItemStatus.SEEN
                    }
                // Paging ends when the server returns no items. A page whose items were all
                // removed by the status filter still advances to the next page.
                val nextKey = if (items.isEmpty()) {
                    null
                } else {
                    // The key advances by loadSize / FEED_PAGE_SIZE pages. With loadSize 10 on
                    // page 2 it gives 3; a loadSize of 30 on page 1 would give 4. loadSize itself
                    // is not sent to the server.
                    page + params.loadSize / FEED_PAGE_SIZE
                }
                // Page 1 is treated as the first page, so nothing is loaded before it.
                val prevKey = if (page == 1) null else page - 1
                LoadResult.Page(
                    data = data,
                    prevKey = prevKey,
                    nextKey = nextKey
                )
            } catch (e: IOException) {
                // Only IOException and Fuel's HttpException become LoadResult.Error. Any other
                // exception propagates out of load.
                LoadResult.Error(e)
            } catch (e: com.github.kittinunf.fuel.core.HttpException) {
                LoadResult.Error(e)
            }
        }

        /**
         * Finds the page nearest the anchor and recovers its own key from its neighbours. If
         * prevKey is 2, the result is 3. On page 1, prevKey is null, so nextKey 2 minus 1 gives 1.
         * If no anchor or keys exist, the result is null and the refresh starts at page 1.
         */
        override fun getRefreshKey(state: PagingState<Int, MyPostModel>): Int? {
            return state.anchorPosition?.let { anchorPosition ->
                state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                    ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
            }
        }
    }

    /**
     * Posts the new flag to "account/update". It returns true only when the response data reports
     * the same isWatermark value. A transport error, missing data or a different value all give
     * false. isSuccess is not checked, and the returned account data is not saved locally.
     */
    suspend fun enableWatermark(isEnabled: Boolean): Boolean {
        val body = UpdateWatermark(isEnabled)
        val rq =
            fuelService.client.post("account/update")
                .jsonBody(body)
        return when (
            val result =
                rq.awaitResult(
                    object : ResponseDeserializable<BaseResponse<UserDetailsDto>> {
                        override fun deserialize(reader: Reader): BaseResponse<UserDetailsDto> =
                            Gson().fromJson(
                                reader,
                                object : TypeToken<BaseResponse<UserDetailsDto>>() {}.type
                            )
                    }
                )
        ) {
            is Result.Failure -> false
            is Result.Success -> result.value.data?.isWatermark == isEnabled
        }
    }
}
