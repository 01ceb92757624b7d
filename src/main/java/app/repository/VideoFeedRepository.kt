/*
 * Builds the video feed as Paging pages of LibraryItem, fetched page by page over HTTP with Fuel
 * and parsed by Gson. Paging runs through PhotoFeedPagingSource.load into getData, which calls
 * getFeedData, saves each fetched page to the local store and, for users who are not pro, inserts
 * ad items. The fields useAltAdLayout and pageSize are shared by every paging source this
 * repository creates. getFeedInitialData is a separate one-shot load of page 1 with no caching,
 * pro flag or ads. Pro status is read from the local profile first and the remote profile second.
 */
package app.repository

import app.billing.model.MediaStyle
import app.network.DataResult
import app.network.FuelService
import app.drafts.model.Style
import app.data.entity.ItemEntity
import library.LibraryItem
import app.network.model.BaseResponse
import profile.UserProfileModel
import app.video.VideoFeedPagedResponse
import app.video.mapper.EntityUiMapper
import app.video.mapper.StyleEntityMapper
import com.github.kittinunf.fuel.core.HttpException
import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.github.kittinunf.fuel.coroutines.awaitResult
import com.github.kittinunf.result.Result
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.Flow
import java.io.IOException
import java.io.Reader
import kotlin.random.Random
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState

