/*
 * Declares the data-binding class for the cancel-subscription fragment layout. It exposes that
 * layout's web view and a cancel-reason value, which the concrete binding for the layout applies
 * through setCancelReason. Callers get an instance from inflate, which uses the default binding
 * component.
 */
package app.databinding;

import ai.dalnefen.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class CancelSubscriptionBinding extends ViewDataBinding {
    protected String cancelReason;
    public final WebView webView;

    protected CancelSubscriptionBinding(Object component, View root, int localFieldCount, WebView webView) {
        super(component, root, localFieldCount);
        this.webView = webView;
    }

    public static CancelSubscriptionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CancelSubscriptionBinding inflate(LayoutInflater inflater, Object o) {
        // Inflates with no parent and without attaching, so the caller adds the returned root to
        // its container.
        return (CancelSubscriptionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_cancel_subscription, null, false, o);
    }

    public abstract void setCancelReason(String string);
}
