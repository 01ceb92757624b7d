/*
 * Abstract base of the contact form binding: it holds the inflated views as public final fields
 * and the two bindable variables, and it inflates the fragment_contact_us layout. A concrete
 * subclass such as ContactUsBinding supplies the view references through the constructor. It also
 * implements the setters that store the variables and schedule rebinds.
 */
package app.databinding;

import ai.dalnefen.android.ui.settings.sections.contact.ContactUsViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

abstract public class ContactUsFragmentBinding extends ViewDataBinding {
    
    // Views
    public final Button submitButton;
    public final TextInputLayout nameLayout;
    public final TextInputEditText nameInput;
    public final TextInputLayout emailLayout;
    public final TextInputEditText emailInput;
    public final TextInputLayout messageLayout;
    public final TextInputEditText messageInput;
    public final FrameLayout progressFrame;
    
    // Variables
    protected boolean loading;
    /**
     * Written by the subclass setters and read in its executeBindings; no getter is defined here.
     */
    protected ContactUsViewModel viewModel;
    
    /**
     * This Constructor creates the binding
     */
    protected ContactUsFragmentBinding(Object bindingComponent, View root, int localFieldCount, Button submitButton, TextInputLayout nameLayout, TextInputEditText nameInput, TextInputLayout emailLayout, TextInputEditText emailInput, TextInputLayout messageLayout, TextInputEditText messageInput, FrameLayout progressFrame) {
        // localFieldCount sizes the base class's table of observed-object slots; ContactUsBinding
        // passes 4.
        super(bindingComponent, root, localFieldCount);
        // views
        this.submitButton = submitButton;
        this.nameLayout = nameLayout;
        this.nameInput = nameInput;
        this.emailLayout = emailLayout;
        this.emailInput = emailInput;
        this.messageLayout = messageLayout;
        this.messageInput = messageInput;
        this.progressFrame = progressFrame;
        
    }
    
    /**
     * This Method inflates the layout and returns the binding
     */
    public static ContactUsFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                   boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil and delegates to the
        // four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    /**
     * This Method inflates the layout and returns the binding
     */
    @Deprecated
    public static ContactUsFragmentBinding inflate(LayoutInflater inflater,
                                                   ViewGroup root, boolean attachToRoot,
                                                   Object bindingComponent) {
        // inflateInternal inflates the layout and returns the binding created for it. The cast
        // holds only while fragment_contact_us produces a ContactUsFragmentBinding subtype.
        return (ContactUsFragmentBinding) inflateInternal(inflater, ai.dalnefen.android.R.layout.fragment_contact_us
                , root, attachToRoot
                , bindingComponent);
    }
    
    
    /**
     * Getters or Setters
     */
    public abstract void setLoading(boolean loading);
    
    /**
     * ContactUsBinding implements this by storing the viewModel field, setting dirty bit 0x20 and
     * requesting a rebind.
     */
    public abstract void setViewModel(ContactUsViewModel contactViewModel);
    
}
