package ai.dalnefen.android.ui.menu.main;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.h0;

import i.z.d.k_2;
import i.z.d.l_2;

public final class FragmentLeftMenuMain$ViewModelFactoryProvider extends l_2<h0.b> implements i.z.c.a<h0.b> {
    final Fragment fragment;

    @Override
    public final h0.b b() {
        ComponentActivity activity = this.fragment.n1();
        k_2.b(activity, "requireActivity()");
        // Uses the activity's default factory, which in this Hilt activity can build injected view
        // models.
        h0.b factory = activity.z();
        k_2.b(factory, "requireActivity().defaultViewModelProviderFactory");
        return factory;
    }

    public FragmentLeftMenuMain$ViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
