package usecase;

import java.util.List;
import kotlin.coroutines.Continuation;
import library.LibraryItem;
import p5.p0_2;
import app.repository.VideoFeedRepository;
import result.DataResult;

public final class LibraryUseCase {
    private final VideoFeedRepository repository;

    public LibraryUseCase(VideoFeedRepository _repository) {
        this.repository = _repository;

    }

    /**
     * Suspends for the first page of library items from the video feed repository.
     */
    public final Object loadLibrary(Continuation<? super DataResult<List<LibraryItem>>> $completion) {
        return this.repository.getFeedInitialData($completion);
    }

    /**
     * Returns the repository's paged stream of library items without changing it.
     */
    public final kotlinx.coroutines.flow.d_2<p0_2<LibraryItem>> pagedLibrary() {
        return this.repository.getPagedFeed();
    }

}
