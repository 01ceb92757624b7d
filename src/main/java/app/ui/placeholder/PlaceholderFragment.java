/*
 * A fragment that only shows a static layout. It inflates the binding against the container
 * without attaching it, returns the root view, keeps no reference to the binding, and adds nothing
 * else to BaseFragment.
 */
package app.ui.placeholder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import base.BaseFragment;
import app.databinding.ForYouMainBinding;
import kotlin.jvm.internal.Intrinsics;

public final class PlaceholderFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        super.onCreateView(layoutInflater, viewGroup, bundle);
        View root = ForYouMainBinding.inflate(layoutInflater, viewGroup, false).getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "inflate(inflater, contai\u2026 something\n        }.root");
        return root;
    }
}
