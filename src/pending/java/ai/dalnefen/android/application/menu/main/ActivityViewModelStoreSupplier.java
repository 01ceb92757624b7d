/*
 * Supplies the view model store of the ComponentActivity that l1 returns for the wrapped fragment.
 * Together with ActivityViewModelFactorySupplier, it lets FragmentLeftMenuMain keep its
 * LeftMenuViewModel in the activity's store instead of a store of its own.
 */
package ai.dalnefen.android.application.menu.main;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.f0;

import h.d0.d.k_2;
import h.d0.d.l;

public final class ActivityViewModelStoreSupplier extends l<f0> implements h.d0.c.a<f0> {

    final Fragment fragment;

    public ActivityViewModelStoreSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final f0 b() {
        ComponentActivity componentActivity = this.fragment.l1();
        k_2.b(componentActivity, "requireActivity()");
        f0 store = componentActivity.s();
        k_2.b(store, "requireActivity().viewModelStore");
        return store;
    }
}
