/*
 * Abstract data binding for the privacy policy layout: a single WebView plus a url variable kept
 * in the protected field. setUrl is left to the concrete subclass, and both inflate forms end in
 * ViewDataBinding.inflateInternal with fragment_privacy_policy, the shorter one using
 * DataBindingUtil's default component.
 */
package app.databinding;

import ai.dalnefen.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

public abstract class PrivacyPolicyBinding extends ViewDataBinding {

    public final WebView webView;

    /**
     * Written by the subclass's setUrl and read during the binding pass rather than applied to the
     * WebView at once.
     */
    protected String url;

    protected PrivacyPolicyBinding(Object _bindingComponent, View _root, int _localFieldCount, 
        WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }

    public abstract void setUrl(String url);

    public static PrivacyPolicyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    /**
     * Inflates the layout through the given binding component.
     */
    @Deprecated
    public static PrivacyPolicyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (PrivacyPolicyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_privacy_policy, root, attachToRoot, component);
    }

}
