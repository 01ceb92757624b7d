/*
 * Abstract data-binding base for a layout holding a single WebView. Subclasses implement
 * setContent to store the string in the protected content field and push it into webView when
 * bindings run. The static inflate methods create the concrete binding from the layout resource.
 */
package app.databinding;

import ai.dalnefen.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class AboutSubscriptionBinding extends ViewDataBinding {

    @NonNull
    public final WebView webView;

    protected String content;

    protected AboutSubscriptionBinding(Object bindingComponent, View root, int localFieldCount,
            WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.webView = webView;
    }

    public abstract void setContent(@Nullable String content);

    @NonNull
    public static AboutSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AboutSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object injectedComponent) {
        // Passes no parent and attachToRoot false, so the returned root is detached and the caller
        // must add it to a container.
        return (AboutSubscriptionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_about_subscription, null, false, injectedComponent);
    }
}
