/*
 * Declares an empty Hilt view model with an injectable no-argument constructor, and every
 * behaviour comes from BaseViewModel.
 */
package ai.dalnefen.android.ui.profile.sharepost;

import ai.dalnefen.android.base.viewmodel.BaseViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

@HiltViewModel
public final class SharePostViewModel extends BaseViewModel {

    @Inject
    public SharePostViewModel() {
    }

}
