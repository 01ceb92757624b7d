/*
 * Binds a video feed item by mapping the root card view and seven id-tagged views into the slots
 * the parent binding class expects. It declares no variables and no observed fields, so its dirty
 * flag only tracks whether a requested rebind is still waiting to run.
 */
package app.databinding;

import ai.dalnefen.android.R;
import ai.dalnefen.android.base.view.widgets.VideoPlayer;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public class VideoPostItemBinding extends ForYouVideoItemBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    private long dirtyFlags = -1L;

    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.name, 1);
        VIEW_IDS.put(R.id.icPremium, 2);
        VIEW_IDS.put(R.id.video_view, 3);
        VIEW_IDS.put(R.id.likeAnimImage, 4);
        VIEW_IDS.put(R.id.btn_try, 5);
        VIEW_IDS.put(R.id.btn_report, 6);
        VIEW_IDS.put(R.id.checkbox_heart, 7);
    }

    public VideoPostItemBinding(DataBindingComponent component, View root) {
        // Eight slots: the root card view in slot 0 and the id-mapped views in slots 1 to 7.
        this(component, root, ViewDataBinding.mapBindings(component, root, 8, INCLUDES, VIEW_IDS));
    }

    private VideoPostItemBinding(DataBindingComponent component, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are registered; each slot cast must
        // match the layout's view type.
        super(component, root, 0, (ImageView) bindings[6], (AppCompatButton) bindings[5], (AppCompatCheckBox) bindings[7], (View) bindings[2], (ImageView) bindings[4],

                (MaterialTextView) bindings[1], (MaterialCardView) bindings[0], (VideoPlayer) bindings[3]);

        this.cardView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 0x1 and requesting a rebind keeps hasPendingBindings true until
            // executeBindings resets the flag to 0.
            this.dirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int setterType) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
