/*
 * Abstract binding of the terms-of-use layout. It holds the web view and the url field that the
 * implementation's setUrl fills in. inflate lets the data binding library create the view tree
 * with the default component and casts the result to this type.
 */
package app.databinding;

import ai.dalnefen.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the terms-of-use screen (fragment_terms_of_use); the url variable is applied to
 * the web view by the implementation.
 */
public abstract class TermsOfUseBinding extends ViewDataBinding {

    public final WebView webView;

    /**
     * Stays null until setUrl runs; it is protected so the implementation's executeBindings can
     * read it.
     */
    protected String url;

    protected TermsOfUseBinding(Object _bindingComponent, View _root, int _localFieldCount, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }

    public abstract void setUrl(String url);

    public static TermsOfUseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (TermsOfUseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_terms_of_use, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
