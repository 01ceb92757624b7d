/*
 * Abstract data binding for the share/save section that exposes the button row as a nested
 * LayoutShareSaveButtonsBinding, which the constructor stores.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class ShareSaveButtonsBinding extends ViewDataBinding {

    public final LayoutShareSaveButtonsBinding shareButtons;

    protected ShareSaveButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LayoutShareSaveButtonsBinding shareButtons, MaterialTextView saveStatusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shareButtons = shareButtons;
    }
}
