/*
 * Runs the report dialog's flow as an MVI view model: each ReportEvent is mapped to a ReportState
 * action, and that action starts a repository call. Each call first posts Started, then runs in
 * viewModelScope. When it finishes, Closed is published, followed by either an error message or
 * the data. A dismiss event leads to reloading the report items, and an item click submits that
 * item.
 */
package ai.dalnefen.android.ui.dialogs.report

import ai.dalnefen.android.base.viewmodel.BaseMviViewModel
import androidx.lifecycle.viewModelScope
import app.repository.SettingsRepository
import app.report.ReportItem
import dagger.hilt.android.lifecycle.HiltViewModel
import app.network.DataResult
import javax.inject.Inject
import kotlinx.coroutines.launch
import report.ReportEvent
import report.ReportResult
import report.ReportState

@HiltViewModel
class ReportViewModel @Inject constructor(
    private val repository: SettingsRepository
) : BaseMviViewModel<ReportEvent, ReportState, ReportResult>() {

    private fun loadReportItems() {
        // postValue delivers Started asynchronously, while the results below are set directly on
        // the coroutine's thread.
        stateHolder.postValue(ReportResult.Started.INSTANCE)
        viewModelScope.launch {
            val result = repository.getReportItems()
            // A result that is neither Failure nor Success publishes nothing after Started.
            if (result is DataResult.DataResultFailure) {
                stateHolder.value = ReportResult.Closed.INSTANCE
                // Closed is published before the result, so observers can end the loading state
                // before they handle the error or items.
                stateHolder.value = ReportResult.Error(result.error?.message)
            } else if (result is DataResult.DataResultSuccess) {
                stateHolder.value = ReportResult.Closed.INSTANCE
                stateHolder.value = ReportResult.Items(result.data)
            }
        }
    }

    private fun submitReport(item: ReportItem) {
        stateHolder.postValue(ReportResult.Started.INSTANCE)
        viewModelScope.launch {
            val result = repository.report(item)
            if (result is DataResult.DataResultFailure) {
                stateHolder.value = ReportResult.Closed.INSTANCE
                stateHolder.value = ReportResult.Error(result.error?.message)
            } else if (result is DataResult.DataResultSuccess) {
                stateHolder.value = ReportResult.Closed.INSTANCE
                stateHolder.value = ReportResult.Success(result.data)
            }
        }
    }

    override fun handleAction(action: ReportState) {
        when (action) {
            ReportState.Idle.INSTANCE -> {
                loadReportItems()
            }

            is ReportState.Ready -> {
                submitReport(action.data)
            }
        }
    }

    /**
     * Dismiss maps to Idle, which handleAction answers by reloading the items, not by closing
     * anything.
     */
    override fun toAction(intent: ReportEvent): ReportState = when (intent) {
        is ReportEvent.Dismiss -> ReportState.Idle.INSTANCE
        is ReportEvent.ItemClicked -> ReportState.Ready(intent.item)
    }
}
