/*
 * Declares the typed handle for the background colour chooser: the row of preset colours, the
 * pick-colour button, and one variable, the click listener for the presets. The listener must be
 * set through setColorClickListener so that the change reaches the views. inflate asks the data
 * binding library for the concrete binding of fragment_editor_bg_color_chooser.
 */
package ai.dalnefen.android.databinding;

import ai.dalnefen.android.R;

import android.widget.LinearLayout;
import com.google.android.material.button.MaterialButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * The older editor's background colour chooser (fragment_editor_bg_color_chooser): preset colours
 * and the button that opens the colour picker. EditorBackgroundColorBindingImpl fills it.
 */
public abstract class EditorBackgroundColorBinding extends ViewDataBinding {
    public final LinearLayout presetColors;
    public final MaterialButton pickColorButton;
    /**
     * Written by the subclass's setter. Assigning the field directly applies nothing to the views
     * until some later rebind.
     */
    protected View.OnClickListener colorClickListener;

    protected EditorBackgroundColorBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout presetColors, MaterialButton pickColorButton) {
        super(bindingComponent, root, localFieldCount);
        this.presetColors = presetColors;
        this.pickColorButton = pickColorButton;
    }

    public abstract void setColorClickListener(View.OnClickListener colorClickListener);

    public View.OnClickListener getColorClickListener() {
        return colorClickListener;
    }

    public static EditorBackgroundColorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_editor_bg_color_chooser, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
