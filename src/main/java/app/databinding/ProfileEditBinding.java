/*
 * View binding for a profile editing screen with an included app bar, three text-view actions,
 * three text inputs with their layouts and a nickname text. bind looks up every required child
 * under the root in a fixed order. It either builds the binding from all of them or throws, naming
 * the first view it could not find. inflate creates the layout and then calls bind, and getRoot
 * returns the root LinearLayout passed to bind.
 */
package app.databinding;

import ai.dalnefen.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

@SuppressWarnings("all")
public final class ProfileEditBinding implements ViewBinding {

    @NonNull
    public final AppBarToolbarBinding appBar;

    @NonNull
    public final MaterialTextView changePasswordButton;

    @NonNull
    public final MaterialTextView deleteProfileButton;

    @NonNull
    public final TextInputEditText emailInputText;

    @NonNull
    public final TextInputEditText firstNameInputText;

    @NonNull
    public final TextInputEditText lastNameInputText;

    @NonNull
    public final MaterialTextView logOutButton;

    @NonNull
    public final MaterialTextView nickname;

    @NonNull
    private final LinearLayout rootView;

    /**
     * Private, so instances come only from bind, which has checked every argument for null before
     * calling it.
     */
    private ProfileEditBinding(@NonNull LinearLayout rootView, @NonNull AppBarToolbarBinding appBar,
            @NonNull MaterialTextView changePasswordButton,
            @NonNull MaterialTextView deleteProfileButton, @NonNull MaterialTextView logOutButton,
            @NonNull TextInputLayout emailInput, @NonNull TextInputEditText emailInputText,
            @NonNull TextInputLayout firstNameInput, @NonNull TextInputEditText firstNameInputText,
            @NonNull TextInputLayout lastNameInput, @NonNull TextInputEditText lastNameInputText,
            @NonNull MaterialTextView nickname) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.changePasswordButton = changePasswordButton;
        this.deleteProfileButton = deleteProfileButton;
        this.logOutButton = logOutButton;
        this.emailInputText = emailInputText;
        this.firstNameInputText = firstNameInputText;
        this.lastNameInputText = lastNameInputText;
        this.nickname = nickname;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Each lookup runs only when the previous one succeeded, so the order here is the order in
     * which missing views are reported. A view of the wrong class makes its cast throw
     * ClassCastException instead of reaching the null check.
     */
    @NonNull
    public static ProfileEditBinding bind(@NonNull View rootView) {
        // id always holds the view looked up last, so it names the missing one on failure
        int id = R.id.appBarLayout;
        View appBar = ViewBindings.findChildViewById(rootView, R.id.appBarLayout);
        if (appBar != null) {
            // The app bar child is bound at once through its own binding's bind, before the
            // remaining lookups.
            AppBarToolbarBinding appBarBinding = AppBarToolbarBinding.bind(appBar);
            id = R.id.button_change_password;
            MaterialTextView changePasswordButton = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.button_change_password);
            if (changePasswordButton != null) {
                id = R.id.button_delete_profile;
                MaterialTextView deleteProfileButton = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.button_delete_profile);
                if (deleteProfileButton != null) {
                    id = R.id.button_log_out;
                    MaterialTextView logOutButton = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.button_log_out);
                    if (logOutButton != null) {
                        id = R.id.email_input;
                        TextInputLayout emailInput = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.email_input);
                        if (emailInput != null) {
                            id = R.id.email_input_text;
                            TextInputEditText emailInputText = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.email_input_text);
                            if (emailInputText != null) {
                                id = R.id.first_name_input;
                                TextInputLayout firstNameInput = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.first_name_input);
                                if (firstNameInput != null) {
                                    id = R.id.first_name_input_text;
                                    TextInputEditText firstNameInputText = (TextInputEditText) ViewBindings.findChildViewById(rootView,
                                            R.id.first_name_input_text);
                                    if (firstNameInputText != null) {
                                        id = R.id.last_name_input;
                                        TextInputLayout lastNameInput = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.last_name_input);
                                        if (lastNameInput != null) {
                                            id = R.id.last_name_input_text;
                                            TextInputEditText lastNameInputText = (TextInputEditText) ViewBindings.findChildViewById(rootView,
                                                    R.id.last_name_input_text);
                                            if (lastNameInputText != null) {
                                                id = R.id.nickname;
                                                MaterialTextView nickname = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.nickname);
                                                if (nickname != null) {
                                                    // The root cast requires the layout's root to be a
                                                    // LinearLayout; bind on any other root throws
                                                    // ClassCastException here.
                                                    return new ProfileEditBinding((LinearLayout) rootView, appBarBinding,
                                                            changePasswordButton, deleteProfileButton, logOutButton,
                                                            emailInput, emailInputText, firstNameInput,
                                                            firstNameInputText, lastNameInput, lastNameInputText,
                                                            nickname);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first failed lookup. For example, if button_delete_profile is absent, id
        // was last set to that id and the message names it, while later views are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    @NonNull
    public static ProfileEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return the new view rather than the
        // parent, which bind needs. The parent still supplies layout parameters, and the view is
        // added by hand when attachToParent is true.
        View v = inflater.inflate(R.layout.fragment_profile_edit, parent, false);

        if (attachToParent) {
            parent.addView(v);
        }

        // bind checks the freshly inflated hierarchy, so a layout missing any required view fails
        // here with the NullPointerException from bind.
        return bind(v);
    }
}
