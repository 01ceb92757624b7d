/*
 * Supplies the hosting activity's ViewModelStore to a fragment on demand. View models kept in it
 * belong to the activity, not the fragment, and outlive the fragment's view. requireActivity
 * throws IllegalStateException if the fragment is detached when invoke runs. The null check fails
 * fast, naming the expression, if the activity returns no store.
 */
package ai.dalnefen.android.ui.menu.main;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class FragmentLeftMenuMain$ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final Fragment fragment;

    @Override
    public final ViewModelStore invoke() {
        ComponentActivity activity = this.fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        ViewModelStore store = activity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");
        return store;
    }

    public FragmentLeftMenuMain$ViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
