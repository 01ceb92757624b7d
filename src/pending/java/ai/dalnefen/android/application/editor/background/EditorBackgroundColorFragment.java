package ai.dalnefen.android.application.editor.background;

import ai.dalnefen.android.R;
import ai.dalnefen.android.application.editor.base.EditorBaseFragment;
import ai.dalnefen.android.databinding.EditorBackgroundColorBinding;
import ai.dalnefen.android.utils.BindingInflater;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.j_2;

import com.zalnelor.colorpicker.ColorPickerDialogFragment;
import com.zalnelor.colorpicker.b;

import h.d0.d.k_2;

import java.util.HashMap;

public final class EditorBackgroundColorFragment extends EditorBaseFragment<EditorBackgroundColorBinding> {

    private HashMap viewCache;

    private final void openColorPicker() {
        // The picker opens on the view model's current color, so reopening it shows the last
        // choice rather than a default.
        ColorPickerDialogFragment dialog = b.a(getViewModel().getColor());
        dialog.n2(new com.zalnelor.colorpicker.e_2() {
            @Override
            public void a(ColorPickerDialogFragment colorPickerDialogFragment, int i) {
                k_2.c(colorPickerDialogFragment, "dialogFragment");
                // Each color picked in the dialog is written straight to the shared editor view
                // model; nothing is buffered until the dialog closes.
                getViewModel().setColor(i);
            }

            @Override
            public void b(ColorPickerDialogFragment colorPickerDialogFragment) {
                k_2.c(colorPickerDialogFragment, "dialogFragment");
                com.zalnelor.colorpicker.e_2.a.a(this, colorPickerDialogFragment);
            }


        });
        // The dialog is shown on the parent fragment manager, so it is not tied to this fragment's
        // own child manager.
        j_2 fragmentManager = G();
        k_2.b(fragmentManager, "parentFragmentManager");
        dialog.r2(fragmentManager);
    }

    @Override
    public void L0(View view, Bundle bundle) {
        k_2.c(view, "view");
        super.L0(view, bundle);
        EditorBackgroundColorBinding binding = getBinding();
        // The binding gets the view model's shared click listener for preset colors, while the
        // pick button below opens the free color picker.
        binding.setColorClickListener(getViewModel().getColorClickListener());
        binding.pickColorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                openColorPicker();
            }
        });
    }

    @Override
    public View q0(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        k_2.c(layoutInflater, "inflater");
        super.q0(layoutInflater, viewGroup, bundle);
        // The layout is inflated through the shared helper, and the result must be stored before
        // getBinding() is used below.
        setBinding(BindingInflater.inflate(this, R.layout.fragment_editor_bg_color_chooser, layoutInflater, viewGroup, false, true, 8, null));
        return getBinding().t();
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void t0() {
        super.t0();
        clearViewCache();
    }
}
