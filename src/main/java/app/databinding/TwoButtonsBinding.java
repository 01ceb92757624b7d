/*
 * Abstract data-binding base whose constructor forwards the binding component, root view and local
 * field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class TwoButtonsBinding extends ViewDataBinding {

    protected TwoButtonsBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton buttonPrimary, MaterialButton buttonSecondary) {
        super(bindingComponent, root, localFieldCount);
    }
}
