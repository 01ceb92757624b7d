/*
 * Gives this bottom sheet the view model factory that its default view model lookup uses, so the
 * sheet's view model gets a repository and analytics instead of needing a no-argument constructor.
 */
package ai.dalnefen.android.ui.subscribe;

import ai.dalnefen.android.App;
import ai.dalnefen.android.managers.Analytics;
import ai.dalnefen.android.repository.SubscribeRepository;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.repository.ContactUsRepository;
import di.ProvideApiConfigFactory;

/**
 * Base of the subscribe sheet: a bottom sheet whose view model is built over the app's network
 * client and preferences.
 */
public abstract class SubscribeBaseFragment extends BottomSheetDialogFragment {

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        App app = (App) requireContext().getApplicationContext();
        return new ViewModelProvider.Factory() {
            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                // A new repository and client are built on each create call, and the provider
                // calls create only when its store holds no view model of that class yet, so they
                // live as long as that view model.
                SubscribeRepository repository = new SubscribeRepository(
                        new ContactUsRepository(app.q, ProvideApiConfigFactory.provideApiConfig()));
                return (T) new SubscribeBottomSheetViewModel(repository, new Analytics(app));
            }
        };
    }
}
