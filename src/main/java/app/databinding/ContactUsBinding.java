/*
 * Binds a contact form layout to a ContactUsViewModel and a loading flag, in both directions.
 * Setters and LiveData callbacks only OR bits into dirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits, re-reads only the view-model LiveData whose
 * bits are set, and pushes the values into the text fields, the submit button and the progress
 * view. The three inverse listeners are attached on the first full pass and carry typed text back
 * into view-model LiveData. Each LiveData is registered under a fixed slot whose index picks its
 * dirty bit, so onFieldChange, the masks in executeBindings and the registration calls must stay
 * in step.
 */
package app.databinding;

import ai.dalnefen.android.R;
import ai.dalnefen.android.ui.settings.sections.contact.ContactUsViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.ViewBindingAdapters;

public class ContactUsBinding extends ContactUsFragmentBinding {
    
    private static final ViewDataBinding.IncludedLayouts includes = null;
    
    /**
     * Maps views that mapBindings must find by id to fixed indexes of the bindings array, here the
     * three layout wrappers at 5, 6 and 7. The remaining indexes 0 to 4 are filled by mapBindings
     * from the layout itself, giving the 8 slots asked for in the constructor.
     */
    private static final SparseIntArray viewsWithIds;
    
    static {
        
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.message_input, 5);
        viewsWithIds.put(R.id.name_input, 6);
        viewsWithIds.put(R.id.email_input, 7);
    }
    
    
    // Inverse Binding Event Handlers: write the edited text back into the view model
    private InverseBindingListener nameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the field's current text as a String; this runs through the text watcher
            // installed in the full-rebind block of executeBindings.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(nameInput);
            ContactUsViewModel viewModel = ContactUsBinding.this.viewModel;
            MutableLiveData<String> viewModelEmailInput = null;
            
            // A missing view model or a null LiveData turns the edit into a no-op, so the text
            // then exists only in the view.
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                
                viewModelEmailInput = viewModel.getEmailInputLiveData();
                
                if ((viewModelEmailInput) != (null)) {
                    
                    viewModelEmailInput.setValue(callbackArg_0);
                }
            }
        }
    };
    
    private InverseBindingListener emailListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(emailInput);
            ContactUsViewModel viewModel = ContactUsBinding.this.viewModel;
            MutableLiveData<String> viewModelMessageInput = null;
            
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                
                viewModelMessageInput = viewModel.getMessageInputLiveData();
                
                if ((viewModelMessageInput) != (null)) {
                    
                    viewModelMessageInput.setValue(callbackArg_0);
                }
            }
        }
    };
    
    private InverseBindingListener messageListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(messageInput);
            ContactUsViewModel viewModel = ContactUsBinding.this.viewModel;
            MutableLiveData<String> viewModelNameInput = null;
            
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                
                viewModelNameInput = viewModel.getNameInputLiveData();
                
                if ((viewModelNameInput) != (null)) {
                    
                    viewModelNameInput.setValue(callbackArg_0);
                }
            }
        }
    };
    
    // pending-binding bits, all set until y() resets them
    private long dirtyFlags = 0xffffffffffffffffL;
    
    /**
     * Public entry point: mapBindings walks the inflated root and fills an array of 8 view slots,
     * which the private constructor hands to the base class in the order it expects.
     */
    public ContactUsBinding(DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent
                , root
                , mapBindings(bindingComponent, root, 8, includes
                , viewsWithIds)
        );
    }
    
    
    private ContactUsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of LiveData registration slots used with updateLiveDataRegistration
        // (0 to 3). The casts assume the layout puts each view type at its index, for example the
        // button at 4 and the root FrameLayout at 0.
        super(bindingComponent, root, 4
                , (Button) bindings[4]
                , (TextInputLayout) bindings[6]
                , (TextInputEditText) bindings[2]
                , (TextInputLayout) bindings[7]
                , (TextInputEditText) bindings[3]
                , (TextInputLayout) bindings[5]
                , (TextInputEditText) bindings[1]
                , (FrameLayout) bindings[0]
        );
        
        // Clears the tags the layout used so mapBindings could locate these views.
        this.submitButton.setTag(null);
        
        this.nameInput.setTag(null);
        this.emailInput.setTag(null);
        this.messageInput.setTag(null);
        this.progressFrame.setTag(null);
        setRootTag(root);
        // Called last, so the first pass is a full rebind with only bit 0x40 set, replacing the
        // all-ones start value; that bit is the one that attaches the text watchers.
        invalidateAll();
    }
    
    /**
     * Handler for slot 1: only fieldId 0 marks bit 0x2 and reports a change; any other id returns
     * false and leaves the flags alone.
     */
    private boolean onChangeLoading(LiveData<Boolean> Loading, int fieldId) {
        // LiveData cases.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    
    private boolean onChangeName(MutableLiveData<String> Name, int fieldId) {
        // LiveData cases.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
    
    private boolean onChangeEmail(MutableLiveData<String> Email, int fieldId) {
        // LiveData cases.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    
    private boolean onChangeMessage(MutableLiveData<String> Message, int fieldId) {
        // LiveData cases.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }
    
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, and each case sets bit 1
        // << slot, so slot 3 sets 0x8. Ids outside 0 to 3 return false and request nothing.
        switch (localFieldId) {
            case 0:
                return onChangeEmail((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeLoading((LiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeName((MutableLiveData<String>) object, fieldId);
            case 3:
                return onChangeMessage((MutableLiveData<String>) object, fieldId);
        }
        return false;
        
    }
    
    @Override
    public void setLoading(boolean Loading) {
        this.loading = Loading;
        synchronized (this) {
            // Bit 0x10 belongs to the loading flag alone; executeBindings acts on it only through
            // mask 0x50 (0x40 | 0x10), touching only the progress view.
            dirtyFlags |= 0x10L;
        }
        // 11 is the same id setVariable routes to setLoading, so observers of that property id
        // hear of the change before the rebind is queued.
        notifyPropertyChanged(11);
        super.requestRebind();
        
    }
    
    @Override
    public void setViewModel(ContactUsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x20 is in every view-model mask (0x61, 0x62, 0x64, 0x68), so a new view model
            // re-reads and re-registers all four LiveData.
            dirtyFlags |= 0x20L;
        }
        // 13 matches the id setVariable routes to setViewModel.
        notifyPropertyChanged(13);
        super.requestRebind();
        
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including the all-ones value the field starts with.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: a full rebind replaces any partial bits. This is enough because
            // 0x40 is part of every mask in executeBindings.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal = 0;
        // Takes and clears the bits under the same lock the setters use. A change that lands
        // during this pass sets fresh bits for a later pass instead of being lost.
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        // The loading flag and view model are read once into locals, so the whole pass works from
        // one snapshot.
        boolean isLoading = this.loading;
        // viewModel
        ContactUsViewModel viewModel = this.viewModel;
        // viewModel.messageInput.getValue()
        String viewModelMessageInputGetValue = null;
        // viewModel.buttonEnable2.getValue(), unboxed
        boolean viewModelButtonEnable2GetValue = false;
        // viewModel.emailInput.getValue()
        String viewModelEmailInputGetValue = null;
        // viewModel.nameInput.getValue()
        String viewModelNameInputGetValue = null;
        
        // 0x6f is the union of the view-model masks (0x40 | 0x20 | 0x0f). Example: after
        // setLoading alone the flags are 0x10, so none of these reads happen.
        if ((dirtyFlagsLocal & 0x6fL) != 0) {
            
            
            if ((dirtyFlagsLocal & 0x61L) != 0) {
                LiveData<String> viewModelMessageInput = null;
                
                if (viewModel != null) {
                    // read viewModel.messageInput
                    viewModelMessageInput = viewModel.getMessageInputLiveData();
                }
                
                
                // Registering under slot 0 routes later changes of this LiveData to onFieldChange
                // case 0, which sets bit 0x1 and so re-enters this block through mask 0x61.
                updateLiveDataRegistration(0, viewModelMessageInput);
                
                if (viewModelMessageInput != null) {
                    // read viewModel.messageInput.getValue()
                    viewModelMessageInputGetValue = viewModelMessageInput.getValue();
                }
            }
            if ((dirtyFlagsLocal & 0x62L) != 0) {
                LiveData<Boolean> viewModelButtonEnable2 = null;
                
                if (viewModel != null) {
                    // read viewModel.buttonEnable2
                    viewModelButtonEnable2 = viewModel.getButtonEnable();
                }
                
                
                updateLiveDataRegistration(1, viewModelButtonEnable2);
                
                // safeUnbox maps a null Boolean to false, so with no view model or no value yet,
                // false is passed to setEnabled.
                viewModelButtonEnable2GetValue = ViewDataBinding.safeUnbox(
                        viewModelButtonEnable2 != null ? viewModelButtonEnable2.getValue() : null);
            }
            // Slot 2 follows the same pattern: a change to this LiveData sets 0x4, and mask 0x64
            // re-reads it.
            if ((dirtyFlagsLocal & 0x64L) != 0) {
                LiveData<String> viewModelEmailInput = null;
                
                if (viewModel != null) {
                    // read viewModel.emailInput
                    viewModelEmailInput = viewModel.getEmailInputLiveData();
                }
                
                
                updateLiveDataRegistration(2, viewModelEmailInput);
                
                if (viewModelEmailInput != null) {
                    // read viewModel.emailInput.getValue()
                    viewModelEmailInputGetValue = viewModelEmailInput.getValue();
                }
            }
            if ((dirtyFlagsLocal & 0x68L) != 0) {
                LiveData<String> viewModelNameInput = null;
                
                if (viewModel != null) {
                    // read viewModel.nameInput
                    viewModelNameInput = viewModel.getNameInputLiveData();
                }
                
                
                updateLiveDataRegistration(3, viewModelNameInput);
                
                if (viewModelNameInput != null) {
                    // read viewModel.nameInput.getValue()
                    viewModelNameInputGetValue = viewModelNameInput.getValue();
                }
            }
        }
        // These view updates reuse the masks of the reads above, so a value is pushed only in a
        // pass where it was just read; otherwise its local keeps its null or false default and is
        // not used.
        if ((dirtyFlagsLocal & 0x62L) != 0) {
            
            ViewBindingAdapters.setEnabled(this.submitButton, viewModelButtonEnable2GetValue);
        }
        if ((dirtyFlagsLocal & 0x64L) != 0) {
            
            TextViewBindingAdapter.setText(this.nameInput, viewModelEmailInputGetValue);
        }
        // full rebind: attach the text watchers that feed the inverse listeners
        if ((dirtyFlagsLocal & 0x40L) != 0) {
            
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, nameListener);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, emailListener);
            TextViewBindingAdapter.setTextWatcher(this.messageInput, null, null, null, messageListener);
        }
        if ((dirtyFlagsLocal & 0x61L) != 0) {
            
            TextViewBindingAdapter.setText(this.emailInput, viewModelMessageInputGetValue);
        }
        if ((dirtyFlagsLocal & 0x68L) != 0) {
            
            TextViewBindingAdapter.setText(this.messageInput, viewModelNameInputGetValue);
        }
        // 0x50 is 0x40 | 0x10: the progress view updates only on a full rebind or setLoading,
        // never on a LiveData change.
        if ((dirtyFlagsLocal & 0x50L) != 0) {
            
            // Targets the frame's second child (index 1), not the frame itself.
            ViewBindingAdapters.setVisible(this.progressFrame.getChildAt(1), isLoading);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 11 and 13 are the property ids this binding reports from its setters; any other id
        // returns false to signal the variable does not belong here. Passing null for id 11 throws
        // NullPointerException on unboxing.
        if (variableId == 11) setLoading((Boolean) variable);
        else if (variableId == 13) setViewModel((ContactUsViewModel) variable);
        else return false;
        return true;
    }
}
