/*
 * Uploads the stored image to a server as Base64 and turns the reply into an illustration result
 * for the chosen art style. generateIllustration records the style and starts the upload.
 * sendToServer runs it in viewModelScope, updating the percentage and state LiveData. It then
 * hands the reply to handleUploadResult and publishResult, or to showError.
 */
package ai.dalnefen.android.application.send

import ai.dalnefen.android.application.results.IllustrationResult
import ai.dalnefen.android.base.viewmodel.BaseViewModel
import ai.dalnefen.android.base.viewmodel.SharedEvents
import ai.dalnefen.android.base.viewmodel.SingleLiveEvent
import ai.dalnefen.android.api.result.ApiResult
import ai.dalnefen.android.delegate.LiveDataProperty
import ai.dalnefen.android.enums.ArtStyleType
import ai.dalnefen.android.enums.ConvertState
import app.analytics.AnalyticsTracker as Analytics
import ai.dalnefen.android.core.AppSettings
import ai.dalnefen.android.model.UploadImageRequest
import ai.dalnefen.android.model.UploadImageResponse
import ai.dalnefen.android.model.UploadImageResponseData
import ai.dalnefen.android.R
import android.util.Base64
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class SendViewModel(private val repository: SendRepository) : BaseViewModel() {

    /**
     * Carries 0 after a result is published and a string resource id after a failure, so observers
     * of progressData can tell the two outcomes apart.
     */
    private val _onSuccessLiveData by LiveDataProperty<Int>()

    val progressData: LiveData<Int> get() =  _onSuccessLiveData

    val progressStateLiveData = MutableLiveData<ConvertState>()

    // Upload progress in percent.
    val progressLiveData = MutableLiveData<Int>()

    fun getStateLiveData(): LiveData<ConvertState> = progressStateLiveData

    /**
     * Read when the response arrives, so it reflects the most recent generateIllustration call;
     * showError resets it to UNKNOWN.
     */
    private var artStyleType = ArtStyleType.UNKNOWN

    // One slot per art style, indexed by the style's index
    private val results = arrayOfNulls<IllustrationResult>(2)

    fun getResultLiveData(): SingleLiveEvent<IllustrationResult> = SharedEvents.resultEvent

    fun generateIllustration(artStyleType: ArtStyleType, url: String) {
        this.artStyleType = artStyleType
        val imageByteArray = AppSettings.imageBytes()
        // Without stored image bytes nothing happens: no state change and no request.
        if (imageByteArray != null) {
            setProgressState(ConvertState.SHOW_PROGRESS)
            val imageString =
                Base64.encodeToString(
                    imageByteArray,
                    Base64.DEFAULT
                )
            sendToServer(url, imageString)
        }
    }

    fun setProgressState(progressEnum: ConvertState) {
        progressStateLiveData.value = progressEnum
    }

    private fun handleUploadResult(result: UploadImageResponseData?) {
        setProgressState(ConvertState.HIDE)
        Analytics.logEvent("action", "Success illustration results")
        // With null data the progress is still hidden and the event logged, but no result is
        // published.
        result?.let {
            // The server returns paths with escaped slashes
            val resultPath = it.result?.replace("\\/", "/")
            val requestPath = it.path?.replace("\\/", "/")

            publishResult(
                IllustrationResult(
                    resultPath,
                    artStyleType,
                    requestPath
                )
            )
            println("resultPath: $resultPath")
            println("requestPath: $requestPath")
        }
    }

    private fun sendToServer(baseUrl: String, imageString: String) {
        progressLiveData.value = 0
        viewModelScope.launch {

            val requestData = UploadImageRequest(image = imageString)
            // The callback turns bytes sent into a percentage, e.g. 512 of 1024 gives 50; reaching
            // 100 means the upload finished, so the state moves from progress to waiting for the
            // server's answer.
            val result = repository.uploadImage(baseUrl, requestData) { progress,total ->
                val value = (progress * 100 / total).toInt()
                progressLiveData.value = value
                if (value == 100) {
                    setProgressState(ConvertState.SHOW_LOADING)
                }
            }
            when (result) {
                is ApiResult.ApiSuccess -> {
                    val response = result.value as UploadImageResponse
                    // An API success still depends on the body's success flag; false is handled
                    // like an error.
                    if (response.success) {
                        handleUploadResult(response.data)
                    } else {
                        showError(R.string.something_went_wrong_please_try_again)
                    }
                }
                is ApiResult.ApiError -> {
                    // The same text goes to analytics and logcat before the user sees the generic
                    // message.
                    val message =  result.value.toString()
                    Analytics.logEvent("server_error", message)
                    Log.e("convert:", message)
                    showError(R.string.something_went_wrong_please_try_again)
                }
            }


        }
    }

    private fun publishResult(illustration: IllustrationResult) {
        results[artStyleType.index] = illustration
        // The result is posted to the event shared through SharedEvents, and 0 on the success
        // channel then marks completion.
        getResultLiveData().value = illustration
        _onSuccessLiveData.value = 0
    }

    private fun showError(message: Int) {
        setProgressState(ConvertState.HIDE)
        artStyleType = ArtStyleType.UNKNOWN
        // Only positive ids are posted, so 0 stays reserved for success.
        if (message> 0) _onSuccessLiveData.value = message
    }

}
