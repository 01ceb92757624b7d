/*
 * Abstract base for the camera navigation binding: it forwards the binding component, root and
 * local field count to ViewDataBinding and keeps only the root FrameLayout as the public container
 * field.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class CameraNavBindingBase extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;

    protected CameraNavBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , FragmentContainerView camNavHost
        , FrameLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }
}
