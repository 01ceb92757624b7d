/*
 * Zero-argument function that returns the default view model factory of the fragment's host
 * activity. SignInFragment passes it to ViewModelLazy, which invokes it only when the view model
 * is first requested.
 */
package ai.dalnefen.android.ui.authentication.signin;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SignInFragment$ViewModelFactorySupplier extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    final Fragment fragment;

    @Override
    public final ViewModelProvider.Factory invoke() {
        // requireActivity throws IllegalStateException if the fragment is not attached when this
        // runs, and the following check throws if the platform returns null.
        final ViewModelProvider.Factory defaultViewModelProviderFactory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }

    public SignInFragment$ViewModelFactorySupplier(final Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
