/*
 * Shows the root settings menu as a list. Its view model comes from the activity's store and
 * factory through the two providers. onViewCreated subscribes to two of its streams: menu item
 * arrays, which rebuild the list adapter, and action ids, which navigate with this fragment's
 * NavController. After subscribing, it asks the view model to load the menu for the activity, so
 * the items arrive through the observer. Both observers are tied to the view lifecycle, so they
 * stop when the view is destroyed.
 */
package ai.dalnefen.android.ui.menu.main;

import ai.dalnefen.android.R;
import app.databinding.FragmentLeftMenuBinding;
import ai.dalnefen.android.utils.NavigationUtils;
import app.ui.ActivityUtils;
import menu.MenuAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class FragmentLeftMenuMain extends BaseMenuFragment {
    private FragmentLeftMenuBinding binding;
    /**
     * Built in the constructor but resolved on the first getViewModel call, which needs an
     * attached activity.
     */
    private final kotlin.Lazy viewModelDelegate;

    private final void setMenuItems(MenuItem2[] items) {
        // Items delivered while the fragment is not added are dropped.
        if (this.isAdded()) {
            FragmentLeftMenuBinding b = this.binding;
            RecyclerView rV = b.recyclerView;
            // Each emission gets a new adapter, so the whole list is replaced rather than updated
            // in place.
            rV.setAdapter(new MenuAdapter(items));
            rV.setHasFixedSize(true);
        }

    }

    private final void observeViewModel() {
        this.getViewModel().getMenuItems().observe(
            this.getViewLifecycleOwner(),
            new Observer<MenuItem2[]>() {
                @Override
                public final void onChanged(MenuItem2[] items) {
                    FragmentLeftMenuMain.updateMenuItems(FragmentLeftMenuMain.this, items);
                }
            }
        );

        this.getViewModel().getActionEvents().observe(
            this.getViewLifecycleOwner(),
            new Observer<Integer>() {
                @Override
                public final void onChanged(Integer actionId) {
                    NavController navController = androidx.navigation.fragment.NavHostFragment.findNavController(FragmentLeftMenuMain.this);
                    // The id is passed straight to navigate as the target; a null value fails this
                    // check with the name "it".
                    Intrinsics.checkNotNullExpressionValue(actionId, "it");
                    app.ui.FragmentUtils.navigate$default(navController, actionId, null, null, null, 14, null);
                }
            }
        );

        LeftMenuViewModel viewModel = this.getViewModel();
        // loadMenu needs the activity, and requireActivity throws if the fragment is detached.
        FragmentActivity activity = this.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        viewModel.loadMenu(activity);
    }

    @Override
    public void openDefaultScreen() {
        NavigationUtils.openDefaultScreen(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        this.observeViewModel();
        // Sets the shared toolbar title each time this view is created, so coming back to this
        // screen shows the settings title again.
        ActivityUtils.setActionBarTitle(this.getActivity(), this.getString(R.string.menu_title_settings));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        super.onCreateView(inflater, container, savedInstanceState);
        FragmentLeftMenuBinding inflated = FragmentLeftMenuBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "FragmentLeftMenuBinding.…flater, container, false)");
        this.binding = inflated;
        // Cannot be true after the check above; a missing binding would have thrown there.
        if (inflated == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        // Lets lifecycle-aware data-binding expressions in the layout follow this fragment's
        // lifecycle.
        inflated.setLifecycleOwner(this);
        FragmentLeftMenuBinding current = this.binding;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        View root = current.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    /**
     * Static bridge that lets the anonymous observer reach the private setter.
     */
    public static final void updateMenuItems(FragmentLeftMenuMain fragment, MenuItem2[] items) {
        fragment.setMenuItems(items);
    }

    private final LeftMenuViewModel getViewModel() {
        return (LeftMenuViewModel)this.viewModelDelegate.getValue();
    }

    public FragmentLeftMenuMain() {
        // Both the store and the factory come from the activity. Fragments asking the activity's
        // store for LeftMenuViewModel therefore get the same instance while the activity lives.
        this.viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LeftMenuViewModel.class), (kotlin.jvm.functions.Function0) (new FragmentLeftMenuMain$ViewModelStoreProvider(this)), (kotlin.jvm.functions.Function0) (new FragmentLeftMenuMain$ViewModelFactoryProvider(this)));
    }
}
