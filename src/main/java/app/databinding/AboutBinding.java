/*
 * Abstract data binding for the about layout, exposing its title text and WebView and a url
 * variable that a concrete subclass applies through setUrl. Instances come from the inflate
 * methods, which delegate to ViewDataBinding.inflateInternal with the fragment_about layout.
 */
package app.databinding;

import ai.dalnefen.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class AboutBinding extends ViewDataBinding {

    public final MaterialTextView titleText;

    public final WebView webView;

    protected String url;

    protected AboutBinding(Object _bindingComponent, View _root, int _localFieldCount, 
        MaterialTextView titleText, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.webView = webView;
    }

    /**
     * The subclass decides how and when the url reaches the WebView; this class only declares the
     * protected field it may be kept in.
     */
    public abstract void setUrl(String url);

    public static AboutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default binding component, so callers need no component of
        // their own.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    /**
     * Inflates the layout through the given binding component.
     */
    @Deprecated
    public static AboutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (AboutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_about, root, attachToRoot, component);
    }

}
