/*
 * Serves the data binding library for the colour picker's one layout. A matching layout id and
 * root tag give a ColorPickerDialogBindingImpl, and a matching id with a wrong tag throws. Any
 * other layout id, tag or multi-root request gets null or 0.
 */
package com.zalnelor.colorpicker;

import ai.dalnefen.android.R;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalnelor.colorpicker.databinding.ColorPickerDialogBindingImpl;

/**
 * The colour picker module's mapper: its one layout, color_picker_dialog.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId != R.layout.color_picker_dialog) {
            return null;
        }
        Object tag = view.getTag();
        // The tag is the layout name with the suffix _0. A root of this layout with another tag
        // fails loudly rather than returning null.
        if ("layout/color_picker_dialog_0".equals(tag)) {
            return new ColorPickerDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for color_picker_dialog is invalid. Received: " + tag);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout of this module is bound from several root views.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return "layout/color_picker_dialog_0".equals(tag) ? R.layout.color_picker_dialog : 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // No BR id is resolved to a name here.
        return null;
    }
}
