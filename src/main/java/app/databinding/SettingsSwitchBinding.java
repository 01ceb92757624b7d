/*
 * Abstract data binding for a settings row with a title and a toggle switch, driven by a MenuItem
 * view model held in the protected viewModel field. The concrete subclass implements setViewModel
 * and decides how the item's data reaches the two views.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import settings.menu.MenuItem;

public abstract class SettingsSwitchBinding extends ViewDataBinding {

    public final MaterialTextView titleText;

    public final SwitchCompat toggle;

    protected MenuItem viewModel;

    protected SettingsSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount, 
        MaterialTextView titleText, SwitchCompat toggle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.toggle = toggle;
    }

    public abstract void setViewModel(MenuItem viewModel);

}
