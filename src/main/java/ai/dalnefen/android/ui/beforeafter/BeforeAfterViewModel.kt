/*
 * Loads the original image and the styled result for the selected style and exposes each one as a
 * LiveData bitmap. The init block looks up the stored result for the selected style and starts
 * both loads. Each load runs as a Coil request in viewModelScope, and its success target posts the
 * transformed bitmap to its own LiveData. Both values stay null until their load succeeds.
 */
package ai.dalnefen.android.ui.beforeafter

import ai.dalnefen.android.base.viewmodel.BaseViewModel
import ai.dalnefen.android.delegates.NullableLiveDataDelegate
import ai.dalnefen.android.repository.HintRepository as LocalDataRepository
import android.content.Context
import android.graphics.Bitmap
import androidx.core.graphics.drawable.toBitmap
import javax.inject.Inject as ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import coil.ImageLoader
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.zalnelor.rottko.bitmap.transform
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.launch

class BeforeAfterViewModel @ViewModelInject constructor(
    @ApplicationContext private val _context: Context,
    private val _localDataRepository: LocalDataRepository
) : BaseViewModel() {

    private val _beforeBitmapLiveData: MutableLiveData<Bitmap> by NullableLiveDataDelegate(null)

    private val _afterBitmapLiveData: MutableLiveData<Bitmap> by NullableLiveDataDelegate(null)

    val beforeBitmap: LiveData<Bitmap>
        get() = _beforeBitmapLiveData

    val afterBitmap: LiveData<Bitmap>
        get() = _afterBitmapLiveData

    init {
        // results is looked up by the selected style; with no entry for it, both paths are null.
        val results = _localDataRepository.results
        val style = _localDataRepository.selectedStyle
        // Both loads start in parallel, so either bitmap may arrive first.
        loadBeforeImage(results[style]?.originalPath)
        loadAfterImage(results[style]?.pathByStyle)
    }

    private fun loadBeforeImage(path: String?) {
        val builder = ImageRequest.Builder(_context).apply {
            data(path)
            // Software bitmaps keep their pixels readable for transform and for the later view
            // snapshot.
            allowHardware(false)
            diskCachePolicy(CachePolicy.ENABLED)
            memoryCachePolicy(CachePolicy.ENABLED)
            networkCachePolicy(CachePolicy.ENABLED)
            // Coil calls the target on the main thread, so assigning value directly is allowed. On
            // failure the LiveData stays null.
            target(onSuccess = { result ->
                _beforeBitmapLiveData.value = result.toBitmap().transform()
            })
        }
        // The request is cancelled if the view model is cleared before it finishes.
        viewModelScope.launch {
            ImageLoader(_context).execute(builder.build())
        }
    }

    /**
     * Same steps as loadBeforeImage, but the result goes to the after LiveData.
     */
    private fun loadAfterImage(path: String?) {
        val builder = ImageRequest.Builder(_context).apply {
            data(path)
            allowHardware(false)
            diskCachePolicy(CachePolicy.ENABLED)
            memoryCachePolicy(CachePolicy.ENABLED)
            networkCachePolicy(CachePolicy.ENABLED)
            target(onSuccess = { result ->
                _afterBitmapLiveData.value = result.toBitmap().transform()
            })
        }
        viewModelScope.launch {
            ImageLoader(_context).execute(builder.build())
        }
    }
}
