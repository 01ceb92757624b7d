/*
 * Editor screen for the art style, with one binding that receives the editor view model. q0
 * inflates the layout and stores the binding, L0 passes getViewModel to it, and t0 clears the view
 * cache after the superclass call. L0 reads getBinding, so the binding set in q0 has to exist by
 * the time L0 runs.
 */
package ai.dalnefen.android.application.editor.style;

import ai.dalnefen.android.R;
import ai.dalnefen.android.application.editor.base.EditorBaseFragment;
import ai.dalnefen.android.databinding.EditorArtStyleBinding;
import ai.dalnefen.android.utils.BindingInflater;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import h.d0.d.k_2;

import java.util.HashMap;

public final class EditorArtStyleFragment extends EditorBaseFragment<EditorArtStyleBinding> {

    private HashMap viewCache;

    @Override
    public void L0(View view, Bundle bundle) {
        k_2.c(view, "view");
        super.L0(view, bundle);
        getBinding().setViewModel(getViewModel());
    }

    @Override
    public View q0(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        k_2.c(layoutInflater, "inflater");
        super.q0(layoutInflater, viewGroup, bundle);
        setBinding(BindingInflater.inflate(this, R.layout.fragment_editor_art_style, layoutInflater, viewGroup, false, true, 8, null));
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
