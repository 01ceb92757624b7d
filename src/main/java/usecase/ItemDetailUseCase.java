/*
 * Thin use case that passes an index and the caller's coroutine continuation to
 * FeedRepository.likeDislike. It returns the repository's result, or the suspension marker if the
 * call suspends.
 */
package usecase;

import kotlin.coroutines.Continuation;
import app.network.model.BaseResponse;
import app.network.model.LikeDislikeResponse;
import app.repository.FeedRepository;
import app.network.DataResult;

public final class ItemDetailUseCase {
    private final FeedRepository repository;

    public ItemDetailUseCase(FeedRepository _repository) {
        this.repository = _repository;

    }

    public final Object getItemDetail(int index, Continuation<? super DataResult<BaseResponse<LikeDislikeResponse>>> $completion) {
        return this.repository.likeDislike(index, $completion);


    }
}
