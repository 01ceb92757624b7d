/*
 * Shows the forgot-password screen, sends the entered email to its view model and reacts to the
 * effects that come back. onCreateView inflates the binding, and every other view-touching method
 * reads it, so they must run after it. onViewCreated then wires up the sign-in link, the email
 * watcher, the keyboard done action and the send button. The done action and the button both go
 * through submitEmail, which dispatches a SubmitEmail intent with the field's current text. render
 * turns Loading, Success and OnError effects into container visibility, field errors and, on
 * success, navigation.
 */
package ai.dalnefen.android.ui.authentication.password.forgot;

import ai.dalnefen.android.R;
import ai.dalnefen.android.base.viewmodel.BaseMviViewModel;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.fragment.NavHostFragment;

import app.databinding.EmailReportBinding;
import app.databinding.ForgotPasswordBinding;
import app.ui.ActivityUtils;
import app.ui.FragmentUtils;
import app.ui.ViewBindingAdapters;

import dagger.hilt.android.AndroidEntryPoint;

import forgotpassword.ForgotPasswordAction;
import forgotpassword.ForgotPasswordEffect;
import forgotpassword.ForgotPasswordFragmentInjector;
import forgotpassword.ForgotPasswordIntent;
import register.HiltMviFragment;

import java.util.Arrays;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.StringCompanionObject;

@AndroidEntryPoint
public final class ForgotPasswordFragment extends HiltMviFragment<ForgotPasswordIntent, ForgotPasswordAction, ForgotPasswordEffect, ForgotPasswordViewModel> {
    /**
     * Set in onCreateView. Every read checks it and throws an uninitialized-property exception if
     * it is still null.
     */
    private ForgotPasswordBinding binding;
    private final String title;
    /**
     * Created in the constructor but resolved only on the first getValue; later calls return the
     * same view model.
     */
    private final Lazy viewModelDelegate;

