/*
 * Screen for signing in with email and password, wired to a SignInViewModel. onCreateView inflates
 * the binding and hands it the view model. onViewCreated then builds the sign-up link and attaches
 * the listeners; the sign-in button or the keyboard's done key dispatch a
 * SignInIntent.SignInCredentials built from the two text fields. render maps each SignInState to
 * the UI: it toggles the progress frame, shows an error dialog, finishes the activity on success,
 * or navigates up. Every method that reads the binding field relies on onCreateView having set it
 * first.
 */
package ai.dalnefen.android.ui.authentication.signin;

import ai.dalnefen.android.R;
import ai.dalnefen.android.base.viewmodel.BaseMviViewModel;
import ai.dalnefen.android.ui.dialogs.SimpleDialogFragment;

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

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;

import dagger.hilt.android.AndroidEntryPoint;

import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.StringCompanionObject;

import app.analytics.AnalyticsSender;
import app.databinding.SignInFragmentBinding;
import app.dialog.SimpleDialogFragmentArgs;
import app.ui.ActivityUtils;
import app.ui.FragmentUtils;
import app.ui.ViewBindingAdapters;

import signin.HiltMviFragment;
import signin.SignInFragmentDirections;
import signin.SignInState;

import java.util.Arrays;

@AndroidEntryPoint
public final class SignInFragment extends HiltMviFragment<SignInIntent, SignInAction, SignInState, SignInViewModel> {
    /**
     * Fixed screen name returned by getScreenName.
     */
    private final String title;
    /**
     * Set in onCreateView; each reader throws UninitializedPropertyAccessException if it is read
     * before then.
     */
    private SignInFragmentBinding binding;
    /**
     * Resolved lazily on the first getValue, not in the constructor.
     */
    private final Lazy viewModel;
    
