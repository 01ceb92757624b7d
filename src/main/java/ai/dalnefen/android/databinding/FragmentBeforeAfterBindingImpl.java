/*
 * Fills the before/after binding. It finds the six views by id, and each rebind reads the view
 * model's before and after LiveData, registers them as local fields 0 and 1, and shows their
 * current bitmaps. A change to either LiveData marks the binding dirty and triggers another
 * rebind, so the pictures follow the model. The data binding library observes LiveData only
 * through a lifecycle owner, so the caller must set one for updates after the first bind.
 */
package ai.dalnefen.android.databinding;

import ai.dalnefen.android.R;

import ai.dalnefen.android.ui.beforeafter.BeforeAfterViewModel;
import android.graphics.Bitmap;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.lifecycle.LiveData;
import com.google.android.material.button.MaterialButton;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * fragment_before_after: the pictures follow the view model's before and after bitmaps.
 */
public class FragmentBeforeAfterBindingImpl extends FragmentBeforeAfterBinding {
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.backButton, 1);
        viewsWithIds.put(R.id.imagesLayout, 2);
        viewsWithIds.put(R.id.imageBefore, 3);
        viewsWithIds.put(R.id.imageAfter, 4);
        viewsWithIds.put(R.id.saveButton, 5);
        viewsWithIds.put(R.id.shareButton, 6);
    }

    private long dirtyFlags = -1L;

    public FragmentBeforeAfterBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewsWithIds));
    }

    private FragmentBeforeAfterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, one for each observed LiveData.
        super(bindingComponent, root, 2, (ImageButton) bindings[1], (LinearLayout) bindings[2], (ImageView) bindings[3], (ImageView) bindings[4], (MaterialButton) bindings[5], (MaterialButton) bindings[6]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(BeforeAfterViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the before bitmap, 1 the after bitmap.
        synchronized (this) {
            // A change in either field sets the same flag, so both pictures are reassigned
            // together. Returning true tells the library to schedule the rebind.
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        LiveData<Bitmap> before = viewModel != null ? viewModel.getBeforeBitmap() : null;
        LiveData<Bitmap> after = viewModel != null ? viewModel.getAfterBitmap() : null;
        // Registration replaces whatever LiveData the slot held, so a new view model stops updates
        // from the old one, and null drops the observer.
        updateLiveDataRegistration(0, before);
        updateLiveDataRegistration(1, after);
        // With no view model, or a LiveData with no value yet, the picture is cleared.
        imageBefore.setImageBitmap(before != null ? before.getValue() : null);
        imageAfter.setImageBitmap(after != null ? after.getValue() : null);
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
