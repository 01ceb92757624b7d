/*
 * Lays out one request form and wires it to RequestViewModel. Each text field pushes every edit
 * into the view model's LiveData. The view model's enable, loading and toast LiveData drive the
 * send button, the form's dimming and short messages. The send button submits with the subclass's
 * URL and request type, while subclasses also supply the title and the message hint.
 * setOptionsEnabled must be called before the view is created, because onViewCreated reads it only
 * once.
 */
package ai.dalnefen.android.application.request;

import ai.dalnefen.android.R;
import ai.dalnefen.android.model.RequestType;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import di.ProvideApiConfigFactory;

/**
 * The request form the three request screens share: name, email, phone and message (and, with
 * options on, a comment), sent by RequestViewModel to the screen's URL as its request type.
 */
public abstract class BaseRequestFragment extends Fragment {

    /**
     * Read only in onViewCreated and in the send click. A change after the view exists alters what
     * is sent, but not whether the comment field shows.
     */
    private boolean optionsEnabled;

    private RequestViewModel viewModel;

    public abstract int getHintResId();

    public abstract RequestType getRequestType();

    public abstract int getTitleResId();

    public abstract String getUrl();

    public abstract void clearCache();

    /**
     * With options on, the form also asks for a comment.
     */
    public final void setOptionsEnabled(boolean enabled) {
        this.optionsEnabled = enabled;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The factory builds the view model with its own repository and network client. The
        // provider keeps the view model in this fragment's store, so a fragment recreated after
        // rotation gets the same instance and its typed text.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new RequestViewModel(new RequestRepository(ProvideApiConfigFactory.provideApiConfig()));
            }
        }).get(RequestViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_request, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.request_title)).setText(getTitleResId());
        bindInput(view.findViewById(R.id.request_name), viewModel.getNameInputLiveData());
        bindInput(view.findViewById(R.id.request_email), viewModel.getEmailInputLiveData());
        bindInput(view.findViewById(R.id.request_phone), viewModel.getPhoneInputLiveData());
        EditText message = view.findViewById(R.id.request_message);
        message.setHint(getHintResId());
        bindInput(message, viewModel.getMessageInputLiveData());
        EditText comment = view.findViewById(R.id.request_comment);
        // GONE rather than INVISIBLE, so the hidden comment takes no room in the form.
        comment.setVisibility(optionsEnabled ? View.VISIBLE : View.GONE);
        Button send = view.findViewById(R.id.request_send);
        // Without options the comment is sent as null, whatever the hidden field holds.
        send.setOnClickListener(v -> viewModel.submit(getUrl(), getRequestType(),
                optionsEnabled ? comment.getText().toString() : null));
        // A null value counts as disabled, just as a null loading value below counts as not
        // loading.
        viewModel.getButtonEnable().observe(getViewLifecycleOwner(), enabled -> send.setEnabled(Boolean.TRUE.equals(enabled)));
        // While loading, the whole form is drawn half transparent; this alone does not block
        // clicks.
        viewModel.getLoading().observe(getViewLifecycleOwner(), loading -> view.setAlpha(Boolean.TRUE.equals(loading) ? 0.5f : 1f));
        viewModel.getToastMessage().observe(getViewLifecycleOwner(), messageRes -> {
            // A null value shows no toast.
            if (messageRes != null) {
                Toast.makeText(requireContext(), messageRes, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Only afterTextChanged does work. It sets the field's whole current text, so the LiveData
     * always matches the field. This runs on the main thread, which setValue needs.
     */
    private static void bindInput(EditText input, MutableLiveData<String> target) {
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                target.setValue(s.toString());
            }
        });
    }
}
