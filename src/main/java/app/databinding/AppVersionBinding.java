/*
 * Concrete binding that keeps one string, the url, and loads it into the inherited webView. setUrl
 * and setVariable record a dirty bit and request a rebind. executeBindings later takes and clears
 * the bits under the instance lock, and calls ViewBindingAdapters.loadContent when the url bit or
 * the full-invalidation bit is set. The constructor maps the layout's views into slots and starts
 * with a full invalidation, so the first pass always loads the current url, null included.
 */
package app.databinding;

import ai.dalnefen.android.R;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import app.ui.ViewBindingAdapters;

public class AppVersionBinding extends AboutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // mapBindings fills a three-slot array: slot 0 is the root, slot 2 is the text_app_version
        // view found by id, and slot 1 is the web view, as the private constructor's casts expect.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.text_app_version, 2);
    }
    @NonNull
    private final LinearLayout root;
    /**
     * Bit 1 means the url changed and bit 2 means everything is invalid; starting at -1 sets every
     * bit, so the binding reports pending work before its first pass.
     */
    private long dirtyFlags = -1L;

    public AppVersionBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    @Override
    public void setUrl(@Nullable String url) {
        this.url = url;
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
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String url = this.url;
        // Example: after setUrl alone the flags are 1, and 1 & 3 is 1, so the url is loaded; after
        // invalidateAll they are 2, and the url is loaded as well.
        long dirtyFlagsAnd3 = (dirtyFlags) & (3L);
        boolean dirtyFlagsAnd3IsZero = (dirtyFlagsAnd3) == (0);
        if (!dirtyFlagsAnd3IsZero) {
            ViewBindingAdapters.loadContent(this.webView, url);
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
    private AppVersionBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialTextView) bindings[2]
            , (WebView) bindings[1]
        );
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.webView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != 12) return false;
        setUrl((String) variable);
        return true;
    }
}
