package ai.dalnefen.android.ui.editor.base;

import ai.dalnefen.android.ui.editor.EditorViewModel;
import ai.dalnefen.android.ui.editor.EditorViewModelFactory;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * The base of the older editor's tabs: the binding, and the editor view model that the activity
 * holds, shared by the tabs.
 */
public abstract class BaseEditorFragment<B extends ViewDataBinding> extends Fragment {

    private B binding;

    public final EditorViewModel getEditorViewModel() {
        // Scoped to the activity, so every tab gets the same view model; the factory is used only
        // the first time.
        return new ViewModelProvider(requireActivity(), new EditorViewModelFactory(requireContext()))
                .get(EditorViewModel.class);
    }

    public final B getBinding() {
        return binding;
    }

    public final void setBinding(B binding) {
        this.binding = binding;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the fragment holds no views after they are destroyed; getBinding returns null
        // from then on.
        binding = null;
    }
}
