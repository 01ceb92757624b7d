package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

/** Binding of activity_settings: the toolbar above the settings nav host (settingsNavHost). */
public abstract class SettingsActivityBinding extends ViewDataBinding {

    /**
     * The only view kept as a field. The nav host has an id slot in the implementation but no
     * field.
     */
    public final MaterialToolbar toolbar;

    protected SettingsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }
}
