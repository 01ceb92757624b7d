/*
 * Base binding that keeps the app-bar sub-binding for layouts built around a fragment container,
 * so subclasses such as AuthActivityBinding expose it as appBar.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class ContainerViewBinding extends ViewDataBinding {

    /**
     * Null when the subclass finds no app-bar view to bind.
     */
    public final ToolbarBinding appBar;

    protected ContainerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FragmentContainerView authNavHost, ToolbarBinding appBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
    }
}
