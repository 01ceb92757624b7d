/*
 * Declares the dialog's ten views as public final fields and two bound values, colorValue and
 * hexValue. The subclass implements the setters so that setting a value schedules a rebind.
 * inflate builds the binding from color_picker_dialog with the default binding component, and
 * DataBinderMapperImpl is what turns that layout into the concrete binding.
 */
package com.zalnelor.colorpicker.databinding;

import ai.dalnefen.android.R;

import android.widget.FrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalnelor.colorpicker.PaletteView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * The colour picker dialog (color_picker_dialog): the palette, the hue strip with its cursor, the
 * target on the palette, the hex field and the buttons. ColorPickerDialogBindingImpl fills it.
 */
public abstract class ColorPickerDialogBinding extends ViewDataBinding {
    public final FrameLayout container;
    public final PaletteView viewPalette;
    public final View viewHue;
    public final View viewCursor;
    public final View viewTarget;
    public final View viewColor;
    public final TextInputLayout textHex;
    public final TextInputEditText editHex;
    public final MaterialButton buttonCancel;
    public final MaterialButton buttonOk;
    /**
     * A colour int; the binding paints it as viewColor's background.
     */
    protected int colorValue;
    /**
     * The hex text for editHex. While it is null the field's text is left as it is.
     */
    protected String hexValue;

    /**
     * Each view arrives from the subclass's mapBindings array, in the slot the subclass assigns to
     * its id. localFieldCount is the number of observed fields, which the subclass passes as 0.
     */
    protected ColorPickerDialogBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout container, PaletteView viewPalette, View viewHue, View viewCursor, View viewTarget, View viewColor, TextInputLayout textHex, TextInputEditText editHex, MaterialButton buttonCancel, MaterialButton buttonOk) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.viewPalette = viewPalette;
        this.viewHue = viewHue;
        this.viewCursor = viewCursor;
        this.viewTarget = viewTarget;
        this.viewColor = viewColor;
        this.textHex = textHex;
        this.editHex = editHex;
        this.buttonCancel = buttonCancel;
        this.buttonOk = buttonOk;
    }

    /**
     * Only marks the binding dirty and requests a rebind, so the view changes when the bindings
     * next execute, not during this call.
     */
    public abstract void setColorValue(int colorValue);

    public int getColorValue() {
        return colorValue;
    }

    /**
     * Like setColorValue, the text reaches editHex only on the next rebind.
     */
    public abstract void setHexValue(String hexValue);

    public String getHexValue() {
        return hexValue;
    }

    /**
     * With attachToRoot true the inflated layout is added to root.
     */
    public static ColorPickerDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.color_picker_dialog, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
