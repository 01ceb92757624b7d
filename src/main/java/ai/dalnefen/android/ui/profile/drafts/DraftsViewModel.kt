/*
 * Loads drafts for display when a refresh intent arrives. `toAction` turns each
 * `DraftsIntent.Refresh` into the `Empty` effect, and `handleAction` answers that effect by
 * posting `Loading` and then fetching from the repository in `viewModelScope`. Whatever the
 * outcome, it posts `Idle` followed by either `Error` or `Data`.
 */
package ai.dalnefen.android.ui.profile.drafts

import ai.dalnefen.android.base.viewmodel.BaseMviViewModel
import androidx.lifecycle.viewModelScope
import app.network.DataResult
import app.repository.DraftsRepository
import app.ui.drafts.DraftsEffect
import app.ui.drafts.DraftsIntent
import app.ui.drafts.DraftsState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class DraftsViewModel @Inject constructor(private val _draftsRepository: DraftsRepository) :
    BaseMviViewModel<DraftsIntent, DraftsEffect, DraftsState>() {

    /**
     * Only the `Empty` effect is acted on; any other effect is ignored. Because `postValue` is
     * used, a value posted just before another on the same main-thread turn may be replaced before
     * observers see it.
     */
    override fun handleAction(action: DraftsEffect) {
        if (action == DraftsEffect.Empty.INSTANCE) {
            stateHolder.postValue(DraftsState.Loading.INSTANCE)
            viewModelScope.launch {
                when (val drafts = this@DraftsViewModel._draftsRepository.getFeedInitialData()) {
                    is DataResult.DataResultFailure -> {
                        // `Idle` goes out before the outcome state; the error text is null when
                        // the failure carries no error.
                        stateHolder.postValue(DraftsState.Idle.INSTANCE)
                        stateHolder.postValue(DraftsState.Error(drafts.error?.message))
                    }
                    is DataResult.DataResultSuccess -> {
                        stateHolder.postValue(DraftsState.Idle.INSTANCE)
                        stateHolder.postValue(DraftsState.Data(drafts.data))
                    }
                }
            }
        }
    }

    /**
     * `Refresh` is the only intent handled, and it always maps to `Empty`.
     */
    override fun toAction(intent: DraftsIntent) = when (intent) {
        is DraftsIntent.Refresh -> DraftsEffect.Empty.INSTANCE
    }
}
