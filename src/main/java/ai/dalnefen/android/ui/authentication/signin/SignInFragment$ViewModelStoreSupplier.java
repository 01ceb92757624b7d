/*
 * Zero-argument function that returns the ViewModelStore of the fragment's host activity.
 * SignInFragment uses it so that its view model lives in the activity's store rather than the
 * fragment's own.
 */
package ai.dalnefen.android.ui.authentication.signin;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SignInFragment$ViewModelStoreSupplier extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final Fragment fragment;

    @Override
    public final ViewModelStore invoke() {
        // requireActivity throws if the fragment is detached when the lazy view model is first
        // resolved.
        final ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }

    public SignInFragment$ViewModelStoreSupplier(final Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
