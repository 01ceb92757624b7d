/*
 * Shows the store screen. onCreateView inflates the store layout through BindingInflater and keeps
 * the binding. onViewCreated then sets up the toolbar, hands the view model to the binding and
 * gives the item list a two-column grid. The StoreViewModel is created lazily and kept in this
 * fragment's own ViewModelStore, which is reached through FragmentProvider and
 * ViewModelStoreProvider. onCreateView must run before onViewCreated, because the binding field is
 * only set there.
 */
package ai.dalnefen.android.application.store;

import ai.dalnefen.android.ui.base.BaseFragment;
import ai.dalnefen.android.databinding.FragmentStoreBinding;
import ai.dalnefen.android.utils.BindingInflater;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.util.HashMap;

public final class StoreFragment extends BaseFragment {
    /**
     * Emptied by clearViewCache when the view is destroyed; while it is null there is nothing to
     * clear.
     */
    private HashMap viewCache;

    /**
     * Set in onCreateView. Each read below checks it and throws an uninitialized-property
     * exception if it is still null, as a Kotlin lateinit property would.
     */
    private FragmentStoreBinding binding;
    /**
     * Nothing is created until getViewModel first reads this. The owner chain resolves to this
     * fragment, so the instance is held by the fragment's store and not by its view.
     */
    private final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(StoreViewModel.class),
            new ViewModelStoreProvider(new FragmentProvider(this)),
            null);

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FragmentStoreBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        MaterialToolbar toolbar = currentBinding.toolbar;
        Intrinsics.checkExpressionValueIsNotNull(toolbar, "binding.toolbar");
        // Configures the bound toolbar with the back-arrow drawable and the black colour resource.
        BindingInflater.setupToolbar$default(this, toolbar, null, 0, null, false, ai.dalnefen.android.R.drawable.ic_nav_back, ai.dalnefen.android.R.color.black, 30, null);
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        // Reading getViewModel here is the point where the view model is first created or fetched.
        currentBinding.setViewModel(this.getViewModel());
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        RecyclerView recyclerView = currentBinding.recyclerViewStoreItems;
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "binding.recyclerViewStoreItems");
        // Items are laid out two per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this.requireContext(), 2));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        super.onCreateView(inflater, container, savedInstanceState);
        // The result is stored in the field before use, so onViewCreated reads the same binding.
        FragmentStoreBinding currentBinding = (FragmentStoreBinding) BindingInflater.inflate(this, ai.dalnefen.android.R.layout.fragment_store, inflater,
                container, false, true);
        this.binding = currentBinding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        View rootView = currentBinding.getRoot();
        return rootView;
    }

    private final StoreViewModel getViewModel() {
        // The first call creates the view model or fetches it from the fragment's store, and later
        // calls return the same instance.
        return (StoreViewModel) this.viewModel.getValue();
    }

    @Override
    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Empties the cache once the superclass has torn down the view.
        this.clearViewCache();
    }
}