    public SignInFragment() {
        this.title = "Sign in";
        // ViewModelLazy takes its store and factory from the two suppliers, so the view model is
        // scoped to the host activity. Any other user of that store gets the same SignInViewModel
        // instance.
        this.viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(SignInViewModel.class), new SignInFragment$ViewModelStoreSupplier(this), new SignInFragment$ViewModelFactorySupplier(this));
    }
    
    /**
     * Opens the forgot-password screen through the nav controller found from this fragment.
     */
    private static final void onNavigateClick(final SignInFragment signInFragment, final View view) {
        Intrinsics.checkNotNullParameter(signInFragment, "this$0");
        final NavDirections directions = SignInFragmentDirections.Companion.toForgotPasswordFragment();
        FragmentUtils.navigate(NavHostFragment.findNavController(signInFragment), directions);
    }
    
    /**
     * Hides the keyboard first, then dispatches the current email and password text. If the
     * binding holds no view model, only the keyboard is hidden.
     */
    private static final void onSignInClick(final SignInFragment signInFragment, final SignInFragmentBinding signInFragmentBinding, final View view) {
        Intrinsics.checkNotNullParameter(signInFragment, "this$0");
        Intrinsics.checkNotNullParameter(signInFragmentBinding, "$this_apply");
        FragmentUtils.hideKeyboard(signInFragment);
        final BaseMviViewModel viewModel = signInFragmentBinding.getViewModel();
        if (viewModel != null) {
            viewModel.dispatch(new SignInIntent.SignInCredentials(String.valueOf(signInFragmentBinding.emailInput.getText()), String.valueOf(signInFragmentBinding.passwordInput.getText())));
        }
    }
    
    /**
     * Handles only the done action: it hides the keyboard, dispatches the same credentials intent
     * as the button, and returns true to consume the event. Any other action returns false, so the
     * text view applies its default handling.
     */
    private static final boolean onEditorAction(final SignInFragment signInFragment, final SignInFragmentBinding binding, final TextView textView, final int actionId, final KeyEvent keyEvent) {
        Intrinsics.checkNotNullParameter(signInFragment, "this$0");
        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        boolean handled = false;
        // 6 is EditorInfo.IME_ACTION_DONE
        if (actionId == 6) {
            FragmentUtils.hideKeyboard(signInFragment);
            final BaseMviViewModel viewModel = binding.getViewModel();
            if (viewModel != null) {
                // The fields are read through the fragment's binding field, which holds the same
                // object that onViewCreated passed in as binding.
                final SignInFragmentBinding binding2 = signInFragment.binding;
                SignInFragmentBinding binding3;
                if (binding2 == null) {
                    // This call throws, so the null assignment after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding3 = null;
                }
                else {
                    binding3 = binding2;
                }
                final String value = String.valueOf(binding3.emailInput.getText());
                final SignInFragmentBinding binding4 = signInFragment.binding;
                SignInFragmentBinding binding5;
                if (binding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding5 = null;
                }
                else {
                    binding5 = binding4;
                }
                viewModel.dispatch(new SignInIntent.SignInCredentials(value, String.valueOf(binding5.passwordInput.getText())));
            }
            handled = true;
        }
        return handled;
    }
    
    /**
     * Fills titleText with the formatted no-account text and turns its tail into a bold,
     * link-coloured, clickable span that navigates to the register screen.
     */
    private final void setupSignUpLink() {
        final SignInFragmentBinding binding = this.binding;
        SignInFragmentBinding binding2;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding2 = null;
        }
        else {
            binding2 = binding;
        }
        final TextView titleText = binding2.titleText;
        final String signUp = this.getString(R.string.sign_up);
        Intrinsics.checkNotNullExpressionValue(signUp, "getString(R.string.sign_up)");
        final String template = this.getString(R.string.don_t_have_an_account_text);
        Intrinsics.checkNotNullExpressionValue(template, "getString(R.string.don_t_have_an_account_text)");
        final StringCompanionObject companion = StringCompanionObject.INSTANCE;
        // Formats the template with the sign-up label as its only argument.
        final String format = String.format(template, Arrays.copyOf(new Object[] { signUp }, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        // The link spans from the format placeholder to the end of the text.
        final int start = template.length() - 3;
        final int length = format.length();
        final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(format);
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(final View view) {
                Intrinsics.checkNotNullParameter(view, "widget");
                FragmentUtils.navigate(NavHostFragment.findNavController(SignInFragment.this), SignInFragmentDirections.Companion.toRegisterFragment());
            }
        }, start, length, 33);
        // Flag 18 is SPAN_INCLUSIVE_INCLUSIVE. The StyleSpan(1) on the next line is Typeface.BOLD.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(ActivityUtils.getCompatColor(titleText.getContext(), R.color.link_text_color)), start, length, 18);
        spannableStringBuilder.setSpan(new StyleSpan(1), start, length, 18);
        titleText.setText(spannableStringBuilder);
        // The ClickableSpan receives taps only with LinkMovementMethod set; without it, the text
        // would only look like a link.
        titleText.setMovementMethod(LinkMovementMethod.getInstance());
    }
    
    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The base implementation runs, but its return value is discarded; the root of the
        // inflated binding is returned instead.
        super.onCreateView(layoutInflater, viewGroup, bundle);
        final SignInFragmentBinding inflated = SignInFragmentBinding.inflate(layoutInflater, viewGroup, false);
        // Making the fragment the lifecycle owner lets LiveData bound in the layout update the
        // views.
        inflated.setLifecycleOwner(this);
        // The click handlers read the view model back from the binding, so they depend on this
        // assignment. getViewModel here triggers the lazy creation.
        inflated.setViewModel(this.getViewModel());
        Intrinsics.checkNotNullExpressionValue(inflated, "this");
        this.binding = inflated;
        final View root = inflated.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "inflate(inflater, contai\u2026ing = this\n        }.root");
        return root;
    }
    
    @Override
    public String getScreenName() {
        return this.title;
    }
    
    /**
     * Navigates up twice when the arguments carry nav_double set to true, otherwise once. A
     * missing bundle or key counts as false.
     */
    @Override
    public void onNavigateUp() {
        final Bundle arguments = this.getArguments();
        boolean navDouble = false;
        if (arguments != null) {
            navDouble = arguments.getBoolean("nav_double");
        }
        if (navDouble) {
            FragmentUtils.navigateUp(this);
        }
        FragmentUtils.navigateUp(this);
    }
    
    @Override
    public void onViewCreated(final View view, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // getActivity can be null when the fragment is detached; in that case the action bar step
        // is skipped.
        final FragmentActivity activity = this.getActivity();
        if (activity != null) {
            ActivityUtils.setActionBarVisibility(activity, true);
        }
        this.setupSignUpLink();
        final SignInFragmentBinding binding = this.binding;
        SignInFragmentBinding binding2;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding2 = null;
        }
        else {
            binding2 = binding;
        }
        final SignInFragment signInFragment = this;
        // Each listener lambda captures this fragment and binding2 and delegates to the static
        // handlers above.
        binding2.subtitleText.setOnClickListener(view2 -> ai.dalnefen.android.ui.authentication.signin.SignInFragment.onNavigateClick(signInFragment, view2));
        binding2.signInButton.setOnClickListener(view2 -> ai.dalnefen.android.ui.authentication.signin.SignInFragment.onSignInClick(signInFragment, binding2, view2));
        binding2.passwordInput.setOnEditorActionListener((textView, actionId, keyEvent) -> ai.dalnefen.android.ui.authentication.signin.SignInFragment.onEditorAction(signInFragment, binding2, textView, actionId, keyEvent));
    }
    
    @Override
    public SignInViewModel getViewModel() {
        // The first call resolves the lazy view model; calling it before the fragment is attached
        // fails inside requireActivity.
        return (SignInViewModel)this.viewModel.getValue();
    }
    
    @Override
    public void render(final SignInState signInState) {
        Intrinsics.checkNotNullParameter(signInState, "state");
        final SignInFragmentBinding binding = this.binding;
        SignInFragmentBinding binding2;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding2 = null;
        }
        else {
            binding2 = binding;
        }
        if (signInState instanceof SignInState.Idle) {
            // Idle shows the progress frame, and Initial, further down, hides it.
            ViewBindingAdapters.setVisible(binding2.progressFrame, true);
        }
        else if (signInState instanceof SignInState.OnError) {
            final SignInState.OnError onError = (SignInState.OnError)signInState;
            // Logs a server_error analytics event with the resolved error text. Mask 28 sets bits
            // 2, 3 and 4, so the three trailing null arguments take their defaults.
            AnalyticsSender.DefaultImpls.sendAnalyticsDataDefault(this, "server_error", this.getString(onError.getErrResId()), null, null, null, 28, null);
            // The dialog carries the state's error message and the login_error string, uses
            // button_ok for its button, and is shown on the parent fragment manager through
            // showIfNotShowing.
            final SimpleDialogFragment dialogFragment = SimpleDialogFragment.Companion.fromArgs(new SimpleDialogFragmentArgs(R.string.button_ok, 0, 0, onError.getErrMessage(), null, false, this.getString(R.string.login_error)));
            final FragmentManager manager = this.getParentFragmentManager();
            Intrinsics.checkNotNullExpressionValue(manager, "parentFragmentManager");
            dialogFragment.showIfNotShowing(manager);
        }
        else if (signInState instanceof SignInState.Success) {
            final Activity activity = this.getActivity();
            // Finishes the host activity on success unless it is already finishing or the fragment
            // is detached.
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        else if (signInState instanceof SignInState.Initial) {
            ViewBindingAdapters.setVisible(binding2.progressFrame, false);
        }
        else if (signInState instanceof SignInState.SignOut) {
            // Shows the sign-out message in a toast, then leaves the screen.
            ActivityUtils.showToastMessage(this.getActivity(), ((SignInState.SignOut)signInState).getMessage(), 0);
            FragmentUtils.navigateUp(this);
        }
        else {
            if (!(signInState instanceof SignInState.UserNotLoggedIn)) {
                // Any SignInState subtype not handled above throws NoWhenBranchMatchedException,
                // so a new state needs its own branch here.
                throw new NoWhenBranchMatchedException();
            }
            FragmentUtils.navigateUp(this);
        }
    }
}
