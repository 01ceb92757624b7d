/*
 * Provides a general alert dialog with a message, an optional second text line and up to two
 * buttons. It is configured either by SimpleDialogFragmentArgs or by Companion.newInstance, which
 * writes the same keys into a bundle. onCreateView rejects a dialog that has neither a message
 * resource id nor a non-empty message string by printing an exception and dismissing; otherwise
 * onViewCreated fills in the texts and wires the buttons. The primary button runs negativeAction,
 * which defaults to a plain dismiss. The secondary button runs positiveAction if one was set
 * through setPositiveAction; otherwise it may start an activity for the args' action. onDismiss
 * clears both callbacks, and ArgumentsProvider also feeds NavArgsLazy in
 * MessageBottomSheetDialogFragment and MessageFragmentDialog.
 */
package ai.dalnefen.android.ui.dialogs;

import ai.dalnefen.android.R;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.navigation.NavArgsLazy;

import app.databinding.DialogSimpleBinding;

import app.dialog.SimpleDialogFragmentArgs;

import app.ui.LogUtils;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.Unit;

public final class SimpleDialogFragment extends DialogFragment {

    public static final Companion Companion = new Companion(null);
    /**
     * Parses the arguments bundle through ArgumentsProvider on first access.
     */
    private final NavArgsLazy argsLazy = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(SimpleDialogFragmentArgs.class), new ArgumentsProvider(this));
    private DialogSimpleBinding binding;
    /**
     * Null unless setPositiveAction is called; only when it is set before onViewCreated does it
     * replace the secondary button's default handler.
     */
    private Function0<Unit> positiveAction;
    /**
     * Starts as a DismissAction from the constructor; onDismiss sets it back to null.
     */
    private Function0<Unit> negativeAction;

    /**
     * A Function0 that just dismisses the outer fragment; it is used as the default primary button
     * action.
     */
    private final class DismissAction extends Lambda<Unit> implements Function0<Unit> {
        DismissAction() {
            super(0);
        }

        public final void dismiss() {
            SimpleDialogFragment.this.dismiss();
        }

        @Override
        public Unit invoke() {
            dismiss();
            return Unit.INSTANCE;
        }
    }

    public SimpleDialogFragment() {
        // With this default in place, the primary button gets a listener when the view is first
        // created.
        this.negativeAction = new DismissAction();
    }

    private final SimpleDialogFragmentArgs getArgs() {
        return (SimpleDialogFragmentArgs) this.argsLazy.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        super.onCreateView(inflater, container, savedInstanceState);
        // With messageText 0 and a null or empty messageTextString there is nothing to show. The
        // exception is only printed, not thrown, and returning null means there is no view, so
        // onViewCreated does not run.
        if (getArgs().getMessageText() == 0
                && (getArgs().getMessageTextString() == null || getArgs().getMessageTextString().length() == 0)) {
            IllegalArgumentException exception = new IllegalArgumentException("the message value is null or empty, or resource id is not valid res id, can't show dialog, please pass valid message value.");
            exception.printStackTrace();
            dismiss();
            return null;
        }
        DialogSimpleBinding inflate = DialogSimpleBinding.inflate(inflater, container, false);
        // Keeps the dialog cancelable, so the back press can close it.
        setCancelable(true);
        Intrinsics.checkNotNullExpressionValue(inflate, "this");
        this.binding = inflate;
        binding.setLifecycleOwner(this);
        View root = inflate.getRoot();
        return root;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The resource id takes precedence over messageTextString, and either one goes into
        // titleText. A negative id passes the zero test in onCreateView but falls through to the
        // string branch here.
        if (getArgs().getMessageText() > 0) {
            binding.titleText.setText(getArgs().getMessageText());
        } else if (getArgs().getMessageTextString() == null || getArgs().getMessageTextString().length() == 0) {
            IllegalArgumentException exception = new IllegalArgumentException("the message value is null or empty, or resource id is not valid res id, can't show dialog, please pass valid message value.");
            exception.printStackTrace();
            dismiss();
            return;
        } else {
            binding.titleText.setText(getArgs().getMessageTextString());
        }
        // The titleText argument is shown in messageText; if the parsed args have none, the raw
        // bundle entry of the same name is tried.
        TextView textView = binding.messageText;
        String string = getArgs().getTitleText();
        if (string == null) {
            Bundle bundle = getArguments();
            string = bundle == null ? null : bundle.getString("titleText");
        }
        textView.setText(string);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Clears the window background so only the layout's own drawable is visible.
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
        }
        // Ids of zero or less keep the layout's texts; the positive text goes on secondaryButton
        // and the negative text on primaryButton.
        int positiveButtonText = getArgs().getPositiveButtonText();
        if (positiveButtonText > 0) {
            binding.secondaryButton.setText(positiveButtonText);
        }
        int negativeButtonText = getArgs().getNegativeButtonText();
        if (negativeButtonText > 0) {
            View view2 = binding.primaryButton;
            Intrinsics.checkNotNullExpressionValue(view2, "binding.buttonNegative");
            // primaryButton is made visible only when a negative text id is given; otherwise its
            // visibility stays as the layout sets it.
            view2.setVisibility(View.VISIBLE);
            binding.primaryButton.setText(negativeButtonText);
        }
        // Default secondary handler: if the args carry an action, it starts an Intent for that
        // action on this app's package URI, then dismisses in either case.
        binding.secondaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view1) {
                Intrinsics.checkNotNullParameter(SimpleDialogFragment.this, "this$0");
                String action = SimpleDialogFragment.this.getArgs().getAction();
                if (action != null) {
                    SimpleDialogFragment.this.startActivity(new Intent(action, Uri.parse("package:ai.dalnefen.android")));
                }
                SimpleDialogFragment.this.dismiss();
            }
        });
        // Read once here, so a later change to negativeAction does not affect the listener; null
        // leaves the primary button without a click handler.
        final Function0<Unit> negative = this.negativeAction;
        if (negative != null) {
            binding.primaryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view1) {
                    Intrinsics.checkNotNullParameter(negative, "$this_apply");
                    Intrinsics.checkNotNullParameter(SimpleDialogFragment.this, "this$0");
                    negative.invoke();
                    SimpleDialogFragment.this.dismiss();
                }
            });
        }
        final Function0<Unit> positive = this.positiveAction;
        // When set, this replaces the default handler above, so the args' action Intent is not
        // started.
        if (positive != null) {
            binding.secondaryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view1) {
                    Intrinsics.checkNotNullParameter(positive, "$this_apply");
                    Intrinsics.checkNotNullParameter(SimpleDialogFragment.this, "this$0");
                    positive.invoke();
                    SimpleDialogFragment.this.dismiss();
                }
            });
        }
        // Swaps the root background for the transparent dialog shape when the args ask for it.
        if (getArgs().getTransparent()) {
            binding.getRoot().setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.shape_dialog_background_transparent));
        }
    }

    /**
     * Adds the fragment with a plain transaction instead of calling the superclass show.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        Intrinsics.checkNotNullParameter(manager, "manager");
        try {
            FragmentTransaction beginTransaction = manager.beginTransaction();
            beginTransaction.add(this, tag);
            beginTransaction.commit();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            LogUtils.logThrowable(e.getMessage());
        }
    }

    public final void showIfNotShowing(FragmentManager parentFragmentManager) {
        Intrinsics.checkNotNullParameter(parentFragmentManager, "parentFragmentManager");
        String simpleName = getClass().getName();
        Intrinsics.checkNotNullExpressionValue(simpleName, "this.javaClass.name");
        // The class name serves as the tag, so the check finds any added instance of this class
        // shown this way, not just this one.
        Fragment currentVisibleDialog = parentFragmentManager.findFragmentByTag(simpleName);
        boolean alreadyShown = currentVisibleDialog != null && currentVisibleDialog.isAdded();
        if (!alreadyShown) {
            show(parentFragmentManager, simpleName);
        }
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);
        // Dropping both actions releases the caller's lambdas; a view created again afterwards
        // gets no primary listener and the default secondary one.
        this.positiveAction = null;
        this.negativeAction = null;
    }

    /**
     * Takes effect only if called before onViewCreated, since the listener is chosen there.
     */
    public final void setPositiveAction(Function0<Unit> positiveAction) {
        this.positiveAction = positiveAction;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        // Applies Kotlin default argument values for every bit set in the mask.
        public static SimpleDialogFragment newInstance$default(Companion companion, int messageText, int positiveText, int negativeText, String messageTextString, String titleText, int mask, Object marker) {
            // Example: mask 0x18 has the bits 8 and 0x10 set, so messageTextString and titleText
            // become null while the three ints are passed as given.
            return companion.newInstance((mask & 1) != 0 ? 0 : messageText, (mask & 2) != 0 ? 0 : positiveText, (mask & 4) != 0 ? 0 : negativeText,
                    (mask & 8) != 0 ? null : messageTextString, (mask & 0x10) != 0 ? null : titleText);
        }

        /**
         * Zero ids and null strings are stored as they are; messageText 0 with no
         * messageTextString yields a dialog that dismisses itself on creation.
         */
        public final SimpleDialogFragment newInstance(int messageText, int positiveText, int negativeText, String messageTextString, String titleText) {
            SimpleDialogFragment fragment = new SimpleDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("messageText", messageText);
            bundle.putString("messageTextString", messageTextString);
            bundle.putInt("positiveButtonText", positiveText);
            bundle.putInt("negativeButtonText", negativeText);
            bundle.putString("titleText", titleText);
            fragment.setArguments(bundle);
            return fragment;
        }

        public final SimpleDialogFragment fromArgs(SimpleDialogFragmentArgs simpleDialogFragmentArgs) {
            Intrinsics.checkNotNullParameter(simpleDialogFragmentArgs, "args");
            SimpleDialogFragment fragment = new SimpleDialogFragment();
            // Uses the args' own bundle form, so fields such as action or transparent reach the
            // dialog; newInstance sets neither of them.
            fragment.setArguments(simpleDialogFragmentArgs.toBundle());
            return fragment;
        }
    }

    public static final class ArgumentsProvider extends Lambda<Bundle> implements Function0<Bundle> {
        final Fragment fragment;

        public ArgumentsProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Bundle invoke() {
            // Throws instead of returning null, so NavArgsLazy fails at once, with the fragment
            // named in the message, when no arguments were set.
            Bundle bundle = this.fragment.getArguments();
            if (bundle == null) {
                throw new IllegalStateException("Fragment " + this.fragment + " has null arguments");
            }
            return bundle;
        }
    }
}
