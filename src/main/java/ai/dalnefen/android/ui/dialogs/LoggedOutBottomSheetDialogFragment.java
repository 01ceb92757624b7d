/*
 * Shows a bottom sheet for a logged-out user with two buttons: one only closes the sheet, and the
 * other closes it and opens AuthenticationActivity aimed at NavTarget.HOME. onCreateView inflates
 * the binding and stores it in a field, and onViewCreated then uses that field to wire the
 * buttons, so the two must run in that framework order. The nested Companion is the entry point
 * and shows the sheet under its class-name tag unless one with that tag is already added.
 */
package ai.dalnefen.android.ui.dialogs;

import ai.dalnefen.android.ui.authentication.AuthenticationActivity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.databinding.FragmentBottomSheetLoggedOutBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.billing.model.NavTarget;

public final class LoggedOutBottomSheetDialogFragment extends BottomSheetDialogFragment {

    public static final Companion Companion = new Companion(null);
    /**
     * Set in onCreateView and read in onViewCreated; it is null until the view has been created.
     */
    private FragmentBottomSheetLoggedOutBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        super.onCreateView(inflater, container, savedInstanceState);
        final LoggedOutBottomSheetDialogFragment fragment = this;

        FragmentBottomSheetLoggedOutBinding inflate = FragmentBottomSheetLoggedOutBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "this");
        binding = inflate;
        // Makes the fragment the lifecycle owner of the binding, so bound observable data follows
        // the fragment's lifecycle.
        inflate.setLifecycleOwner(fragment);
        View root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "inflate(inflater, contai\u2026ogFragment\n        }.root");
        return root;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        binding.buttonPrimary.setOnClickListener(view1 -> {
            Intrinsics.checkNotNullParameter(LoggedOutBottomSheetDialogFragment.this, "this$0");
            LoggedOutBottomSheetDialogFragment.this.dismiss();
        });
        binding.buttonSecondary.setOnClickListener(view1 -> {
            Intrinsics.checkNotNullParameter(LoggedOutBottomSheetDialogFragment.this, "this$0");
            Intrinsics.checkNotNullParameter(view, "$view");
            // Dismisses first, then starts the activity with the context of the view passed to
            // onViewCreated rather than the fragment's own context.
            LoggedOutBottomSheetDialogFragment.this.dismiss();
            AuthenticationActivity.Companion companion = AuthenticationActivity.Companion;
            Context context = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "view.context");
            companion.start(context, NavTarget.HOME);
        });
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final void show(FragmentManager fm) {
            Intrinsics.checkNotNullParameter(fm, "fm");
            String tag = LoggedOutBottomSheetDialogFragment.class.getName();
            Intrinsics.checkNotNullExpressionValue(tag, "LoggedOutBottomSheetDial\u2026Fragment::class.java.name");
            // If a sheet is already added under this tag, the call does nothing; otherwise a fresh
            // sheet is shown with the same tag.
            Fragment currentVisibleDialog = fm.findFragmentByTag(tag);
            boolean alreadyShown = currentVisibleDialog != null && currentVisibleDialog.isAdded();
            if (!alreadyShown) {
                new LoggedOutBottomSheetDialogFragment().show(fm, tag);
            }
        }
    }
}
