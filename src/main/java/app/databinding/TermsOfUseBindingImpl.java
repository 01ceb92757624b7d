/*
 * Tracks two dirty bits: setUrl sets 0x1 and invalidateAll sets 0x2. executeBindings takes and
 * clears both bits under the lock, then pushes url to the web view through the adapter when either
 * bit was set. setVariable routes id 12 to setUrl and refuses any other id.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingComponent;

import app.ui.ViewBindingAdapters;

/** Implements the terms-of-use binding: the url (variable 12) is pushed to the web view. */
public class TermsOfUseBindingImpl extends TermsOfUseBinding {
    private long mDirtyFlags = -1;

    public TermsOfUseBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One slot is enough because the web view is the only mapped view, at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private TermsOfUseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (WebView) bindings[0]);
        this.webView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setUrl(String url) {
        this.url = url;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Property 12 is the same id setVariable accepts, so observers of url hear of the change
        // before the rebind is requested.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != 12) return false;
        setUrl((String) variable);
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x3 covers both bits, so a fresh or invalidated binding also applies url, even a null
        // one. For example, after construction the flags are 0x2 and the adapter still runs.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapters.setWebViewUrl(this.webView, this.url);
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
