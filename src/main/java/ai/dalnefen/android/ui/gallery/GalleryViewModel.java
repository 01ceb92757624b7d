/*
 * Declares a gallery view model that adds no members to BaseViewModel.
 */
package ai.dalnefen.android.ui.gallery;

import ai.dalnefen.android.base.viewmodel.BaseViewModel;

public final class GalleryViewModel extends BaseViewModel {
}
