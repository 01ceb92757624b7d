/*
 * Shows a processing dialog while the shared send view model does its work, and reacts to the
 * progress value it publishes. A value of zero moves on to the results screen. Null or any other
 * value shows an error dialog, and leaving that dialog pops back. The view model comes from the
 * activity, so this fragment observes the same instance the send screen started the work on. The
 * observer is tied to the view lifecycle and is removed with the view.
 */
package ai.dalnefen.android.application.send;

import ai.dalnefen.android.R;
import ai.dalnefen.android.databinding.DialogProcessingBinding;
import ai.dalnefen.android.ui.base.BaseFragment;
import ai.dalnefen.android.utils.BindingInflater;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

public final class DrawProgressFragment extends BaseFragment {
    private DialogProcessingBinding binding;
    private HashMap findViewCache;
    /**
     * NONE mode takes no lock, so the value must be read from one thread; here it is only read in
     * main-thread lifecycle callbacks.
     */
    private final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE,
            new DrawProgressViewModelSupplier(this, new SendViewModelFactory()));

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = (DialogProcessingBinding) BindingInflater.inflate$default(this,
                R.layout.fragment_dialog_processing, inflater, container, false, true, 8, null);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getViewModel().getProgressData().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer result) {
                // Only an exact zero counts as success; null falls into the error branch and is
                // passed to the error dialog as is.
                if (result == null || result.intValue() != 0) {
                    BindingInflater.showErrorDialog(DrawProgressFragment.this, result, () -> {
                        // Leaving the error dialog pops this processing dialog off the back stack.
                        NavHostFragment.findNavController(DrawProgressFragment.this).popBackStack();
                        return Unit.INSTANCE;
                    });
                } else {
                    NavController controller = NavHostFragment.findNavController(DrawProgressFragment.this);
                    NavDirections directions = SendFragmentDirections.startResultsFragment();
                    BindingInflater.navigate$default(controller, directions, null, 2, null);
                }
            }
        });
    }

    private SendViewModel getViewModel() {
        return (SendViewModel) viewModel.getValue();
    }

    @Override
    public void clearFindViewByIdCache() {
        HashMap findViewCache = this.findViewCache;
        if (findViewCache != null) {
            findViewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearFindViewByIdCache();
    }
}
