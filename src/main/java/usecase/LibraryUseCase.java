/*
 * Forwards library requests to VideoFeedRepository. loadLibrary is a suspend-style call for the
 * first page of items, and pagedLibrary passes on the repository's paging flow as it is.
 */
package usecase;

import java.util.List;
import kotlin.coroutines.Continuation;
import library.LibraryItem;
import androidx.paging.PagingData;
import app.repository.VideoFeedRepository;
import app.network.DataResult;

public final class LibraryUseCase {
    private final VideoFeedRepository repository;

    public LibraryUseCase(VideoFeedRepository _repository) {
        this.repository = _repository;

    }

    /**
     * Returns either the finished DataResult or the coroutine suspension marker from the
     * repository.
     */
    public final Object loadLibrary(Continuation<? super DataResult<List<LibraryItem>>> $completion) {
        return this.repository.getFeedInitialData($completion);
    }

    public final kotlinx.coroutines.flow.Flow<PagingData<LibraryItem>> pagedLibrary() {
        return this.repository.getPagedFeed();
    }

}
