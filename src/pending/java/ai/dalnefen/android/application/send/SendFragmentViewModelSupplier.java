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
public final class SendFragmentViewModelSupplier extends Lambda implements Function0 {
    /**
     * Held as the owner that the view model is scoped to.
     */
    private final Fragment fragment;
    private final Qualifier qualifier;
    private final Function0 parameters;

    @Override
    public final ViewModel invoke() {
        return FragmentExtKt.getViewModel(this.fragment, Reflection.getOrCreateKotlinClass(SendViewModel.class),
                this.qualifier, this.parameters);
    }

    public SendFragmentViewModelSupplier(Fragment fragment, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.fragment = fragment;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }
}
