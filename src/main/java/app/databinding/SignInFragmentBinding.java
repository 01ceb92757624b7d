/*
 * Abstract base for the sign-in fragment binding: it keeps the form views, the view model variable
 * and the inflation of fragment_sign_in. The short inflate overload resolves the default binding
 * component and passes it to inflateWithComponent, which does the actual inflation and cast.
 * Subclasses implement setViewModel.
 */
package app.databinding;

import ai.dalnefen.android.ui.authentication.signin.SignInViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

abstract public class SignInFragmentBinding extends ViewDataBinding {
    
    // Views
    public final MaterialButton signInButton;
    /**
     * Email and password each come as a TextInputLayout wrapper plus its TextInputEditText, as the
     * Material text-field components pair them.
     */
    public final TextInputLayout emailLayout;
    public final TextInputEditText emailInput;
    public final MaterialTextView titleText;
    public final MaterialTextView subtitleText;
    public final TextInputLayout passwordLayout;
    public final TextInputEditText passwordInput;
    public final FrameLayout progressFrame;
    
    // Variables
    protected SignInViewModel viewModel;
    
    /**
     * This Constructor creates the binding
     */
    protected SignInFragmentBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton signInButton, TextInputLayout emailLayout, TextInputEditText emailInput, MaterialTextView titleText, MaterialTextView subtitleText, TextInputLayout passwordLayout, TextInputEditText passwordInput, FrameLayout progressFrame, MaterialTextView extraText) {
        super(bindingComponent, root, localFieldCount);
        // views
        this.signInButton = signInButton;
        this.emailLayout = emailLayout;
        this.emailInput = emailInput;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.passwordLayout = passwordLayout;
        this.passwordInput = passwordInput;
        this.progressFrame = progressFrame;
        
    }
    
    /**
     * This Method inflates the layout and returns the binding
     */
    public static SignInFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                boolean attachToRoot) {
        // Delegates with the default component from DataBindingUtil.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    /**
     * This Method inflates the layout and returns the binding
     */
    @Deprecated
    public static SignInFragmentBinding inflateWithComponent(LayoutInflater inflater,
                                                             ViewGroup root, boolean attachToRoot,
                                                             Object bindingComponent) {
        // The layout is attached to root only when attachToRoot is true. The cast holds only while
        // fragment_sign_in produces a SignInFragmentBinding subtype.
        return (SignInFragmentBinding) ViewDataBinding.inflateInternal(inflater, ai.dalnefen.android.R.layout.fragment_sign_in
                , root, attachToRoot
                , bindingComponent);
    }
    
    
    /**
     * Getters or Setters
     */
    public SignInViewModel getViewModel() {
        // Returns the protected viewModel field, which stays null until a subclass assigns it.
        return viewModel;
    }
    
    /**
     * The field viewModel is protected, so the override can store into it.
     */
    abstract public void setViewModel(SignInViewModel viewModel);
    
}
