package app.databinding;

import ai.dalnefen.android.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.f_2;
import androidx.lifecycle.r_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binds the photo feed. One included no-results layout is observed in local field slot 0.
 */
public class PhotoFeedBinding extends FragmentPhotoFeedBinding {
    
    private static final ViewDataBinding.i_2 includes;
    
    private static final SparseIntArray viewsWithIds;
    
    static {
        // 9 slots: 0 to 6 are layout views and included rows, 7 is the included binding, 8 is the
        // recycler.
        includes = new ViewDataBinding.i_2(9);
        // The include sits inside the view tagged 1 (the shimmer layout) and is stored in slot 7.
        includes.a(
                1
                , new String[]{"layout_no_results"}
                , new int[]{7}
                , new int[]{R.layout.layout_no_results});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.recyclerViewPhotoFeed, 8);
    }
    
    // pending-binding bits, all set until y() resets them
    private long dirtyFlags = 0xffffffffffffffffL;
    
    public PhotoFeedBinding(f_2 bindingComponent, View root) {
        this(
                bindingComponent
                , root
                , B(bindingComponent, root, 9, includes
                , viewsWithIds)
        );
    }
    
    
    private PhotoFeedBinding(f_2 bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, which covers the observed noResults binding.
        super(bindingComponent, root, 1
                , (NoResultsBinding) bindings[7]
                , (LinearLayout) bindings[2]
                , (RecyclerView) bindings[8]
                , (ShimmerFrameLayout) bindings[1]
                , (SwipeRefreshLayout) bindings[0]
        );
        // Registers the included binding as a child of this one.
        I(this.noResults);
        // bind the included placeholder rows
        if (bindings[3] != null) {
            ShapeableImageBinding.bind((View) bindings[3]);
        }
        if (bindings[4] != null) {
            ShapeableImageBinding.bind((View) bindings[4]);
        }
        if (bindings[5] != null) {
            ShapeableImageBinding.bind((View) bindings[5]);
        }
        if (bindings[6] != null) {
            ShapeableImageBinding.bind((View) bindings[6]);
        }
        this.contentLayout.setTag(null);
        this.shimmerLayout.setTag(null);
        this.swipeRefresh.setTag(null);
        M(root);
        y();
    }
    
    private boolean onChangeNoResults(NoResultsBinding NoResults, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Any change reported by the include marks bit 0x1, so this binding is rebound
                // too.
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    
    
    @Override
    protected boolean C(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeNoResults((NoResultsBinding) object, fieldId);
        }
        return false;
        
    }
    
    @Override
    public void K(r_2 lifecycleOwner) {
        super.K(lifecycleOwner);
        // The include gets the same lifecycle owner as this binding.
        noResults.K(lifecycleOwner);
        
    }
    
    @Override
    protected void n() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Pending changes in the include are applied after this binding's own bits are cleared.
        p(this.noResults);
    }
    
    @Override
    public boolean w() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The binding counts as pending while its include still has work.
        if (noResults.w()) {
            return true;
        }
        
        return false;
    }
    
    @Override
    public void y() {
        synchronized (this) {
            // 0x2 is the full-rebind bit. It is separate from the 0x1 include-change bit.
            dirtyFlags = 0x2L;
        }
        noResults.y();
        G();
    }
}
