package ai.dalnefen.android.application.send;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ext.android.FragmentExtKt;
import org.koin.core.qualifier.Qualifier;

/**
 * Resolves the {@link SendViewModel} for the given fragment through Koin.
 */
public final class DrawProgressViewModelSupplier extends Lambda implements Function0 {
    private final Fragment fragment;
    private final Qualifier qualifier;
    private final Function0 parameters;

    @Override
    public final ViewModel invoke() {
        // Resolves against this.fragment as owner. Both shown callers pass a null qualifier and
        // null parameters, so the plain SendViewModel definition is used.
        return FragmentExtKt.getViewModel(this.fragment, Reflection.getOrCreateKotlinClass(SendViewModel.class),
                this.qualifier, this.parameters);
    }

    public DrawProgressViewModelSupplier(Fragment fragment, Qualifier qualifier, Function0 parameters) {
        // Arity 0 matches Function0, because invoke takes no arguments.
        super(0);
        this.fragment = fragment;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }
}