class VideoFeedRepository(
    _fuelService: FuelService,
    _dataRepository: LocalDataRepository,
    _styleEntityMapper: StyleEntityMapper,
    _styleUiMapper: EntityUiMapper<Style, LibraryItem>,
    _profileRepository: ProfileRepository
) : BaseRepository() {
    private val fuelService = _fuelService
    private val videoDataStore = _dataRepository
    private val styleEntityMapper = _styleEntityMapper
    private val styleUiMapper = _styleUiMapper
    private val profileRepository = _profileRepository
    /**
     * Picks the ad layout for the next non-pro page: reset to true on page 1 and flipped after
     * each page that gets ads, so the result depends on pages loading in order.
     */
    private var useAltAdLayout = true;
    /**
     * Per-page count from the last response's perPage, defaulting to 10; getPagedFeed reads it
     * only when the Pager is built.
     */
    private var pageSize:Int = 10;
    private suspend fun getCachedData():List<LibraryItem>{
        return getCachedItems().map { it -> styleEntityMapper.map(it) }
    }
    private suspend fun getData(page: Int): List<LibraryItem> {
        if (page == 1) useAltAdLayout = true
        val response = getFeedData(page);
        // On page 1, a failed request or a response whose isSuccess() is false falls back to the
        // locally cached items, with no ads added; later pages return empty and end the feed.
        if (response == null) return if (page == 1) getCachedData() else emptyList();
        pageSize = response.getData()?.getPerPage()?:10
        if (isOffline()) return if (page == 1) getCachedData() else emptyList();
        // A missing or empty list returns empty even on page 1, so the cache is not used here and
        // paging stops.
        val styles = response.getData()?.getData() ?: return emptyList();
        if (styles.isEmpty()) return emptyList();
        val isPro = isProUser();
        // Saving before the ads are added means only real styles reach the local store that
        // getItem reads.
        videoDataStore.saveItems(styles.map { styleEntityMapper.mapToEntity(it) })
        // Every item is stamped with the same pro flag, looked up once per page.
        val mapped = styles.map { style -> styleUiMapper.map(style).copy(isPro = isPro) }
        if (isPro) return mapped;
        val items = mapped.toMutableList()
        // Each inserted ad is a copy with its own random id, so ads on one page do not share an
        // id.
        val adItem = LibraryItem(id = Random.nextInt(), style = MediaStyle.AD, isAd = true, isPro = false)
        // Ad slots alternate between two layouts from one page to the next
        if (!useAltAdLayout) {
            // Indices count the ads already added: 10 items get an ad at 2 (size 11), another at 7
            // (size 12), then one appended at the end (size 13).
            if (items.size >= 2) {
                items.add(2, adItem.copy(id = Random.nextInt()))
            }
            if (items.size >= 7) {
                items.add(7, adItem.copy(id = Random.nextInt()))
            }
            if (items.size >= 12) {
                items.add(adItem.copy(id = Random.nextInt()))
            }
            useAltAdLayout = true
        } else {
            // With 10 items, an ad goes at 4 (size 11), then 11 ≥ 9 puts a second at 9 (size 12);
            // with 3 items no ad is added.
            if (items.size >= 4) {
                items.add(4, adItem.copy(id = Random.nextInt()))
            }
            if (items.size >= 9) {
                items.add(9, adItem.copy(id = Random.nextInt()))
            }
            useAltAdLayout = false
        }
        return items;
    }
    private suspend fun getFeedData(page: Int): BaseResponse<VideoFeedPagedResponse>? {
        val fuelManager = fuelService.getClient();
        val request =
            fuelManager.get(
                String.format("styles?type=1&page=%d", page),
            )
        // awaitResult returns network and HTTP errors as Result.Failure rather than throwing, and
        // this method maps them to null.
        val response = request.awaitResult(GsonContentConverter(Gson()))
        when (response) {
            is Result.Success -> {
                // A body that parses but whose isSuccess() is false is also treated as a failure.
                if(response.value.isSuccess()) return response.value;
                return null;
            }
            else -> return null;
        }
    }
    private class GsonContentConverter(val gson: Gson)
        : ResponseDeserializable<BaseResponse<VideoFeedPagedResponse>>  {
        /**
         * The TypeToken subclass keeps the generic argument, so Gson builds VideoFeedPagedResponse
         * inside BaseResponse rather than an erased type.
         */
        private class FeedResponseTypeToken : TypeToken<BaseResponse<VideoFeedPagedResponse>>()
        override fun deserialize(reader: Reader): BaseResponse<VideoFeedPagedResponse> {
            return gson.fromJson(reader, FeedResponseTypeToken().type)
        }
    }
    private suspend fun getCachedItems():List<ItemEntity> {
        return videoDataStore.getAllItems();
    }
    private suspend fun isProUser(): Boolean {
        // A non-null isProAccount on the stored profile wins, and the remote profile is fetched
        // only when it is absent.
        val userInfo = videoDataStore.getProfile()
        val prop = userInfo?.isProAccount;
        if(prop != null) return prop;
        return when (val profileData = profileRepository.getProfile()) {
            is DataResult.DataResultSuccess -> {
                // The cast assumes profile success data is a UserProfileModel. Any non-success
                // result counts as not pro.
                val data = profileData.data as UserProfileModel
                data.isPro()
            }
            else -> {false}
        }
    }

    /**
     * Unlike getData, this does not check isSuccess(), cache items, set the pro flag or add ads.
     * It does update pageSize, so calling it before getPagedFeed sizes the Pager from the server.
     */
    suspend fun getFeedInitialData(): DataResult<List<LibraryItem>> {
        val fuelManager = fuelService.getClient();
        val request = fuelManager.get(String.format("styles?type=1&page=%d", 1))
        val deserializer = GsonInitialContentConverter(Gson())
        val response = request.awaitResult(deserializer)
        return when (response) {
            is Result.Success -> DataResult.DataResultSuccess(run {
                pageSize = response.value.getData()?.getPerPage()?:10;
                val data = response.value.getData()?.getData();
                val items = data?.map {
                    styleUiMapper.map(it)
            } ?: emptyList()
                return@run items;
            })
            is Result.Failure -> {
                handleError(response.error)
            }
        }
    }
    private class GsonInitialContentConverter(val gson: Gson)
        : ResponseDeserializable<BaseResponse<VideoFeedPagedResponse>> {
        private class FeedInitialTypeToken : TypeToken<BaseResponse<VideoFeedPagedResponse>>()
        override fun deserialize(reader: Reader): BaseResponse<VideoFeedPagedResponse> {
            return gson.fromJson(reader, FeedInitialTypeToken().type)
        }
    }

    fun getPagedFeed(): Flow<PagingData<LibraryItem>> {

        return Pager(
            config = PagingConfig(pageSize = pageSize, enablePlaceholders = true),
            pagingSourceFactory = { PhotoFeedPagingSource() }
        ).flow
    }
    private inner class PhotoFeedPagingSource : PagingSource<Int, LibraryItem>() {
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, LibraryItem> {

            return try {
                // A null key is the first load, which starts at page 1 and so resets the ad layout
                // in getData.
                val page = params.key ?: 1
                val items = getData(page);
                // An empty page ends paging. That includes a failed fetch after page 1, because
                // getData returns empty instead of throwing.
                val nextKey = if (items.isEmpty()) null else page + 1
                val prevKey = if (page == 1) null else page - 1
                LoadResult.Page(
                    data = items,
                    prevKey = prevKey,
                    nextKey = nextKey
                )
            } catch (e: IOException) {
                LoadResult.Error(e)
            } catch (e: HttpException) {
                LoadResult.Error(e)
            }
        }
        override fun getRefreshKey(state: PagingState<Int, LibraryItem>): Int? {
            val anchorPosition = state.anchorPosition ?: return null
            // Picks the page that holds the anchor: a page with prevKey 2 refreshes at 3, and page
            // 1 with nextKey 2 refreshes at 1.
            return state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }
    /**
     * Reads only the local store, so it finds items already saved by getData.
     */
    suspend fun getItem(id: Int): ItemEntity? {
        return videoDataStore.getItemById(id);
    }
}
