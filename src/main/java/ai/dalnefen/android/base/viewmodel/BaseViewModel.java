package ai.dalnefen.android.base.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * Common parent for all view models, so shared behaviour can be added in one place.
 */
public class BaseViewModel extends ViewModel {
}
