/*
 * Concrete binding whose root view is the WebView itself, into which it loads the content string.
 * setContent, or setVariable with id 12, stores the string, marks bit 1 and requests a rebind.
 * executeBindings takes and clears the flags under the instance lock. It calls
 * ViewBindingAdapters.loadContent whenever bit 1 or the full-invalidation bit 2 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.ViewBindingAdapters;

public class WebViewBinding2 extends AboutSubscriptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = null;
    }
    /**
     * Starts at -1 so the binding reports pending work until the constructor's invalidateAll sets
     * bit 2.
     */
    private long dirtyFlags = -1L;

    public WebViewBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }
    @Override
    public void setContent(@Nullable String content) {
        this.content = content;
        synchronized(this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    @SuppressWarnings("fallthrough")
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock the setters use means a setContent that runs after
        // the snapshot keeps its bit for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String content = this.content;
        long dirtyFlagsAnd3 = (dirtyFlags) & (3L);
        boolean dirtyFlagsAnd3IsZero = (dirtyFlagsAnd3) == (0);
        if (!dirtyFlagsAnd3IsZero) {
            ViewBindingAdapters.loadContent(this.webView, content);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if ((dirtyFlags) != (0)) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    private WebViewBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (WebView) bindings[0]
        );
        // The WebView is the root, in slot 0 of the one-slot array, so its layout tag is cleared
        // before setRootTag marks it with this binding.
        this.webView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != 12) return false;
        setContent((String) variable);
        return true;
    }
}
