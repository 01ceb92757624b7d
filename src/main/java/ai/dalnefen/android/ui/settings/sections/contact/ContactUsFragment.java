/*
 * Runs the Contact Us form: a data-bound layout with name, email and message fields, a submit
 * button and a loading state driven by ContactUsViewModel. onViewCreated wires the view model into
 * the binding and observes four LiveData streams on the view lifecycle. Three are field inputs,
 * each checked locally to set or clear that field's error. The fourth is a DataState stream that
 * toggles loading, shows an error with a retry that resubmits, or on success pops back and shows a
 * toast. Submission always hides the keyboard before calling the view model's submit.
 */
package ai.dalnefen.android.ui.settings.sections.contact;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import app.contact.HiltInjectableFragment;
import core.DataState;

import dagger.hilt.android.AndroidEntryPoint;

import app.databinding.ContactUsFragmentBinding;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import app.ui.ActivityUtils;
import app.ui.EmailValidator;
import app.ui.FragmentUtils;

@AndroidEntryPoint
public final class ContactUsFragment extends HiltInjectableFragment {

  private ContactUsFragmentBinding binding;

  /**
   * The owner producer returns this fragment, so the view model lives in the fragment's own
   * ViewModelStore and is discarded with it rather than shared across the activity.
   */
  private final Lazy viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ContactUsViewModel.class), () -> {
    Function0<Fragment> ownerProducer = () -> this;
    ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
    Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
    return viewModelStore;
  }, null);

  @Override
  public View onCreateView(LayoutInflater inflater,
                 ViewGroup container,
                 Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    super.onCreateView(inflater, container, savedInstanceState);

    ContactUsFragmentBinding contactBinding = ContactUsFragmentBinding.inflate(inflater, container, false);
    Intrinsics.checkNotNullExpressionValue(contactBinding, "this");
    binding = contactBinding;
    contactBinding.setLifecycleOwner(this);
    // The view handed back to the fragment manager is the binding's progressFrame.
    FrameLayout root = contactBinding.progressFrame;
    Intrinsics.checkNotNullExpressionValue(root, "inflate(inflater, contai\u2026UsFragment\n        }.root");
    return root;
  }

  @Override
  public void onPause() {
    super.onPause();
    // Clears focus from all three fields before hiding the keyboard, so no field keeps input focus
    // while the screen is paused.
    ContactUsFragmentBinding binding1 = binding;
    if (binding1 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      binding1 = null;
    }
    binding1.messageLayout.clearFocus();
    ContactUsFragmentBinding binding2 = binding;
    if (binding2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      binding2 = null;
    }
    binding2.nameLayout.clearFocus();
    ContactUsFragmentBinding binding3 = binding;
    if (binding3 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      binding3 = null;
    }
    binding3.emailLayout.clearFocus();
    FragmentUtils.hideKeyboard(this);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    ActivityUtils.setActionBarTitle(getActivity(), getString(ai.dalnefen.android.R.string.menu_item_contact_us));

    ContactUsFragmentBinding binding1 = binding;
    if (binding1 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      binding1 = null;
    }
    // Exposes the view model to the layout's binding expressions.
    binding1.setViewModel(getViewModel());

    ContactUsFragmentBinding binding2 = binding;
    if (binding2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      binding2 = null;
    }
    binding2.submitButton.setOnClickListener(v -> onSubmitClick(this, v));

    // These observers use the view lifecycle, so they are removed when the view is destroyed and
    // never write to the widgets of a destroyed view.
    getViewModel().getEmailInputLiveData().observe(getViewLifecycleOwner(), s -> showEmailError(this, s));
    getViewModel().getNameInputLiveData().observe(getViewLifecycleOwner(), s -> showNameError(this, s));
    getViewModel().getMessageInputLiveData().observe(getViewLifecycleOwner(), s -> showMessageError(this, s));
    getViewModel().getDataState().observe(getViewLifecycleOwner(), uiEvent -> onUiEvent(this, uiEvent));
  }

  private final ContactUsViewModel getViewModel() {
    return (ContactUsViewModel) viewModelLazy.getValue();
  }

  private static final void onUiEvent(ContactUsFragment this$0, DataState action) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    // Loading and Idle are singletons compared by equality, while Error and Success carry data and
    // are matched by type. Any other state is ignored.
    if (Intrinsics.areEqual(action, DataState.Loading.INSTANCE)) {
      ContactUsFragmentBinding binding1 = this$0.binding;
      if (binding1 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        binding1 = null;
      }
      binding1.setLoading(true);
    } else if (action instanceof DataState.Error) {
      FragmentUtils.hideKeyboard(this$0);
      // The error message is a string resource id; the retry action resubmits the form and returns
      // Unit, as the Kotlin function type requires.
      FragmentUtils.showError(this$0, this$0.getString(((DataState.Error) action).getMessage()),
          () -> {
            onSubmitConfirmed(this$0);
            return Unit.INSTANCE;
          });
    } else if (action instanceof DataState.Success) {
      FragmentUtils.hideKeyboard(this$0);
      // Success leaves the form by popping this destination, then shows the success message
      // resource as a toast.
      androidx.navigation.fragment.NavHostFragment.findNavController(this$0).popBackStack();
      ActivityUtils.showToastWithDefaults$default(this$0.getActivity(), ((DataState.Success) action).getInfoMessageRes(), 0, 2, null);
    } else if (Intrinsics.areEqual(action, DataState.Idle.INSTANCE)) {
      ContactUsFragmentBinding binding1 = this$0.binding;
      if (binding1 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        binding1 = null;
      }
      binding1.setLoading(false);
    }
  }

  private static final void onSubmitClick(ContactUsFragment this$0, View v) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");

    // Button clicks go through submitForm, the same path as the error retry.
    this$0.submitForm();
  }

  private static final void showEmailError(ContactUsFragment this$0, String s) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    ContactUsFragmentBinding binding1 = this$0.binding;
    if (binding1 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      binding1 = null;
    }
    // Sets the error text when EmailValidator rejects the input; passing null clears any earlier
    // error.
    binding1.emailLayout.setError(!EmailValidator.isValidEmail(s)
        ? this$0.getString(ai.dalnefen.android.R.string.valid_email_error_text)
        : null);
  }

  private static final void showNameError(ContactUsFragment this$0, String s) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    ContactUsFragmentBinding binding1 = this$0.binding;
    if (binding1 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      binding1 = null;
    }
    // Null or whitespace-only names are errors: "  " shows the name error, while "Ann" clears it.
    binding1.nameLayout.setError(s == null || StringsKt.isBlank(s)
        ? this$0.getString(ai.dalnefen.android.R.string.valid_name_error_text)
        : null);
  }

  private static final void showMessageError(ContactUsFragment this$0, String s) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    ContactUsFragmentBinding binding1 = this$0.binding;
    if (binding1 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      binding1 = null;
    }

    // Same rule as the name field, with the empty-message error text.
    binding1.messageLayout.setError(s == null || StringsKt.isBlank(s)
        ? this$0.getString(ai.dalnefen.android.R.string.empty_message_error_text)
        : null);
  }

  private final void submitForm() {
    FragmentUtils.hideKeyboard(this);
    getViewModel().submit();
  }

  /**
   * Public static entry that the error dialog's retry action uses to rerun submitForm.
   */
  public static final void onSubmitConfirmed(ContactUsFragment this$0) {
    this$0.submitForm();
  }
}
