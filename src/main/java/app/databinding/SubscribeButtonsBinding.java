/*
 * Abstract base for a layout with close and subscribe buttons; its constructor only forwards the
 * component, root and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class SubscribeButtonsBinding extends ViewDataBinding {

    protected SubscribeButtonsBinding(Object bindingComponent, View root, int localFieldCount
        , MaterialButton buttonClose, MaterialButton buttonSubscribe) {
        super(bindingComponent, root, localFieldCount);
    }
}
