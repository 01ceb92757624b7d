/*
 * Wraps a report list item whose layout root is itself a material button, so the binding holds
 * only that button and getRoot returns it.
 */
package app.databinding;

import ai.dalnefen.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.button.MaterialButton;

import java.util.Objects;

public final class ReportItemBinding2 implements androidx.viewbinding.ViewBinding {
    private final MaterialButton button;

    private ReportItemBinding2(MaterialButton button) {
        this.button = button;
    }

    public static ReportItemBinding2 bind(View view) {
        Objects.requireNonNull(view, "rootView");

        // No child lookups are made; the view passed in must be the button itself, or the cast
        // throws.
        return new ReportItemBinding2((MaterialButton) view);
    }

    public static ReportItemBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching lets bind receive the item root itself; the root is added to
        // parent only when attachToParent is set.
        View root = inflater.inflate(R.layout.item_report, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @Override
    public MaterialButton getRoot() {
        return button;
    }
}
