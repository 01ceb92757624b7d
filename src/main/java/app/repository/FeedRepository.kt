/*
 * Fetches the feed from the server, either as one first batch or as pages for Paging 3, and sends
 * like or dislike toggles. Paged loads go through FeedPagingSource, which asks getData for each
 * 1-based page. getData fetches the page and marks each item with whether the user is pro. For
 * other users it inserts ad placeholders in one of two patterns that switch from page to page. The
 * switch lives in alternateAdLayout on the repository, so it carries across pages and paging
 * sources and is reset whenever page 1 loads.
 */
package app.repository

import app.billing.model.MediaType
import app.feed.model.FeedData
import app.network.DataResult
import app.network.FuelService
import app.network.model.BaseResponse
import app.network.model.LikeDislikeResponse
import mapper.FeedItemMapper
import com.google.gson.Gson
import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.github.kittinunf.fuel.coroutines.awaitResult
import com.github.kittinunf.fuel.core.HttpException
import com.google.gson.reflect.TypeToken
import feed.model.ForYouFeedDataItem
import style.StyleStatus
import java.io.IOException
import java.io.Reader
import kotlin.random.Random
import kotlinx.coroutines.flow.Flow
import com.github.kittinunf.result.Result
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState

class FeedRepository(
    private val fuelService: FuelService,
    private val mapper: FeedItemMapper,
    private val localDataRepo: LocalDataRepository,
    private val profileRepository: ProfileRepository
) : BaseRepository() {

    /**
     * The same value sets both the pager's page size and the perPage query parameter.
     */
    private var pageSize = 10
    /**
     * true means the next non-pro page gets ads at 4 and 9. false means ads at 2, 7 and the end.
     * Each such page flips the flag.
     */
    private var alternateAdLayout: Boolean = true

    suspend fun getFeedInitialData(): DataResult<List<ForYouFeedDataItem>> {
        // The first batch is requested with no page or size. A null data block or item list gives
        // an empty list, and a failed request becomes a failure result instead of throwing.
        return when(val response = fuelService.getClient().get("feeds".format()).awaitResult(InitialFeedResponseDeserializer(
            Gson()
        ))) {
            is Result.Success -> DataResult.DataResultSuccess(response.value.data?.items?.map {
                mapper.map(it)
            } ?: emptyList())
            is Result.Failure -> response.error.getDataResult()
        }
    }

    fun pagedFeed(): Flow<PagingData<ForYouFeedDataItem>> {
        // The source never reads the load size in params. Each request asks the server for
        // pageSize items, whatever the initial load size is.
        return Pager(
            config = PagingConfig(pageSize = pageSize, initialLoadSize = pageSize, enablePlaceholders = true),
            pagingSourceFactory = { FeedPagingSource() }
        ).flow
    }

    suspend fun likeDislike(mediaId: Int): DataResult<BaseResponse<LikeDislikeResponse>> {
        // An HTTP success whose body reports failure becomes a failure result carrying the body's
        // message.
        when (val result = fuelService.getClient().post("feeds/%d/like-dislike".format(mediaId))
            .awaitResult(LikeDislikeResponseDeserializer(Gson()))) {
            is Result.Success -> return if (result.value.isSuccess) DataResult.DataResultSuccess(result.value)
            else getFailureResult(result.value.message)
            is Result.Failure -> return result.error.getDataResult()
        }
    }

    /**
     * Inner class so every paging source shares the repository's page size and ad-layout flag. A
     * new one is built for each refresh.
     */
    private inner class FeedPagingSource : PagingSource<Int, ForYouFeedDataItem>() {

        /**
         * Example: for a page loaded with key 3, prevKey is 2, so the refresh key is 3. For page
         * 1, nextKey 2 gives 1. A page with both keys null gives null, and the refresh then starts
         * at page 1.
         */
        override fun getRefreshKey(state: PagingState<Int, ForYouFeedDataItem>): Int? {
            // Takes the page nearest the anchor and derives its own key from a neighbour key. On
            // the first page, prevKey is null, so the nextKey branch is used.
            return state.anchorPosition?.let { anchorPosition ->
                state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                    ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
            }
        }

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ForYouFeedDataItem> {
            return try {
                // The first load has no key, so it starts at page 1. Page keys are 1-based to
                // match the server's page parameter.
                val currentPage = params.key ?: 1
                // The list can hold more entries than the server sent, because ad placeholders are
                // added.
                val data = getData(currentPage)
                // An empty page is the only end-of-list signal. A failed request throws, so it
                // produces an error result.
                val nextKey = if (data.isEmpty()) {
                    null
                } else {
                    currentPage + 1
                }

                // Page 1 has no previous page, so backward loading stops there.
                val previousKey = if (currentPage != 1) currentPage.minus(1) else null

                LoadResult.Page(
                    data = data,
                    prevKey = previousKey,
                    nextKey = nextKey
                )
            } catch (exception: IOException) {
                // getFeedData wraps every request failure in IOException, so request failures land
                // in the first branch.
                LoadResult.Error(exception)
            } catch (exception: HttpException) {
                return LoadResult.Error(exception)
            }
        }

    }

    private suspend fun getData(currentPage: Int) : List<ForYouFeedDataItem> {
        // Page 1 always starts with the first ad pattern, so a refresh lays out ads the same way
        // as a fresh start.
        if (currentPage == 1)
            alternateAdLayout = true

        // An unsuccessful response gives an empty page; a failed request throws.
        val items = getFeedData(currentPage)?.data?.items ?: return emptyList()

        if (items.isNotEmpty()) {
            // Read once per page, so every item on the page gets the same flag.
            val isProUser = isProUser()
            // The premium flag is set on the raw item before mapping, so the mapped item carries
            // it.
            val feed = items.map { mapper.map(it.also { item -> item.currentUserIsPremium = isProUser }) }
            val dataList = if (isProUser) { feed } else {
                // Ad placeholders go at different positions on consecutive pages
                val mutableDataList = mutableListOf<ForYouFeedDataItem>()
                mutableDataList.addAll(feed)
                // Each ad gets a random itemId so ads on the same page differ by id.
                val adObject = { ForYouFeedDataItem(Random.nextInt(), -1, MediaType.AD, null, null, null, null, null, 0, false, null, -1, 0, 0, true, false, false, false, StyleStatus.PUBLISHED) }
                // Each size check runs after the previous insert, so later indexes count earlier
                // ads. With 10 items, ads go in at 4 and then 9, giving 12 entries.
                if (alternateAdLayout) {
                    // A page of 3 items gets no ad in this pattern but still flips the flag.
                    if (mutableDataList.size >= 4) {
                        mutableDataList.add(4, adObject())
                    }

                    if (mutableDataList.size >= 9) {
                        mutableDataList.add(9, adObject())
                    }

                    // Flipped only on non-empty pages of non-pro users, so pro pages and empty
                    // pages leave the pattern as it is.
                    alternateAdLayout = false
                } else {
                    // With 10 items, ads go in at 2 and then 7, giving 12 entries. The size-12
                    // check then appends a third ad at the end, giving 13.
                    if (mutableDataList.size >= 2) {
                        // With 5 items, the ad at 2 makes 6 entries, so neither later check passes
                        // and the page ends with 6.
                        mutableDataList.add(2, adObject())
                    }

                    if (mutableDataList.size >= 7) {
                        mutableDataList.add(7, adObject())
                    }

                    if (mutableDataList.size >= 12) {
                        // add without an index appends after the last entry.
                        mutableDataList.add(adObject())
                    }
                    alternateAdLayout = true
                }

                mutableDataList
            }
            return dataList
        }
        // An empty item list gives an empty page, which ends paging in load.
        return emptyList()
    }

    private suspend fun getFeedData(currentPage: Int) : BaseResponse<FeedData>? {
        // page and perPage go out as query parameters, and perPage is the same value the pager was
        // built with.
        return when(val response = fuelService.getClient().get("feeds?page=%d&perPage=%d".format(currentPage, pageSize))
            .awaitResult(FeedResponseDeserializer(
                Gson()
            ))) {
            is Result.Success -> {
                // An HTTP success whose body reports failure gives null.
                return if (response.value.isSuccess) response.value
                else null
            }
            is Result.Failure -> {
                // Every transport or HTTP failure is rethrown as IOException with the original as
                // its cause, so load turns it into an error result rather than an empty page.
                throw IOException(response.error)
            }
        }
    }

    private suspend fun isProUser(): Boolean {
        // The cached profile is checked first. The network profile is read only when no cached
        // premium flag exists, and if that fails the user is treated as non-pro, so ads are shown.
        return localDataRepo.getProfile()?.isProAccount ?: run {
            when (val response = profileRepository.getProfile()) {
                is DataResult.DataResultFailure -> false
                is DataResult.DataResultSuccess -> response.data.isPro
            }
        }
    }

    class FeedResponseDeserializer(private val gson: Gson) : ResponseDeserializable<BaseResponse<FeedData>> {
        override fun deserialize(reader: Reader): BaseResponse<FeedData> {
            // The anonymous TypeToken keeps the generic argument, so Gson builds FeedData rather
            // than a bare map.
            return gson.fromJson(reader, object : TypeToken<BaseResponse<FeedData>>() {}.type)
        }
    }

    class InitialFeedResponseDeserializer(private val gson: Gson) : ResponseDeserializable<BaseResponse<FeedData>> {
        override fun deserialize(reader: Reader): BaseResponse<FeedData> {
            return gson.fromJson(reader, object : TypeToken<BaseResponse<FeedData>>() {}.type)
        }
    }

    class LikeDislikeResponseDeserializer(private val gson: Gson) : ResponseDeserializable<BaseResponse<LikeDislikeResponse>> {
        override fun deserialize(reader: Reader): BaseResponse<LikeDislikeResponse> {
            return gson.fromJson(reader, object : TypeToken<BaseResponse<LikeDislikeResponse>>() {}.type)
        }
    }

}
