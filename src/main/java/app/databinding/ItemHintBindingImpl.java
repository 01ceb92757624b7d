/*
 * Copies one HintData into a grid cell. setHintItem stores the item and schedules a rebind, and
 * executeBindings later writes the item's image, state icon and text into the three views.
 * mapBindings finds the views once in the constructor, which then clears the binding tags it used
 * to find them and the root's tag.
 */
package app.databinding;

import ai.dalnefen.android.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.hints.HintData;

/**
 * item_hint: slot 0 is the root, slot 1 the hint image (leftIcon), slots 2 and 3 the ok or wrong
 * icon and the text, tagged binding_2 and binding_3; all three follow hintItem.
 */
public class ItemHintBindingImpl extends ItemHintBinding {
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.leftIcon, 1);
    }

    private final ImageView stateIcon;
    private final TextView hintText;
    private long dirtyFlags = -1L;

    public ItemHintBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewsWithIds));
    }

    private ItemHintBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1]);
        stateIcon = (ImageView) bindings[2];
        stateIcon.setTag(null);
        hintText = (TextView) bindings[3];
        hintText.setTag(null);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setHintItem(HintData hintItem) {
        this.hintItem = hintItem;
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
            // Flags are cleared before hintItem is read, so a setHintItem that lands during this
            // pass sets them again and gets a rebind of its own.
            dirtyFlags = 0;
        }
        // A null item leaves the views as they were rather than blanking them, so a cell keeps its
        // previous hint until a non-null item arrives.
        if (hintItem != null) {
            leftIcon.setImageResource(hintItem.getImageRes());
            stateIcon.setImageResource(hintItem.getIconRes());
            hintText.setText(hintItem.getText());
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
