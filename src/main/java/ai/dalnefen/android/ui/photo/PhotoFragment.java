/*
 * Shows the main photo screen by inflating its view binding and returning the binding's root as
 * the fragment's view.
 */
package ai.dalnefen.android.ui.photo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.databinding.PhotoMainBinding;

import base.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

public final class PhotoFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Whatever the superclass returns is ignored; only the binding's root is used.
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToParent is false because the fragment manager adds the returned view to container
        // itself.
        PhotoMainBinding binding = PhotoMainBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "inflate(inflater, contai\u2026 something\n        }.root");
        return view;
    }
}
