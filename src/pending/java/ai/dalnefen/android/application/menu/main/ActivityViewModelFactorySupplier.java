/*
 * Supplies the default view model factory of the ComponentActivity that l1 returns for the wrapped
 * fragment. FragmentLeftMenuMain pairs it with ActivityViewModelStoreSupplier, so its
 * LeftMenuViewModel is built from activity-level sources rather than fragment-level ones.
 */
package ai.dalnefen.android.application.menu.main;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.e0;

import h.d0.d.k_2;
import h.d0.d.l;

public final class ActivityViewModelFactorySupplier extends l<e0.b> implements h.d0.c.a<e0.b> {

    final Fragment fragment;

    public ActivityViewModelFactorySupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final e0.b b() {
        ComponentActivity componentActivity = this.fragment.l1();
        k_2.b(componentActivity, "requireActivity()");
        e0.b factory = componentActivity.x();
        k_2.b(factory, "requireActivity().defaultViewModelProviderFactory");
        return factory;
    }
}
