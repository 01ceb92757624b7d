package ai.dalnefen.android.application.send;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelProvider;

/**
 * Resolves the {@link SendViewModel} for the given fragment from its activity's view models.
 */
public final class DrawProgressViewModelSupplier extends Lambda implements Function0 {
    private final Fragment fragment;
    private final ViewModelProvider.Factory factory;

    @Override
    public final ViewModel invoke() {
        // Scoped to the activity, so the progress dialog observes the send screen's upload.
        return new ViewModelProvider(this.fragment.requireActivity(), this.factory).get(SendViewModel.class);
    }

    public DrawProgressViewModelSupplier(Fragment fragment, ViewModelProvider.Factory factory) {
        // Arity 0 matches Function0, because invoke takes no arguments.
        super(0);
        this.fragment = fragment;
        this.factory = factory;
    }
}
