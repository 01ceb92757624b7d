/*
 * Converts a stored image into the art style the user picks and publishes the outcome as
 * SendViewState. A selection is served in order from the original image, from the per-style cache
 * in HintRepository, or by base64-encoding the image bytes and uploading them through
 * DrawRepository in a cancellable coroutine. Successful responses are written to that cache and to
 * currentResult, while errors reset the repository's style to the default. Every result or error
 * is preceded by Reset.
 */
package ai.dalnefen.android.ui.results

import ai.dalnefen.android.R
import ai.dalnefen.android.base.viewmodel.BaseViewModel
import ai.dalnefen.android.j.a.ApiResult
import ai.dalnefen.android.l.NullableLiveDataDelegate
import ai.dalnefen.android.managers.Analytics
import ai.dalnefen.android.model.DrawResponse
import ai.dalnefen.android.model.ResultData
import ai.dalnefen.android.model.UploadImageRequest
import ai.dalnefen.android.n.ArtStyle
import ai.dalnefen.android.o.Logger
import ai.dalnefen.android.repository.DrawRepository
import ai.dalnefen.android.repository.HintRepository
import android.util.Base64
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SendViewModel(private val _repository: DrawRepository, private val _localDataRepository: HintRepository, private val _analytics: Analytics) :
    BaseViewModel() {

    /**
     * Holds only the most recently launched upload, so that a newer selection can cancel it.
     */
    private var uploadJob: Job? = null

    private val _convertState by NullableLiveDataDelegate<SendViewState?>(null)
    val state: LiveData<SendViewState?>
        get() = _convertState

    init {
        // Seeds currentResult with only the original image before any style is converted.
        _localDataRepository.currentResult = ResultData(originalImage = _localDataRepository.originalImage)
    }

    fun onArtStyleSelected(artStyleType: ArtStyle) {
        // Cancelled before artStyle is overwritten, because publishResult reads artStyle when a
        // response arrives.
        uploadJob?.cancel()
        _localDataRepository.artStyle = artStyleType
        if (_localDataRepository.artStyle == ArtStyle.ORIGINAL) {
            _convertState.value = SendViewState.Reset
            _convertState.value = SendViewState.Success(ResultData(originalImage = _localDataRepository.originalImage))
            return
        }

        _analytics.logEvent("button_click", artStyleType.analyticsKey)

        val list = _localDataRepository.resultsByStyle.takeIf { it.isNotEmpty() }

        // look for an already converted illustration only if any are cached
        if (list != null) {
            val resultByStyle = list[artStyleType]
            // if found illustration with mentioned type
            if (resultByStyle != null) {
                _convertState.value = SendViewState.Reset
                _convertState.value = SendViewState.Success(resultByStyle)
                return
            }
        }
        // if map don't have information about choosing illustration need to call server
        _localDataRepository.getImageBytes()?.run {
            _convertState.value = SendViewState.Loading
            // Base64.DEFAULT inserts line breaks into the encoded string, which is sent unchanged
            // in the request.
            val image = Base64.encodeToString(this, Base64.DEFAULT)
            uploadImage(image, _localDataRepository.artStyle)
        }
    }

    private fun handleResponse(response: DrawResponse?) {
        _analytics.logEvent("action", "Success illustration results")
        // A null response maps to null, which publishResult ignores, so nothing is published in
        // that case.
        publishResult(response?.let { ResultData(drawResponse = it, artStyle = _localDataRepository.artStyle) })
    }

    private fun uploadImage(imageBase64: String, artStyle: ArtStyle) {
        Logger.debug(artStyle.toString())
        uploadJob = viewModelScope.launch {
            val request = UploadImageRequest(imageBase64 = imageBase64, artStyle = artStyle.value)
            val response = _repository.upload(request)
            when (response) {
                is ApiResult.Success -> if (response.data.success) {
                    handleResponse(response.data)
                } else {
                    showError(R.string.something_went_wrong_please_try_again)
                }

                is ApiResult.Failure -> {
                    _analytics.logEvent("server_error", response.error.toString())
                    Logger.error("convert: " + response.error)
                    showError(R.string.something_went_wrong_please_try_again)
                }
            }
        }
    }

    private fun publishResult(data: ResultData?) {
        if (data != null) {
            _localDataRepository.currentResult = data
            // Keys the cache by the repository's current style at the time the response arrives;
            // picking another style cancels the pending upload, so this is the uploaded style.
            _localDataRepository.resultsByStyle[_localDataRepository.artStyle] = data
            _convertState.value = SendViewState.Reset
            _convertState.value = SendViewState.Success(data)
        }
    }

    private fun showError(messageRes: Int) {
        // Every error resets the chosen style to the default, whether or not a message is shown.
        _localDataRepository.artStyle = ArtStyle.default()
        // Only positive resource ids produce an Error state; zero or negative ids leave the state
        // unchanged.
        if (messageRes > 0) {
            _convertState.value = SendViewState.Reset
            _convertState.value = SendViewState.Error(messageRes)
        }
    }
}
