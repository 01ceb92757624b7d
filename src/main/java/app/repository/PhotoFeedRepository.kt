/*
 * Serves a paged photo style feed from a server, caching each fetched page locally and falling
 * back to that cache when a request fails or reports no success. A Pager builds a fresh paging
 * source on each call, and each source calls back into the repository to load a page, map it to UI
 * items and, for non-pro users, insert ad items. The page size and the ad-position toggle are
 * repository fields shared by every paging source, so ad placement depends on the order in which
 * pages load. The repository also looks up single styles and posts share requests.
 */
package app.repository

import app.billing.model.MediaStyle
import app.drafts.model.Style
import app.network.DataResult
import app.network.FuelService
import app.network.model.BaseResponse
import app.video.VideoFeedPagedResponse as FeedPage
import feed.FeedShareRequest
import app.data.entity.ItemEntity
import library.LibraryItem
import app.video.mapper.EntityUiMapper
import app.video.mapper.StyleEntityMapper
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.Pager
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.HttpException
import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.github.kittinunf.fuel.core.extensions.jsonBody
import com.github.kittinunf.fuel.coroutines.awaitResponseResult
import com.github.kittinunf.fuel.coroutines.awaitResult
import com.github.kittinunf.result.Result
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.io.Reader
import kotlin.random.Random

