/*
 * Shows a bottom sheet holding one message text with a close button, and calls an optional
 * callback when it is dismissed. Companion.show puts the text into the arguments bundle under
 * "messageText", attaches the callback directly to the instance, and then shows the sheet under
 * its class-name tag. onViewCreated reads the text back through the navigation args, and onDismiss
 * invokes the callback and then drops it. The callback lives only in a field and not in the
 * bundle, so a sheet recreated by the system has none.
 */
package ai.dalnefen.android.ui.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavArgsLazy;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.databinding.BottomSheetMessageBinding;

import app.dialog.MessageBottomSheetDialogFragmentArgs;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlin.Unit;

public final class MessageBottomSheetDialogFragment extends BottomSheetDialogFragment {

    public static final Companion Companion = new Companion(null);
    /**
     * Invoked from onDismiss with the dismissed dialog and then cleared; it may be null.
     */
    private Function1<? super DialogInterface, Unit> dismissListener;
    /**
     * Parses the arguments bundle into MessageBottomSheetDialogFragmentArgs on first access;
     * ArgumentsProvider throws IllegalStateException if no arguments were set.
     */
    private final NavArgsLazy argsLazy = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(MessageBottomSheetDialogFragmentArgs.class), new SimpleDialogFragment.ArgumentsProvider(this));
    private BottomSheetMessageBinding binding;

    public static final void setDismissListener(MessageBottomSheetDialogFragment fragment, Function1<? super DialogInterface, Unit> dismissListener) {
        fragment.dismissListener = dismissListener;
    }

    private final MessageBottomSheetDialogFragmentArgs getArgs() {
        return (MessageBottomSheetDialogFragmentArgs) argsLazy.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        super.onCreateView(inflater, container, savedInstanceState);
        final MessageBottomSheetDialogFragment fragment = this;

        BottomSheetMessageBinding inflate = BottomSheetMessageBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "this");
        binding = inflate;
        inflate.setLifecycleOwner(fragment);
        View root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "inflate(inflater, contai\u2026ogFragment\n        }.root");
        return root;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        binding.closeButton.setOnClickListener(view1 -> {
            Intrinsics.checkNotNullParameter(MessageBottomSheetDialogFragment.this, "this$0");
            MessageBottomSheetDialogFragment.this.dismiss();
        });
        // Prefers the parsed args. If they yield no text, it falls back to the raw bundle entry,
        // which uses the same key that Companion.show writes. A null message is passed to the
        // binding as is.
        binding.setMessage(getArgs().getMessageText()
                                                     != null ? getArgs().getMessageText()
                                                     : getArguments() != null ? getArguments().getString("messageText",
                                                             null)
                                                     : null);
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.invoke(dialog);
        }
        // Clearing after the call stops a second dismiss from firing the callback again and drops
        // the reference to the caller's lambda.
        dismissListener = null;
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final void show(FragmentManager fragmentManager, String messageText, Function1<? super DialogInterface, Unit> dismissListener) {
            Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
            String tag = MessageBottomSheetDialogFragment.class.getName();
            // If a sheet with this tag is already added, the text and listener of this call are
            // discarded and the existing sheet stays.
            Fragment currentVisibleDialog = fragmentManager.findFragmentByTag(tag);
            boolean alreadyShown = currentVisibleDialog != null && currentVisibleDialog.isAdded();
            if (!alreadyShown) {
                MessageBottomSheetDialogFragment messageBottomSheetDialogFragment = new MessageBottomSheetDialogFragment();
                setDismissListener(messageBottomSheetDialogFragment, dismissListener);
                // Sized for the single entry; messageText may be null here and is then stored as
                // null.
                Bundle bundle = new Bundle(1);
                bundle.putString("messageText", messageText);
                messageBottomSheetDialogFragment.setArguments(bundle);
                messageBottomSheetDialogFragment.show(fragmentManager, tag);
            }
        }
    }
}
