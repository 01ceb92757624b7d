/*
 * Lets the user choose the editor's background color: onCreateView inflates and stores the
 * binding, then onViewCreated gives the binding the view model's color click listener and makes
 * the pick-color button open a color picker dialog. The dialog starts from the view model's
 * current color and writes any picked color back through setColor. As a result, the binding's
 * listener and the picker both work through the same view model state. onDestroyView clears the
 * view cache after the base class has torn down the view.
 */
package ai.dalnefen.android.application.editor.background;

import ai.dalnefen.android.R;
import ai.dalnefen.android.application.editor.base.EditorBaseFragment;
import ai.dalnefen.android.databinding.EditorBackgroundColorBinding;
import ai.dalnefen.android.utils.BindingInflater;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.zalnelor.colorpicker.ColorPickerDialogFragment;
import com.zalnelor.colorpicker.ColorPickerListener;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class EditorBackgroundColorFragment extends EditorBaseFragment<EditorBackgroundColorBinding> {

    private HashMap viewCache;

    /**
     * Seeds the dialog with getColor, so the picker opens on the color already set rather than a
     * fixed default.
     */
    private final void openColorPicker() {
        ColorPickerDialogFragment dialog = ColorPickerDialogFragment.newInstance(getViewModel().getColor());
        dialog.setListener(new ColorPickerListener() {
            @Override
            public void onColorSelected(ColorPickerDialogFragment colorPickerDialogFragment, int i) {
                Intrinsics.checkNotNullParameter(colorPickerDialogFragment, "dialogFragment");
                // The picked int color goes straight to the view model; the fragment keeps no copy
                // of it.
                getViewModel().setColor(i);
            }

            @Override
            public void onCancelled(ColorPickerDialogFragment colorPickerDialogFragment) {
                Intrinsics.checkNotNullParameter(colorPickerDialogFragment, "dialogFragment");
                // Cancelling runs only the interface's default handling, and no setColor call is
                // made here.
                ColorPickerListener.super.onCancelled(colorPickerDialogFragment);
            }


        });
        // Shown through the parent fragment manager, the one that holds this fragment.
        FragmentManager fragmentManager = getParentFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "parentFragmentManager");
        dialog.showDialog(fragmentManager);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        EditorBackgroundColorBinding binding = getBinding();
        binding.setColorClickListener(getViewModel().getColorClickListener());
        binding.pickColorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                openColorPicker();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        super.onCreateView(layoutInflater, viewGroup, bundle);
        setBinding(BindingInflater.inflate(this, R.layout.fragment_editor_bg_color_chooser, layoutInflater, viewGroup, false, true, 8, null));
        return getBinding().getRoot();
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }
}