class PhotoFeedRepository(
    private val fuelService: FuelService,
    private val localDataRepo: LocalDataRepository,
    private val styleEntityMapper: StyleEntityMapper,
    private val styleUiMapper: EntityUiMapper<Style, LibraryItem>,
    private val profileRepository: ProfileRepository
) : BaseRepository() {

    companion object {
        const val DEFAULT_PAGE_SIZE = 10
    }

    /**
     * Starts at the default and is overwritten by the server's perPage on each successful load;
     * getPagedFeed reads it only when it is called.
     */
    private var pageSize = DEFAULT_PAGE_SIZE
    /**
     * Toggles on each ad-injecting load so consecutive pages alternate between two ad layouts; it
     * is reset only when page 1 loads.
     */
    private var previousAdPage: Boolean = true

    /**
     * Cached items come back without the isPro copy or ad injection that fresh pages get.
     */
    private suspend fun getCachedData(): List<LibraryItem> {
        val result = getLocalStyles().map { styleEntityMapper.entityToLibraryItem(it) }
        return result
    }

    private suspend fun getLocalStyles(): List<ItemEntity> = localDataRepo.getItems()

    /**
     * Worked example with 10 styles: page 1 inserts at 4 (11 items), then at 9 (12 items). Page 2
     * inserts at 2 (11), then at 7 (12), and since the size is now 12 it appends a third (13).
     */
    private suspend fun getData(page: Int): List<LibraryItem> {
        if (page == 1) {
            previousAdPage = true // the first page always gets its ads at positions 4 and 9
        }
        val data = getFeedData(page)
        if (data == null) {
            return getCachedData() // return data from local
        }
        pageSize = data.data?.perPage ?: DEFAULT_PAGE_SIZE
        // A successful response with no data or an empty list returns an empty list, which ends
        // paging.
        val styles = data.data?.data ?: return emptyList()
        if (styles.isEmpty()) {
            return emptyList()
        }
        // save to cache
        val entityList = styles.map { styleEntityMapper.styleToEntity(it) }
        // The cache is written before the pro check, so non-pro and pro users cache the same
        // styles.
        localDataRepo.saveItems(entityList)
        val isProUser = isProUser()
        // convert
        val uiList = styles.map { styleUiMapper.map(it).copy(isPro = isProUser) }
        if (isProUser) {
            return uiList
        }
        val uiMutableList = uiList.toMutableList()
        // Each inserted ad gets its own random id from the copy calls below; this template's id is
        // not used.
        val adItem = LibraryItem(
            id = Random.nextInt(),
            style = MediaStyle.AD,
            isAd = true,
            isPro = false
        )
        // inject ad item, alternating the positions from page to page
        if (previousAdPage) {
            previousAdPage = false
            // Each check runs on the size after earlier inserts, and an index equal to the size
            // appends, so a list of exactly 4 still gets an ad at its end.
            if (uiMutableList.size >= 4) {
                uiMutableList.add(4, adItem.copy(id = Random.nextInt()))
            }
            if (uiMutableList.size >= 9) {
                uiMutableList.add(9, adItem.copy(id = Random.nextInt()))
            }
        } else {
            previousAdPage = true
            if (uiMutableList.size >= 2) {
                uiMutableList.add(2, adItem.copy(id = Random.nextInt()))
            }
            if (uiMutableList.size >= 7) {
                uiMutableList.add(7, adItem.copy(id = Random.nextInt()))
            }
            if (uiMutableList.size >= 12) {
                uiMutableList.add(adItem.copy(id = Random.nextInt()))
            }
        }
        return uiMutableList
    }

    /**
     * Both a transport failure and a response whose isSuccess is false give null, which getData
     * turns into the cached list.
     */
    private suspend fun getFeedData(page: Int): BaseResponse<FeedPage>? {
        val request = fuelService.client.get(
            "styles?type=0&page=%d&version=%d".format(page, 30)
        )

        val result =
            request.awaitResult(StyleListDeserializer(Gson()))
        return when (result) {
            is Result.Success -> {
                if (!result.value.isSuccess) {
                    null
                } else {
                    result.value
                }
            }
            is Result.Failure -> null // error
        }
    }

    /**
     * The locally stored profile flag wins. The network is asked only when there is no local
     * profile or flag, and a failed request counts as not pro, so ads are shown.
     */
    private suspend fun isProUser(): Boolean {
        val profileEntity = localDataRepo.getProfile()
        val isPro = profileEntity?.isProAccount
        if (isPro != null) {
            // if profileEntity has value return that value
            return isPro
        }
        val result = profileRepository.getProfile()
        return when (result) {
            is DataResult.DataResultSuccess -> result.data.isPro
            is DataResult.DataResultFailure -> false
        }
    }

    /**
     * Unlike getData, this neither caches, sets isPro, nor adds ads. It does update pageSize, so
     * calling it before getPagedFeed lets the pager use the server's page size.
     */
    suspend fun getFeedInitialData(): DataResult<List<LibraryItem>> {
        val request = fuelService.client.get(
            "styles?type=0&page=%d&version=%d".format(0, 30)
        )

        val result = request.awaitResult(InitialStyleListDeserializer(Gson()))
        return when(result) {
            is Result.Success -> {
                pageSize = result.value.data?.perPage ?: DEFAULT_PAGE_SIZE
                val uiList = result.value.data?.data?.map {
                        styleUiMapper.map(it)
                    } ?: emptyList()
                DataResult.DataResultSuccess(uiList)
            }
            is Result.Failure -> { // error
                handleError(result.error)
            }
        }
    }

    /**
     * Every source made by the factory shares this repository's pageSize and previousAdPage state.
     */
    fun getPagedFeed() = Pager(
        // Configure how data is loaded by passing additional properties to
        // PagingConfig, such as prefetchDistance.
        config = PagingConfig(
            pageSize = pageSize,
            enablePlaceholders = true
        ),
        pagingSourceFactory = { PhotoFeedPagingSource() }
    ).flow

    /**
     * Falls back to building an entity from the stored info record for the same id.
     */
    suspend fun getStyle(id: Int): ItemEntity? {
        val styleItemEntity = localDataRepo.getItemById(id)
        if (styleItemEntity != null) {
            return styleItemEntity
        }
        return styleEntityMapper.infoToEntity(localDataRepo.getInfoById(id))
    }

    suspend fun shareWithFeed(shareRequest: FeedShareRequest): DataResult<BaseResponse<Any>> {
        val request =
            fuelService.client.post("feeds")
        // The explicit TypeToken gives Gson the declared request type rather than relying on the
        // runtime class.
        val json = Gson().toJson(shareRequest, FeedShareType().type)
        Fuel.trace { "serialized $json" }
        val body = request.jsonBody(json)
        val result =
            body.awaitResponseResult(ShareResponseDeserializer(Gson()))
        return result.toDataResult()
    }

    private inner class PhotoFeedPagingSource : PagingSource<Int, LibraryItem>() {

        /**
         * Missing key means the first load, so page 1. An empty list stops further loads via a
         * null nextKey. Only IOException and HttpException become LoadResult.Error; other
         * exceptions propagate.
         */
        override suspend fun load(
            params: LoadParams<Int>
        ): LoadResult<Int, LibraryItem> = try {
            val page = params.key ?: 1
            val list = getData(page)
            LoadResult.Page(
                data = list,
                prevKey = if (page == 1) null else page - 1,
                nextKey = if (list.isEmpty()) null else page + 1
            )
        } catch (e: IOException) {
            LoadResult.Error(e)
        } catch (e: HttpException) {
            LoadResult.Error(e)
        }

        override fun getRefreshKey(state: PagingState<Int, LibraryItem>): Int? {
            // The refresh key is derived from the page nearest the anchor: its prevKey plus 1, or
            // else its nextKey minus 1. For example, if the anchored page is 3 with prevKey 2, the
            // refresh starts at page 3.
            return state.anchorPosition?.let { anchorPosition ->
                state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                    ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
            }
        }
    }

    /**
     * These TypeToken subclasses keep the generic response types available at runtime, since Gson
     * cannot recover them from erased generics.
     */
    class StyleListType : TypeToken<BaseResponse<FeedPage>>()
    class StyleListDeserializer(private val gson: Gson) : ResponseDeserializable<BaseResponse<FeedPage>> {
        override fun deserialize(reader: Reader): BaseResponse<FeedPage> = gson.fromJson(reader, StyleListType().type)
    }

    class InitialStyleListType : TypeToken<BaseResponse<FeedPage>>()
    /**
     * Parses into the same response type as StyleListDeserializer, through its own token class.
     */
    class InitialStyleListDeserializer(private val gson: Gson) : ResponseDeserializable<BaseResponse<FeedPage>> {
        override fun deserialize(reader: Reader): BaseResponse<FeedPage> = gson.fromJson(reader, InitialStyleListType().type)
    }


    class ShareResponseType : TypeToken<BaseResponse<Any>>()
    /**
     * The payload is left as Any, so Gson decides its runtime shape from the JSON.
     */
    class ShareResponseDeserializer(private val gson: Gson) : ResponseDeserializable<BaseResponse<Any>> {
        override fun deserialize(reader: Reader): BaseResponse<Any>
            = gson.fromJson(reader, ShareResponseType().type)
    }

    class FeedShareType : TypeToken<FeedShareRequest>()
}
