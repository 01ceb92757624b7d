/*
 * Shows the sign-up screen, whose layout is data-bound to the view model, and turns view model
 * effects into visibility changes, error messages or, on success, closing the activity.
 * onCreateView inflates the binding and gives it the lifecycle owner and the view model.
 * onViewCreated then wires up the phone field's done action, the submit button and the sign-in
 * link. The done action and the button both dispatch the same Init intent, and the fragment itself
 * passes no field values with it.
 */
package ai.dalnefen.android.ui.authentication.register;

import ai.dalnefen.android.R;

import android.app.Activity;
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
import android.widget.TextView;

import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.fragment.NavHostFragment;

import app.analytics.AnalyticsSender;
import app.databinding.RegisterBinding;
import app.ui.ActivityUtils;
import app.ui.FragmentUtils;
import app.ui.ViewBindingAdapters;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.Arrays;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.StringCompanionObject;

import register.HiltMviFragment;
import register.RegisterAction;
import register.RegisterEffect;
import register.RegisterFragmentDirections;
import register.RegisterIntent;

@AndroidEntryPoint
public final class RegisterFragment extends HiltMviFragment<RegisterIntent, RegisterAction, RegisterEffect, RegisterViewModel> {
    /**
     * Set in onCreateView; reading it while it is still null throws an uninitialized-property
     * exception.
     */
    private RegisterBinding binding;
    private final String title;
    /**
     * Resolved on the first getValue from this fragment's own view model store, using the
     * fragment's default factory; later calls return the same instance.
     */
    private final Lazy viewModelDelegate;

    public RegisterFragment() {
        this.title = "Sign Up";
        OwnerFragmentProvider ownerProducer = new OwnerFragmentProvider(this);
        this.viewModelDelegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(RegisterViewModel.class), new ViewModelStoreProvider(ownerProducer), this::getDefaultViewModelProviderFactory);
    }

    /**
     * Only the done action is consumed: it hides the keyboard and dispatches Init, the same intent
     * the submit button sends. Other actions return false so the editor handles them itself.
     */
    private static final boolean onEditorAction(RegisterFragment registerFragment, TextView textView, int actionId, KeyEvent keyEvent) {
        Intrinsics.checkNotNullParameter(registerFragment, "this$0");
        // 6 is EditorInfo.IME_ACTION_DONE
        if (actionId != 6) {
            return false;
        }
        FragmentUtils.hideKeyboard(registerFragment);
        registerFragment.getViewModel().dispatch(RegisterIntent.Init.instance);
        return true;
    }

    private static final void onSignUpClick(RegisterFragment registerFragment, View view) {
        Intrinsics.checkNotNullParameter(registerFragment, "this$0");
        FragmentUtils.hideKeyboard(registerFragment);
        registerFragment.getViewModel().dispatch(RegisterIntent.Init.instance);
    }

    /**
     * Builds the hint text under the form as a sentence ending in a bold, highlight-colored span
     * that navigates to sign-in through the generated directions.
     */
    private final void setupSignInLink() {
        RegisterBinding registerBinding = this.binding;
        if (registerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            registerBinding = null;
        }
        TextView textView = registerBinding.textPasswordHint;
        String signInLinkedText = getString(R.string.sign_in);
        Intrinsics.checkNotNullExpressionValue(signInLinkedText, "getString(R.string.sign_in)");
        String string = getString(R.string.already_have_an_account_text);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.already_have_an_account_text)");
        StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
        String format = String.format(string, Arrays.copyOf(new Object[]{signInLinkedText}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        // The span starts at the template length minus three and ends at the formatted length. For
        // example, a 25-character template formatted to 29 characters spans 22 to 29, which is the
        // last seven characters.
        int length = string.length() - 3;
        int length2 = format.length();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(format);
        // All three spans here use flag 18, which is SPAN_INCLUSIVE_INCLUSIVE; style 1 on the bold
        // span is Typeface.BOLD.
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intrinsics.checkNotNullParameter(view, "widget");
                FragmentUtils.navigate(NavHostFragment.findNavController(RegisterFragment.this), RegisterFragmentDirections.instance.getActionSignInFragment());
            }
        }, length, length2, 18);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(ActivityUtils.getCompatColor(textView.getContext(), R.color.app_highlight_color)), length, length2, 18);
        spannableStringBuilder.setSpan(new StyleSpan(1), length, length2, 18);
        textView.setText(spannableStringBuilder);
        // Needed so that taps on the text reach the ClickableSpan.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        super.onCreateView(layoutInflater, viewGroup, bundle);
        // Inflated against the container without attaching, so the layout params come from the
        // parent.
        RegisterBinding inflate = RegisterBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "this");
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        // The lifecycle owner lets layout expressions observe lifecycle-aware data, and binding
        // the view model lets the layout refer to it. Both are set before the view is returned.
        inflate.setLifecycleOwner(this);
        inflate.setViewModel(getViewModel());
        View root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "inflate(inflater, contai….viewModel\n        }.root");
        return root;
    }

    @Override
    public String getScreenName() {
        return this.title;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // The binding must already have been set by onCreateView. The phone field's done key and
        // the submit button both lead to the Init dispatch.
        RegisterBinding registerBinding = this.binding;
        RegisterBinding registerBinding2 = null;
        if (registerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            registerBinding = null;
        }
        registerBinding.editPhone.setOnEditorActionListener((editorView, actionId, keyEvent) -> onEditorAction(this, editorView, actionId, keyEvent));
        RegisterBinding registerBinding3 = this.binding;
        if (registerBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            registerBinding2 = registerBinding3;
        }
        registerBinding2.buttonSubmit.setOnClickListener(clickedView -> onSignUpClick(this, clickedView));
        // The sign-in link is set up last; it needs only the binding, not the listeners.
        setupSignInLink();
    }

    @Override
    public void render(RegisterEffect registerEffect) {
        Intrinsics.checkNotNullParameter(registerEffect, "state");
        // Idle shows the form container and Loading hides it; other effects leave its visibility
        // as it is.
        if (Intrinsics.areEqual(registerEffect, RegisterEffect.Idle.instance)) {
            RegisterBinding registerBinding = this.binding;
            if (registerBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                registerBinding = null;
            }
            ViewBindingAdapters.setVisible(registerBinding.frameContainer, true);
        } else if (registerEffect instanceof RegisterEffect.OnError) {
            // Errors are shown through a fragment-level error display, not as a field error.
            FragmentUtils.showError(this, ((RegisterEffect.OnError) registerEffect).getErrMessage());
        } else if (registerEffect instanceof RegisterEffect.Success) {
            // Logs a sign_up event, shows a toast with the success message and finishes the host
            // activity if the fragment is still attached to one.
            AnalyticsSender.DefaultImpls.sendAnalyticsDataDefault(this, "sign_up", "register success", null, null, null, 28, null);
            ActivityUtils.showToast(getActivity(), R.string.sign_up_success_message, 0);
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        } else if (Intrinsics.areEqual(registerEffect, RegisterEffect.Loading.instance)) {
            RegisterBinding registerBinding2 = this.binding;
            if (registerBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                registerBinding2 = null;
            }
            ViewBindingAdapters.setVisible(registerBinding2.frameContainer, false);
        }
    }

    @Override
    public RegisterViewModel getViewModel() {
        // First access creates or fetches the view model from the fragment's store; onCreateView
        // triggers this when it binds the view model.
        return (RegisterViewModel) this.viewModelDelegate.getValue();
    }
}
