/*
 * Runs a contact form whose name, email and message values come from a ContactUsViewModel obtained
 * through viewModelLazy and handed to the layout. Each value is observed, and its field shows an
 * error text as soon as the value fails its check. The send button and the retry dialog both go
 * through submitContact, which hides the keyboard and passes the contact URL from resources to the
 * view model's submit. The result comes back as a string resource id on getToastMessage: the
 * try-again id opens a retry dialog, and any other positive id leaves the screen and shows that id
 * as a toast. q0 must store the binding before L0 or C0 reads it.
 */
package ai.dalnefen.android.application.menu.sections.contact;

import ai.dalnefen.android.R;
import ai.dalnefen.android.application.menu.base.BaseMenuFragment;
import ai.dalnefen.android.databinding.ContactUsBinding;
import ai.dalnefen.android.utils.BindingInflater;
import ai.dalnefen.android.utils.ColorUtils;
import ai.dalnefen.android.utils.EmailValidator;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.google.android.material.textfield.TextInputLayout;

import h.d0.d.k_2;
import h.d0.d.l;
import h.f_2;
import h.h_2;
import h.w;

import java.util.HashMap;

public final class ContactUsFragment extends BaseMenuFragment {
    /**
     * Static accessor that the observers use to reach the binding; it throws rather than returning
     * null when the binding is not set yet.
     */
    public static final ContactUsBinding getBinding(final ContactUsFragment fragment) {
        ContactUsBinding b = fragment.binding;
        if (b != null) {
            return b;
        }
        k_2.i("binding");
        throw null;
    }

    /**
     * Static bridge that lets the anonymous click listener and RetryAction call the private
     * submitContact.
     */
    public static final void onSubmitClicked(final ContactUsFragment fragment) {
        fragment.submitContact();
    }

    private final void submitContact() {
        // The keyboard is hidden before the request is sent.
        BindingInflater.hideKeyboard(this);

        ContactUsViewModel viewModel = getViewModel();
        String string = O(R.string.contact_us_url);
        k_2.b(string, "getString(R.string.contact_us_url)");
        viewModel.submit(string);
    }

    private ContactUsBinding binding;
    private HashMap viewCache;
    /**
     * Assigned once in the constructor; getViewModel casts whatever its getValue returns to
     * ContactUsViewModel.
     */
    private final f_2 viewModelLazy;

    public ContactUsFragment() {
        super();

        // The initializer gets this fragment as its owner and null for both its qualifier and its
        // parameters.
        viewModelLazy = h_2.a(h.k_2.NONE, new ViewModelInitializer(this, null, null));
    }