    public ForgotPasswordFragment() {
        this.title = "forgot password";
        // The fragment itself is the store owner, so the view model is scoped to this fragment
        // rather than to its activity.
        OwnerFragmentProvider ownerProducer = new OwnerFragmentProvider(this);
        // The third argument supplies the fragment's default factory, which builds the view model
        // when the store does not already hold one.
        this.viewModelDelegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(ForgotPasswordViewModel.class), new ViewModelStoreProvider(ownerProducer), this::getDefaultViewModelProviderFactory);
    }

    /**
     * Returning false for other actions leaves them to the editor's default handling. For done,
     * the method hides the keyboard, submits, and returns true to consume the event. The email is
     * submitted whether or not the send button is currently enabled.
     */
    private static final boolean onEditorAction(ForgotPasswordFragment forgotPasswordFragment, TextView textView, int actionId, KeyEvent keyEvent) {
        Intrinsics.checkNotNullParameter(forgotPasswordFragment, "this$0");
        // 6 is EditorInfo.IME_ACTION_DONE
        if (actionId != 6) {
            return false;
        }
        FragmentUtils.hideKeyboard(forgotPasswordFragment);
        forgotPasswordFragment.submitEmail();
        return true;
    }

    /**
     * Click handler for the send button; unlike the done action, it does not hide the keyboard.
     */
    private static final void onResetClick(ForgotPasswordFragment forgotPasswordFragment, View view) {
        Intrinsics.checkNotNullParameter(forgotPasswordFragment, "this$0");
        forgotPasswordFragment.submitEmail();
    }

    /**
     * Turns the footer text into a sentence whose trailing part is a bold, link-colored, clickable
     * span that navigates to sign-in.
     */
    private final void setupSignInLink() {
        ForgotPasswordBinding forgotPasswordBinding = this.binding;
        if (forgotPasswordBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            forgotPasswordBinding = null;
        }
        TextView textView = forgotPasswordBinding.emailLayout.footerText;
        String signInLinkedText = getString(R.string.sign_in);
        Intrinsics.checkNotNullExpressionValue(signInLinkedText, "getString(R.string.sign_in)");
        String string = getString(R.string.already_have_an_account_text);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.already_have_an_account_text)");
        StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
        String format = String.format(string, Arrays.copyOf(new Object[]{signInLinkedText}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        // The span runs from three characters before the template's end to the end of the
        // formatted text. For example, a 30-character template formatted to 33 characters gives
        // the range 27 to 33, which is the last six characters.
        int length = string.length() - 3;
        int length2 = format.length();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(format);
        // The click span's flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, while the color and bold spans use
        // 18, which is SPAN_INCLUSIVE_INCLUSIVE.
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intrinsics.checkNotNullParameter(view, "widget");
                FragmentUtils.navigate(NavHostFragment.findNavController(ForgotPasswordFragment.this), R.id.action_forgotPasswordFragment_to_signInFragment, null);
            }
        }, length, length2, 33);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(ActivityUtils.getCompatColor(textView.getContext(), R.color.link_text_color)), length, length2, 18);
        // Style 1 is Typeface.BOLD.
        spannableStringBuilder.setSpan(new StyleSpan(1), length, length2, 18);
        textView.setText(spannableStringBuilder);
        // Without LinkMovementMethod, the TextView would not pass taps to the ClickableSpan.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        super.onCreateView(layoutInflater, viewGroup, bundle);
        // Inflated without a parent, so the root gets no layout params from the container when it
        // is inflated.
        ForgotPasswordBinding inflate = ForgotPasswordBinding.inflate(layoutInflater);
        Intrinsics.checkNotNullExpressionValue(inflate, "it");
        // Must be stored before returning, because onViewCreated and render read the binding.
        this.binding = inflate;
        FrameLayout root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "inflate(inflater).also {…nding = it\n        }.root");
        return root;
    }

    @Override
    protected void injectIfNeeded() {
        ((ForgotPasswordFragmentInjector) generatedComponent()).inject(this);
    }

    @Override
    public String getScreenName() {
        return this.title;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // setupSignInLink needs the binding, so it runs here, after onCreateView has set it.
        setupSignInLink();
        ForgotPasswordBinding forgotPasswordBinding = this.binding;
        if (forgotPasswordBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            forgotPasswordBinding = null;
        }
        EmailReportBinding emailReportBinding = forgotPasswordBinding.emailLayout;
        EditText editText = emailReportBinding.emailInputLayout.getEditText();
        // The done-key listener is attached only when the input layout actually holds an edit
        // text. The watcher and the button listener below are attached either way.
        if (editText != null) {
            editText.setOnEditorActionListener((editorView, actionId, keyEvent) -> onEditorAction(this, editorView, actionId, keyEvent));
        }
        TextView textView = emailReportBinding.emailInputText;
        Intrinsics.checkNotNullExpressionValue(textView, "emailInputText");
        // The watcher keeps the send button's enabled state and the field error in step with the
        // text.
        textView.addTextChangedListener(new EmailTextWatcher(emailReportBinding, this));
        emailReportBinding.sendButton.setOnClickListener(clickedView -> onResetClick(this, clickedView));
    }

    @Override
    public void render(ForgotPasswordEffect forgotPasswordEffect) {
        Intrinsics.checkNotNullParameter(forgotPasswordEffect, "state");
        // Any effect other than Loading, Success or OnError leaves the view unchanged. Loading
        // clears any earlier error and shows the container.
        if (Intrinsics.areEqual(forgotPasswordEffect, ForgotPasswordEffect.Loading.INSTANCE)) {
            ForgotPasswordBinding forgotPasswordBinding = this.binding;
            if (forgotPasswordBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                forgotPasswordBinding = null;
            }
            forgotPasswordBinding.emailLayout.emailInputLayout.setError(null);
            ForgotPasswordBinding forgotPasswordBinding2 = this.binding;
            if (forgotPasswordBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                forgotPasswordBinding2 = null;
            }
            ViewBindingAdapters.setVisible(forgotPasswordBinding2.container, true);
        } else if (Intrinsics.areEqual(forgotPasswordEffect, ForgotPasswordEffect.Success.INSTANCE)) {
            // Success clears the error, hides the container and then navigates to the confirmation
            // destination.
            ForgotPasswordBinding forgotPasswordBinding3 = this.binding;
            if (forgotPasswordBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                forgotPasswordBinding3 = null;
            }
            forgotPasswordBinding3.emailLayout.emailInputLayout.setError(null);
            ForgotPasswordBinding forgotPasswordBinding4 = this.binding;
            if (forgotPasswordBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                forgotPasswordBinding4 = null;
            }
            ViewBindingAdapters.setVisible(forgotPasswordBinding4.container, false);
            FragmentUtils.navigate(NavHostFragment.findNavController(this), R.id.actionToConfirmPasswordFragment, null);
        } else if (forgotPasswordEffect instanceof ForgotPasswordEffect.OnError) {
            // OnError hides the container and shows the effect's message as the email field's
            // error.
            ForgotPasswordBinding forgotPasswordBinding5 = this.binding;
            if (forgotPasswordBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                forgotPasswordBinding5 = null;
            }
            ViewBindingAdapters.setVisible(forgotPasswordBinding5.container, false);
            ForgotPasswordBinding forgotPasswordBinding6 = this.binding;
            if (forgotPasswordBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                forgotPasswordBinding6 = null;
            }
            forgotPasswordBinding6.emailLayout.emailInputLayout.setError(((ForgotPasswordEffect.OnError) forgotPasswordEffect).getErrMessage());
        }
    }

    /**
     * Reads the field text at the moment of the call and wraps it in a SubmitEmail intent; no
     * validation is repeated here.
     */
    private final void submitEmail() {
        BaseMviViewModel viewModel = getViewModel();
        ForgotPasswordBinding forgotPasswordBinding = this.binding;
        if (forgotPasswordBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            forgotPasswordBinding = null;
        }
        viewModel.dispatch(new ForgotPasswordIntent.SubmitEmail(String.valueOf(forgotPasswordBinding.emailLayout.emailInputText.getText())));
    }

    @Override
    public ForgotPasswordViewModel getViewModel() {
        return (ForgotPasswordViewModel) this.viewModelDelegate.getValue();
    }
}
