package ai.dalnefen.android.ui.menu.main;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.i0;

import i.z.d.k_2;
import i.z.d.l_2;

/**
 * Gives the activity's store, so the view model outlives this fragment and is shared across the
 * menu.
 */
public final class FragmentLeftMenuMain$ViewModelStoreProvider extends l_2<i0> implements i.z.c.a<i0> {
    final Fragment fragment;

    @Override
    public final i0 b() {
        ComponentActivity activity = this.fragment.n1();
        k_2.b(activity, "requireActivity()");
        i0 store = activity.m();
        k_2.b(store, "requireActivity().viewModelStore");
        return store;
    }

    public FragmentLeftMenuMain$ViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
