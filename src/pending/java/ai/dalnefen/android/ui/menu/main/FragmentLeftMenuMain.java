package ai.dalnefen.android.ui.menu.main;

import ai.dalnefen.android.R;
import ai.dalnefen.android.k.FragmentLeftMenuBinding;
import ai.dalnefen.android.o.NavigationUtils;
import ai.dalnefen.android.o.SnackbarUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.t;
import androidx.lifecycle.x;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

import i.z.d.k_2;
import i.z.d.w;

public final class FragmentLeftMenuMain extends BaseMenuFragment {
    private FragmentLeftMenuBinding binding;
    private final i.f_2 viewModelDelegate;

    private final void setMenuItems(MenuItem2[] items) {
        // Skips updates when the fragment is not added, as LiveData may deliver after detach.
        if (this.X()) {
            FragmentLeftMenuBinding b = this.binding;
            RecyclerView rV = b.recyclerView;
            rV.setAdapter(new MenuAdapter(items));
            rV.setHasFixedSize(true);
        }

    }

    private final void observeViewModel() {
        // Uses the view lifecycle owner, so observers stop when the view is destroyed and are not
        // stacked on re-creation.
        this.getViewModel().getMenuItems().h(
            this.T(),
            new x<MenuItem2[]>() {
                @Override
                public final void d(MenuItem2[] items) {
                    FragmentLeftMenuMain.updateMenuItems(FragmentLeftMenuMain.this, items);
                }
            }
        );

        this.getViewModel().getActionEvents().h(
            this.T(),
            new x<Integer>() {
                @Override
                public final void d(Integer actionId) {
                    NavController navController = androidx.navigation.fragment.a.a(FragmentLeftMenuMain.this);
                    k_2.d(actionId, "it");
                    // The value 14 is a bitmask selecting default values for the three null
                    // arguments.
                    NavigationUtils.navigate$default(navController, actionId, null, null, null, 14, null);
                }
            }
        );

        LeftMenuViewModel viewModel = this.getViewModel();
        FragmentActivity activity = this.n1();
        k_2.d(activity, "requireActivity()");
        // Loads after both observers are registered, so the first menu and any event are not
        // missed.
        viewModel.loadMenu(activity);
    }

    @Override
    public void openDefaultScreen() {
        NavigationUtils.openDefaultScreen(this);
    }

    @Override
    public void N0(View view, Bundle savedInstanceState) {
        k_2.e(view, "view");
        super.N0(view, savedInstanceState);
        this.observeViewModel();
        SnackbarUtils.showTitle(this.h(), this.O(R.string.menu_title_settings));
    }

    @Override
    public View s0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        k_2.e(inflater, "inflater");
        super.s0(inflater, container, savedInstanceState);
        FragmentLeftMenuBinding inflated = FragmentLeftMenuBinding.inflate(inflater, container, false);
        k_2.d(inflated, "FragmentLeftMenuBinding.…flater, container, false)");
        this.binding = inflated;
        // Cannot be true after the check above; k_2.o would throw for a missing binding.
        if (inflated == null) {
            k_2.o("binding");
        }

        // Sets the lifecycle owner so LiveData bindings in the layout update.
        inflated.K(this);
        FragmentLeftMenuBinding current = this.binding;
        if (current == null) {
            k_2.o("binding");
        }

        View root = current.s();
        k_2.d(root, "binding.root");
        return root;
    }

    public static final void updateMenuItems(FragmentLeftMenuMain fragment, MenuItem2[] items) {
        fragment.setMenuItems(items);
    }

    private final LeftMenuViewModel getViewModel() {
        return (LeftMenuViewModel)this.viewModelDelegate.getValue();
    }

    public FragmentLeftMenuMain() {
        // The view model is scoped to the activity, so all menu fragments share one
        // LeftMenuViewModel.
        this.viewModelDelegate = t.a(this, w.b(LeftMenuViewModel.class), (i.z.c.a) (new FragmentLeftMenuMain$ViewModelStoreProvider(this)), (i.z.c.a) (new FragmentLeftMenuMain$ViewModelFactoryProvider(this)));
    }
}
