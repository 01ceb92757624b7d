package com.zalnelor.colorpicker;

/**
 * Hears the colour picker dialog's answer: the colour picked with OK, or cancel.
 */
public interface ColorPickerListener {

    void onColorSelected(ColorPickerDialogFragment dialogFragment, int color);

    /**
     * Optional to implement: by default a cancel is ignored.
     */
    default void onCancelled(ColorPickerDialogFragment dialogFragment) {
    }
}
