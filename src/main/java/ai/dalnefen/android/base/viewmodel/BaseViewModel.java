package ai.dalnefen.android.base.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Common parent for all view models, so shared behaviour can be added in one place.
 */
public class BaseViewModel extends ViewModel {

    private final MutableLiveData<Boolean> loading = new MutableLiveData<>(false);

    /**
     * Whether the screen waits for a request; older screens show their progress from it.
     */
    public final LiveData<Boolean> getLoading() {
        return loading;
    }

    protected final void setLoading(boolean isLoading) {
        loading.setValue(isLoading);
    }
}
