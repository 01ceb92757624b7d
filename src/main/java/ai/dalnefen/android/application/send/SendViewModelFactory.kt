package ai.dalnefen.android.application.send

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.repository.PhotoConvertRepository
import di.ProvideApiConfigFactory

/**
 * Builds the send screen's view model on the app's network client, as the app's component builds
 * PhotoConvertRepository.
 */
class SendViewModelFactory : ViewModelProvider.Factory {

    /**
     * modelClass is ignored, so asking for anything other than SendViewModel fails at the cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        SendViewModel(SendRepository(PhotoConvertRepository(ProvideApiConfigFactory.provideApiConfig()))) as T
}
