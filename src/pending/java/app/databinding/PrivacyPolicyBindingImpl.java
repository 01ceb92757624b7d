package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import app.ui.ViewBindingAdapters;

/**
 * Implements the privacy policy binding: the url is pushed to the web view through a binding
 * adapter.
 */
public class PrivacyPolicyBindingImpl extends PrivacyPolicyBinding {

    private static final ViewDataBinding.i_2 sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;

    public PrivacyPolicyBindingImpl(androidx.databinding.f_2 bindingComponent, View root) {
        // The web view is the layout root, so one slot is enough and no id map is needed.
        this(bindingComponent, root, ViewDataBinding.B(bindingComponent, root,1, sIncludes, sViewsWithIds)
                );
    }
    private PrivacyPolicyBindingImpl(androidx.databinding.f_2 bindingComponent, View root, Object[] bindings
            ) {
        super(bindingComponent, root, 0
            , (WebView) bindings[0]
            );
        this.webView.setTag(null);
        M(root);
        // rebind dirty flags
        y();
    }
    @Override
    public void setUrl(String Url) {
        this.url = Url;
        synchronized(this) {
            // Bit 0x1 marks a url change; the rebind-all bit 0x2 is set by y.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the change to property 12.
        e(12);
        super.G();
    }
    @Override
    protected void n() {
        long dirtyFlags;
        synchronized(this) {
                // Flags are read and cleared under the lock, so a setUrl that runs after this
                // schedules another pass.
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
        }
        String url = this.url;
        // The mask 0x3 covers both bits, so a url change or a full rebind reloads it, including a
        // null url on the first pass.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapters.setWebViewUrl(this.webView, url);
        }
    }
    @Override
    public boolean w() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void y() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        G();
    }
    @Override
    protected boolean C(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
