/*
 * Two-way data binding between the sign-in form and a SignInViewModel. Five LiveData values from
 * the view model are observed as local fields 0 to 4, and each owns one dirty bit: 0x1 password
 * text, 0x2 email error, 0x4 password error, 0x8 form validity and 0x10 email text. Bit 0x20 marks
 * a new view model and 0x40 a full invalidation. Setters and LiveData changes OR bits into
 * mDirtyFlags and request a rebind. executeBindings then takes and clears the flags, re-reads only
 * the values whose bits are set and pushes them to the button, input layouts and edit texts. The
 * two InverseBindingListeners carry typed text back into the view model.
 */
package app.databinding;

import ai.dalnefen.android.R;
import ai.dalnefen.android.ui.authentication.signin.SignInViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.ViewBindingAdapters;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public class SignInBinding extends SignInFragmentBinding  {

	@Nullable
	private static final IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// Slots 6 to 9 are views held only for callers. Slots 1 to 5 hold the views that
		// executeBindings writes to, and slot 0 holds the root, giving mapBindings 10 slots.
		sViewsWithIds.put(R.id.rootView, 6);
		sViewsWithIds.put(R.id.titleText, 7);
		sViewsWithIds.put(R.id.forgotPasswordButton, 8);
		sViewsWithIds.put(R.id.footerText, 9);
	}

	// Writes the edited email text back into the view model
	private InverseBindingListener emailInputandroidTextAttrChanged = new InverseBindingListener() {
		@Override
		public void onChange() {
			String textEditText2Change;
			// getTextString returns the edit text's current text as a String. It is stored only
			// when both the view model and its email LiveData are non-null; otherwise the edit is
			// dropped.
			textEditText2Change = TextViewBindingAdapter.getTextString(emailInput);
			SignInViewModel viewModel = SignInBinding.this.viewModel;
			// viewModel != null
			boolean viewModelJavaLangObjectNull = false;
			// viewModel.getEmailInputLiveData()
			MutableLiveData<String> viewModelEmailInputLiveData = null;
			// viewModel.getEmailInputLiveData() != null
			boolean viewModelEmailInputLiveDataJavaLangObjectNull = false;

			viewModelJavaLangObjectNull = (viewModel) != (null);
			if (viewModelJavaLangObjectNull) {

				viewModelEmailInputLiveData = viewModel.getEmailInputLiveData();
				viewModelEmailInputLiveDataJavaLangObjectNull = (viewModelEmailInputLiveData) != (null);
				if (viewModelEmailInputLiveDataJavaLangObjectNull) {
					viewModelEmailInputLiveData.setValue(((java.lang.String) (textEditText2Change)));
				}
			}
		}
	};
	// Writes the edited password text back into the view model
	private InverseBindingListener passwordInputandroidTextAttrChanged = new InverseBindingListener() {
		@Override
		public void onChange() {
			String textEditText9Change;
			// Follows the same path as the email listener, but targets the view model's password
			// LiveData, so a typed password reaches the model only when both are non-null.
			textEditText9Change = TextViewBindingAdapter.getTextString(passwordInput);
			SignInViewModel viewModel = SignInBinding.this.viewModel;
			// viewModel != null
			boolean viewModelJavaLangObjectNull = false;
			// viewModel.getPasswordLiveData()
			MutableLiveData<String> viewModelPasswordInputLiveData = null;
			// viewModel.getPasswordLiveData() != null
			boolean viewModelPasswordInputLiveDataJavaLangObjectNull = false;

			viewModelJavaLangObjectNull = (viewModel) != (null);
			if (viewModelJavaLangObjectNull) {

				viewModelPasswordInputLiveData = viewModel.getPasswordLiveData();
				viewModelPasswordInputLiveDataJavaLangObjectNull = (viewModelPasswordInputLiveData) != (null);
				if (viewModelPasswordInputLiveDataJavaLangObjectNull) {
					viewModelPasswordInputLiveData.setValue(((java.lang.String) (textEditText9Change)));
				}
			}
		}
	};

	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;

	@NonNull
	private final ScrollView mboundView0;

	public SignInBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
	}
	private SignInBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The local field count of 5 matches the five LiveData registrations made in
		// executeBindings.
		super(bindingComponent, root, 5
			, (MaterialButton) bindings[5]
			, (TextInputLayout) bindings[1]
			, (TextInputEditText) bindings[2]
			, (MaterialTextView) bindings[9]
			, (MaterialTextView) bindings[8]
			, (TextInputLayout) bindings[3]
			, (TextInputEditText) bindings[4]
			, (FrameLayout) bindings[6]
			, (MaterialTextView) bindings[7]
			);
		this.signInButton.setTag(null);
		this.emailLayout.setTag(null);
		this.emailInput.setTag(null);
		this.mboundView0 = (ScrollView) bindings[0];
		this.mboundView0.setTag(null);
		this.passwordLayout.setTag(null);
		this.passwordInput.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// 0x40 alone marks a full refresh. Every mask tested in executeBindings includes it,
			// so all views are rewritten and the text watchers are installed.
			mDirtyFlags = 0x40L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// 13 is the binding id of the viewModel variable
		if (13 == variableId) {
			setViewModel((SignInViewModel) variable);
		}
		else {
			variableSet = false;
		}
			return variableSet;
	}

	@Override
	public void setViewModel(@Nullable SignInViewModel ViewModel) {
		// Bit 0x20 forces every LiveData to be re-read from the new model, because each mask below
		// contains it. A null model leaves all values null.
		this.viewModel = ViewModel;
		synchronized(this) {
			mDirtyFlags |= 0x20L;
		}
		notifyPropertyChanged(13);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Each LiveData registered in executeBindings reports back here with its registration
		// index as localFieldId, which selects the bit to set. For example, a change on the email
		// error LiveData (index 1) with fieldId 0 ORs in 0x2 and returns true.
		switch (localFieldId) {
			case 0 :
				return onChangeModelText((MutableLiveData<String>) object, fieldId);
			case 1 :
				return onChangeIntegerA((MediatorLiveData<Integer>) object, fieldId);
			case 2 :
				return onChangeIntegerB((MediatorLiveData<Integer>) object, fieldId);
			case 3 :
				return onChangeModelBool((MediatorLiveData<Boolean>) object, fieldId);
			case 4 :
				return onChangeModelString((MutableLiveData<String>) object, fieldId);
		}
		return false;
	}
	private boolean onChangeModelText(MutableLiveData<String> ModelText, int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized(this) {
						mDirtyFlags |= 0x1L;
				}
				return true;
			}
		}
		return false;
	}
	private boolean onChangeIntegerA(MediatorLiveData<Integer> IntegerA, int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized(this) {
						mDirtyFlags |= 0x2L;
				}
				return true;
			}
		}
		return false;
	}
	private boolean onChangeIntegerB(MediatorLiveData<Integer> IntegerB, int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized(this) {
						mDirtyFlags |= 0x4L;
				}
				return true;
			}
		}
		return false;
	}
	private boolean onChangeModelBool(MediatorLiveData<Boolean> ModelBool, int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized(this) {
						mDirtyFlags |= 0x8L;
				}
				return true;
			}
		}
		return false;
	}
	private boolean onChangeModelString(MutableLiveData<String> ModelString, int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized(this) {
						mDirtyFlags |= 0x10L;
				}
				return true;
			}
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		// The flags are copied and cleared under the lock, so changes that arrive during the view
		// updates set fresh bits and schedule another pass instead of being lost.
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// The view model is read once into a local, so every block in this pass uses the same
		// instance even if setViewModel runs meanwhile.
		SignInViewModel viewModel = this.viewModel;

		MutableLiveData<String> viewModelPasswordInputLiveData = null;
		String viewModelPasswordInputLiveDataGetValue = null;
		MutableLiveData<Integer> viewModelEmailErrorLiveData2 = null;
		Integer viewModelEmailErrorLiveData2GetValue = null;
		MutableLiveData<Integer> viewModelPasswordErrorLiveData2 = null;
		Integer viewModelPasswordErrorLiveData2GetValue = null;
		MutableLiveData<Boolean> viewModelIsValidDataLiveData = null;
		Boolean viewModelIsValidDataLiveDataGetValue = null;
		MutableLiveData<String> viewModelEmailInputLiveData = null;
		String viewModelEmailInputLiveDataGetValue = null;


		// 0x7f covers all seven bits; when none is set, nothing is read or written.
		if ((dirtyFlags & 0x7fL) != 0) {


			// 0x61 is the full refresh 0x40 plus the new model 0x20 plus the password text change
			// 0x1. Each of the other masks follows the same pattern with its own bit.
			if ((dirtyFlags & 0x61L) != 0) {

					// read viewModel.passwordInputLiveData
					viewModelPasswordInputLiveData = viewModel!=null?viewModel.getPasswordLiveData():null;
					// Registering under index 0 observes the LiveData now returned and replaces
					// any earlier one, so a replaced view model stops driving this slot.
					updateLiveDataRegistration(0, viewModelPasswordInputLiveData);


					if (viewModelPasswordInputLiveData != null) {
						// read viewModel.passwordInputLiveData.getValue()
						viewModelPasswordInputLiveDataGetValue = viewModelPasswordInputLiveData.getValue();
					}
			}
			if ((dirtyFlags & 0x62L) != 0) {

					// read viewModel.emailErrorLiveData2
					viewModelEmailErrorLiveData2 = viewModel!=null?viewModel.getEmailErrorLiveData():null;
					updateLiveDataRegistration(1, viewModelEmailErrorLiveData2);


					if (viewModelEmailErrorLiveData2 != null) {
						// read viewModel.emailErrorLiveData2.getValue()
						viewModelEmailErrorLiveData2GetValue = viewModelEmailErrorLiveData2.getValue();
					}
			}
			if ((dirtyFlags & 0x64L) != 0) {

					// read viewModel.passwordErrorLiveData2
					viewModelPasswordErrorLiveData2 = viewModel!=null?viewModel.getPasswordErrorLiveData():null;
					updateLiveDataRegistration(2, viewModelPasswordErrorLiveData2);


					if (viewModelPasswordErrorLiveData2 != null) {
						// read viewModel.passwordErrorLiveData2.getValue()
						viewModelPasswordErrorLiveData2GetValue = viewModelPasswordErrorLiveData2.getValue();
					}
			}
			if ((dirtyFlags & 0x68L) != 0) {

					// read viewModel.isValidDataLiveData
					viewModelIsValidDataLiveData = viewModel!=null?viewModel.isValidData():null;
					updateLiveDataRegistration(3, viewModelIsValidDataLiveData);


					if (viewModelIsValidDataLiveData != null) {
						// read viewModel.isValidDataLiveData.getValue()
						viewModelIsValidDataLiveDataGetValue = viewModelIsValidDataLiveData.getValue();
					}
			}
			if ((dirtyFlags & 0x70L) != 0) {

					// read viewModel.emailInputLiveData
					viewModelEmailInputLiveData = viewModel!=null?viewModel.getEmailInputLiveData():null;
					updateLiveDataRegistration(4, viewModelEmailInputLiveData);


					if (viewModelEmailInputLiveData != null) {
						// read viewModel.emailInputLiveData.getValue()
						viewModelEmailInputLiveDataGetValue = viewModelEmailInputLiveData.getValue();
					}
			}
		}
		if ((dirtyFlags & 0x68L) != 0) {

			// safeUnbox turns a missing validity value into false, so the button stays disabled
			// until the view model reports true.
			ViewBindingAdapters.setEnabled(this.signInButton, safeUnbox(viewModelIsValidDataLiveDataGetValue));
		}
		if ((dirtyFlags & 0x62L) != 0) {

			// setErrorRes receives the error Integer as read, which is null when the view model or
			// its LiveData is absent.
			ViewBindingAdapters.setErrorRes(this.emailLayout, null, viewModelEmailErrorLiveData2GetValue);
		}
		if ((dirtyFlags & 0x70L) != 0) {

			// Worked case: typing in the email field fires the inverse listener, which sets the
			// email LiveData. That change sets 0x10, so the next pass runs only the 0x70 read and
			// this write, and no other block.
			TextViewBindingAdapter.setText(this.emailInput, viewModelEmailInputLiveDataGetValue);
		}
		if ((dirtyFlags & 0x40L) != 0) {

			// The watchers are attached only when 0x40 is set, which the constructor's
			// invalidateAll ensures for the first pass.
			TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, emailInputandroidTextAttrChanged);
			TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, passwordInputandroidTextAttrChanged);
		}
		if ((dirtyFlags & 0x64L) != 0) {

			ViewBindingAdapters.setErrorRes(this.passwordLayout, null, viewModelPasswordErrorLiveData2GetValue);
		}
		if ((dirtyFlags & 0x61L) != 0) {

			TextViewBindingAdapter.setText(this.passwordInput, viewModelPasswordInputLiveDataGetValue);
		}
	}
}
