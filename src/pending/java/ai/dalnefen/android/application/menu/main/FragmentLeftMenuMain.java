/*
 * Main settings-menu fragment: it shows the LeftMenuItem array from LeftMenuViewModel in a
 * RecyclerView and navigates whenever the view model's action events deliver an action id. The
 * view model comes from the activity's store and factory through the two supplier classes. L0
 * calls observeViewModel, which registers both observers with S() as owner before calling
 * loadMenu, so the array built there has an observer waiting. q0 keeps the binding that
 * bindMenuItems needs.
 */
package ai.dalnefen.android.application.menu.main;

import ai.dalnefen.android.R;
import ai.dalnefen.android.application.menu.base.BaseMenuFragment;
import ai.dalnefen.android.base.viewmodel.SingleLiveEvent;
import ai.dalnefen.android.databinding.LeftMenuMainBinding;
import ai.dalnefen.android.utils.BindingInflater;
import ai.dalnefen.android.utils.ColorUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.o;
import androidx.lifecycle.v;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

import h.d0.d.k_2;
import h.d0.d.t;
import h.f_2;

import java.util.HashMap;

public final class FragmentLeftMenuMain extends BaseMenuFragment {

    private LeftMenuMainBinding binding;
    private HashMap viewCache;
    /**
     * Created through androidx.fragment.app.t.a with the activity-level suppliers, and read only
     * through getMenuViewModel.
     */
    private final f_2 viewModel = androidx.fragment.app.t.a(this, t.b(LeftMenuViewModel.class), new ActivityViewModelStoreSupplier(this), new ActivityViewModelFactorySupplier(this));

    private final void bindMenuItems(LeftMenuItem[] leftMenuItemArr) {
        // Does nothing unless W() is true; past that check, the binding from q0 must already be
        // set.
        if (W()) {
            LeftMenuMainBinding leftMenuMainBinding = this.binding;
            if (leftMenuMainBinding != null) {
                RecyclerView recyclerView = leftMenuMainBinding.recyclerView;
                // Each delivered array gets a brand-new adapter instead of updating the current
                // one.
                recyclerView.setAdapter(new LeftMenuAdapter(leftMenuItemArr));
                recyclerView.setHasFixedSize(true);
                return;
            }
            k_2.i("binding");
            throw null;
        }
    }

    private final LeftMenuViewModel getMenuViewModel() {
        return (LeftMenuViewModel) this.viewModel.getValue();
    }

    private final void observeViewModel() {
        getMenuViewModel().getMenuItems().h(S(), new v<LeftMenuItem[]>() {
            @Override
            public final void d(LeftMenuItem[] leftMenuItemArr) {
                k_2.b(leftMenuItemArr, "it");
                bindMenuItems(leftMenuItemArr);
            }
        });
        SingleLiveEvent actionEvents = getMenuViewModel().getActionEvents();
        o owner = S();
        k_2.b(owner, "viewLifecycleOwner");
        // Each Integer is an action id posted by LeftMenuViewModel, such as R.id.toAboutFragment,
        // and is passed unchanged to BindingInflater.navigate on this fragment's controller.
        actionEvents.h(owner, new v<Integer>() {
            @Override
            public final void d(Integer num) {
                NavController controller = androidx.navigation.fragment.a.a(FragmentLeftMenuMain.this);
                k_2.b(num, "it");
                BindingInflater.navigate$default(controller, num.intValue(), null, null, null, 14, null);
            }
        });
        // Runs after both observers are registered; each call builds and posts a fresh array, so
        // every L0 call rebuilds the menu.
        LeftMenuViewModel menuViewModel = getMenuViewModel();
        FragmentActivity activity = l1();
        k_2.b(activity, "requireActivity()");
        menuViewModel.loadMenu(activity);
    }

    @Override
    public void navigateBack() {
        androidx.navigation.fragment.a.a(this).p();
    }

    @Override
    public void L0(View view, Bundle bundle) {
        k_2.c(view, "view");
        super.L0(view, bundle);
        observeViewModel();
        ColorUtils.setToolbarTitle(h(), O(R.string.menu_title_settings));
    }

    @Override
    public View q0(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        k_2.c(layoutInflater, "inflater");
        super.q0(layoutInflater, viewGroup, bundle);
        LeftMenuMainBinding leftMenuMainBinding = (LeftMenuMainBinding) BindingInflater.inflate(this, R.layout.fragment_left_menu, layoutInflater, viewGroup, false, true, 8, null);
        // Stored in a field because bindMenuItems reaches the RecyclerView through it later.
        this.binding = leftMenuMainBinding;
        if (leftMenuMainBinding != null) {
            return leftMenuMainBinding.t();
        }
        k_2.i("binding");
        throw null;
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void t0() {
        super.t0();
        clearViewCache();
    }
}
