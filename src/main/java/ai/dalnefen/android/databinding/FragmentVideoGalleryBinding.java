/*
 * Binds the video gallery layout: the root FrameLayout, the video list and a progress bar driven
 * by the loading variable. setLoading sets bit 0x1 and invalidateAll sets 0x2, and each requests a
 * rebind. executeBindings takes and clears the bits under the lock and sets the progress bar's
 * visibility when either bit is set. The root and the list are public so the fragment can use
 * them; the progress bar stays private to the binding.
 */
package ai.dalnefen.android.databinding;

import ai.dalnefen.android.R;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of fragment_video_gallery: slot 0 is the root FrameLayout, slot 1 the list of videos,
 * slot 2 the progress shown while the variable loading is true.
 */
public class FragmentVideoGalleryBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;

    static {
        includes = null;
        viewIds = new SparseIntArray();
        viewIds.put(R.id.recycler_view, 1);
        // The list is at slot 1 and the progress bar at slot 2; the root FrameLayout takes slot 0
        // through its tag.
        viewIds.put(R.id.progress, 2);
    }

    /**
     * The public root field shadows the constructor's root parameter, so the constructor uses
     * this.root for the field and root for the view.
     */
    public final FrameLayout root;
    public final RecyclerView recyclerView;
    private final ProgressBar mboundView2;
    private Boolean mLoading;
    /**
     * Starts at -1 until the constructor's invalidateAll sets it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentVideoGalleryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: the root, the list and the progress bar.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    private FragmentVideoGalleryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.root = (FrameLayout) bindings[0];
        // Clears the layout tag mapBindings read, so setRootTag can store this binding on the
        // view.
        this.root.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.mboundView2 = (ProgressBar) bindings[2];
        // The argument here is the constructor's View parameter, not the field set above.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Inflates detached so the parent's layout params apply; root must be non-null when
     * attachToRoot is true.
     */
    public static FragmentVideoGalleryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.fragment_video_gallery, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return new FragmentVideoGalleryBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    /**
     * The value is written before the bit is set, so the next bind reads it; ORing keeps any
     * pending 0x2.
     */
    public void setLoading(Boolean loading) {
        this.mLoading = loading;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public Boolean getLoading() {
        return mLoading;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing under one lock means a concurrent setLoading sets a bit for the
            // following pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both bits pass the mask. setLoading(true) leaves 0x1, 0x1 & 0x3 = 1, and the progress
        // bar becomes visible; after invalidateAll, 0x2 & 0x3 = 2 reapplies the current value.
        if ((dirtyFlags & 0x3L) != 0) {
            // The progress shows while loading is true; null counts as not loading.
            mboundView2.setVisibility(Boolean.TRUE.equals(mLoading) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs, since 0x2 alone refreshes everything the bind touches.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 11 is accepted; it is cast to Boolean and passed to setLoading.
        if (variableId == 11) {
            setLoading((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
