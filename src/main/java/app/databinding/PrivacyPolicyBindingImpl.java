/*
 * Applies the url variable to the privacy policy WebView on the next binding pass. setUrl and
 * setVariable record the new value and set bit 0x1, invalidateAll sets bit 0x2, and
 * executeBindings snapshots and clears the flags under the lock, then hands the WebView and url to
 * ViewBindingAdapters.setWebViewUrl if either bit was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import app.ui.ViewBindingAdapters;

public class PrivacyPolicyBindingImpl extends PrivacyPolicyBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with all bits set, so a pending check before the first pass reports true.
     */
    private long mDirtyFlags = -1;

    public PrivacyPolicyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,1, sIncludes, sViewsWithIds)
                );
    }
    private PrivacyPolicyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings
            ) {
        super(bindingComponent, root, 0
            , (WebView) bindings[0]
            );
        this.webView.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    @Override
    public void setUrl(String Url) {
        this.url = Url;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same variable id that setVariable accepts, so observers of that property are
        // told of the change.
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
        }
        String url = this.url;
        // Example: construction calls invalidateAll (0x2) and a later setUrl ORs in 0x1, giving
        // 0x3; one pass then loads the url once. With flags at 0 the WebView is left untouched.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapters.setWebViewUrl(this.webView, url);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, yet the url is still reapplied because bit 0x2 alone passes
            // the 0x3 test in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, telling the caller this binding does not own that variable;
        // a non-String value makes the cast throw ClassCastException.
        if (variableId != 12) return false;
        setUrl((String) variable);
        return true;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
