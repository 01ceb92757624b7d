/*
 * Shows a full-screen warning dialog with a message and one button, both taking their text from
 * MessageFragmentDialogArgs. Companion.show turns the args into the arguments bundle, attaches an
 * optional confirm callback to the instance, and shows it through the base class under the
 * class-name tag. onViewCreated picks the button behavior. With a callback, a click hands the
 * dialog to the callback and leaves dismissal to it; without one, a click just dismisses.
 * onDestroyView clears the callback, so any later view of the same instance gets the dismiss-only
 * behavior.
 */
package ai.dalnefen.android.ui.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavArgsLazy;

import app.databinding.DialogWarningBinding;

import app.dialog.BaseFullScreenDialogFragment;
import app.dialog.MessageFragmentDialogArgs;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlin.Unit;

public final class MessageFragmentDialog extends BaseFullScreenDialogFragment {

    public static final Companion Companion = new Companion(null);
    /**
     * Kept only in memory; after recreation it is null and the button only closes the dialog.
     */
    private Function1<? super DialogFragment, Unit> confirmListener;
    /**
     * Reads MessageFragmentDialogArgs from the arguments bundle on first use; it throws if the
     * fragment has no arguments.
     */
    private final NavArgsLazy argsLazy = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(MessageFragmentDialogArgs.class), new SimpleDialogFragment.ArgumentsProvider(this));
    private DialogWarningBinding binding;

    public static final void setConfirmListener(MessageFragmentDialog dialog, Function1<? super DialogFragment, Unit> confirmListener) {
        dialog.confirmListener = confirmListener;
    }

    private final MessageFragmentDialogArgs getArgs() {
        return (MessageFragmentDialogArgs) argsLazy.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        super.onCreateView(inflater, container, savedInstanceState);
        final MessageFragmentDialog dialog = this;

        DialogWarningBinding inflate = DialogWarningBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "this");
        binding = inflate;
        inflate.setLifecycleOwner(dialog);
        View root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "inflate(inflater, contai\u2026mentDialog\n        }.root");
        return root;
    }

    @Override
    public void onDestroyView() {
        // Cleared before the superclass call, so any view created later for this instance sees
        // null here and is wired for dismiss only.
        confirmListener = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        DialogWarningBinding dialogBinding = binding;
        // Without a listener the button simply closes the dialog.
        if (confirmListener != null) {
            // The field is read again at click time because onDestroyView may null it after this
            // listener is set. The dialog is not dismissed here, so the callback must call dismiss
            // itself if the dialog should close.
            dialogBinding.setButtonClickListener(view1 -> {
                Intrinsics.checkNotNullParameter(MessageFragmentDialog.this, "this$0");
                if (MessageFragmentDialog.this.confirmListener != null) {
                    Function1<? super DialogFragment, Unit> listener = MessageFragmentDialog.this.confirmListener;
                    listener.invoke(MessageFragmentDialog.this);
                }
            });
        } else {
            dialogBinding.setButtonClickListener(view1 -> MessageFragmentDialog.this.dismiss());
        }
        // Button text and message come only from the parsed args; unlike
        // MessageBottomSheetDialogFragment, there is no fallback to a raw bundle entry.
        dialogBinding.setButtonText(getArgs().getButtonText());
        dialogBinding.setMessage(getArgs().getMessageText());
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public static void show(MessageFragmentDialogArgs args, FragmentManager fragmentManager, Function1<? super DialogFragment, Unit> confirmListener) {
            Intrinsics.checkNotNullParameter(args, "args");
            Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
            String tag = MessageFragmentDialog.class.getName();
            Intrinsics.checkNotNullExpressionValue(tag, "MessageFragmentDialog::class.java.name");
            Fragment currentVisibleDialog = fragmentManager.findFragmentByTag(tag);
            // If a dialog is already added under this tag, it stays, and the new args and callback
            // are dropped.
            boolean alreadyShown = currentVisibleDialog != null && currentVisibleDialog.isAdded();
            if (!alreadyShown) {
                MessageFragmentDialog messageFragmentDialog = new MessageFragmentDialog();
                // Arguments are set before showing, so getArgs can parse them once the view is
                // created.
                messageFragmentDialog.setArguments(args.toBundle());
                setConfirmListener(messageFragmentDialog, confirmListener);
                // Uses showDialog from the base class.
                messageFragmentDialog.showDialog(fragmentManager, tag);
            }
        }
    }
}
