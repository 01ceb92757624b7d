package ai.dalnefen.android.application.editor.base;

import ai.dalnefen.android.ui.editor.EditorViewModel;
import ai.dalnefen.android.ui.editor.base.BaseEditorFragment;

import androidx.databinding.ViewDataBinding;

/**
 * The base of the oldest editor's tabs: the older editor's base (the binding, and the editor view
 * model that the activity holds, shared by the tabs) under the names these tabs call.
 */
public abstract class EditorBaseFragment<B extends ViewDataBinding> extends BaseEditorFragment<B> {

    /**
     * This is the older base's shared editor view model under the name these tabs call, so every
     * tab reaches the activity's one instance.
     */
    public final EditorViewModel getViewModel() {
        return getEditorViewModel();
    }

    /**
     * Drops the views a tab keeps looked up; called when its view is destroyed.
     */
    public abstract void clearViewCache();
}
