/*
 * Fragment that only inflates the video main layout through view binding and returns its root
 * view, with no further behaviour of its own.
 */
package ai.dalnefen.android.ui.video;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import base.BaseFragment;

import app.databinding.VideoMainBinding;

import kotlin.jvm.internal.Intrinsics;

public final class VideoLayoutFragment extends BaseFragment {

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        final VideoMainBinding binding = VideoMainBinding.inflate(inflater, container, false);
        final View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "inflate(inflater, contai\u2026 something\n        }.root");
        return root;
    }
}
