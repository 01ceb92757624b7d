/*
 * Marks a video as seen by launching the repository call in viewModelScope, so the call is
 * cancelled along with the view model and the caller gets no result back.
 */
package ai.dalnefen.android.ui.video.result

import ai.dalnefen.android.base.viewmodel.BaseViewModel
import androidx.lifecycle.viewModelScope
import app.repository.VideosRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ResultViewModel @Inject constructor(
    private val videosRepository: VideosRepository,
) : BaseViewModel() {

    fun videoAlreadySeen(id: Int) {
        viewModelScope.launch {
            videosRepository.videoAlreadySeen(id)
        }
    }
}
