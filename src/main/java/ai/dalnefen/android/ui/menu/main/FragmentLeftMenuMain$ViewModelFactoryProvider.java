/*
 * Supplies, on demand, the default view-model factory of the activity that hosts a fragment. A
 * view model created through it is then built by the activity's factory. requireActivity throws
 * IllegalStateException when the fragment is not attached, so invoke must run only while it is.
 * The null checks fail fast, naming the expression, if either value comes back null.
 */
package ai.dalnefen.android.ui.menu.main;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class FragmentLeftMenuMain$ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    final Fragment fragment;

    @Override
    public final ViewModelProvider.Factory invoke() {
        ComponentActivity activity = this.fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
        return factory;
    }

    public FragmentLeftMenuMain$ViewModelFactoryProvider(Fragment fragment) {
        // super(0) marks invoke as taking no arguments.
        super(0);
        this.fragment = fragment;
    }
}