    @Override
    public void L0(View view, Bundle bundle) {
        k_2.c(view, "view");
        super.L0(view, bundle);

        ColorUtils.setTitle(h(), O(R.string.menu_item_contact_us));

        ContactUsBinding binding;
        binding = this.binding;
        if (binding == null) {
            k_2.i("binding");
            throw null;
        }
        // The layout gets the view model from getViewModel, the same source the observers below
        // read from.
        binding.setViewModel(getViewModel());

        // The field is read and checked again before it is used for the send button.
        binding = this.binding;

        if (binding == null) {
            k_2.i("binding");
            throw null;
        }
        binding.sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View view2) {
                ContactUsFragment.onSubmitClicked(ContactUsFragment.this);
            }
        });

        ContactUsViewModel vm = this.getViewModel();

        vm.getEmailInput().h(S(), new Observer<String>() {
            @Override
            public final void onChanged(String s) {
                TextInputLayout emailInput = ContactUsFragment.getBinding(ContactUsFragment.this).emailInput;
                k_2.b(emailInput, "binding.emailInput");

                // The error is cleared only when EmailValidator accepts the value; for example, a
                // value the validator rejects shows valid_email_error_text.
                emailInput.setError(EmailValidator.isValid(s)?null:O(R.string.valid_email_error_text));
            }
        });

        vm = this.getViewModel();

        vm.getNameInput().h(S(), new Observer<String>() {
            @Override
            public final void onChanged(String s) {
                TextInputLayout nameInput = ContactUsFragment.getBinding(ContactUsFragment.this).nameInput;
                k_2.b(nameInput, "binding.nameInput");
                boolean error = false;
                // A null value, or one for which h.k0.k_2.h returns true, sets the error; only a
                // non-null value that the check rejects clears it.
                if (s != null && !h.k0.k_2.h(s)) {
                }
                else {
                    error = true;
                }

                if (error) {
                    // s is reused to carry the error text, with null clearing the field's error.
                    s = O(R.string.valid_name_error_text);
                }
                else {
                    s = null;
                }
                nameInput.setError(s);
            }
        });

        vm = this.getViewModel();

        vm.getMessageInput().h(S(), new Observer<String>() {
            @Override
            public final void onChanged(String s) {
                TextInputLayout nameInput = ContactUsFragment.getBinding(ContactUsFragment.this).messageInput;
                k_2.b(nameInput, "binding.messageInput");
                boolean error = false;
                // Same rule as the name field, with empty_message_error_text as the error.
                if (s != null && !h.k0.k_2.h(s)) {
                }
                else {
                    error=true;
                }

                if (error) {
                    s = O(R.string.empty_message_error_text);
                }
                else {
                    s = null;
                }
                nameInput.setError(s);
            }
        });

        vm = this.getViewModel();

        vm.getToastMessage().h(S(), new Observer<Integer>() {
            @Override
            public final void onChanged(Integer n) {
                // Null, zero and negative ids are ignored, so only a positive resource id changes
                // the screen.
                boolean toast = n != null && n > 0;

                if (toast) {
                    Integer n1 = n;
                    if (n1 != null) {

                        int toastId = n1;

                        // For example, if the id equals something_went_wrong_please_try_again, a
                        // retry dialog opens with RetryAction; any other positive id takes the
                        // else branch.
                        if (toastId == R.string.something_went_wrong_please_try_again) {
                            BindingInflater.hideKeyboard(ContactUsFragment.this);

                            // Retry callback: sends the form again
                            final class RetryAction extends l implements h.d0.c.a {
                                RetryAction() {
                                    super(0);
                                }

                                @Override
                                public Object b() {
                                    // A retry goes through the same submit path as the send
                                    // button.
                                    ContactUsFragment.onSubmitClicked(ContactUsFragment.this);
                                    return w.a;
                                }
                            }

                            BindingInflater.showRetryDialog(ContactUsFragment.this, toastId, new RetryAction());
                        }
                        else {
                            BindingInflater.hideKeyboard(ContactUsFragment.this);

                            // For every other positive id, the navigation call runs before the
                            // toast, and the toast uses the id itself as its text resource.
                            androidx.navigation.fragment.a.a(ContactUsFragment.this).r();

                            ColorUtils.showToast(ContactUsFragment.this.h(), toastId, 0, 2, null);
                        }
                        return;
                    }

                    // n1 is n, which the check above already found non-null, so this branch cannot
                    // be reached from the positive-id path.
                    k_2.f();
                    throw null;
                }
            }
        });
    }

    @Override
    public View q0(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        k_2.c(layoutInflater, "inflater");
        super.q0(layoutInflater, viewGroup, bundle);

        ContactUsBinding b;
        // The field is assigned before the null check, so a failed inflation throws instead of
        // returning a view.
        binding = b = (ContactUsBinding) BindingInflater.inflate(this, R.layout.fragment_contact_us, layoutInflater, viewGroup, false, true, 8, null);
        if (b == null) {
            k_2.i("binding");
            throw null;
        }
        return b.t();
    }

    @Override
    public void C0() {
        super.C0();
        if (binding == null) {
            k_2.i("binding");
            throw null;
        }

        // Throws if the binding was never set; otherwise all three inputs lose focus and the
        // keyboard is hidden.
        binding.nameInput.clearFocus();
        binding.emailInput.clearFocus();
        binding.messageInput.clearFocus();
        BindingInflater.hideKeyboard(this);
    }

    private final ContactUsViewModel getViewModel() {
        return (ContactUsViewModel) viewModelLazy.getValue();
    }

    @Override
    public void clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void t0() {
        super.t0();
        // The cache is cleared after the superclass call.
        clearFindViewByIdCache();
    }
}
