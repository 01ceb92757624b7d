/*
 * Forwards feed requests to FeedRepository. loadItems is a suspend-style call for the initial
 * list, and pagedItems exposes the repository's paging flow without changing it.
 */
package usecase;

import feed.model.ForYouFeedDataItem;
import java.util.List;
import kotlin.coroutines.Continuation;
import androidx.paging.PagingData;
import app.repository.FeedRepository;
import app.network.DataResult;

public final class ItemsUseCase {
    private final FeedRepository repository;

    public ItemsUseCase(FeedRepository _repository) {
        this.repository = _repository;

    }

    /**
     * Returns either the finished DataResult or the coroutine suspension marker from the
     * repository.
     */
    public final Object loadItems(Continuation<? super DataResult<List<ForYouFeedDataItem>>> $completion) {
        return this.repository.getFeedInitialData($completion);
    }

    public final kotlinx.coroutines.flow.Flow<PagingData<ForYouFeedDataItem>> pagedItems() {
        return this.repository.pagedFeed();
    }

}
