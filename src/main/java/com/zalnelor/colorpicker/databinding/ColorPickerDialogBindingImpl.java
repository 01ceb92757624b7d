/*
 * Fills the dialog binding: it finds the ten views by id, then on each rebind paints viewColor
 * with colorValue and copies hexValue into editHex. Both setters and invalidateAll set the dirty
 * flag and request a rebind. executeBindings clears that flag and reapplies both values in full.
 */
package com.zalnelor.colorpicker.databinding;

import ai.dalnefen.android.R;

import android.widget.FrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalnelor.colorpicker.PaletteView;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * color_picker_dialog: the colour shows in viewColor, the hex value in editHex.
 */
public class ColorPickerDialogBindingImpl extends ColorPickerDialogBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slots 1 to 10 feed the
     * constructor in order, which is why the array size is 11.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.container, 1);
        viewsWithIds.put(R.id.viewPalette, 2);
        viewsWithIds.put(R.id.viewHue, 3);
        viewsWithIds.put(R.id.viewCursor, 4);
        viewsWithIds.put(R.id.viewTarget, 5);
        viewsWithIds.put(R.id.viewColor, 6);
        viewsWithIds.put(R.id.textHex, 7);
        viewsWithIds.put(R.id.editHex, 8);
        viewsWithIds.put(R.id.buttonCancel, 9);
        viewsWithIds.put(R.id.buttonOk, 10);
    }

    /**
     * Starts nonzero so that a new binding counts as pending; any nonzero value means a rebind is
     * due.
     */
    private long dirtyFlags = -1L;

    public ColorPickerDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, viewsWithIds));
    }

    private ColorPickerDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[1], (PaletteView) bindings[2], (View) bindings[3], (View) bindings[4], (View) bindings[5], (View) bindings[6], (TextInputLayout) bindings[7], (TextInputEditText) bindings[8], (MaterialButton) bindings[9], (MaterialButton) bindings[10]);
        // Clears the layout's tag once the views are found, then tags the root with this binding
        // so it can be looked up from the view.
        root.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that both values are applied on the first pass.
        invalidateAll();
    }

    @Override
    public void setColorValue(int colorValue) {
        this.colorValue = colorValue;
        invalidateAll();
    }

    @Override
    public void setHexValue(String hexValue) {
        this.hexValue = hexValue;
        invalidateAll();
    }

    /**
     * The layout declares no variables by id, so every id is refused.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No observable fields are bound, so no change ever causes a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flag is cleared under the lock before the views are set, so a setter called during
        // the pass schedules another one.
        synchronized (this) {
            dirtyFlags = 0;
        }
        viewColor.setBackgroundColor(colorValue);
        // Writing back text that is already shown would call setText again, moving the cursor and
        // rerunning text watchers, so equal text is skipped.
        if (hexValue != null && !hexValue.equals(String.valueOf(editHex.getText()))) {
            editHex.setText(hexValue);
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
            // There is a single flag bit for both values, so one rebind applies them together.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
