/*
 * Binds a layout whose only view is a WebView to a cancel-reason string. Setting the variable
 * marks it dirty, and the next rebind passes the current value to
 * ViewBindingAdapters.loadWebContent. The cancelReason and webView fields come from
 * CancelSubscriptionBinding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.ViewBindingAdapters;

public class WebViewBinding extends CancelSubscriptionBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap = null;
    /**
     * All bits start set, so the first executeBindings loads content even if setCancelReason was
     * never called.
     */
    private long bindingFlags = -1L;

    public WebViewBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, includedLayouts, viewIdMap));
    }
    private WebViewBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 0
            , (WebView) objects[0]
            );
        this.webView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setCancelReason(String Variable) {
        this.cancelReason = Variable;
        synchronized(this) {
            bindingFlags |= 0x1L;
        }
        // Notifies observers with the same variable id that setVariable accepts, then
        // requestRebind schedules executeBindings.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together under the lock, so a change that arrives
            // during execution sets fresh bits for the next pass.
            dirtyFlags = bindingFlags;
            bindingFlags = 0;
        }
        java.lang.String cancelReason = this.cancelReason;

        // Bit 0x1 comes from setCancelReason and bit 0x2 from invalidateAll, so either one
        // triggers a load. For example, after only invalidateAll the flags are 0x2, and 0x2 & 0x3
        // = 2, so loadWebContent runs with the current reason.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapters.loadWebContent(this.webView, cancelReason);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (bindingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            bindingFlags = 0x2L;
        }
        requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false without changing state; a matching value is cast to String,
        // so a non-String value throws ClassCastException.
        if (variableId != 12) return false;
        setCancelReason((String) variable);
        return true;
    }
}
