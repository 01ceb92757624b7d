package ai.dalnefen.android.application.send;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelProvider;

/**
 * Resolves the {@link SendViewModel} for the given fragment from its activity's view models.
 */
public final class SendFragmentViewModelSupplier extends Lambda implements Function0 {
    /**
     * Its activity holds the view model, so the send screen and its progress dialog share one.
     */
    private final Fragment fragment;
    private final ViewModelProvider.Factory factory;

    @Override
    public final ViewModel invoke() {
        return new ViewModelProvider(this.fragment.requireActivity(), this.factory).get(SendViewModel.class);
    }

    public SendFragmentViewModelSupplier(Fragment fragment, ViewModelProvider.Factory factory) {
        super(0);
        this.fragment = fragment;
        this.factory = factory;
    }
}
