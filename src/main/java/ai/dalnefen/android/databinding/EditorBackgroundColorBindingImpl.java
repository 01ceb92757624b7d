/*
 * Fills the colour chooser's binding. It finds the preset row and the pick button by id, and on
 * each rebind hands the current colour listener to every child of the preset row. Setting the
 * listener only schedules that rebind, so the views receive it when pending bindings run, not at
 * the set call.
 */
package ai.dalnefen.android.databinding;

import ai.dalnefen.android.R;

import android.widget.LinearLayout;
import com.google.android.material.button.MaterialButton;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * fragment_editor_bg_color_chooser: the colour click listener goes to every preset colour view.
 */
public class EditorBackgroundColorBindingImpl extends EditorBackgroundColorBinding {
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.presetColors, 1);
        viewsWithIds.put(R.id.pickColorButton, 2);
    }

    private long dirtyFlags = -1L;

    public EditorBackgroundColorBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewsWithIds));
    }

    private EditorBackgroundColorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (MaterialButton) bindings[2]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setColorClickListener(View.OnClickListener colorClickListener) {
        this.colorClickListener = colorClickListener;
        // Without this rebind the new listener would stay in the field while the presets kept the
        // old one.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Covers only the children present at rebind time. Colour views added to the row later get
        // no listener until the next rebind, and a null listener removes the presets' listeners.
        for (int i = 0; i < presetColors.getChildCount(); i++) {
            presetColors.getChildAt(i).setOnClickListener(colorClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
