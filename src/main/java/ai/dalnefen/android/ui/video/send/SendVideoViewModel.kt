/*
 * Turns a recorded video into an upload. OnSendClick becomes an UploadVideo effect, which checks
 * the minimum length, compresses a temporary copy back onto the original file and then uploads
 * that file. Dismissed becomes EmptyEffect, which cancels a running compression and clears the use
 * case. Progress for both compression and upload goes to one LiveData. Screen states go through
 * stateHolder: Loading, then on upload Idle, and then a success or error state.
 */
package ai.dalnefen.android.ui.video.send

import ai.dalnefen.android.R
import ai.dalnefen.android.base.viewmodel.BaseMviViewModel
import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import app.network.model.UploadFileRequestData
import app.share.MediaFiles
import app.ui.DateFormatter
import dagger.hilt.android.lifecycle.HiltViewModel
import com.abedelazizshe.lightcompressorlibrary.CompressionListener
import com.abedelazizshe.lightcompressorlibrary.VideoCompressor
import com.abedelazizshe.lightcompressorlibrary.VideoQuality
import java.io.File
import javax.inject.Inject
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import z1.SendVideoEffect
import z1.SendVideoEvent
import z1.SendVideoViewState
import usecase.ConvertVideoUseCase

@HiltViewModel
class SendVideoViewModel @Inject constructor(
    private val _useCase: ConvertVideoUseCase
) : BaseMviViewModel<SendVideoEvent, SendVideoEffect, SendVideoViewState>() {

    /**
     * Builds the progress LiveData on first read and returns that same instance afterwards. With a
     * null initialValue the LiveData starts with no value, so observers see nothing until the
     * first post.
     */
    private class UploadProgressDelegate(private val initialValue: Int?) : ReadOnlyProperty<Any, MutableLiveData<Int>> {
        private val lazyProgress = lazy {
            initialValue?.let { MutableLiveData(it) } ?: MutableLiveData()
        }

        fun getProgress(): MutableLiveData<Int> {
            return lazyProgress.value
        }

        override fun getValue(thisRef: Any, property: KProperty<*>): MutableLiveData<Int> {
            return getProgress()
        }
    }

    private val _uploadProgress by UploadProgressDelegate(null)

    /**
     * Exposed as read-only LiveData, so only this view model can write progress.
     */
    fun getUploadProgress(): LiveData<Int> = progressLiveData()

    private fun progressLiveData(): MutableLiveData<Int> = _uploadProgress

    override fun toAction(intent: SendVideoEvent): SendVideoEffect =
        when (intent) {
            is SendVideoEvent.OnSendClick -> {
                SendVideoEffect.UploadVideo(intent.context, intent.file, intent.styleId)
            }
            is SendVideoEvent.Dismissed -> {
                SendVideoEffect.EmptyEffect.INSTANCE
            }
        }

    override fun handleAction(action: SendVideoEffect) {
        when (action) {
            is SendVideoEffect.UploadVideo -> prepareAndUpload(action.context, action.file, action.styleId)
            is SendVideoEffect.EmptyEffect -> cancelUpload()
        }
    }

    private fun cancelUpload() {
        // The compressor is cancelled only while its job is still running. The use case is cleared
        // in every case.
        if (VideoCompressor.job.isActive) {
            VideoCompressor.cancel()
        }
        _useCase.clear()
    }

    private fun prepareAndUpload(context: Context, file: File, styleId: Int) {
        val duration = MediaFiles.getVideoDuration(file, context)
        val threshold = context.resources.getInteger(R.integer.record_video_min_length_in_milli_seconds)

        // For example, with a threshold of 3000 ms, a 2500 ms clip posts Idle and then OnError
        // with the too-short message, and it returns before any file is copied.
        if (duration < threshold) {
            stateHolder.value = SendVideoViewState.Idle.INSTANCE
            stateHolder.value = SendVideoViewState.OnError(null, R.string.video_is_less)
            return
        }

        stateHolder.value = SendVideoViewState.Loading(R.string.processing_video)

        // The timestamp gives each send its own temp name. If a file with that name already
        // exists, it is reused and not overwritten.
        val timestamp = DateFormatter.formatFileTimestamp(java.util.Date())
        val tempFile = MediaFiles.getMovieFile(
            context,
            context.getString(R.string.app_name),
            "tempFile$timestamp.mp4"
        )
        try {
            if (!tempFile.exists()) file.copyTo(tempFile, overwrite = true)
        } catch (e: FileSystemException) {
            e.printStackTrace()
        }

        // Each terminal callback deletes the temp copy; onSuccess does so only after handing the
        // compressed original to uploadVideo. The callbacks use postValue so that they can write
        // state from a non-main thread.
        val callback = object : CompressionListener {
            override fun onStart() {
                progressLiveData().postValue(0)
                stateHolder.postValue(SendVideoViewState.Loading(R.string.processing_video))
            }

            override fun onSuccess() {
                AnalyticsTracker.INSTANCE.logEvent("click_event", "Video_Processing", "Video_Processing", null, null)
                uploadVideo(file, styleId)
                if (tempFile.exists()) tempFile.delete()
            }

            override fun onFailure(failureMessage: String) {
                stateHolder.postValue(SendVideoViewState.OnError(failureMessage, null))
                if (tempFile.exists()) tempFile.delete()
            }

            override fun onProgress(progress: Float) {
                // A fractional percent is truncated, so 42.7 becomes 42.
                progressLiveData().postValue(progress.toInt())
            }

            override fun onCancelled() {
                stateHolder.postValue(SendVideoViewState.Idle.INSTANCE)
                if (tempFile.exists()) tempFile.delete()
            }
        }

        // The temp copy is passed as the source and the original file's path as the output, so the
        // compressed video replaces the file that uploadVideo later sends.
        VideoCompressor.start(context, Uri.fromFile(tempFile), tempFile.absolutePath, file.absolutePath, null, callback,
            com.abedelazizshe.lightcompressorlibrary.config.Configuration(VideoQuality.HIGH, null, false))
    }

    private fun uploadVideo(file: File, styleId: Int) {
        // Progress is reset to 0 so that the bar does not start the upload at the compression's
        // last value.
        progressLiveData().value = 0
        stateHolder.postValue(SendVideoViewState.Loading(R.string.uploading_video))

        viewModelScope.launch {
            val result = _useCase.uploadVideo(UploadFileRequestData(file, styleId)) {
                progressLiveData().postValue(it)
            }

            // Idle clears Loading before the outcome is posted. On success, a server message takes
            // priority over the returned data, and the uploaded file is deleted only in that case;
            // on failure the file is kept.
            stateHolder.postValue(SendVideoViewState.Idle.INSTANCE)

            if (result.success) {
                if (result.hasMessage) stateHolder.postValue(SendVideoViewState.OnSuccessWithMessage(result.message!!))
                else stateHolder.postValue(SendVideoViewState.OnSuccess(result.data))
                if (file.exists()) file.delete()
            } else {
                stateHolder.postValue(SendVideoViewState.OnError(result.message, null))
            }
        }
    }

}
